/*
 * Carries one frame's output: result in barcode mode, bitmap in OCR mode.
 */
package com.zenlanex.ipexplore.ocr.decoding;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public class DecodeResult {
    public Result result;
    public Bitmap bitmap;
}
