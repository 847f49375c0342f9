/*
 * Gives typed access to an image and three text views of the QR code result layout, whose root is
 * a ConstraintLayout. inflate produces the layout unattached, adds it to a parent only on request,
 * and passes the root to bind. bind checks the four children one after another. It returns a
 * binding when every one is found and otherwise throws with the first missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class QrcodeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView computer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView loginStart;

  private QrcodeResultBinding(@NonNull ConstraintLayout root, @NonNull ImageView computer,
      @NonNull TextView cancel, @NonNull TextView close, @NonNull TextView loginStart) {
    this.root = root;
    this.computer = computer;
    this.cancel = cancel;
    this.close = close;
    this.loginStart = loginStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QrcodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the layout gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so parent only supplies layout parameters, and addView below
    // attaches the layout when asked; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.qrcode_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return QrcodeResultBinding.bind(root);
  }

  @NonNull
  public static QrcodeResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.ivComputer;
      ImageView computer = ViewBindings.findChildViewById(rootView, id);
      if (computer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tvLoginStart;
      TextView loginStart = ViewBindings.findChildViewById(rootView, id);
      if (loginStart == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new QrcodeResultBinding((ConstraintLayout) rootView, computer, cancel, close,
          loginStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
