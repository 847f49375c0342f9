/*
 * Binds the nine child views of the user_account_discount_code_view layout, which is inflated
 * directly into a caller-supplied parent instead of producing its own standalone root. Because of
 * that the parent itself serves as the binding's root, and getRoot returns a plain View. inflate
 * adds the layout's views to the parent and then calls bind on the parent. bind resolves each
 * required child by id and throws if any is absent. Once built, every field refers to a view found
 * under that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

/**
 * Use the static factory methods {@link #inflate(LayoutInflater, ViewGroup)} or
 * {@link #bind(View)} instead.
 */
public final class DiscountCodeViewBinding implements ViewBinding {
  /**
   * Holds the container the layout was inflated into, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCheckDiscount;

  @NonNull
  public final ConstraintLayout cardDiscountCode;

  @NonNull
  public final EditText etDiscountCode;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlDiscountSelect;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvCouponError;

  @NonNull
  public final TextView tvDiscountLeft;

  @NonNull
  public final TextView tvDiscountRight;

  private DiscountCodeViewBinding(@NonNull View rootView, @NonNull TextView btnCheckDiscount,
      @NonNull ConstraintLayout cardDiscountCode, @NonNull EditText etDiscountCode,
      @NonNull ImageView ivMore, @NonNull RelativeLayout rlDiscountSelect,
      @NonNull TextView tvCodeError, @NonNull TextView tvCouponError,
      @NonNull TextView tvDiscountLeft, @NonNull TextView tvDiscountRight) {
    this.rootView = rootView;
    this.btnCheckDiscount = btnCheckDiscount;
    this.cardDiscountCode = cardDiscountCode;
    this.etDiscountCode = etDiscountCode;
    this.ivMore = ivMore;
    this.rlDiscountSelect = rlDiscountSelect;
    this.tvCodeError = tvCodeError;
    this.tvCouponError = tvCouponError;
    this.tvDiscountLeft = tvDiscountLeft;
    this.tvDiscountRight = tvDiscountRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached variant exists here: the layout needs a parent to receive its views, so parent is
   * required.
   */
  @NonNull
  public static DiscountCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a caller from passing null, so this explicit check
    // rejects it with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so afterwards the required
    // ids exist under parent and bind can find them there.
    inflater.inflate(R.layout.user_account_discount_code_view, parent);
    // With attachment, the inflater's result is the parent itself, so binding parent uses the same
    // root the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static DiscountCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order. id always holds the id currently being searched, so the
    // first absent view ends up in the exception message.
    missingId: {
      id = R.id.btn_check_discount;
      TextView btnCheckDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDiscount == null) {
        break missingId;
      }

      id = R.id.card_discount_code;
      ConstraintLayout cardDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (cardDiscountCode == null) {
        break missingId;
      }

      id = R.id.et_discount_code;
      EditText etDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountCode == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_discount_select;
      RelativeLayout rlDiscountSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountSelect == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_coupon_error;
      TextView tvCouponError = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponError == null) {
        break missingId;
      }

      id = R.id.tv_discount_left;
      TextView tvDiscountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLeft == null) {
        break missingId;
      }

      id = R.id.tv_discount_right;
      TextView tvDiscountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRight == null) {
        break missingId;
      }

      // No cast is applied because the root is kept as a plain View, so any container type can
      // host this layout.
      return new DiscountCodeViewBinding(rootView, btnCheckDiscount, cardDiscountCode,
          etDiscountCode, ivMore, rlDiscountSelect, tvCodeError, tvCouponError, tvDiscountLeft,
          tvDiscountRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
