/*
 * Builds Glide requests that load a URL, a local path, a File or a drawable resource into one
 * ImageView, with settings fixed once through ImageLoaderBuilder. Each load method first picks a
 * RequestManager from the Fragment, then the Activity, then the View, and throws
 * NullPointerException when none was set. It then returns quietly if the ImageView reference is
 * absent or has been collected. The options combine a decode format (RGB_565 unless one was
 * given), a scale mode numbered 1 to 4, and optional placeholder and error drawables. An optional
 * LoadListener hears success or failure from Glide's callbacks.
 */
package com.zenlanex.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ImageLoader {

    /**
     * The owner that scopes Glide's request lifetime; when several are set, fragment wins over
     * activity, which wins over contextView.
     */
    private Fragment fragment;
    private View contextView;
    private Activity activity;
    private int placeholderResId;
    private int errorResId;
    private DecodeFormat decodeFormat;
    /**
     * Held weakly so a loader kept around does not keep the view and its screen alive; every load
     * method reads it again and stops if it has been cleared.
     */
    private WeakReference<ImageView> imageRef;
    /**
     * 1 is centerCrop, 2 centerInside, 3 fitCenter, 4 circleCrop; the builder maps any value
     * outside 1 to 4 to 1.
     */
    private int scaleType = 1;
    private LoadListener listener;
    private WeakHashMap<Object, Object> cache;

    public static ImageLoaderBuilder builder() {
        return new ImageLoaderBuilder();
    }

    public void loadImage(final String url) {
        RequestManager requestManager;
        // The manager is chosen before the url and view checks, so a loader without an owner
        // throws even when the url is empty.
        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else if (contextView != null) {
            requestManager = Glide.with(contextView);
        } else {
            throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
        }
        // An empty url does nothing at all: no placeholder or error drawable is shown and the
        // listener is not called.
        if (TextUtils.isEmpty(url) || imageRef == null) {
            return;
        }
        final ImageView imageView = imageRef.get();
        if (imageView == null) {
            return;
        }
        RequestOptions options;
        if (decodeFormat != null) {
            options = new RequestOptions().format(decodeFormat);
        } else {
            // RGB_565 takes 2 bytes per pixel instead of the 4 of ARGB_8888, so a 1000x1000 image
            // decodes to about 2 MB rather than 4 MB, at the cost of transparency.
            options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        }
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
        // Zero means unset for both resource ids, so neither option is applied unless a nonzero id
        // was given.
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            options.error(errorResId);
        }
        // Urls starting with /storage are treated as local file paths and loaded as a File;
        // anything else is passed to Glide as a string model.
        if (url.startsWith("/storage")) {
            File file = new File(url);
            requestManager.load(file).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    // Returning false lets Glide carry on with its normal handling, so the error
                    // drawable is still put on the view after the listener runs.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (listener != null)
                        listener.onSuccess();
                    return false;
                }
            }).apply(options).into(imageView);

        } else
            requestManager.load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onSuccess();
                        listener.onImageSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    }
                    return false;
                }
            }).apply(options).into(imageView);
    }

    public void loadImageFade(final String url) {
        RequestManager requestManager;
        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else if (contextView != null) {
            requestManager = Glide.with(contextView);
        } else {
            throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
        }
        // Besides null and the empty string, the literal text "null" counts as no url; the error
        // drawable, when set, is then placed on the view directly without going through Glide.
        if (url == null || "null".equals(url) || "".equals(url)) {
            if (imageRef != null && imageRef.get() != null && errorResId != 0) {
                imageRef.get().setImageDrawable(ContextCompat.getDrawable(imageRef.get().getContext(), errorResId));
            }
            return;
        }
        if (imageRef == null) {
            return;
        }
        final ImageView imageView = imageRef.get();
        if (imageView == null) {
            return;
        }
        // This variant always crops to a circle, so scaleType is not used here.
        RequestOptions options = RequestOptions.circleCropTransform();
        if (decodeFormat != null) {
            options.format(decodeFormat);
        } else {
            options.format(DecodeFormat.PREFER_RGB_565);
        }
        // The error image doubles as the placeholder while loading; a nonzero placeholderResId set
        // just below replaces it.
        if (errorResId != 0) {
            options.placeholder(errorResId);
            options.error(errorResId);
        }
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        // The target size is read from the view now, so a view that has not been laid out yet
        // reports 0 for both.
        options.override(imageRef.get().getWidth(), imageRef.get().getHeight());
        // thumbnail(0.5f) first shows a half-size version of the same image. The result goes to a
        // SimpleTarget rather than straight into the view, so the callbacks below set the drawable
        // themselves, reading imageRef again instead of the local imageView.
        requestManager.load(url).thumbnail(0.5f).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (listener != null)
                    listener.onSuccess();
                imageRef.get().setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onFailure();
                }
                // Glide hands over the error drawable from the options when one was set; a null
                // errorDrawable with a nonzero errorResId falls back to loading that resource
                // directly.
                if (errorDrawable != null) {
                    imageRef.get().setImageDrawable(errorDrawable);
                } else if (errorResId != 0) {
                    imageRef.get().setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), errorResId));
                }
            }
        });
    }

    public void loadFile(File file) {
        RequestManager requestManager;
        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else if (contextView != null) {
            requestManager = Glide.with(contextView);
        } else {
            throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
        }
        // Unlike the url methods, no null check is made on the file itself; only the view
        // reference is tested.
        if (imageRef == null) {
            return;
        }
        final ImageView imageView = imageRef.get();
        if (imageView == null) {
            return;
        }
        RequestOptions options;
        if (decodeFormat != null) {
            options = new RequestOptions().format(decodeFormat);
        } else {
            options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        }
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
        if (errorResId != 0) {
            options.error(errorResId);
        }
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        // As in loadImageFade, a SimpleTarget receives the result and the view is updated in the
        // callbacks; here the anonymous target captures the local imageView, holding a strong
        // reference to it until the request ends.
        requestManager.load(file).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (listener != null) {
                    listener.onSuccess();
                }
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onFailure();
                }
                // On failure the view's scale type becomes CENTER_INSIDE and stays so for later
                // loads; errorDrawable is null when no error resource was set, which clears the
                // view.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageDrawable(errorDrawable);
            }
        });
    }

    /**
     * Loads the drawable resource given as errorResId with fixed options: centerCrop, high
     * priority, the system error icon on failure, and disk caching of transformed results only.
     * The builder's scale, format, placeholder and error settings are not applied.
     */
    public void loadResId(int errorResId) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(android.R.drawable.stat_notify_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestManager requestManager;
        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else if (contextView != null) {
            requestManager = Glide.with(contextView);
        } else {
            throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
        }
        // The view is checked inline here, so a missing view skips the load without an early
        // return.
        final ImageView imageView = imageRef != null ? imageRef.get() : null;
        if (imageView != null) {
            requestManager
                    .load(errorResId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (listener != null) {
                                listener.onFailure();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            return false;
                        }
                    })
                    .apply(options)
                    .into(imageView);
        }
    }

    @SuppressLint("CheckResult")
    public void loadImageSized(final String url, final int width, int height) {
        RequestManager requestManager;
        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else if (contextView != null) {
            requestManager = Glide.with(contextView);
        } else {
            throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
        }
        if (TextUtils.isEmpty(url) || imageRef == null) {
            return;
        }
        final ImageView imageView = imageRef.get();
        if (imageView == null) {
            return;
        }
        RequestOptions options;
        if (decodeFormat != null) {
            options = new RequestOptions().format(decodeFormat);
        } else {
            options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        }
        // override fixes the decoded size at width by height pixels whatever the view's size; the
        // scale transform below then fits the image into that box.
        options.override(width, height);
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
        if (url.startsWith("/storage")) {
            File file = new File(url);
            // thumbnail(0.2f) shows a one-fifth-size version first; unlike loadImage, neither
            // branch here reports the image size to the listener.
            requestManager.load(file).thumbnail(0.2f).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return false;
                }
            }).apply(options).into(imageView);
        } else {
            requestManager.load(url).thumbnail(0.2f).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return false;
                }
            }).apply(options).into(imageView);
        }
    }

    /**
     * Instances come only from ImageLoaderBuilder.build(), which uses the other constructor.
     */
    private ImageLoader() {

    }

    private ImageLoader(Activity activity, Fragment fragment, View view, WeakReference<ImageView> imageRef,
                        int errorResId, int placeholderResId, DecodeFormat decodeFormat, int scaleType, LoadListener listener) {
        this.scaleType = scaleType;
        this.errorResId = errorResId;
        this.fragment = fragment;
        this.contextView = view;
        this.activity = activity;
        this.placeholderResId = placeholderResId;
        this.imageRef = imageRef;
        this.decodeFormat = decodeFormat;
        this.listener = listener;
    }

    /**
     * Collects settings and passes them to the private constructor in build(); each build makes a
     * new ImageLoader, and changing the builder afterwards does not alter loaders already built.
     */
    public static class ImageLoaderBuilder {
        private Activity activity;
        private View view;
        private Fragment fragment;
        private int errorResId;
        private int placeholderResId;
        private WeakReference<ImageView> imageRef;
        private int scaleType = 1;
        private DecodeFormat decodeFormat;
        private LoadListener listener;
        private WeakHashMap<Object, Object> cache;

        /**
         * Each field is copied by value into the new loader, so one builder can produce several
         * loaders with different settings between calls.
         */
        public ImageLoader build() {
            return new ImageLoader(activity, fragment, view, imageRef, errorResId, placeholderResId, decodeFormat, scaleType, listener);
        }

        public ImageLoaderBuilder setListener(LoadListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageLoaderBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public ImageLoaderBuilder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public ImageLoaderBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }


        /**
         * Values outside 1 to 4 fall back to 1, so for example 0 or 5 both give centerCrop.
         */
        public ImageLoaderBuilder setScaleType(int scaleType) {
            if (scaleType >= 1 && scaleType <= 4) {
                this.scaleType = scaleType;
            } else {
                this.scaleType = 1;
            }
            return this;
        }

        public ImageLoaderBuilder setDecodeFormat(DecodeFormat decodeFormat) {
            this.decodeFormat = decodeFormat;
            return this;
        }

        public ImageLoaderBuilder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        /**
         * A null view leaves any earlier reference in place, so passing null does not clear it.
         */
        public ImageLoaderBuilder setImageView(ImageView imageView) {
            if (imageView != null)
                this.imageRef = new WeakReference<>(imageView);
            return this;
        }

        public ImageLoaderBuilder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ImageLoaderBuilder setCache(WeakHashMap<Object, Object> cache) {
            this.cache = cache;
            return this;
        }
    }
}
