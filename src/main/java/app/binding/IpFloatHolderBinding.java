/*
 * Wraps the R.layout.ip_float_holder layout, exposing its bottom line, icon and title views as
 * typed fields. inflate produces the tree and bind resolves the three children, or throws when one
 * is missing. The fields are fixed once the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class IpFloatHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView floatIcon;

  @NonNull
  public final TextView floatTitle;

  private IpFloatHolderBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView floatIcon, @NonNull TextView floatTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.floatIcon = floatIcon;
    this.floatTitle = floatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpFloatHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params; the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpFloatHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.ip_float_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpFloatHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks run bottomLine, ivFloatIcon, tvFloatTitle in that order, and a break leaves id at the
    // first one missing.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivFloatIcon;
      AppCompatImageView floatIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatIcon == null) {
        break missingId;
      }

      id = R.id.tvFloatTitle;
      TextView floatTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new IpFloatHolderBinding((LinearLayout) rootView, bottomLine, floatIcon, floatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
