/*
 * Checks that QrCodeDecoder.decodeBitmap returns the exact text of a QR code drawn into an Android
 * bitmap, and null both for an all-white bitmap and for a null one.
 */
package com.zenlanex.ipexplore.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeDecoderTest {

    /**
     * The code is encoded at the same 300×300 size as the bitmap, so each matrix cell maps to one
     * pixel: a set cell becomes opaque black and every other cell opaque white.
     */
    static Bitmap qrBitmap(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void decodesTheTextOfAQrImageAndNothingFromAPlainOne() throws Exception {
        String url = "http://127.0.0.1:8080/api/app_confirm_login?code=42";
        assertEquals(url, QrCodeDecoder.decodeBitmap(qrBitmap(url)));

        // A fully white frame has no finder patterns, so the decoder is expected to report nothing
        // instead of throwing.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(QrCodeDecoder.decodeBitmap(blank));
        assertNull(QrCodeDecoder.decodeBitmap(null));
    }
}
