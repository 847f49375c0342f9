/*
 * Binds one discount card item, a LinearLayout root holding an image and four text views, into
 * final typed references. inflate creates the tree from the card item layout and hands the root to
 * bind. bind searches for the five children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class DiscountDialogCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectDiscount;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvDiscountName;

  private DiscountDialogCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectDiscount, @NonNull TextView tvActName, @NonNull TextView tvActTime,
      @NonNull TextView tvDiscountDesc, @NonNull TextView tvDiscountName) {
    this.rootView = rootView;
    this.ivSelectDiscount = ivSelectDiscount;
    this.tvActName = tvActName;
    this.tvActTime = tvActTime;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvDiscountName = tvDiscountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDialogCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountDialogCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params, but attachToRoot stays false so
    // that the card root, not the parent, comes back to be bound.
    View root = inflater.inflate(R.layout.discount_dialog_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountDialogCardItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported. A layout lacking both tv_act_time and
    // tv_discount_desc fails on tv_act_time, because the break leaves id at that value and the
    // later lookups never run.
    missingId: {
      id = R.id.iv_select_discount;
      ImageView ivSelectDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDiscount == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount_name;
      TextView tvDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountName == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a LinearLayout; otherwise it throws
      // ClassCastException, even though all five lookups passed.
      return new DiscountDialogCardItemBinding((LinearLayout) rootView, ivSelectDiscount,
          tvActName, tvActTime, tvDiscountDesc, tvDiscountName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
