/*
 * Binds the album_item_content_image layout: a SquareCardView root with a check box, an ImageView
 * and a FrameLayout layer. Inflate creates the layout detached and adds it to the parent if asked.
 * bind then looks up check_box, iv_album_content_image and layout_layer in that order, and throws
 * on the first absent id.
 */
package app.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.SquareCardView;

import androidx.viewbinding.ViewBinding;

public final class AlbumItemContentImageBinding implements ViewBinding {
    @NonNull
    private final SquareCardView root;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout layer;

    private AlbumItemContentImageBinding(@NonNull SquareCardView rootView,
            @NonNull AppCompatCheckBox checkBox, @NonNull ImageView image, @NonNull FrameLayout layer) {
        this.root = rootView;
        this.checkBox = checkBox;
        this.image = image;
        this.layer = layer;
    }

    @Override
    @NonNull
    public SquareCardView getRoot() {
        return root;
    }

    @NonNull
    public static AlbumItemContentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumItemContentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. A true attachToParent
        // with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.album_item_content_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumItemContentImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups stop at the first null. For example, if the check box is found but the image is
        // not, id is R.id.iv_album_content_image and layout_layer is never searched.
        missingId: {
            id = R.id.check_box;
            AppCompatCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_album_content_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout_layer;
            FrameLayout layer = rootView.findViewById(id);
            if (layer == null) {
                break missingId;
            }

            // The root must be a SquareCardView, or the cast throws ClassCastException.
            return new AlbumItemContentImageBinding((SquareCardView) rootView, checkBox, image, layer);
        }
        // Reached only by a break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
