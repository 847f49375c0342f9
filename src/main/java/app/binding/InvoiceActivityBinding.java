/*
 * Binds the invoice screen layout, a LinearLayout root with fourteen required children, to final
 * typed references. These include two RecyclerView lists, a CardView and a custom AppStatusView.
 * inflate builds the tree and passes its root to bind, and bind alone serves a tree that was
 * inflated elsewhere. Lookups run in a fixed order from btn_invoice_start to tv_pay_name. The
 * first absent id aborts construction with a NullPointerException naming it, so no binding exists
 * with only some of its views filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.AppStatusView;

public final class InvoiceActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. It is the view passed to bind, which is not necessarily
   * one this class inflated.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInvoiceStart;

  @NonNull
  public final CardView cdTab;

  @NonNull
  public final FrameLayout flInvoiceType;

  @NonNull
  public final AppStatusView invoiceCreateLoading;

  @NonNull
  public final RecyclerView invoiceTypeList;

  @NonNull
  public final ImageView ivSelectTag;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final LinearLayout topTan;

  @NonNull
  public final TextView tvCountSelect;

  @NonNull
  public final TextView tvMoneyTag;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayName;

  private InvoiceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInvoiceStart, @NonNull CardView cdTab, @NonNull FrameLayout flInvoiceType,
      @NonNull AppStatusView invoiceCreateLoading, @NonNull RecyclerView invoiceTypeList,
      @NonNull ImageView ivSelectTag, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView orderList, @NonNull LinearLayout topTan,
      @NonNull TextView tvCountSelect, @NonNull TextView tvMoneyTag, @NonNull TextView tvNeedPay,
      @NonNull TextView tvOrderType, @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.btnInvoiceStart = btnInvoiceStart;
    this.cdTab = cdTab;
    this.flInvoiceType = flInvoiceType;
    this.invoiceCreateLoading = invoiceCreateLoading;
    this.invoiceTypeList = invoiceTypeList;
    this.ivSelectTag = ivSelectTag;
    this.llSelectAll = llSelectAll;
    this.orderList = orderList;
    this.topTan = topTan;
    this.tvCountSelect = tvCountSelect;
    this.tvMoneyTag = tvMoneyTag;
    this.tvNeedPay = tvNeedPay;
    this.tvOrderType = tvOrderType;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. With true it would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.invoice_activity, parent, false);
    // Attaching happens here by hand, after inflation, and requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceActivityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw, carrying the id of the
    // view that was not found.
    missingId: {
      id = R.id.btn_invoice_start;
      TextView btnInvoiceStart = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceStart == null) {
        break missingId;
      }

      id = R.id.cd_tab;
      CardView cdTab = ViewBindings.findChildViewById(rootView, id);
      if (cdTab == null) {
        break missingId;
      }

      id = R.id.fl_invoice_type;
      FrameLayout flInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (flInvoiceType == null) {
        break missingId;
      }

      id = R.id.invoice_create_loading;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException instead of reaching the missing-view message.
      AppStatusView invoiceCreateLoading = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCreateLoading == null) {
        break missingId;
      }

      id = R.id.invoice_type_list;
      RecyclerView invoiceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeList == null) {
        break missingId;
      }

      // Layout ids here mix camelCase (ivSelectTag, tvMoneyTag, tvNeedPay) with snake_case, and
      // each R.id reference must keep the layout's exact spelling.
      id = R.id.ivSelectTag;
      ImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.order_list;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.top_tan;
      LinearLayout topTan = ViewBindings.findChildViewById(rootView, id);
      if (topTan == null) {
        break missingId;
      }

      id = R.id.tv_count_select;
      TextView tvCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelect == null) {
        break missingId;
      }

      id = R.id.tvMoneyTag;
      TextView tvMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTag == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The LinearLayout cast can still throw if
      // the bound root is another view class.
      return new InvoiceActivityBinding((LinearLayout) rootView, btnInvoiceStart, cdTab,
          flInvoiceType, invoiceCreateLoading, invoiceTypeList, ivSelectTag, llSelectAll,
          orderList, topTan, tvCountSelect, tvMoneyTag, tvNeedPay, tvOrderType, tvPayName);
    }
    // The message carries the resource name, for example one ending in id/tv_pay_name, so a
    // failing layout can be traced without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
