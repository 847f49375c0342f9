package com.zenlanex.album;

import android.content.Context;

/**
 * Album settings, built once and handed to Album.initialize.
 */
public class AlbumConfig {

    private final Context context;
    private final AlbumLoader albumLoader;

    private AlbumConfig(Builder builder) {
        this.context = builder.context;
        this.albumLoader = builder.albumLoader;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public AlbumLoader getAlbumLoader() {
        return albumLoader;
    }

    public static final class Builder {
        private final Context context;
        private AlbumLoader albumLoader;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAlbumLoader(AlbumLoader albumLoader) {
            this.albumLoader = albumLoader;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}
