/*
 * Binds the miaobo_detail_activity layout, a LinearLayout with a ViewPager and a SlidingTabLayout.
 * inflate builds the tree and calls bind. bind requires both children and passes them, together
 * with the cast root, to the private constructor. The pager and the tab layout are exposed as
 * separate fields, and nothing in this type connects the two.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlanex.ipexplore.R;
import com.zenlanex.rtbview.tablayout.SlidingTabLayout;

public final class MiaoboDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager miaoboPager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private MiaoboDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager miaoboPager, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.miaoboPager = miaoboPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaoboDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaoboDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.miaobo_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaoboDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The pager is checked before the tab layout, so when both are absent the exception names
      // the pager id.
      id = R.id.maiobo_pager;
      ViewPager miaoboPager = ViewBindings.findChildViewById(rootView, id);
      if (miaoboPager == null) {
        break missingId;
      }

      id = R.id.tab_miaobo;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise ClassCastException is thrown,
      // after both children were already found.
      return new MiaoboDetailActivityBinding((LinearLayout) rootView, miaoboPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
