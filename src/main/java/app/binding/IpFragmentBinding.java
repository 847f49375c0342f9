/*
 * Binds the ip_fragment layout, whose root is a CoordinatorLayout, to six typed fields: two
 * FrameLayouts, the root itself and three custom views. bind walks the children in declaration
 * order, checks each lookup and stops at the first one that is missing. The root is obtained by a
 * cast rather than a lookup, so the same CoordinatorLayout object is held both as rootView,
 * returned by getRoot, and as coordinatorRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.HomeToolBarView;
import com.zenlanex.ipexplore.ip.view.widget.HomeBottomSheetView;
import com.zenlanex.ipexplore.ip.view.widget.HomeLoadingView;

public final class IpFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final HomeBottomSheetView bottomSheetView;

  /**
   * Same object as the private rootView; both are set from the single rootView argument in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final HomeLoadingView loadingPage;

  @NonNull
  public final HomeToolBarView toolbarIp;

  private IpFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull HomeBottomSheetView bottomSheetView,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull FrameLayout flMap,
      @NonNull HomeLoadingView loadingPage, @NonNull HomeToolBarView toolbarIp) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetView = bottomSheetView;
    this.coordinatorRoot = coordinatorRoot;
    this.flMap = flMap;
    this.loadingPage = loadingPage;
    this.toolbarIp = toolbarIp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; parent, when given, only shapes its layout parameters until
    // the addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.ip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetView;
      HomeBottomSheetView bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      // The root view is taken by cast rather than by id lookup. The cast throws
      // ClassCastException for any other root type, and it runs before flMap is checked, so a
      // wrong root is never reported as a missing flMap.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.flMap;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.loadingPage;
      HomeLoadingView loadingPage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPage == null) {
        break missingId;
      }

      // The id name contains an underscore that the field name drops, so a failure here yields a
      // resource name ending in toolbar_ip, not toolbarIp.
      id = R.id.toolbar_ip;
      HomeToolBarView toolbarIp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIp == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as coordinatorRoot, so the two
      // fields always refer to the same view.
      return new IpFragmentBinding((CoordinatorLayout) rootView, bottomSheet, bottomSheetView,
          coordinatorRoot, flMap, loadingPage, toolbarIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
