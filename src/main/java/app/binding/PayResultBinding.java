/*
 * Gives typed access to the single text view of R.layout.pay_result. inflate builds the tree, and
 * bind checks that payRest exists before wrapping the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payRestText;

  private PayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView payRestText) {
    this.rootView = rootView;
    this.payRestText = payRestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.payRest;
      TextView payRestText = ViewBindings.findChildViewById(rootView, id);
      if (payRestText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PayResultBinding((LinearLayout) rootView, payRestText);
    }
    // Only reached when payRest is absent, so id here always equals R.id.payRest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
