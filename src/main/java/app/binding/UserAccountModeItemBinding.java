/*
 * Binds an item layout whose CardView root holds two required TextViews, and exposes that root a
 * second time through the card field. inflate creates the tree and bind fills the references,
 * throwing a NullPointerException that names the first text view it cannot find.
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

public final class UserAccountModeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvBuyTimes;

  @NonNull
  public final TextView tvPrice;

  private UserAccountModeItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView tvBuyTimes, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.card = card;
    this.tvBuyTimes = tvBuyTimes;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_account_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountModeItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // card is taken by casting the root rather than by a lookup. Because this cast runs first, a
      // non-CardView root throws ClassCastException before either text view is searched.
      CardView card = (CardView) rootView;

      id = R.id.tv_buy_times;
      TextView tvBuyTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTimes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and card end up identical.
      return new UserAccountModeItemBinding((CardView) rootView, card, tvBuyTimes, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
