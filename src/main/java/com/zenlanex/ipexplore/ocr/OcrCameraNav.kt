/*
 * Opens the OCR camera screen from a possibly null activity and passes index 1 as an extra; a null
 * receiver does nothing.
 */
package com.zenlanex.ipexplore.ocr

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zenlanex.ipexplore.ocr2.view.OcrCameraActivity

/**
 * 打开OCR相机
 */
fun FragmentActivity?.openOcrCamera() {
    launchOcrCamera()
}

private fun FragmentActivity?.launchOcrCamera() {
    val intent = Intent(this ?: return, OcrCameraActivity::class.java)
    intent.putExtra("index", 1)
    this?.startActivity(intent)
}
