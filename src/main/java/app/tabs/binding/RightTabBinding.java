/*
 * Gives typed handles to the icon, tab container, tip view and title of one inflated tab layout.
 * The inflate overloads build the layout and pass its root to bind. bind checks each required id
 * in a fixed order and throws naming the first one it cannot find.
 */
package app.tabs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.rtbview.R;
import com.zenlanex.rtbview.tablayout.widget.MsgView;

/**
 * View binding for {@code R.layout.layout_tab_right}.
 */
public final class RightTabBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final MsgView tipView;

  @NonNull
  public final TextView titleView;

  private RightTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout tabLayout, @NonNull MsgView tipView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but added manually, so parent supplies layout params in
    // both cases. A true attachToParent calls addView on parent and therefore needs it non-null.
    View root = inflater.inflate(R.layout.layout_tab_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightTabBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded. A root of another view type throws
      // ClassCastException at this cast.
      return new RightTabBinding((RelativeLayout) rootView, icon, tabLayout, tipView, titleView);
    }
    // When several views are absent, the first in lookup order wins: a missing icon and tip view
    // report the icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
