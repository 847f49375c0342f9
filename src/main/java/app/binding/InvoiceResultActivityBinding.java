/*
 * Binds the invoice_result_activity layout, whose root is a LinearLayout holding two buttons. The
 * inflate overloads create the tree, optionally add it to a parent, and pass the root to bind.
 * bind looks up both buttons by id, in order, and builds the binding only when both exist;
 * otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class InvoiceResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInvoiceHistory;

  @NonNull
  public final Button btnPreview;

  private InvoiceResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInvoiceHistory, @NonNull Button btnPreview) {
    this.rootView = rootView;
    this.btnInvoiceHistory = btnInvoiceHistory;
    this.btnPreview = btnPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent only provides layout parameters, and addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.invoice_result_activity, parent, false);
    // attachToParent true with a null parent fails inside addView, so callers that ask for
    // attaching must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceResultActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_invoice_history;
      Button btnInvoiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceHistory == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException even after both buttons were found.
      return new InvoiceResultActivityBinding((LinearLayout) rootView, btnInvoiceHistory,
          btnPreview);
    }
    // id holds whichever of the two button ids was looked up last, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
