package com.zenlanex.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.zenlanex.glide.glide.Glide;
import com.zenlanex.glide.glide.RequestManager;
import com.zenlanex.glide.glide.load.DecodeFormat;
import com.zenlanex.glide.glide.request.RequestOptions;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Loader reached through one shared builder, so settings made for one call carry over to the next.
 */
public class SimpleImageLoader {
    RequestManager requestManager;
    WeakReference<ImageView> imageRef;
    RequestOptions options;
    int scaleType;
    int placeholderResId;
    int errorResId;
    public static SimpleImageLoaderBuilder instance;

    /**
     * Returns the same builder on every call. It is synchronized so two threads cannot each create
     * one.
     */
    public static synchronized SimpleImageLoaderBuilder getInstance() {
        if (instance == null) {
            instance = new SimpleImageLoaderBuilder();
        }
        return instance;
    }

    /**
     * Runs only while options is null. Once options are applied, later setScaleType,
     * setPlaceholderResId or setErrorResId calls have no effect on this loader. Decoding always
     * asks for PREFER_RGB_565.
     */
    private void initOptions() {
        if (options == null) {
            options = new RequestOptions().C(DecodeFormat.PREFER_RGB_565);
            switch (scaleType) {
                case 2:
                    options.h();
                    break;
                case 3:
                    options.B();
                    break;
                case 4:
                    options.k();
                    break;
                case 1:
                default:
                    options.d();
                    break;
            }
            if (placeholderResId != 0) {
                options.J0(placeholderResId);
            }
            if (errorResId != 0) {
                options.x(errorResId);
            }
        }
    }

    public void load(String url) {
        if (imageRef.get() != null) {
            // The request manager is bound to the first view seen and is reused for later views.
            if (requestManager == null)
                requestManager = Glide.F(imageRef.get());
            // An empty url loads nothing and leaves the view unchanged.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("/storage")) {
                    File file = new File(url);
                    requestManager.g(file).P1(0.1f).a(options).x1(imageRef.get());
                } else requestManager.t(url).P1(0.1f).a(options).x1(imageRef.get());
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

        /**
         * Call this first on a fresh builder, because it creates the loader that the other setters
         * write into.
         */
        public SimpleImageLoaderBuilder setImageView(ImageView imageView) {
            if (loader == null) {
                loader = new SimpleImageLoader();
            }
            loader.imageRef = new WeakReference<>(imageView);
            return this;
        }
    }
}
