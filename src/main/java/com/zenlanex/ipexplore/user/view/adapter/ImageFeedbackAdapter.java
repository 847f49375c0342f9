/*
 * Shows the images attached to a feedback form, or a single add tile when there are none.
 * getItemCount and getItemViewType both depend on the image count. Zero images give one add tile,
 * while one or more give one image tile per image and no add tile. Every tile, image or add,
 * reports taps through the same OnAddClickListener.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.album.AlbumFile;
import com.zenlanex.image.ImageLoader;
import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.UiUtil;

import java.io.File;
import java.util.List;

public class ImageFeedbackAdapter extends RecyclerView.Adapter<ImageFeedbackAdapter.ImageViewHolder> {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ADD = 2;
    /**
     * May be null, which counts as zero images. It is held by reference, so changes to the
     * caller's list show on the next redraw.
     */
    private List<AlbumFile> images;
    private OnAddClickListener listener;

    public ImageFeedbackAdapter(@Nullable List<AlbumFile> images) {
        this.images = images;
    }

    private int getImageCount() {
        return this.images == null ? 0 : this.images.size();
    }

    /**
     * Ignores which tile was tapped; any tap calls onAddClick.
     */
    private void onItemClick(View view) {
        if (null != this.listener) {
            this.listener.onAddClick();
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_image_feedback, parent, false);
        // Tile width is the screen width minus 205dp, split into thirds, and tiles are square. For
        // example, a 1080px screen at 3x density gives 1080 − 615 = 465px, so each tile is
        // 155×155px.
        int w = UiUtil.screenWidth - UiUtil.dpToPxInt(205);
        int mw = w / 3;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(mw, mw);
        // A left padding of 15dp spaces the tiles apart inside that square.
        v.setPadding(UiUtil.dpToPxInt(15), 0, 0, 0);
        v.setLayoutParams(lp);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            AlbumFile image = images.get(position);
            File file = new File(image.getPath());
            // Loads the image from its local file path into the tile.
            ImageLoader.builder().setImageView(holder.imageView).setScaleType(2).setView(holder.imageView).build().loadFile(file);
        } else {
            // The add tile shows a fixed icon.
            holder.imageView.setImageResource(R.drawable.feedback_add_image_icon);
        }

        holder.itemView.setOnClickListener(this::onItemClick);
    }

    @Override
    public int getItemCount() {
        // Zero images give a count of 1, the add tile. Otherwise the count equals the number of
        // images.
        return getImageCount() == 0 ? getImageCount() + 1 : getImageCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether any images exist, not on the position, so all positions
        // share one type.
        if (getImageCount() > 0) {
            return TYPE_IMAGE;
        }

        return TYPE_ADD;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image_feedback);
        }
    }
}
