/*
 * Binds the single ad view of the ad layout. inflate attaches the layout's views directly to the
 * caller's parent and then binds from that parent, so the parent becomes the binding's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ads.AdsView;
import com.zenlanex.ipexplore.R;

/**
 * A view binding for {@linkplain R.layout.app_ad_view "R.layout.app_ad_view"}.
 */
public final class AdViewBinding implements ViewBinding {
    /**
     * Holds the view the lookup started from; after inflate this is the parent passed in, not a
     * separately inflated child.
     */
    @NonNull
    private final View rootView;
    
    /**
     * {@code ad_view}.
     */
    @NonNull
    public final AdsView adView;

    private AdViewBinding(@NonNull View rootView, @NonNull AdsView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because @NonNull is not enforced at runtime; a null parent fails here
        // with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.app_ad_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AdViewBinding bind(@NonNull View rootView) {
        // Null when no view below rootView carries the id; that case throws an exception naming
        // the resource rather than returning a binding with a null field.
        AdsView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
        if (adView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ad_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AdViewBinding(rootView, adView);
    }
}
