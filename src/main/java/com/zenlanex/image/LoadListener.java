/*
 * A plain callback interface; every implementer must supply all three methods.
 */
package com.zenlanex.image;

/**
 * Told how an ImageLoader request ended; a string source also reports the image size.
 */
public interface LoadListener {
    void onSuccess();

    void onFailure();

    void onImageSize(int width, int height);
}
