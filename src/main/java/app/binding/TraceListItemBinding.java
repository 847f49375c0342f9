/*
 * Binds one trace list row: a LinearLayout root holding a nested RecyclerView and a step tag text.
 * The inflate overloads create the row unattached, add it to a parent only on request, and let
 * bind verify both children before casting the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

/**
 * A view binding for {@linkplain R.layout.trace_list_item "R.layout.trace_list_item"}.
 */
public final class TraceListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * {@code llIPResult}.
     */
    @NonNull
    public final RecyclerView ipResultList;

    /**
     * {@code tv_step_tag}.
     */
    @NonNull
    public final TextView tvStepTag;

    private TraceListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ipResultList,
            @NonNull TextView tvStepTag) {
        this.rootView = rootView;
        this.ipResultList = ipResultList;
        this.tvStepTag = tvStepTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that parent only lends layout parameters; attaching
        // happens through addView when attachToParent is true, which then needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.trace_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraceListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup goes by the id llIPResult and the result is assigned to a RecyclerView,
            // so the view carrying that id must be a RecyclerView or the assignment fails with
            // ClassCastException.
            id = R.id.llIPResult;
            RecyclerView ipResultList = ViewBindings.findChildViewById(rootView, id);
            if (ipResultList == null) {
                break missingId;
            }

            id = R.id.tv_step_tag;
            TextView tvStepTag = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTag == null) {
                break missingId;
            }


            // Casting after the lookups means a missing child is reported first; a root that is
            // not a LinearLayout fails here.
            return new TraceListItemBinding((LinearLayout) rootView, ipResultList,
                    tvStepTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
