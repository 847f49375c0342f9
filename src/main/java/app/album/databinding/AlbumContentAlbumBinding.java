/*
 * Binds the album_content_album layout, whose content is inflated straight into a parent the
 * caller supplies rather than into a new root. The only inflate overload therefore requires a
 * parent, attaches the content to it, and binds against that parent. As a result getRoot returns
 * the parent, and the five views are found among its descendants. The views are the btn_preview
 * and btn_switch_dir buttons, the loading layout, the progress bar and the recycler view.
 */
package app.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.ColorProgressBar;

import androidx.viewbinding.ViewBinding;

public final class AlbumContentAlbumBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final AppCompatButton btnPreview;

    @NonNull
    public final AppCompatButton btnSwitchDir;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final ColorProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private AlbumContentAlbumBinding(@NonNull View rootView, @NonNull AppCompatButton btnPreview,
            @NonNull AppCompatButton btnSwitchDir, @NonNull LinearLayout layoutLoading,
            @NonNull ColorProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.btnPreview = btnPreview;
        this.btnSwitchDir = btnSwitchDir;
        this.layoutLoading = layoutLoading;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AlbumContentAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime. A null parent is caught here with an
        // exception naming the argument, instead of failing later.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to the non-null parent. That makes them
        // searchable from parent, so bind can use it as the root.
        inflater.inflate(R.layout.album_content_album, parent);
        return bind(parent);
    }

    @NonNull
    public static AlbumContentAlbumBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The root is kept as a plain View with no cast, so any view containing all five ids
        // binds. The first id not found is reported in the exception.
        missingId: {
            id = R.id.btn_preview;
            AppCompatButton btnPreview = rootView.findViewById(id);
            if (btnPreview == null) {
                break missingId;
            }

            id = R.id.btn_switch_dir;
            AppCompatButton btnSwitchDir = rootView.findViewById(id);
            if (btnSwitchDir == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = rootView.findViewById(id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ColorProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new AlbumContentAlbumBinding(rootView, btnPreview, btnSwitchDir, layoutLoading,
                    progressBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
