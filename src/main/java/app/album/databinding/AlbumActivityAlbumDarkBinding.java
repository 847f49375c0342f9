/*
 * Holds typed references to the views of the album_activity_album_dark layout. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up the app bar and then the
 * toolbar by id, and throws a NullPointerException naming the first id it cannot find. The root
 * also serves as the container field, so both refer to the same RelativeLayout.
 */
package app.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlanex.album.R;

import androidx.viewbinding.ViewBinding;

public final class AlbumActivityAlbumDarkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Toolbar toolbar;

    private AlbumActivityAlbumDarkBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull Toolbar toolbar, @NonNull RelativeLayout container) {
        this.root = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlbumActivityAlbumDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumActivityAlbumDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so if attachToParent is true and parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.album_activity_album_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumActivityAlbumDarkBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view, which
        // skips the constructor and reaches the throw.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // No lookup here: the container is the root itself, and the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            return new AlbumActivityAlbumDarkBinding((RelativeLayout) rootView, appBarLayout, toolbar,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
