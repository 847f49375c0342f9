/*
 * Binds the scan cover layout into a parent the caller already owns, instead of creating a
 * standalone root. inflate adds the layout's views to that parent and then calls bind on the
 * parent itself. As a result, getRoot returns the caller's container and every lookup searches
 * among that container's children. bind finds fifteen views in a fixed order, from icIPSelect to
 * viewAnim, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ocr.camera.OcrCameraAnimView;

public final class ScanCoverViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent inflate was given, or any view passed to
   * bind; no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as plain View, so whichever view class the layout uses for this id is accepted
   * without a type check.
   */
  @NonNull
  public final View icIPSelect;

  @NonNull
  public final View icQrSelect;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final AppCompatImageView ivRr;

  @NonNull
  public final LinearLayout llIPSelect;

  @NonNull
  public final LinearLayout llQrSelect;

  @NonNull
  public final ProgressBar ocrLoading;

  @NonNull
  public final ConstraintLayout ocrTabView;

  @NonNull
  public final LinearLayout tvAlbum;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvIPSelect;

  @NonNull
  public final TextView tvIpFocus;

  @NonNull
  public final TextView tvQrSelect;

  @NonNull
  public final LinearLayout typeSelect;

  @NonNull
  public final OcrCameraAnimView viewAnim;

  private ScanCoverViewBinding(@NonNull View rootView, @NonNull View icIPSelect,
      @NonNull View icQrSelect, @NonNull ImageView ivTakePic, @NonNull AppCompatImageView ivRr,
      @NonNull LinearLayout llIPSelect, @NonNull LinearLayout llQrSelect,
      @NonNull ProgressBar ocrLoading, @NonNull ConstraintLayout ocrTabView,
      @NonNull LinearLayout tvAlbum, @NonNull ImageView tvClose, @NonNull TextView tvIPSelect,
      @NonNull TextView tvIpFocus, @NonNull TextView tvQrSelect, @NonNull LinearLayout typeSelect,
      @NonNull OcrCameraAnimView viewAnim) {
    this.rootView = rootView;
    this.icIPSelect = icIPSelect;
    this.icQrSelect = icQrSelect;
    this.ivTakePic = ivTakePic;
    this.ivRr = ivRr;
    this.llIPSelect = llIPSelect;
    this.llQrSelect = llQrSelect;
    this.ocrLoading = ocrLoading;
    this.ocrTabView = ocrTabView;
    this.tvAlbum = tvAlbum;
    this.tvClose = tvClose;
    this.tvIPSelect = tvIPSelect;
    this.tvIpFocus = tvIpFocus;
    this.tvQrSelect = tvQrSelect;
    this.typeSelect = typeSelect;
    this.viewAnim = viewAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, and a null parent is rejected by the check below before
   * inflation starts.
   */
  @NonNull
  public static ScanCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check names the argument, so a null parent fails here with the message "parent"
    // instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. Its
    // return value is ignored because bind is then run on parent directly.
    inflater.inflate(R.layout.scan_corver_view, parent);
    // Binding the parent means getRoot hands back the caller's container. Inflating twice into the
    // same parent would add a second copy of these views.
    return bind(parent);
  }

  @NonNull
  public static ScanCoverViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. The first null breaks to the throw with id holding that
    // view's id, and no view after it is searched.
    missingId: {
      id = R.id.icIPSelect;
      View icIPSelect = ViewBindings.findChildViewById(rootView, id);
      if (icIPSelect == null) {
        break missingId;
      }

      id = R.id.icQrSelect;
      View icQrSelect = ViewBindings.findChildViewById(rootView, id);
      if (icQrSelect == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.ivrr;
      AppCompatImageView ivRr = ViewBindings.findChildViewById(rootView, id);
      if (ivRr == null) {
        break missingId;
      }

      id = R.id.llIPSelect;
      LinearLayout llIPSelect = ViewBindings.findChildViewById(rootView, id);
      if (llIPSelect == null) {
        break missingId;
      }

      id = R.id.llQrSelect;
      LinearLayout llQrSelect = ViewBindings.findChildViewById(rootView, id);
      if (llQrSelect == null) {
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
      LinearLayout tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvIPSelect;
      TextView tvIPSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvIPSelect == null) {
        break missingId;
      }

      id = R.id.tvIpFocus;
      TextView tvIpFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvIpFocus == null) {
        break missingId;
      }

      id = R.id.tvQrSelect;
      TextView tvQrSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvQrSelect == null) {
        break missingId;
      }

      id = R.id.typeSelect;
      LinearLayout typeSelect = ViewBindings.findChildViewById(rootView, id);
      if (typeSelect == null) {
        break missingId;
      }

      id = R.id.viewAnim;
      // OcrCameraAnimView is a custom class, so a view with this id of any other class throws
      // ClassCastException at this assignment.
      OcrCameraAnimView viewAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim == null) {
        break missingId;
      }

      // No cast is needed here because the constructor takes the root as plain View.
      return new ScanCoverViewBinding(rootView, icIPSelect, icQrSelect, ivTakePic, ivRr,
          llIPSelect, llQrSelect, ocrLoading, ocrTabView, tvAlbum, tvClose, tvIPSelect, tvIpFocus,
          tvQrSelect, typeSelect, viewAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
