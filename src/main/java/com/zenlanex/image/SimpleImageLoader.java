/*
 * Loads a URL or a /storage file path into an ImageView through Glide, using one shared builder
 * returned by getInstance. The builder wraps a single SimpleImageLoader that the first
 * setImageView call creates and later calls reuse. So setImageView has to come before the other
 * setters, and applyOptions has to run after the scale and resource setters, because it fixes them
 * into the RequestOptions.
 */
package com.zenlanex.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.lang.ref.WeakReference;

public class SimpleImageLoader {
    /**
     * All of this state lives on the one shared loader, so a later setImageView replaces only
     * imageRef and keeps every other setting.
     */
    RequestManager requestManager;
    WeakReference<ImageView> imageRef;
    RequestOptions options;
    int scaleType;
    int placeholderResId;
    int errorResId;
    public static SimpleImageLoaderBuilder instance;

    public static synchronized SimpleImageLoaderBuilder getInstance() {
        if (instance == null) {
            instance = new SimpleImageLoaderBuilder();
        }
        return instance;
    }

    /**
     * Options are built only when none exist yet, so once applyOptions has run, later scale,
     * placeholder or error changes have no effect on this loader.
     */
    private void initOptions() {
        if (options == null) {
            options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
            switch (scaleType) {
                case 2:
                    options.centerInside();
                    break;
                case 3:
                    options.fitCenter();
                    break;
                case 4:
                    options.circleCrop();
                    break;
                case 1:
                default:
                    options.centerCrop();
                    break;
            }
            if (placeholderResId != 0) {
                options.placeholder(placeholderResId);
            }
            if (errorResId != 0) {
                options.error(errorResId);
            }
        }
    }

    public void load(String url) {
        if (imageRef.get() != null) {
            // The request manager follows the screen of the view being loaded.
            requestManager = Glide.with(imageRef.get());
            // An empty url or a cleared view skips the load; /storage paths are loaded as Files,
            // and thumbnail(0.1f) shows a one-tenth-size preview before the full image.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("/storage")) {
                    File file = new File(url);
                    requestManager.load(file).thumbnail(0.1f).apply(options).into(imageRef.get());
                } else requestManager.load(url).thumbnail(0.1f).apply(options).into(imageRef.get());
            }
        }
    }


    public static class SimpleImageLoaderBuilder {
        private SimpleImageLoader loader;

        public SimpleImageLoaderBuilder setErrorResId(int errorResId) {
            loader.errorResId = errorResId;
            return this;
        }

        public void load(String url) {
            loader.load(url);
        }

        public SimpleImageLoaderBuilder setPlaceholderResId(int placeholderResId) {
            loader.placeholderResId = placeholderResId;
            return this;
        }

        public SimpleImageLoaderBuilder applyOptions() {
            loader.initOptions();
            return this;
        }


        public SimpleImageLoaderBuilder setScaleType(int scaleType) {
            loader.scaleType = scaleType;
            return this;
        }

        public SimpleImageLoaderBuilder setImageView(ImageView imageView) {
            // This is the only place the loader is created, so calling another setter before this
            // one reaches a null loader.
            if (loader == null) {
                loader = new SimpleImageLoader();
            }
            loader.imageRef = new WeakReference<>(imageView);
            return this;
        }
    }
}
