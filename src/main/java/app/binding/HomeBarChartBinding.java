/*
 * Wraps the home_barchart_framgent layout, rooted in a RelativeLayout, and exposes a
 * HomeBarChartView, a HomeStatusView and a TextView. Inflation always goes through bind. Bind
 * resolves the three children in field order and returns a binding only when all three are
 * present; otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.HomeBarChartView;
import com.zenlanex.ipexplore.ip.view.widget.HomeStatusView;

public final class HomeBarChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeBarChartView barChart;

  @NonNull
  public final HomeStatusView barChartLoading;

  @NonNull
  public final TextView timeRange;

  private HomeBarChartBinding(@NonNull RelativeLayout rootView, @NonNull HomeBarChartView barChart,
      @NonNull HomeStatusView barChartLoading, @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChartLoading = barChartLoading;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_barchart_framgent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBarChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break skips the constructor and lands on the throw with id still holding the last id
    // tried. For example, if barChart and barChartLoading are found but tvTimeRange is absent, id
    // is R.id.tvTimeRange and the message names it.
    missingId: {
      id = R.id.barChart;
      HomeBarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChartLoading;
      HomeStatusView barChartLoading = ViewBindings.findChildViewById(rootView, id);
      if (barChartLoading == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new HomeBarChartBinding((RelativeLayout) rootView, barChart, barChartLoading,
          timeRange);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
