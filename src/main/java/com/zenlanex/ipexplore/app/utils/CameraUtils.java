/*
 * Starts the system capture intent after checking the camera permission, with an output uri that
 * points at a new file. The target is kept in photoFile so the caller can read it once the result
 * comes back. Each call that gets past the permission check replaces it.
 */
package com.zenlanex.ipexplore.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenlanex.ipexplore.ocr.utils.OcrStorage;

import java.io.File;

import app.ext.FileKtKt;

/**
 * Takes a picture with the device's camera app into a new file of OcrStorage.imageDir. The caller
 * reads photoFile once its onActivityResult gets the request code with RESULT_OK.
 */
public class CameraUtils {
    private final Activity activity;
    /**
     * Null until a call gets past the permission check; only the latest file is held.
     */
    private File photoFile;

    public CameraUtils(Activity activity) {
        this.activity = activity;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    /**
     * Without the camera permission it is asked for first, and the camera opens on the next call.
     */
    public void openCamera(int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The permission request uses the same request code as the capture.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }
        // The file is only named here; the camera app writes it through the uri.
        photoFile = new File(OcrStorage.imageDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileKtKt.getUri(activity, photoFile));
        // Grants the camera app read and write access to that uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
