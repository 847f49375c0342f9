/*
 * Binds the home_ip_barchartview layout, whose views are inflated straight into a parent the
 * caller supplies. Because the inflated children join the parent, bind is run on the parent, which
 * becomes this binding's root. bind finds a ViewPager and a SlidingTabLayout by id and throws,
 * naming the resource, if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlanex.ipexplore.R;
import com.zenlanex.rtbview.tablayout.SlidingTabLayout;

public final class HomeIpBarChartViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager barChartPager;

  @NonNull
  public final SlidingTabLayout barChartTab;

  private HomeIpBarChartViewBinding(@NonNull View rootView, @NonNull ViewPager barChartPager,
      @NonNull SlidingTabLayout barChartTab) {
    this.rootView = rootView;
    this.barChartPager = barChartPager;
    this.barChartTab = barChartTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIpBarChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails early with
    // a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.home_ip_barchartview, parent);
    // getRoot() therefore returns the caller's own ViewGroup, not a new view.
    return bind(parent);
  }

  @NonNull
  public static HomeIpBarChartViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barChartPager;
      ViewPager barChartPager = ViewBindings.findChildViewById(rootView, id);
      if (barChartPager == null) {
        break missingId;
      }

      id = R.id.barChartTab;
      SlidingTabLayout barChartTab = ViewBindings.findChildViewById(rootView, id);
      if (barChartTab == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new HomeIpBarChartViewBinding(rootView, barChartPager, barChartTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
