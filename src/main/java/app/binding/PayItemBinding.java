/*
 * Binds a row rooted at a RelativeLayout that holds a payment-type icon, a selection tag icon and
 * a payment name text. inflate builds it from user_account_payitem and passes the root to bind.
 * bind resolves the three children by ID and fails on the first absent one. The root must be a
 * RelativeLayout for the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class PayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView payTypeIcon;

  @NonNull
  public final ImageView selectTagIcon;

  @NonNull
  public final TextView payName;

  private PayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView payTypeIcon,
      @NonNull ImageView selectTagIcon, @NonNull TextView payName) {
    this.rootView = rootView;
    this.payTypeIcon = payTypeIcon;
    this.selectTagIcon = selectTagIcon;
    this.payName = payName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null and is used only for layout params. The row is added to it below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_account_payitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // Lookups stop at the first miss. For example, if ic_pay_type is found but ivSelectTag is not,
    // the message names ivSelectTag and tv_pay_name is never searched.
    missingId: {
      id = R.id.ic_pay_type;
      ImageView payTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectTag;
      ImageView selectTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      return new PayItemBinding((RelativeLayout) rootView, payTypeIcon, selectTagIcon, payName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
