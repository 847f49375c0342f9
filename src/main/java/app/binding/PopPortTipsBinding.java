/*
 * Binds the pop_port_tips layout, whose root is an androidx CardView, and exposes its single
 * TextView child as tvCpName. inflate builds the tree and passes the root to bind. bind either
 * finds tvCpName under that root and returns a binding, or throws a NullPointerException with that
 * id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class PopPortTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCpName;

  private PopPortTipsBinding(@NonNull CardView rootView, @NonNull TextView tvCpName) {
    this.rootView = rootView;
    this.tvCpName = tvCpName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPortTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the CardView's root-level layout parameters are not
    // resolved until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPortTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_port_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPortTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tvCpName;
      TextView tvCpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpName == null) {
        break missingId;
      }

      // The root must actually be a CardView; otherwise the cast throws ClassCastException after
      // the lookup has already succeeded.
      return new PopPortTipsBinding((CardView) rootView, tvCpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
