/*
 * Exposes a cropped window of a one-byte-per-pixel luminance buffer to ZXing without copying it at
 * construction. It keeps the full buffer and the crop's top-left corner, while the crop's width
 * and height live in the LuminanceSource base. getMatrix and getRow copy pixels out on demand, and
 * renderBitmap turns the same window into an opaque greyscale bitmap.
 */
package com.zenlanex.ipexplore.ocr.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class CroppedYuvSource extends LuminanceSource {

    private final byte[] data;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;

    public CroppedYuvSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                            int width, int height) {
        super(width, height);
        // The crop must end inside the buffer: left 100 with width 500 fits a 600-wide frame, but
        // left 101 fails.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        // The array is kept by reference, so any later writes to it show up in every read.
        this.data = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    public int getDataWidth() {
        return this.dataWidth;
    }

    public int getDataHeight() {
        return this.dataHeight;
    }


    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();

        // If the caller asks for the entire underlying image, save the copy and give them the
        // original data.
        if (width == dataWidth && height == dataHeight) {
            // Here the caller receives the internal array itself, not a copy.
            return data;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        // Row-major index of the crop's first pixel; for example, top 10, left 20 and dataWidth
        // 640 give 6420.
        int inputOffset = top * dataWidth + left;

        // If the width matches the full width of the underlying data, perform a single copy.
        if (width == dataWidth) {
            // Full-width rows are contiguous in the buffer, so one copy of width*height bytes
            // covers the whole crop.
            System.arraycopy(data, inputOffset, matrix, 0, area);
            return matrix;
        }

        // Otherwise copy one cropped row at a time.
        byte[] yuv = data;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
            // Step one full source row per output row, so the left margin is skipped each time.
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's array is reused when it is long enough; otherwise a new one is returned
        // instead.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // For example, y 0 with top 10, left 20 and dataWidth 640 starts at offset 6420.
        int offset = (y + top) * dataWidth + left;
        System.arraycopy(data, offset, row, 0, width);
        return row;
    }

    /**
     * Always true for this source
     */
    @Override
    public boolean isCropSupported() {
        return true;
    }


    /**
     * Convert the cropped luminance data to a greyscale bitmap
     *
     * @return the ARGB_8888 bitmap
     */
    public Bitmap renderBitmap() {
        int width = getWidth();
        int height = getHeight();
        int area = width * height;

        int[] bitmapData = new int[area];
        byte[] yuv = data;
        int inputOffset = top * dataWidth + left;

        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                //byte to pixel
                int grey = yuv[inputOffset + x] & 0xff;
                // Multiplying by 0x010101 copies the grey byte into R, G and B, and 0xFF000000
                // makes the pixel opaque; grey 0x80 gives 0xFF808080.
                bitmapData[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(bitmapData, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
