package com.zenlanex.album;

import android.content.Context;
import android.content.Intent;

import com.zenlanex.album.app.album.AlbumActivity;

import java.util.ArrayList;

/**
 * Settings of one picture choice, made through Album.image(context).
 */
public class ImageChoice {

    private final Context context;
    private int columnCount = 2;
    private Action<ArrayList<AlbumFile>> result;
    private Action<String> cancel;

    ImageChoice(Context context) {
        this.context = context;
    }

    /**
     * One picture is chosen: a tap on it ends the choice.
     */
    public ImageChoice singleChoice() {
        return this;
    }

    /**
     * The album lists the pictures already on the device; it has no tile to take a new one.
     */
    public ImageChoice camera(boolean hasCamera) {
        return this;
    }

    public ImageChoice columnCount(int count) {
        this.columnCount = count;
        return this;
    }

    public ImageChoice onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return this;
    }

    /**
     * Called with a message when the album is left without a choice.
     */
    public ImageChoice onCancel(Action<String> cancel) {
        this.cancel = cancel;
        return this;
    }

    public void start() {
        AlbumActivity.sResult = result;
        AlbumActivity.sCancel = cancel;
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra(AlbumActivity.KEY_COLUMN_COUNT, columnCount);
        context.startActivity(intent);
    }
}
