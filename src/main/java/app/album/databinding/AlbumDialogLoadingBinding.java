/*
 * Binds the album_dialog_loading layout: a LinearLayout root with a ColorProgressBar and a message
 * TextView. Inflate builds the layout detached, adds it to the parent when asked, and hands it to
 * bind. bind finds progress_bar and then tv_message, and throws a NullPointerException naming the
 * first absent id.
 */
package app.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.ColorProgressBar;

import androidx.viewbinding.ViewBinding;

public final class AlbumDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ColorProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    private AlbumDialogLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ColorProgressBar progressBar, @NonNull TextView messageText) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlbumDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching happens below, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.album_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDialogLoadingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // If both views are missing, only progress_bar is reported, because the block is left at
        // the first failed lookup.
        missingId: {
            id = R.id.progress_bar;
            ColorProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Otherwise the cast throws ClassCastException even
            // though both lookups succeeded.
            return new AlbumDialogLoadingBinding((LinearLayout) rootView, progressBar, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
