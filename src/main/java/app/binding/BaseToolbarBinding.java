/*
 * Binds the toolbar's four child views, a progress bar, an image and two text titles, after
 * attaching the toolbar layout to a caller's parent. Lookups run in the order the fields are
 * declared, and the first one that fails aborts the bind with an exception naming that id. The
 * parent passed to inflate becomes the root returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

/**
 * A view binding for {@linkplain R.layout.base_toolbar "R.layout.base_toolbar"}.
 */
public final class BaseToolbarBinding implements ViewBinding {
    /**
     * The root is whatever view bind was given; inflate passes its parent, so there is no separate
     * toolbar root view.
     */
    @NonNull
    private final View rootView;

    /**
     * {@code bar_loading}.
     */
    @NonNull
    public final ProgressBar loadingBar;

    /**
     * {@code ivRightBtn}.
     */
    @NonNull
    public final ImageView rightButton;

    /**
     * {@code iv_right_titlebar}.
     */
    @NonNull
    public final AppCompatTextView rightTitle;

    /**
     * {@code tv_center_titlebar}.
     */
    @NonNull
    public final AppCompatTextView centerTitle;

    private BaseToolbarBinding(@NonNull View rootView, @NonNull ProgressBar loadingBar,
                               @NonNull ImageView rightButton, @NonNull AppCompatTextView rightTitle,
                               @NonNull AppCompatTextView centerTitle) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
        this.rightButton = rightButton;
        this.rightTitle = rightTitle;
        this.centerTitle = centerTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Rejects a null parent up front with the message parent, since the views are attached to
        // it and it becomes the root that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.base_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static BaseToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step stores the id first so that, on a break, the error below reports exactly
            // the view being looked up.
            id = R.id.bar_loading;
            ProgressBar barLoading = ViewBindings.findChildViewById(rootView, id);
            if (barLoading == null) {
                break missingId;
            }

            // This id is taken from com.zenlanex.album.R, not the app's R; the view must carry that
            // id for the lookup to succeed.
            id = com.zenlanex.album.R.id.ivRightBtn;
            ImageView ivRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBtn == null) {
                break missingId;
            }

            id = R.id.iv_right_titlebar;
            AppCompatTextView ivRightTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (ivRightTitlebar == null) {
                break missingId;
            }

            id = R.id.tv_center_titlebar;
            AppCompatTextView tvCenterTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterTitlebar == null) {
                break missingId;
            }

            return new BaseToolbarBinding(rootView, barLoading, ivRightBtn,
                    ivRightTitlebar, tvCenterTitlebar);
        }
        // Example: a layout holding bar_loading and ivRightBtn but no iv_right_titlebar stops at
        // the third lookup, and the message names iv_right_titlebar; tv_center_titlebar is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
