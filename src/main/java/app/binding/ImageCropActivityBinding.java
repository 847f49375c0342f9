/*
 * Wraps the image_crop_activity layout: a FrameLayout root containing an ImageTouchView, a
 * RectFrameView, a button row, and cancel and submit text views. Instances come from inflate,
 * which inflates the layout without attaching it and binds its root, or from bind on an existing
 * root. bind fetches each child by id in order and throws naming the first one it cannot find. A
 * binding that is returned therefore has all five references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.clipphoto.ImageTouchView;
import com.zenlanex.ipexplore.app.clipphoto.RectFrameView;

/**
 * Use the static factory methods {@link #inflate(LayoutInflater)}, {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} instead.
 */
public final class ImageCropActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final RectFrameView frameView;

  @NonNull
  public final ImageTouchView imageView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Called only from bind, once all five views have been found.
   */
  private ImageCropActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnView,
      @NonNull RectFrameView frameView, @NonNull ImageTouchView imageView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.frameView = frameView;
    this.imageView = imageView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root instead of parent. Attaching is then
    // controlled only by attachToParent.
    View root = inflater.inflate(R.layout.image_crop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCropActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a null result leaves id equal to that view's
    // id. For example, if frame_view was found but image_view was not, id is image_view.
    missingId: {
      id = R.id.btnView;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.frame_view;
      RectFrameView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageTouchView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires the inflated root to be a FrameLayout, matching the type getRoot returns;
      // otherwise the cast throws ClassCastException.
      return new ImageCropActivityBinding((FrameLayout) rootView, btnView, frameView, imageView,
          tvCancel, tvSubmit);
    }
    // Converts the stored id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
