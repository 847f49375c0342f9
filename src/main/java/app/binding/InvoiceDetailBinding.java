/*
 * Gives typed access to the invoice_detail_activity layout, whose root is a NestedScrollView.
 * inflate builds the tree detached, optionally adds it to a parent, and hands the root to bind.
 * bind resolves the invoice frame, three LinearLayout sections and three TextViews in a fixed
 * order. It either returns them all in one binding or throws a NullPointerException naming the
 * first id it failed to find. The fields are final, so a binding keeps the views found at bind
 * time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class InvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flInvoice;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvOrderSize;

  @NonNull
  public final TextView tvTypeName;

  private InvoiceDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flInvoice, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llInvoice, @NonNull LinearLayout llOrders,
      @NonNull TextView tvInvoiceStatus, @NonNull TextView tvOrderSize,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.flInvoice = flInvoice;
    this.llCompany = llCompany;
    this.llInvoice = llInvoice;
    this.llOrders = llOrders;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvOrderSize = tvOrderSize;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding from this overload is not attached anywhere; the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labelled block so the code after it can still read the id that
    // failed; for example, if ll_orders is absent, the message ends with the resource name of
    // ll_orders, since fl_invoice, ll_company and ll_invoice were already found.
    missingId: {
      id = R.id.fl_invoice;
      FrameLayout flInvoice = ViewBindings.findChildViewById(rootView, id);
      if (flInvoice == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.ll_orders;
      LinearLayout llOrders = ViewBindings.findChildViewById(rootView, id);
      if (llOrders == null) {
        break missingId;
      }

      id = R.id.tv_invoice_status;
      TextView tvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_size;
      TextView tvOrderSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSize == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new InvoiceDetailBinding((NestedScrollView) rootView, flInvoice, llCompany, llInvoice,
          llOrders, tvInvoiceStatus, tvOrderSize, tvTypeName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the layout name of the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
