package com.zenlanex.ipexplore.ocr.utils;

import com.zenlanex.netrequest.catchs.StoragePaths;

import java.io.File;

/**
 * Folders for cropped, scanned and compressed pictures, under the app's external files dir.
 * NetRequestConfig.init must have run before first use.
 */
public class OcrStorage {

    private static OcrStorage instance;

    /**
     * Where cropped and recognised pictures are saved.
     */
    public static final String imageDir = getInstance().getImageDir();

    private final String imagePath;
    private final String cachePath;

    private OcrStorage() {
        imagePath = StoragePaths.externalDir + File.separator + "image";
        cachePath = StoragePaths.externalDir + File.separator + "cache";
        new File(imagePath).mkdirs();
        new File(cachePath).mkdirs();
    }

    public static synchronized OcrStorage getInstance() {
        if (instance == null) {
            instance = new OcrStorage();
        }
        return instance;
    }

    public String getImageDir() {
        return imagePath;
    }

    /**
     * Where compressed copies are written before upload.
     */
    public String getCachePath() {
        return cachePath;
    }
}
