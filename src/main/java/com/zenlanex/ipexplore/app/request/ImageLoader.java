/*
 * Loads local image files into views for the album component with Glide, using a request manager
 * bound to the NetRequestConfig context. Each load sets fit-center scaling and RGB_565 decoding,
 * then loads the file's URI; AlbumFile loads go through their path.
 */
package com.zenlanex.ipexplore.app.request;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.zenlanex.album.AlbumFile;
import com.zenlanex.album.AlbumLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.zenlanex.netrequest.NetRequestConfig;

import java.io.File;

public class ImageLoader implements AlbumLoader {

    private RequestManager glide;
    private RequestOptions options;

    public ImageLoader() {
        glide = Glide.with(NetRequestConfig.getContext());
    }

    @Override
    public void load(ImageView imageView, AlbumFile file) {
        load(imageView, file.getPath());
    }

    @SuppressLint("CheckResult")
    @Override
    public void load(ImageView imageView, String path) {
        Log.d("request", path);
        options = new RequestOptions().fitCenter().format(DecodeFormat.PREFER_RGB_565);
        // applyDefaultRequestOptions changes the shared manager's defaults, so these options also
        // apply to later loads through it.
        glide.applyDefaultRequestOptions(options);
        glide.load(Uri.fromFile(new File(path))).into(imageView);
    }
}
