package com.zenlanex.album;

import android.content.Context;

/**
 * Entry point of the album module.
 */
public final class Album {

    private static AlbumConfig albumConfig;

    private Album() {
    }

    public static void initialize(AlbumConfig config) {
        albumConfig = config;
    }

    public static AlbumConfig getAlbumConfig() {
        return albumConfig;
    }

    /**
     * Starts choosing pictures from the device's images.
     */
    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }
}
