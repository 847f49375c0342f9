/*
 * Converts NV21 camera frames into Bitmaps by way of an in-memory JPEG, and writes Bitmaps to
 * files. The three save methods all delegate to writeBitmap. It rejects null or zero-sized
 * bitmaps, asks FileUtils to prepare the target file, compresses at quality 100 and closes the
 * stream in the finally block whether or not writing succeeded.
 */
package com.zenlanex.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {


    /**
     * 转换YUV到bitmap
     */
    public static Bitmap yuvToBitmap(byte[] data, int width, int height) {
        // The YuvImage only wraps the buffer; encoding it to JPEG at quality 100 and decoding that
        // JPEG again is how the frame becomes a Bitmap, so null comes back if either step fails.
        YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        // The frame's byte length is only the starting capacity; the stream grows if the JPEG
        // turns out larger.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
        if (!yuvimage.compressToJpeg(new Rect(0, 0, width, height), 100, baos)) {
            return null;
        }
        byte[] rawImage = baos.toByteArray();
        return BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
    }

    private static boolean isBitmapEmpty(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * 保存图片到指定的路径
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return writeBitmap(bitmap, file, format, false);
    }

    public static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean isRecycle) {
        // A bitmap with zero width or height counts as empty, so nothing is written and false is
        // returned.
        if (isBitmapEmpty(bitmap) || !FileUtils.prepareFile(file)) {
            return false;
        }
        System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
        BufferedOutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // Recycling waits until compress has returned, because the pixels must stay valid
            // while they are written; if opening the file throws, the bitmap is not recycled.
            ret = bitmap.compress(format, 100, os);
            if (isRecycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            ret = false;
            e.printStackTrace();
        } finally {
            FileUtils.close(os);
        }
        return ret;
    }

    /**
     * 保存图片到指定的路径
     */
    public static boolean saveBitmapToPath(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return writeBitmap(bitmap, FileUtils.getFile(path), format, false);
    }

    /**
     * 保存图片到指定的路径
     */
    public static boolean saveBitmapToPathAndRecycle(Bitmap bitmap, String path, Bitmap.CompressFormat format, boolean isRecycle) {
        return writeBitmap(bitmap, FileUtils.getFile(path), format, isRecycle);
    }
}
