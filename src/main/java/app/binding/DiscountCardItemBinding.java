/*
 * Gives typed access to the five text views of the discount_card_item layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind resolves every
 * child by id and either returns a binding with all fields set or throws, naming the first absent
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

/**
 * Use the static factory methods {@link #inflate(LayoutInflater)}, {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} instead.
 */
public final class DiscountCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvDiscountName;

  @NonNull
  public final TextView tvUser;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private DiscountCardItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvActName,
      @NonNull TextView tvActTime, @NonNull TextView tvDiscountDesc,
      @NonNull TextView tvDiscountName, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvActName = tvActName;
    this.tvActTime = tvActTime;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvDiscountName = tvDiscountName;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back with no parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed to the inflater but not attached to here. addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.discount_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_act_name, tv_act_time, tv_discount_desc, tv_discount_name,
    // tv_user. id is updated before each one, so if for example tv_discount_desc is absent, id
    // still holds that id when control leaves the block.
    missingId: {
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

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the type getRoot returns; any other root type
      // throws ClassCastException.
      return new DiscountCardItemBinding((RelativeLayout) rootView, tvActName, tvActTime,
          tvDiscountDesc, tvDiscountName, tvUser);
    }
    // Reached only through a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
