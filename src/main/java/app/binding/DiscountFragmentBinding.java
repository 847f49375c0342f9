/*
 * Wraps the discount_fregment layout in typed view references. Both inflate overloads build the
 * tree detached, add it to a parent only on request, and pass the root to bind. bind resolves the
 * list and the status view by id, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.AppStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DiscountFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView disList;

  @NonNull
  public final AppStatusView disStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private DiscountFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView disList, @NonNull AppStatusView disStatus,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.disList = disList;
    this.disStatus = disStatus;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the layout's own root, which bind needs; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.discount_fregment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dis_list;
      RecyclerView disList = ViewBindings.findChildViewById(rootView, id);
      if (disList == null) {
        break missingId;
      }

      id = R.id.dis_status;
      AppStatusView disStatus = ViewBindings.findChildViewById(rootView, id);
      if (disStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants; a root of another type fails here with ClassCastException instead of the
      // missing-id error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new DiscountFragmentBinding((SmartRefreshLayout) rootView, disList, disStatus,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
