/*
 * Binds the user_account_paycard layout, whose views are inflated straight into a caller-supplied
 * parent that then serves as the root. inflate attaches the layout to parent and binds parent.
 * bind finds the RecyclerView by id or throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class PayCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView payAppList;

  private PayCardBinding(@NonNull View rootView, @NonNull RecyclerView payAppList) {
    this.rootView = rootView;
    this.payAppList = payAppList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; its return value is
    // not used, and bind searches parent's children in order, so a second call on the same parent
    // binds the first copy's list.
    inflater.inflate(R.layout.user_account_paycard, parent);
    return bind(parent);
  }

  @NonNull
  public static PayCardBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, break out to the error below.
    int id;
    missingId: {
      id = R.id.pay_app_list;
      RecyclerView payAppList = ViewBindings.findChildViewById(rootView, id);
      if (payAppList == null) {
        break missingId;
      }

      return new PayCardBinding(rootView, payAppList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
