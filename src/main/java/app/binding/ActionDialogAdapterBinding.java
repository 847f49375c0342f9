/*
 * Binds the three children of the action_dialog_adapter layout to final fields: two TextViews and
 * a plain View inside a FrameLayout. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind looks up the children and only
 * then calls the private constructor. Every field is therefore set once and is non-null for the
 * life of the object.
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

public final class ActionDialogAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvActionAddress;

  @NonNull
  public final TextView tvMiaoboDetail;

  /**
   * The parameter order differs from the order of the field declarations. bind passes its
   * arguments in this constructor's order, so a change to one must be matched in the other.
   */
  private ActionDialogAdapterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvActionAddress,
      @NonNull TextView tvMiaoboDetail, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.tvActionAddress = tvActionAddress;
    this.tvMiaoboDetail = tvMiaoboDetail;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_dialog_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order address text, detail text, bottom line. The first null stops the
    // block, so only the first missing id is reported even when several are absent.
    missingId: {
      id = R.id.tvActionAddress;
      TextView tvActionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAddress == null) {
        break missingId;
      }

      id = R.id.tv_miaobo_detail;
      TextView tvMiaoboDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMiaoboDetail == null) {
        break missingId;
      }

      id = R.id.vBLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type raises
      // ClassCastException here, and only after all three children were found.
      return new ActionDialogAdapterBinding((FrameLayout) rootView, tvActionAddress, tvMiaoboDetail,
          bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
