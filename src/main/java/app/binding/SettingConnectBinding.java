/*
 * Binds the setting_connect layout, a FrameLayout root with one plain View and four TextViews, to
 * final fields. inflate builds the tree without attaching it, optionally adds it to parent, and
 * calls bind. bind looks up each child by id in a fixed order. A binding is returned only when all
 * five are found; otherwise a NullPointerException names the first missing id.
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

public final class SettingConnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvStCancel;

  @NonNull
  public final TextView tvStContent;

  @NonNull
  public final TextView tvStKown;

  @NonNull
  public final TextView tvStTitle;

  private SettingConnectBinding(@NonNull FrameLayout rootView, @NonNull View lineBottom,
      @NonNull TextView tvStCancel, @NonNull TextView tvStContent, @NonNull TextView tvStKown,
      @NonNull TextView tvStTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvStCancel = tvStCancel;
    this.tvStContent = tvStContent;
    this.tvStKown = tvStKown;
    this.tvStTitle = tvStTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached with no parent for layout params, so the caller is responsible for
    // placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding is done by hand below so the returned root
    // is the FrameLayout, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.setting_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingConnectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tvStCancel;
      TextView tvStCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvStCancel == null) {
        break missingId;
      }

      id = R.id.tvStContent;
      TextView tvStContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStContent == null) {
        break missingId;
      }

      id = R.id.tvStKown;
      TextView tvStKown = ViewBindings.findChildViewById(rootView, id);
      if (tvStKown == null) {
        break missingId;
      }

      id = R.id.tvStTitle;
      TextView tvStTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a FrameLayout, after all
      // five lookups succeed.
      return new SettingConnectBinding((FrameLayout) rootView, lineBottom, tvStCancel, tvStContent,
          tvStKown, tvStTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
