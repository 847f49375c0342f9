/*
 * Binds the user_account_buyhis_activity layout, whose root is a SmartRefreshLayout, and exposes
 * one RecyclerView child and the root itself. bind looks up the RecyclerView under the resource id
 * orderpages, then casts the root. The cast root is passed as both the binding root and
 * refreshLayout, so those two references always point at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserAccountBuyhisActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView orderPages;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private UserAccountBuyhisActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView orderPages, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.orderPages = orderPages;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBuyhisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBuyhisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only shapes layout parameters until the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_account_buyhis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBuyhisActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.orderpages;
      RecyclerView orderPages = ViewBindings.findChildViewById(rootView, id);
      if (orderPages == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than searched; a root of
      // another type throws ClassCastException after the RecyclerView lookup has passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new UserAccountBuyhisActivityBinding((SmartRefreshLayout) rootView, orderPages,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
