/*
 * Wraps a layout whose root is a FrameLayout holding one IPInputView, exposing that view as a
 * typed field. inflate builds the layout, optionally attaches it, and hands the root to bind. bind
 * returns a binding only if the IPInputView is found; otherwise it throws with the ID's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.IPInputView;

public final class IpInputItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final IPInputView ipInput;

  private IpInputItemBinding(@NonNull FrameLayout root, @NonNull IPInputView ipInput) {
    this.root = root;
    this.ipInput = ipInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IpInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching through addView means a parent passed with
    // attachToParent false still lends its layout parameters to the new root without adopting it;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.ip_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return IpInputItemBinding.bind(root);
  }

  @NonNull
  public static IpInputItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by name.
    int id;
    missingId: {
      id = R.id.etIpInput;
      IPInputView ipInput = ViewBindings.findChildViewById(rootView, id);
      if (ipInput == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new IpInputItemBinding((FrameLayout) rootView, ipInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
