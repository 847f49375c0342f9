/*
 * Binds the port_adapter_item layout, a FrameLayout root with one TextView, and exposes that child
 * as tvPortNumber. The inflate overloads produce the root and pass it to bind. bind returns a
 * binding when tvPortNumber is found under the root, and otherwise throws a NullPointerException
 * naming it.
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

public final class PortAdapterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPortNumber;

  private PortAdapterItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPortNumber) {
    this.rootView = rootView;
    this.tvPortNumber = tvPortNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the new root rather than parent; the
    // addView below attaches it only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.port_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortAdapterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tvPortNumber;
      TextView tvPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      // With a single lookup, every missing-id failure names tvPortNumber.
      return new PortAdapterItemBinding((FrameLayout) rootView, tvPortNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
