/*
 * Renders a string as a square QR code Bitmap. ZXing encodes the string into a bit matrix using a
 * UTF-8 character-set hint, and each set bit becomes an opaque black pixel in an ARGB_8888 bitmap.
 */
package app.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;

import java.util.Hashtable;

/**
 * <p>功能说明：二维码输出工具包</p>
 *
 */
public final class QrCodeUtil {

    private static final int BLACK = 0xFF000000;

    /**
     * 制作二维码
     * @param str 字符内容
     * @param widthAndHeight 图片高度和宽度
     * @return 图片资源
     */
    public static Bitmap createQrCode(String str, int widthAndHeight)
            throws WriterException {
        Hashtable<EncodeHintType, String> qrParam = new Hashtable<EncodeHintType, String>();
        qrParam.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置编码字符集
        // Throws WriterException when ZXing cannot encode the content.
        BitMatrix matrix = new MultiFormatWriter()
                .encode(str, BarcodeFormat.QR_CODE,
                        widthAndHeight, widthAndHeight, qrParam);
        // Dimensions are read from the matrix rather than the requested size, so the pixel array
        // always matches what ZXing produced.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // The array starts all zero, which in ARGB is fully transparent, so unset modules stay
        // transparent rather than white.
        int[] data = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y))
                    data[y * width + x] = BLACK;
            }
        }
        // 创建一个Bitmap,并设置宽和高
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the rows are packed with no padding.
        bitmap.setPixels(data, 0, width, 0, 0, width, height);// 填充像素

        return bitmap;
    }
}
