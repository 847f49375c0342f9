/*
 * Binds the album_activity_gallery layout. It has a FrameLayout root holding an app bar, a
 * toolbar, a check box, a bottom RelativeLayout, a layer FrameLayout, a duration TextView and a
 * FixViewPager. Inflation creates the layout detached, adds it to the parent if asked, and then
 * calls bind. bind finds the seven views by id in a fixed order and stops at the first absent one
 * with a NullPointerException. The constructor is private, so within this class only bind creates
 * instances.
 */
package app.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlanex.album.R;
import com.zenlanex.album.widget.photoview.FixViewPager;

import androidx.viewbinding.ViewBinding;

public final class AlbumActivityGalleryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final FrameLayout layoutLayer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final FixViewPager viewPager;

    private AlbumActivityGalleryBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatCheckBox checkBox,
            @NonNull RelativeLayout layoutBottom, @NonNull FrameLayout layoutLayer,
            @NonNull Toolbar toolbar, @NonNull TextView durationText, @NonNull FixViewPager viewPager) {
        this.root = rootView;
        this.appBarLayout = appBarLayout;
        this.checkBox = checkBox;
        this.layoutBottom = layoutBottom;
        this.layoutLayer = layoutLayer;
        this.toolbar = toolbar;
        this.durationText = durationText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlbumActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. The root is attached afterwards by addView,
        // so attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.album_activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumActivityGalleryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in this order: app bar, check box, bottom layout, layer, toolbar, duration
        // text, view pager. If both the check box and the pager are missing, the error names
        // check_box, because the block is left at the first failure.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            RelativeLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_layer;
            FrameLayout layoutLayer = rootView.findViewById(id);
            if (layoutLayer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            FixViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout. Any other root type throws ClassCastException
            // even after every child view was found.
            return new AlbumActivityGalleryBinding((FrameLayout) rootView, appBarLayout, checkBox,
                    layoutBottom, layoutLayer, toolbar, durationText, viewPager);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
