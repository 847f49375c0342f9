package com.zenlanex.album.app.album;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.album.Action;
import com.zenlanex.album.Album;
import com.zenlanex.album.AlbumFile;
import com.zenlanex.album.R;

import java.util.ArrayList;
import java.util.List;

import app.album.databinding.AlbumActivityAlbumLightBinding;
import app.album.databinding.AlbumContentAlbumBinding;
import app.album.databinding.AlbumItemContentImageBinding;

/**
 * Lists the device's pictures (newest first, read from the MediaStore) in a grid; a tap on one
 * returns it to the choice's onResult, leaving with back calls onCancel.
 */
public class AlbumActivity extends AppCompatActivity {

    public static final String KEY_COLUMN_COUNT = "column_count";

    /**
     * Set by ImageChoice.start for the album it opens; cleared once the album reports.
     */
    public static Action<ArrayList<AlbumFile>> sResult;
    public static Action<String> sCancel;

    private final List<AlbumFile> files = new ArrayList<>();
    private AlbumContentAlbumBinding content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumActivityAlbumLightBinding binding = AlbumActivityAlbumLightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.album_all_images);

        content = AlbumContentAlbumBinding.inflate(getLayoutInflater(), binding.getRoot());
        // The content's panel goes under the toolbar.
        View panel = binding.getRoot().getChildAt(binding.getRoot().getChildCount() - 1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.app_bar_layout);
        panel.setLayoutParams(params);
        // One folder and a tap to choose: neither the preview nor the folder switch is offered.
        content.btnPreview.setVisibility(View.GONE);
        content.btnSwitchDir.setVisibility(View.GONE);

        content.recyclerView.setLayoutManager(new GridLayoutManager(this, getIntent().getIntExtra(KEY_COLUMN_COUNT, 2)));
        content.recyclerView.setAdapter(new ImageAdapter());
        new Thread(this::loadImages).start();
    }

    private void loadImages() {
        List<AlbumFile> found = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && !path.isEmpty()) {
                        AlbumFile file = new AlbumFile();
                        file.setPath(path);
                        found.add(file);
                    }
                }
            }
        }
        runOnUiThread(() -> showImages(found));
    }

    private void showImages(List<AlbumFile> found) {
        content.layoutLoading.setVisibility(View.GONE);
        content.progressBar.setVisibility(View.GONE);
        files.addAll(found);
        content.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onImageClick(AlbumFile file) {
        Action<ArrayList<AlbumFile>> result = sResult;
        sResult = null;
        sCancel = null;
        finish();
        if (result != null) {
            ArrayList<AlbumFile> chosen = new ArrayList<>();
            chosen.add(file);
            result.onAction(chosen);
        }
    }

    @Override
    public void onBackPressed() {
        Action<String> cancel = sCancel;
        sResult = null;
        sCancel = null;
        super.onBackPressed();
        if (cancel != null) {
            cancel.onAction("取消选择");
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AlbumItemContentImageBinding item = AlbumItemContentImageBinding.inflate(getLayoutInflater(), parent, false);
            item.checkBox.setVisibility(View.GONE);
            item.layer.setVisibility(View.GONE);
            return new ImageHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            AlbumFile file = files.get(position);
            Album.getAlbumConfig().getAlbumLoader().load(holder.item.image, file);
            holder.itemView.setOnClickListener(v -> onImageClick(file));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final AlbumItemContentImageBinding item;

        ImageHolder(AlbumItemContentImageBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
