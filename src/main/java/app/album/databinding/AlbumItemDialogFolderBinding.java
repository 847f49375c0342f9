/*
 * Binds the album_item_dialog_folder layout: a RelativeLayout root with an ImageView, an
 * AppCompatRadioButton and a TextView. They are found by iv_gallery_preview_image,
 * rb_gallery_preview_check and tv_gallery_preview_title. Inflation creates the layout detached,
 * adds it to the parent if asked, and calls bind, which throws a NullPointerException naming the
 * first missing id.
 */
package app.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.album.R;

import androidx.viewbinding.ViewBinding;

public final class AlbumItemDialogFolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final TextView titleText;

    private AlbumItemDialogFolderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView image, @NonNull AppCompatRadioButton radioButton,
            @NonNull TextView titleText) {
        this.root = rootView;
        this.image = image;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlbumItemDialogFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumItemDialogFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation. When attachToParent is true a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.album_item_dialog_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumItemDialogFolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups go image, radio button, then title. If the image is present but the radio button
        // is missing, id is R.id.rb_gallery_preview_check and the title is never searched.
        missingId: {
            id = R.id.iv_gallery_preview_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.rb_gallery_preview_check;
            AppCompatRadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.tv_gallery_preview_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, and throws ClassCastException otherwise.
            return new AlbumItemDialogFolderBinding((RelativeLayout) rootView, image, radioButton,
                    titleText);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
