/*
 * Wraps the view_item_image_feedback layout, a FrameLayout holding one image view exposed as
 * imageFeedback. inflate creates the view and calls bind, which finds the image and throws with
 * its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class ViewItemImageFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageFeedback;

  private ViewItemImageFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageFeedback) {
    this.rootView = rootView;
    this.imageFeedback = imageFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_item_image_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImageFeedbackBinding bind(@NonNull View rootView) {
    // A single required child needs no labelled block. The lookup result is checked directly, and
    // the resource name of R.id.iv_image_feedback identifies the missing view.
    AppCompatImageView imageFeedback =
        ViewBindings.findChildViewById(rootView, R.id.iv_image_feedback);
    if (imageFeedback == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_image_feedback);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ViewItemImageFeedbackBinding((FrameLayout) rootView, imageFeedback);
  }
}
