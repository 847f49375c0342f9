/*
 * Finds the map and loading views of a merge layout after it has been inflated straight into a
 * given parent. It fails fast when either view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.zenlanex.baidumap.R;

/**
 * Holds the views of R.layout.activity_baidu_map, a merge layout inflated into its parent.
 */
public final class ActivityBaiduMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final MapView mapView;

  private ActivityBaiduMapBinding(@NonNull View rootView, @NonNull ProgressBar loadingView,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because a merge layout has no root of its own and can only be inflated
    // into an existing group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merged children become the parent's own children, so the parent is passed to bind and
    // serves as the binding's root.
    inflater.inflate(R.layout.activity_baidu_map, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityBaiduMapBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with break at the first missing view. id still holds that view's
    // id, so the error names it.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new ActivityBaiduMapBinding(rootView, loadingView, mapView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
