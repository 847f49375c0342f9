/*
 * Binds the ip_list_activity layout, whose root is the refresh container itself, holding a status
 * view and a RecyclerView. inflate creates the layout without attaching it and hands the root to
 * bind. bind finds the two children by id and throws if either is absent. The refreshLayout field
 * is not looked up: it is the root cast to its type, so it and getRoot refer to the same object.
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

/**
 * Use the static factory methods {@link #inflate(LayoutInflater)}, {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} instead.
 */
public final class IpListActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppStatusView homeLoading;

  @NonNull
  public final RecyclerView ipList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private IpListActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppStatusView homeLoading, @NonNull RecyclerView ipList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.homeLoading = homeLoading;
    this.ipList = ipList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; attaching happens only
    // if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ip_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only homeLoading and ipList are searched by id. id is set before each search, so the break
      // leaves it on the missing one.
      id = R.id.homeLoading;
      AppStatusView homeLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeLoading == null) {
        break missingId;
      }

      id = R.id.ipList;
      RecyclerView ipList = ViewBindings.findChildViewById(rootView, id);
      if (ipList == null) {
        break missingId;
      }

      // This view is the root itself, so no lookup is done. The only possible failure here is a
      // ClassCastException when the root is of another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // rootView is cast again for the root field, so rootView and refreshLayout end up as one
      // instance.
      return new IpListActivityBinding((SmartRefreshLayout) rootView, homeLoading, ipList,
          refreshLayout);
    }
    // Reached only by a break, with id holding the id of homeLoading or of ipList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
