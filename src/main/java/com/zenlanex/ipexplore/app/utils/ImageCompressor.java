/*
 * Compresses an image file into a JPEG under the cache path from OcrStorage and delivers the
 * result through an RxJava Observable. compressImage checks the source and then runs
 * compressToFile on a new thread. The compression library's callback feeds onCompressed, which
 * reads the output file into memory and emits a StreamData that is observed on the Android main
 * thread. A missing source file gives an error Observable instead.
 */
package com.zenlanex.ipexplore.app.utils;

import com.zenlanex.ipexplore.app.model.StreamData;
import com.zenlanex.ipexplore.ocr.utils.OcrStorage;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageCompressor {
    /**
     * Resolved once, when the class loads, from the storage singleton.
     */
    public static final String CACHE_DIR = OcrStorage.getInstance().getCachePath();

    public static Observable<StreamData> compressImage(String originalPath) {
        File originalFile = new File(originalPath);
        File cacheDir = new File(CACHE_DIR);
        // Makes sure the output directory exists before compression writes into it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        if (originalFile.exists()) {
            // Nothing runs until subscription; compressToFile then runs on a fresh thread.
            return Observable.create((ObservableEmitter<StreamData> emitter) -> compressToFile(originalFile, emitter))
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.error(new Throwable("获取图片失败"));
        }
    }

    private static void onCompressed(ObservableEmitter<StreamData> emitter, boolean success, String compressedPath, Throwable error) {
        StreamData streamData = new StreamData();
        // The output path is set on every result, whether it succeeded or failed.
        streamData.setValue(compressedPath);
        if (success) {
            File compressedFile = new File(compressedPath);
            if (compressedFile.exists()) {
                // Presized to the file length and filled in 1024-byte chunks until read returns
                // -1; the whole stream is handed to StreamData, not a byte array.
                ByteArrayOutputStream streamData1 = new ByteArrayOutputStream((int) compressedFile.length());
                BufferedInputStream stream = null;
                try {
                    stream = new BufferedInputStream(new FileInputStream(compressedPath));
                    byte[] data = new byte[1024];
                    int contentLength;
                    while (-1 != (contentLength = stream.read(data, 0, 1024))) {
                        streamData1.write(data, 0, contentLength);
                    }
                    stream.close();
                    byte[] compressed = streamData1.toByteArray();
                    streamData.setEnabled(true);
                    streamData.setOutputStream(streamData1);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        stream.close();
                        streamData1.close();
                    } catch (IOException ioException) {
                        e.printStackTrace();
                    }
                    // A read failure marks the result disabled, with a message saying the image
                    // stream could not be read.
                    streamData.setEnabled(false);
                    streamData.setName("读取图片流失败");
                }
            }
            // If the reported file is missing, the item is emitted with only its value set here.
            emitter.onNext(streamData);
        } else {
            // Compressor failure arrives as a normal item with enabled false and a
            // compression-failed message, not through onError.
            streamData.setEnabled(false);
            streamData.setName("压缩图片失败");
            emitter.onNext(streamData);
        }
    }

    private static void compressToFile(File originalFile, ObservableEmitter<StreamData> emitter) throws Exception {
        long originalSize = originalFile.length();
        String fileNameJPG = "IMG_" + System.currentTimeMillis() + ".jpg";

        compress.ImageCompressor.CompressOptions config = new compress.ImageCompressor.CompressOptions();
        config.outputPath = CACHE_DIR + File.separator + fileNameJPG;
        config.quality = 80;

        float pixel = 1024.0f;
        config.maxSize = pixel;
        compress.ImageCompressor.getInstance()
                .load(originalFile)
                .asFile()
                .withOptions(config)
                .compress((success, path, error) -> onCompressed(emitter, success, path, error));
    }
}
