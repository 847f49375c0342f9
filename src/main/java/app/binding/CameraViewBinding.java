/*
 * Binds the camera_view layout, which is inflated straight into a caller's parent, and holds its
 * preview view and its corner-overlay view. inflate attaches the layout's children to the parent
 * and then binds the parent, so the root is that parent. bind can also be called on its own with
 * any view that already holds both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ocr2.view.ScanRactView;

/**
 * CameraView binding
 */
public final class CameraViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ScanRactView qrCornerView;

  private CameraViewBinding(@NonNull View rootView, @NonNull PreviewView cameraView,
      @NonNull ScanRactView qrCornerView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.qrCornerView = qrCornerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, which is why the parent,
    // and not a new view, is bound next.
    inflater.inflate(R.layout.camera_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves the id of the first
    // missing view, and the error below names that view by its resource name.
    missingId: {
      id = R.id.cameraview;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.qr_corner_view;
      ScanRactView qrCornerView = ViewBindings.findChildViewById(rootView, id);
      if (qrCornerView == null) {
        break missingId;
      }

      return new CameraViewBinding(rootView, cameraView, qrCornerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
