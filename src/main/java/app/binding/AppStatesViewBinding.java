/*
 * Binds a loading indicator and an error text that share one layout, attaching the inflated views
 * straight to a given parent. bind looks both views up in a fixed order and either returns a
 * binding holding both or throws naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class AppStatesViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * {@code statusLoadingBall}.
     */
    @NonNull
    public final LinearLayout statusLoadingBall;

    /**
     * {@code tcError}.
     */
    @NonNull
    public final TextView errorText;

    private AppStatesViewBinding(@NonNull View rootView, @NonNull LinearLayout statusLoadingBall,
                                 @NonNull TextView errorText) {
        this.rootView = rootView;
        this.statusLoadingBall = statusLoadingBall;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppStatesViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so bind receives parent itself
        // and getRoot later returns that same parent.
        inflater.inflate(R.layout.app_states_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AppStatesViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a break leaves the block it identifies
        // the missing view.
        int id;
        missingId:
        {
            id = R.id.statusLoadingBall;
            LinearLayout statusLoadingBall = ViewBindings.findChildViewById(rootView, id);
            if (statusLoadingBall == null) {
                break missingId;
            }

            id = R.id.tcError;
            TextView tcError = ViewBindings.findChildViewById(rootView, id);
            if (tcError == null) {
                break missingId;
            }

            return new AppStatesViewBinding(rootView, statusLoadingBall, tcError);
        }
        // Example: if statusLoadingBall is found but tcError is not, id is R.id.tcError here and
        // the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
