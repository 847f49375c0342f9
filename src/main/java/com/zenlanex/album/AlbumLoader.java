package com.zenlanex.album;

import android.widget.ImageView;

/**
 * Loads the album's pictures into image views; set once through AlbumConfig.
 */
public interface AlbumLoader {

    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
