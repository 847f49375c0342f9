/*
 * Binds the version dialog layout: a RelativeLayout root with a divider, a layout group, and
 * cancel, confirm, description and title texts. inflate builds it unattached, adds it to a parent
 * only on request, and passes the root to bind. bind looks up the six children in a fixed order.
 * It builds the binding only when every one is present and otherwise throws with the first missing
 * ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class VersionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView description;

  /**
   * Typed as a plain View, so the devider_version lookup succeeds whatever view class carries that
   * ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout versionLayout;

  private VersionDialogBinding(@NonNull RelativeLayout root, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView description, @NonNull View divider,
      @NonNull TextView title, @NonNull LinearLayout versionLayout) {
    this.root = root;
    this.cancel = cancel;
    this.confirm = confirm;
    this.description = description;
    this.divider = divider;
    this.title = title;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView keeps parent layout parameters either way;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return VersionDialogBinding.bind(root);
  }

  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Lookups run in the order written below rather than field order, so a layout missing both
      // devider_version and tv_title_version reports only devider_version.
      id = R.id.devider_version;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_version;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_version;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_desc_version;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_title_version;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all six lookups, so a wrong root type gives
      // ClassCastException rather than a missing-view error.
      return new VersionDialogBinding((RelativeLayout) rootView, cancel, confirm, description,
          divider, title, versionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
