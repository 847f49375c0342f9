/*
 * Wraps one inflated tab that has only a tip view and a title. The inflate overloads build the
 * layout and pass the root to bind. bind looks up the tip view and then the title, throwing with
 * the resource name of the first one missing.
 */
package app.tabs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.rtbview.R;
import com.zenlanex.rtbview.tablayout.widget.MsgView;

/**
 * View binding for {@code R.layout.layout_tab}.
 */
public final class TabMsgBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MsgView tipView;

  @NonNull
  public final TextView titleView;

  private TabMsgBinding(@NonNull RelativeLayout rootView, @NonNull MsgView tipView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root parent's layout params.
    // addView is called when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMsgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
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

      // Reached only if both lookups succeed. A root of another view type fails this cast with
      // ClassCastException.
      return new TabMsgBinding((RelativeLayout) rootView, tipView, titleView);
    }
    // If both views are missing, the tip view's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
