/*
 * Binds the trace point screen: a FrameLayout root with a RecyclerView of points and a
 * HomeStatusView. inflate creates the screen detached, attaches it only when asked, and bind
 * checks list_points then point_loading before casting the root and returning the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.HomeStatusView;

/**
 * A view binding for {@linkplain R.layout.trace_point_activity "R.layout.trace_point_activity"}.
 */
public final class TracePointActivityBinding implements ViewBinding {
    /**
     * The screen's outermost view; getRoot returns it as a FrameLayout, which bind ensures through
     * its cast.
     */
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * {@code list_points}.
     */
    @NonNull
    public final RecyclerView listPoints;
    
    /**
     * {@code point_loading}.
     */
    @NonNull
    public final HomeStatusView pointLoading;

    private TracePointActivityBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView listPoints, @NonNull HomeStatusView pointLoading) {
        this.rootView = rootView;
        this.listPoints = listPoints;
        this.pointLoading = pointLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TracePointActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TracePointActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; with attachToParent true, addView below attaches it, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.trace_point_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TracePointActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_points;
            RecyclerView listPoints = ViewBindings.findChildViewById(rootView, id);
            if (listPoints == null) {
                break missingId;
            }

            id = R.id.point_loading;
            HomeStatusView pointLoading = ViewBindings.findChildViewById(rootView, id);
            if (pointLoading == null) {
                break missingId;
            }

            return new TracePointActivityBinding((FrameLayout) rootView, listPoints, pointLoading);
        }
        // If list_points is present but point_loading is not, id is R.id.point_loading here, so
        // the message names that resource rather than the first lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
