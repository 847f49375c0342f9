/*
 * Binds the invoice_type_dialog layout: a FrameLayout root with cancel and confirm text views and
 * a LoopView wheel. The inflate overloads create the tree and pass its root to bind. bind finds
 * the three views by id in order and throws a NullPointerException naming the first one missing,
 * so no partial binding is ever returned.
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
import com.zenlanex.ipexplore.user.view.loopview.LoopView;

public final class InvoiceTypeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final LoopView wheelLooper;

  private InvoiceTypeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull LoopView wheelLooper) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelLooper = wheelLooper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; the tree is attached to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceTypeDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The layout id is tvCnacle while the field is tvCancel, so a search for either name will
      // not turn up the other.
      id = R.id.tvCnacle;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_looper;
      // The wheel is a LoopView, a type outside the platform widgets, so the layout must declare
      // that exact class under wheel_looper.
      LoopView wheelLooper = ViewBindings.findChildViewById(rootView, id);
      if (wheelLooper == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new InvoiceTypeDialogBinding((FrameLayout) rootView, tvCancel, tvConfirm, wheelLooper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
