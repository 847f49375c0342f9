/*
 * Binds the scan_camera_activity layout, a FrameLayout root with a permission-status text view.
 * bind finds that text view by id and throws if it is missing. The frameLayout field is the root
 * itself, so frameLayout and getRoot return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

/**
 * Use the static factory methods {@link #inflate(LayoutInflater)}, {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} instead.
 */
public final class ScanCameraActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvPermissionStates;

  private ScanCameraActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvPermissionStates) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvPermissionStates = tvPermissionStates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCameraActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frameLayout is taken from the root rather than searched for, so id is not yet set at this
      // step. Only the text-view lookup below can lead to the exception.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // tv_permission_states is the only id searched, so it is the only name the exception can
      // ever report.
      id = R.id.tv_permission_states;
      TextView tvPermissionStates = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStates == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving two fields that refer to one
      // FrameLayout.
      return new ScanCameraActivityBinding((FrameLayout) rootView, frameLayout, tvPermissionStates);
    }
    // id is always assigned by this point, since the only break follows the tv_permission_states
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
