/*
 * Opens a single-choice album picker without camera. It reports the chosen image path to a
 * PickCallback, or starts a crop under REQUEST_CODE when cropping is asked for. The result and
 * cancel lambdas delegate to onPicked and reportError.
 */
package com.zenlanex.ipexplore.home.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.album.Album;
import com.zenlanex.album.AlbumFile;

import crop.ImageCropper;

import java.util.ArrayList;

public class ImagePicker {

    public static final int REQUEST_CODE = 103;

    public interface PickCallback {
        void onSuccess(String path);

        void onError(String msg);
    }

    /**
     * Only the first selected file is used. When cropping, the callback is not called here; the
     * crop result comes back to the activity under REQUEST_CODE.
     */
    private static void onPicked(boolean cropImg, AppCompatActivity activity, PickCallback callback, ArrayList<AlbumFile> result) {
        if (result.size() > 0) {
            String path = result.get(0).getPath();
            if (cropImg) {
                ImageCropper.startCrop(activity, path, REQUEST_CODE);
            } else if (callback != null) {
                callback.onSuccess(path);
            }
        } else {
            if (callback != null) {
                callback.onError("没有选择图片");
            }
        }
    }

    private static void reportError(PickCallback callback, String msg) {
        if (callback != null) {
            callback.onError(msg);
        }
    }

    public static void pickImage(AppCompatActivity activity, boolean crop, boolean isCropImg, PickCallback callback) {
        // The picker opens only when crop is false; whether the picked image is then cropped is
        // decided by isCropImg.
        if (!crop) {
            Album.image(activity)
                    .singleChoice()
                    .camera(false)
                    .columnCount(3)
                    .onResult(result -> onPicked(isCropImg, activity, callback, result))
                    .onCancel(error -> reportError(callback, error))
                    .start();
        }
    }
}
