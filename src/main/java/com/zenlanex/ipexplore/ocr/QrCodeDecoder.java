/*
 * Decodes a QR code from an Android bitmap with ZXing and returns its text, or null. decodeBitmap
 * guards against a null bitmap. decodeToString runs decodeQr and passes the result's string form
 * through fixCharset. decodeQr turns the pixels into a binarized image for QRCodeReader. Every
 * decode failure ends as null, and an empty string is also mapped to null, so callers only need to
 * test for null.
 */
package com.zenlanex.ipexplore.ocr;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeDecoder {

    public static String decodeBitmap(Bitmap bitmap) {
        String result = null;
        if (bitmap != null) {
            result = decodeToString(bitmap);
        }
        // Covers both a failed decode and fixCharset returning an empty string after an encoding
        // error.
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return null;
    }


    private static String fixCharset(String s) {
        String s2 = "";
        try {
            // Text that fits in ISO-8859-1 has its bytes reread as GB2312; text with any character
            // outside ISO-8859-1 is kept as it is.
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(s)) {
                s2 = new String(s.getBytes("ISO-8859-1"), "GB2312");
            } else {
                s2 = s;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s2;
    }

    private static Result decodeQr(Bitmap bitmap) {
        Map<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");//解码设置编码方式为：utf-8;

        // Pixels are read from the copy made by createBitmap, and RGBLuminanceSource takes the
        // ARGB ints row by row, one entry per pixel.
        Bitmap tempBitmap = Bitmap.createBitmap(bitmap);
        int[] pixels = new int[tempBitmap.getWidth() * tempBitmap.getHeight()];
        tempBitmap.getPixels(pixels, 0, tempBitmap.getWidth(), 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(tempBitmap.getWidth(), tempBitmap.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();
        try {
            Result rawResult = reader.decode(binaryBitmap, hints);
            return rawResult;
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }


    private static String decodeToString(Bitmap img) {
        Result rawResult = decodeQr(img);
        if (rawResult != null) {
            String text = fixCharset(rawResult.toString());
            return text;
        }
        return null;
    }
}
