/*
 * Binds the ocr_camera_activity layout, a FrameLayout root that holds a number of views. These
 * include a camera surface, an image view, a progress bar, tab and type-selection rows with their
 * icons and texts, an album row, a close image, a permission text, a reference line and an
 * animation view. inflate creates the view tree, optionally attaching it to a parent, and bind
 * resolves each child by id in a fixed order. The first id that cannot be found stops the lookup
 * and raises a NullPointerException with its resource name, so a returned binding has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ocr.camera.AutoFitSurfaceView;
import com.zenlanex.ipexplore.ocr.camera.OcrCameraAnimView;
import com.zenlanex.ipexplore.ocr.camera.ReferenceLine;

/**
 * OcrCameraActivity binding
 */
public final class OcrCameraActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public handle to the root itself; bind assigns it the same object as rootView, so the two
   * always refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Typed as plain View rather than a subclass, so only View methods are available on the two
   * select icons without a cast.
   */
  @NonNull
  public final View ipSelectIcon;

  @NonNull
  public final View qrSelectIcon;

  @NonNull
  public final ImageView takePicImage;

  @NonNull
  public final LinearLayout ipSelectLayout;

  @NonNull
  public final LinearLayout qrSelectLayout;

  @NonNull
  public final ReferenceLine locationView;

  @NonNull
  public final AutoFitSurfaceView ocrCamera;

  @NonNull
  public final ImageView ocrImage;

  @NonNull
  public final ProgressBar ocrLoading;

  @NonNull
  public final ConstraintLayout ocrTabView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView ipSelectText;

  @NonNull
  public final TextView ipFocusText;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView qrSelectText;

  @NonNull
  public final LinearLayout typeSelectLayout;

  @NonNull
  public final OcrCameraAnimView viewAnim;

  private OcrCameraActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull View ipSelectIcon, @NonNull View qrSelectIcon, @NonNull ImageView takePicImage,
      @NonNull LinearLayout ipSelectLayout, @NonNull LinearLayout qrSelectLayout,
      @NonNull ReferenceLine locationView, @NonNull AutoFitSurfaceView ocrCamera,
      @NonNull ImageView ocrImage, @NonNull ProgressBar ocrLoading,
      @NonNull ConstraintLayout ocrTabView, @NonNull LinearLayout albumLayout,
      @NonNull ImageView closeImage, @NonNull TextView ipSelectText, @NonNull TextView ipFocusText,
      @NonNull TextView permissionText, @NonNull TextView qrSelectText,
      @NonNull LinearLayout typeSelectLayout, @NonNull OcrCameraAnimView viewAnim) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.ipSelectIcon = ipSelectIcon;
    this.qrSelectIcon = qrSelectIcon;
    this.takePicImage = takePicImage;
    this.ipSelectLayout = ipSelectLayout;
    this.qrSelectLayout = qrSelectLayout;
    this.locationView = locationView;
    this.ocrCamera = ocrCamera;
    this.ocrImage = ocrImage;
    this.ocrLoading = ocrLoading;
    this.ocrTabView = ocrTabView;
    this.albumLayout = albumLayout;
    this.closeImage = closeImage;
    this.ipSelectText = ipSelectText;
    this.ipFocusText = ipFocusText;
    this.permissionText = permissionText;
    this.qrSelectText = qrSelectText;
    this.typeSelectLayout = typeSelectLayout;
    this.viewAnim = viewAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout parameters from a container and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own FrameLayout even when a parent is
    // given, which bind needs for its cast. addView then attaches it only on request and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ocr_camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrCameraActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is bound without a lookup because it is the FrameLayout itself. This cast runs
      // before any id check, so a root of another type fails with ClassCastException rather than
      // with the missing-view message.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // Lookups run in a fixed order and each one sets id first. For example, if both tvAlbum and
      // tvClose were absent, the block breaks at tvAlbum and only that name is reported.
      id = R.id.icIPSelect;
      View ipSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ipSelectIcon == null) {
        break missingId;
      }

      id = R.id.icQrSelect;
      View qrSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrSelectIcon == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView takePicImage = ViewBindings.findChildViewById(rootView, id);
      if (takePicImage == null) {
        break missingId;
      }

      id = R.id.llIPSelect;
      LinearLayout ipSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipSelectLayout == null) {
        break missingId;
      }

      id = R.id.llQrSelect;
      LinearLayout qrSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrSelectLayout == null) {
        break missingId;
      }

      id = R.id.locationView;
      ReferenceLine locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.ocrCamera;
      // findChildViewById returns a generic type, so the result is cast to AutoFitSurfaceView on
      // assignment; a view with this id but another class would raise ClassCastException here.
      AutoFitSurfaceView ocrCamera = ViewBindings.findChildViewById(rootView, id);
      if (ocrCamera == null) {
        break missingId;
      }

      id = R.id.ocrImage;
      ImageView ocrImage = ViewBindings.findChildViewById(rootView, id);
      if (ocrImage == null) {
        break missingId;
      }

      id = R.id.ocrLoading;
      ProgressBar ocrLoading = ViewBindings.findChildViewById(rootView, id);
      if (ocrLoading == null) {
        break missingId;
      }

      id = R.id.ocrTabView;
      ConstraintLayout ocrTabView = ViewBindings.findChildViewById(rootView, id);
      if (ocrTabView == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      // Though named like texts, tvAlbum must be a LinearLayout in the layout and tvClose an
      // ImageView, since each lookup is typed to the field it fills.
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvIPSelect;
      TextView ipSelectText = ViewBindings.findChildViewById(rootView, id);
      if (ipSelectText == null) {
        break missingId;
      }

      id = R.id.tvIpFocus;
      TextView ipFocusText = ViewBindings.findChildViewById(rootView, id);
      if (ipFocusText == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.tvQrSelect;
      TextView qrSelectText = ViewBindings.findChildViewById(rootView, id);
      if (qrSelectText == null) {
        break missingId;
      }

      id = R.id.typeSelect;
      LinearLayout typeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectLayout == null) {
        break missingId;
      }

      id = R.id.viewAnim;
      OcrCameraAnimView viewAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; rootView and rootFrame are passed as the
      // same object.
      return new OcrCameraActivityBinding((FrameLayout) rootView, rootFrame, ipSelectIcon,
          qrSelectIcon, takePicImage, ipSelectLayout, qrSelectLayout, locationView, ocrCamera,
          ocrImage, ocrLoading, ocrTabView, albumLayout, closeImage, ipSelectText, ipFocusText,
          permissionText, qrSelectText, typeSelectLayout, viewAnim);
    }
    // getResourceName expands the saved id to package, type and entry name for the message, and
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
