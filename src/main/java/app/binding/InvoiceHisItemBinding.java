/*
 * Binds the invoice_his_item layout, a CardView holding seven TextViews, to final fields. inflate
 * builds the card detached, adds it to parent only when asked, and delegates to bind. bind looks
 * up each TextView by id in declaration order. Either all seven are found and a binding is
 * returned, or a NullPointerException names the first missing id, because the private constructor
 * is reached only after every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class InvoiceHisItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvInvoiceDesc;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvInvoiceTime;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTag;

  @NonNull
  public final TextView tvOrderSize;

  private InvoiceHisItemBinding(@NonNull CardView rootView, @NonNull TextView tvInvoiceDesc,
      @NonNull TextView tvInvoiceStatus, @NonNull TextView tvInvoiceTime,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvMoney, @NonNull TextView tvMoneyTag,
      @NonNull TextView tvOrderSize) {
    this.rootView = rootView;
    this.tvInvoiceDesc = tvInvoiceDesc;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvInvoiceTime = tvInvoiceTime;
    this.tvInvoiceType = tvInvoiceType;
    this.tvMoney = tvMoney;
    this.tvMoneyTag = tvMoneyTag;
    this.tvOrderSize = tvOrderSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the card root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params; attachToRoot false keeps the returned view as
    // the card itself rather than parent.
    View root = inflater.inflate(R.layout.invoice_his_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHisItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_invoice_desc;
      // findChildViewById infers its type from the assignment, so a view with this id that is not
      // a TextView fails with ClassCastException, not with the missing-id error.
      TextView tvInvoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_invoice_status;
      TextView tvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_tag;
      TextView tvMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTag == null) {
        break missingId;
      }

      id = R.id.tv_order_size;
      TextView tvOrderSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSize == null) {
        break missingId;
      }

      // The root is cast, not looked up; calling bind on a root that is not a CardView throws
      // ClassCastException after all seven lookups succeed.
      return new InvoiceHisItemBinding((CardView) rootView, tvInvoiceDesc, tvInvoiceStatus,
          tvInvoiceTime, tvInvoiceType, tvMoney, tvMoneyTag, tvOrderSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
