/*
 * Wraps the invoice_order_item layout, rooted in a ConstraintLayout, and exposes one ImageView and
 * three TextViews. Both inflate overloads funnel into bind. Bind checks the four children in order
 * and stops at the first one it cannot find, so a returned binding always has every field set.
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

public final class InvoiceOrderItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView orderSelect;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private InvoiceOrderItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView orderSelect, @NonNull TextView createTime, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.orderSelect = orderSelect;
    this.createTime = createTime;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceOrderItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceOrderItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true. In that case parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.invoice_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceOrderItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in the order iv_order_select, tvCreateTime, tvStatus, then the title id. If both
    // tvStatus and the title are missing, the exception names tvStatus only, since the block exits
    // at the first failure.
    missingId: {
      id = R.id.iv_order_select;
      ImageView orderSelect = ViewBindings.findChildViewById(rootView, id);
      if (orderSelect == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This id comes from com.zenlanex.album.R, not the app's R. The layout's title view must
      // carry that same id or bind throws.
      id = com.zenlanex.album.R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new InvoiceOrderItemBinding2((ConstraintLayout) rootView, orderSelect, createTime,
          status, title);
    }
    // id still holds whichever id was assigned last before the break, including the title id when
    // that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
