/*
 * Binds the home pie panel, made of a list container, a PieChart, a time-range text and a
 * HomeStatusView, onto a parent that the layout is inflated into. bind runs the four lookups in a
 * fixed order, keeping the current id so that a failure names the missing view, and returns a
 * binding only when all four are present. The parent given to inflate doubles as the root.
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

import com.zenlanex.chartlib.charting.charts.PieChart;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.HomeStatusView;

/**
 * A view binding for {@linkplain R.layout.home_ip_pie_view "R.layout.home_ip_pie_view"}.
 */
public final class HomePieViewBinding implements ViewBinding {
    /**
     * Root of the lookups; for an inflated binding it is the parent, so getRoot hands back the
     * caller's own ViewGroup.
     */
    @NonNull
    private final View rootView;
    
    /**
     * {@code llListItem}.
     */
    @NonNull
    public final LinearLayout listItem;
    
    /**
     * {@code proItem}.
     */
    @NonNull
    public final PieChart pieChart;
    
    /**
     * {@code tvTimeRange}.
     */
    @NonNull
    public final TextView tvTimeRange;
    
    /**
     * {@code viewStatus}.
     */
    @NonNull
    public final HomeStatusView statusView;

    private HomePieViewBinding(@NonNull View rootView, @NonNull LinearLayout listItem,
            @NonNull PieChart pieChart, @NonNull TextView tvTimeRange,
            @NonNull HomeStatusView statusView) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.pieChart = pieChart;
        this.tvTimeRange = tvTimeRange;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePieViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent attaches the views to it; bind then searches from parent, so the
        // lookups cover the newly added views together with any children parent already had.
        inflater.inflate(R.layout.home_ip_pie_view, parent);
        return bind(parent);
    }

    @NonNull
    public static HomePieViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llListItem;
            LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            // The pie chart is looked up under the id proItem although the field is pieChart;
            // renaming that id in the layout requires changing this lookup too.
            id = R.id.proItem;
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.tvTimeRange;
            TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRange == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            HomeStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            return new HomePieViewBinding(rootView, listItem, pieChart, tvTimeRange, statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
