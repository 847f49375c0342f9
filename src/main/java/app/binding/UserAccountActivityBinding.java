/*
 * Holds typed references to the fifteen views of R.layout.user_account_activity. This lets the
 * screen's code reach the pay button, the price texts, the discount-code card, the loading views
 * and the back icon without repeated lookups. inflate creates the tree and passes its root to
 * bind. bind checks every child by ID in a fixed order and builds the binding, or throws naming
 * the first one missing. The binding keeps no state beyond these final fields, and any showing,
 * hiding or text changes are left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.BallLoadingView;
import com.zenlanex.ipexplore.user.view.widget.UserAccountDiscountCodeCard;

public final class UserAccountActivityBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to FrameLayout, so the layout must have a FrameLayout
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout found by R.id.ballLoading; it is a separate field from ballView, which is the
   * BallLoadingView found by R.id.vBall.
   */
  @NonNull
  public final LinearLayout ballLoading;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final CardView payCard;

  /**
   * The generic lookup result is cast on assignment in bind, so the view at cd_discount must be a
   * UserAccountDiscountCodeCard or ClassCastException is thrown there.
   */
  @NonNull
  public final UserAccountDiscountCodeCard discountCodeCard;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView discountTagText;

  @NonNull
  public final TextView loadingMsgText;

  @NonNull
  public final TextView moneyTagText;

  @NonNull
  public final TextView needPayText;

  @NonNull
  public final TextView payHistoryText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView rulesText;

  /**
   * Custom view type found by R.id.vBall; like discountCodeCard, a view of the wrong type fails at
   * the assignment in bind.
   */
  @NonNull
  public final BallLoadingView ballView;

  private UserAccountActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ballLoading, @NonNull TextView payButton, @NonNull CardView payCard,
      @NonNull UserAccountDiscountCodeCard discountCodeCard, @NonNull FrameLayout titleLayout,
      @NonNull ImageView backIcon, @NonNull LinearLayout priceLayout,
      @NonNull TextView discountTagText, @NonNull TextView loadingMsgText,
      @NonNull TextView moneyTagText, @NonNull TextView needPayText, @NonNull TextView payHistoryText,
      @NonNull TextView periodText, @NonNull TextView rulesText, @NonNull BallLoadingView ballView) {
    this.rootView = rootView;
    this.ballLoading = ballLoading;
    this.payButton = payButton;
    this.payCard = payCard;
    this.discountCodeCard = discountCodeCard;
    this.titleLayout = titleLayout;
    this.backIcon = backIcon;
    this.priceLayout = priceLayout;
    this.discountTagText = discountTagText;
    this.loadingMsgText = loadingMsgText;
    this.moneyTagText = moneyTagText;
    this.needPayText = needPayText;
    this.payHistoryText = payHistoryText;
    this.periodText = periodText;
    this.rulesText = rulesText;
    this.ballView = ballView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false produce a detached tree that the caller must attach, for example as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned. Attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Fifteen lookups run in this order, and a break leaves id at the first one missing. For
    // example, an absent tvNeedPay, the eleventh lookup, exits after ten successes with a message
    // naming tvNeedPay, and the last four are never searched.
    missingId: {
      id = R.id.ballLoading;
      LinearLayout ballLoading = ViewBindings.findChildViewById(rootView, id);
      if (ballLoading == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.card_pay;
      CardView payCard = ViewBindings.findChildViewById(rootView, id);
      if (payCard == null) {
        break missingId;
      }

      id = R.id.cd_discount;
      UserAccountDiscountCodeCard discountCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeCard == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscountTag;
      TextView discountTagText = ViewBindings.findChildViewById(rootView, id);
      if (discountTagText == null) {
        break missingId;
      }

      id = R.id.tvLoadingMsg;
      TextView loadingMsgText = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsgText == null) {
        break missingId;
      }

      id = R.id.tvMoneyTag;
      TextView moneyTagText = ViewBindings.findChildViewById(rootView, id);
      if (moneyTagText == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      TextView needPayText = ViewBindings.findChildViewById(rootView, id);
      if (needPayText == null) {
        break missingId;
      }

      id = R.id.tv_pay_his;
      TextView payHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (payHistoryText == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.vBall;
      BallLoadingView ballView = ViewBindings.findChildViewById(rootView, id);
      if (ballView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new UserAccountActivityBinding((FrameLayout) rootView, ballLoading, payButton, payCard,
          discountCodeCard, titleLayout, backIcon, priceLayout, discountTagText, loadingMsgText,
          moneyTagText, needPayText, payHistoryText, periodText, rulesText, ballView);
    }
    // getResourceName turns the int ID into its package:type/name form so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
