/*
 * Binds the home_layer_item layout, rooted in a LinearLayout, to its icon background frame, round
 * frame, logo image and title text. Both inflate overloads end in bind, which resolves each child
 * by id in a fixed order. bind stops at the first missing child and throws with that view's
 * resource name. On success the four children and the root are held as final fields for callers to
 * read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

/**
 * HomeLayerItem binding
 */
public final class HomeLayerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconBackground;

  @NonNull
  public final FrameLayout roundFrame;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView titleText;

  private HomeLayerItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconBackground, @NonNull FrameLayout roundFrame,
      @NonNull AppCompatImageView logoImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.roundFrame = roundFrame;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view as the item root rather than the parent,
    // so bind receives the LinearLayout. addView below attaches it only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_layer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_icon_bg;
      FrameLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.fl_round;
      FrameLayout roundFrame = ViewBindings.findChildViewById(rootView, id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.iv_layer_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_layer_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to LinearLayout, matching
      // the type getRoot returns.
      return new HomeLayerItemBinding((LinearLayout) rootView, iconBackground, roundFrame, logoImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
