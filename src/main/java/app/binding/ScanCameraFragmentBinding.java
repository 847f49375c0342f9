/*
 * Binds the scan_camara_fragment layout: a FrameLayout root holding a CameraView, a
 * CameraCoverView and an ImageView. inflate builds the layout without attaching it and passes the
 * root to bind. bind resolves camera, coverview and qrImahe in that order and throws, naming the
 * first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ocr2.view.CameraCoverView;
import com.zenlanex.ipexplore.ocr2.view.CameraView;

/**
 * Use the static factory methods {@link #inflate(LayoutInflater)}, {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} instead.
 */
public final class ScanCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final CameraCoverView coverView;

  @NonNull
  public final ImageView qrImage;

  /**
   * Private; bind passes it only views it has already checked for null.
   */
  private ScanCameraFragmentBinding(@NonNull FrameLayout rootView, @NonNull CameraView camera,
      @NonNull CameraCoverView coverView, @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.camera = camera;
    this.coverView = coverView;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root and
    // not parent.
    View root = inflater.inflate(R.layout.scan_camara_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCameraFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup. For example, if camera and coverview are found
    // but qrImahe is not, the break leaves id at qrImahe.
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.coverview;
      CameraCoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.qrImahe;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ScanCameraFragmentBinding((FrameLayout) rootView, camera, coverView, qrImage);
    }
    // The resource name is fetched only on failure, turning the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
