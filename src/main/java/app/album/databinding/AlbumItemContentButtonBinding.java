/*
 * Binds the album_item_content_button layout: a SquareCardView root holding one SquareImageView
 * found by iv_album_content_button. Inflate creates the layout detached, adds it to the parent if
 * asked, and passes the root to bind.
 */
package app.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.SquareCardView;
import com.zenlanex.album.widget.SquareImageView;

import androidx.viewbinding.ViewBinding;

public final class AlbumItemContentButtonBinding implements ViewBinding {
    @NonNull
    private final SquareCardView root;

    @NonNull
    public final SquareImageView image;

    private AlbumItemContentButtonBinding(@NonNull SquareCardView rootView,
            @NonNull SquareImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public SquareCardView getRoot() {
        return root;
    }

    @NonNull
    public static AlbumItemContentButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumItemContentButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false only sets layout params. With attachToParent
        // true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.album_item_content_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumItemContentButtonBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // There is only one lookup, so a missing image is the only way to reach the throw, and the
        // message always names iv_album_content_button.
        missingId: {
            id = R.id.iv_album_content_button;
            SquareImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a SquareCardView.
            return new AlbumItemContentButtonBinding((SquareCardView) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
