/*
 * Compresses a bitmap into a JPEG named with a timestamp in the OCR image directory, reads that
 * file back into memory, and uploads the bytes as the multipart part "ocrImage" through the shared
 * RequestManager. When the reply is a ResponseData whose data field has content, the field is
 * parsed as a JSON array and its elements are joined with "/" before being passed to the caller's
 * StringCallback. A failed compression, a caught exception, a missing payload or a request failure
 * is reported through onError. Once the request answers, the bitmap is recycled, so the caller
 * must not use it afterwards.
 */
package com.zenlanex.ipexplore.ocr.utils

import android.graphics.Bitmap
import callback.RequestCallback
import callback.StringCallback
import com.alibaba.fastjson.JSON
import com.zenlanex.ipexplore.home.model.ResponseData
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.StringUtils
import compress.ImageCompressor
import app.network.RequestManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class OcrHelper {

    fun recognize(mapImage: Bitmap, callback: StringCallback<String>) {
        //压缩图片
        val options = ImageCompressor.CompressOptions()
        //压缩后的图片保存目录
        val path: String = OcrStorage.getInstance().getImageDir()
        // The directory is created first because the compressor writes its output into it.
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The current time in milliseconds keeps the names apart for calls made in different
        // milliseconds.
        val name = "IMG_" + System.currentTimeMillis() + ".jpg"
        val imageFile = path + File.separator + name
        options.outputPath = imageFile
        // The callback receives a success flag, the path that was written, and a throwable.
        ImageCompressor.getInstance().load(mapImage).asFile().withOptions(options).compress { isSuccess, s, throwable ->
            if (isSuccess) {
                try {
                    val file = File(s)
                    val fis = FileInputStream(file)
                    val bis = BufferedInputStream(fis)
                    val baos = ByteArrayOutputStream()
                    var ch = 0
                    // The byte is assigned to ch inside also and then compared with -1, so the
                    // loop copies one byte at a time until the end of the stream.
                    while (bis.read().also { ch = it } != -1) {
                        baos.write(ch)
                    }
                    bis.close()
                    // The form field is "ocrImage", the file name is the current millisecond
                    // count, and the body is the buffered JPEG bytes with type image/jpg.
                    val multiBody = MultipartBody.Builder().addPart(MultipartBody.Part.createFormData("ocrImage", System.currentTimeMillis().toString(), RequestBody.create("image/jpg".toMediaType(), baos.toByteArray())))
                    val request = OcrImageRequest()
                    request.imageBody = multiBody.build()
                    RequestManager.getInstance()
                        .enqueue(3, request, null, "ocrImage", object : RequestCallback {
                            override fun onSuccess(requestBody: Any, data: Any) {
                                if (data is ResponseData) {
                                    var result: String
                                    if (StringUtils.hasContent(data.data)) {
                                        val obj = JSON.parseArray(data.data)
                                        val sb = StringBuilder()
                                        // Elements are joined with "/" only between neighbours, so
                                        // ["a","b","c"] gives "a/b/c" and a one-element array has
                                        // no separator.
                                        for (i in obj.indices) {
                                            sb.append(obj[i])
                                            if (i != obj.size - 1) {
                                                sb.append("/")
                                            }
                                        }
                                        result = sb.toString()
                                        callback.onSuccess(result, "")
                                    } else {
                                        callback.onError("")
                                    }
                                } else {
                                    callback.onError("")
                                }
                                // Recycling and closing happen after the callback has fired, on
                                // both the success path and the failure path.
                                mapImage.recycle()
                                baos.close()
                            }

                            override fun onFailure(e: RTBRequestException) {
                                mapImage.recycle()
                                baos.close()
                                callback.onError(e.message)
                            }

                            override fun onComplete() {}
                        })
                } catch (e: Exception) {
                    callback.onError("")
                }
            } else {
                callback.onError("")
            }
        }
    }

    companion object {
        private var instance: OcrHelper? = null

        /**
         * The getter creates the instance on first read, and a null assigned through the setter is
         * replaced on the next read.
         */
        var nullableInstance: OcrHelper?
            get() {
                if (instance == null) {
                    synchronized(OcrHelper::class.java) { instance = OcrHelper() }
                }
                return instance
            }
            set(value) {
                instance = value
            }

        fun getInstance(): OcrHelper {
            return nullableInstance!!
        }
    }
}
