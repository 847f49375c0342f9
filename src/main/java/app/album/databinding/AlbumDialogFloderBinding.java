/*
 * Wraps the album_dialog_floder layout, whose root is itself a RecyclerView, so no id lookup is
 * done. bind casts the root once and stores it as both root and recyclerView. Inflation creates
 * the layout detached and adds it to the parent only when asked.
 */
package app.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.album.R;

import androidx.viewbinding.ViewBinding;

public final class AlbumDialogFloderBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    private AlbumDialogFloderBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static AlbumDialogFloderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDialogFloderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_dialog_floder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDialogFloderBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what stops a binding from holding a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RecyclerView. Both fields end up
        // referring to the same object.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new AlbumDialogFloderBinding((RecyclerView) rootView, recyclerView);
    }
}
