/*
 * Binds the web screen: a FrameLayout root holding a progress bar and an X5WebView. Both inflate
 * overloads build the layout without attaching it, optionally add it to a parent, and pass the new
 * root to bind, which looks up barView and webView in order and throws naming whichever is missing
 * first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.tbsweb.X5WebView;

/**
 * A view binding for {@linkplain R.layout.web_activity "R.layout.web_activity"}.
 */
public final class WebActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * {@code barView}.
     */
    @NonNull
    public final ProgressBar progressBar;
    
    /**
     * {@code webView}.
     */
    @NonNull
    public final X5WebView webView;

    private WebActivityBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull X5WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent, if any, only shapes the root's layout parameters;
        // addView below attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.web_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The progress bar is found by the id barView while the field is progressBar; this id
            // must match the one declared in the layout.
            id = R.id.barView;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            X5WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // FrameLayout passes the lookups and then fails here.
            return new WebActivityBinding((FrameLayout) rootView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
