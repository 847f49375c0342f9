/*
 * Binds the trace_fragment layout: a CoordinatorLayout root with a bottom sheet container, a sheet
 * view, a map view, a loading view and a toolbar view. inflate produces the view tree and hands it
 * to bind, which locates the five children one by one and builds the binding only after all are
 * found. Every field is final and non-null, and getRoot returns the CoordinatorLayout itself.
 * Nothing in this type loads the map or configures any of the views; it only collects references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.baidumap.BaiduMapView;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.HomeLoadingView;
import com.zenlanex.ipexplore.trace.view.widget.TraceBottomSheetView;
import com.zenlanex.ipexplore.trace.view.widget.TraceToolBarView;

public final class TraceFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bottomSheetContainer (id bottomSheet) and bottomSheetView (id bottomSheetView) are separate
   * children resolved by different ids.
   */
  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final TraceBottomSheetView bottomSheetView;

  @NonNull
  public final BaiduMapView mapView;

  @NonNull
  public final HomeLoadingView loadingView;

  @NonNull
  public final TraceToolBarView toolBarView;

  private TraceFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetContainer, @NonNull TraceBottomSheetView bottomSheetView,
      @NonNull BaiduMapView mapView, @NonNull HomeLoadingView loadingView,
      @NonNull TraceToolBarView toolBarView) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetView = bottomSheetView;
    this.mapView = mapView;
    this.loadingView = loadingView;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.trace_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order is bottom sheet, sheet view, map, loading page, toolbar. When several are
      // missing, the exception names the earliest in this order; for example, with the map and the
      // toolbar both missing it reports flMap.
      id = R.id.bottomSheet;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetView;
      TraceBottomSheetView bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = R.id.flMap;
      BaiduMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.loadingPage;
      HomeLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar_trace;
      TraceToolBarView toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only after all five children were
      // found.
      return new TraceFragmentBinding((CoordinatorLayout) rootView, bottomSheetContainer,
          bottomSheetView, mapView, loadingView, toolBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
