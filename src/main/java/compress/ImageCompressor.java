/*
 * Shrinks a bitmap, given directly or decoded from a file, then writes it as a JPEG at outputPath
 * and reports the outcome once through a listener. getInstance only starts a fluent chain: load
 * picks the source, withOptions replaces the default options, and compress does all the work
 * synchronously on the calling thread. Any exception inside compress, including a missing source
 * or a missing output path, becomes a failed callback rather than being thrown.
 */
package compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片压缩：缩放到最长边不超过 maxSize，再以 quality 写成 JPEG 文件
 * <p>
 * ImageCompressor.getInstance().load(bitmap或文件).asFile().withOptions(options).compress(listener)
 */
public class ImageCompressor {

    private static ImageCompressor instance;

    /**
     * Lazily creates the shared instance. It holds no state, so each chain really starts at load.
     */
    public static ImageCompressor getInstance() {
        if (instance == null) {
            synchronized (ImageCompressor.class) {
                if (instance == null) {
                    instance = new ImageCompressor();
                }
            }
        }
        return instance;
    }

    /**
     * Each load returns a fresh Builder with its own CompressOptions, so chains never share
     * settings.
     */
    public Builder load(Bitmap bitmap) {
        return new Builder(bitmap, null);
    }

    public Builder load(File file) {
        return new Builder(null, file);
    }

    /**
     * 压缩参数
     */
    public static class CompressOptions {
        /**
         * 压缩后的文件路径
         */
        public String outputPath;
        /**
         * JPEG 质量 0-100
         */
        public int quality = 80;
        /**
         * 最长边的像素数，0 不缩放
         */
        public float maxSize = 1280f;
    }

    /**
     * 压缩结果：成功时 path 为输出文件，失败时 error 为原因
     */
    public interface CompressListener {
        void onCompressed(boolean success, String path, Throwable error);
    }

    public static class Builder {
        private final Bitmap bitmap;
        private final File file;
        private CompressOptions options = new CompressOptions();

        Builder(Bitmap bitmap, File file) {
            this.bitmap = bitmap;
            this.file = file;
        }

        /**
         * Returns the same builder unchanged, since output is always written to a file.
         */
        public Builder asFile() {
            return this;
        }

        /**
         * A null argument is ignored, so the defaults of quality 80 and maxSize 1280 stay in
         * force.
         */
        public Builder withOptions(CompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /**
         * 在调用线程上压缩，完成后回调一次
         */
        public void compress(CompressListener listener) {
            // Starts from the caller's bitmap. When only a file was given, it is decoded just
            // below.
            Bitmap source = bitmap;
            try {
                // BitmapFactory.decodeFile returns null for a file it cannot decode. That leaves
                // source null and ends in the IllegalArgumentException below.
                if (source == null && file != null) {
                    source = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
                if (source == null) {
                    throw new IllegalArgumentException("no image to compress");
                }
                Bitmap scaled = scale(source, options.maxSize);
                // A null outputPath makes the File constructor throw, and the catch turns that
                // into a failed callback.
                File out = new File(options.outputPath);
                File parent = out.getParentFile();
                // Missing parent directories are created before the stream is opened.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                boolean written;
                // try-with-resources closes the file even when Bitmap.compress throws.
                try (OutputStream stream = new FileOutputStream(out)) {
                    written = scaled.compress(Bitmap.CompressFormat.JPEG, options.quality, stream);
                }
                // Only a copy made by scale is freed here. When no scaling happened, scaled is the
                // same object as source and is handled by the next check.
                if (scaled != source) {
                    scaled.recycle();
                }
                // A bitmap read from the file here is ours to free; a loaded one stays the caller's.
                if (source != bitmap) {
                    source.recycle();
                }
                // Bitmap.compress returning false is reported as a failure with its own exception,
                // and no path is given.
                if (written) {
                    listener.onCompressed(true, out.getAbsolutePath(), null);
                } else {
                    listener.onCompressed(false, null, new IllegalStateException("compress failed"));
                }
            } catch (Exception e) {
                // Every failure, from decoding through writing, reaches the listener exactly once
                // with a null path.
                listener.onCompressed(false, null, e);
            }
        }

        private static Bitmap scale(Bitmap source, float maxSize) {
            int longest = Math.max(source.getWidth(), source.getHeight());
            // A maxSize of 0 or less turns scaling off. An image already within the limit is
            // returned as the same object, not a copy.
            if (maxSize <= 0 || longest <= maxSize) {
                return source;
            }
            // One ratio for both sides keeps the aspect. A 4000x3000 image with maxSize 1280 gives
            // ratio 0.32 and becomes 1280x960.
            float ratio = maxSize / longest;
            // Math.max(1, ...) stops a very thin side from rounding to 0, which createScaledBitmap
            // would reject.
            int width = Math.max(1, Math.round(source.getWidth() * ratio));
            int height = Math.max(1, Math.round(source.getHeight() * ratio));
            return Bitmap.createScaledBitmap(source, width, height, true);
        }
    }
}
