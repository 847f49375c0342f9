/*
 * Binds the user_account_bodyview layout into a parent supplied by the caller, exposing two
 * RecyclerViews, a TextView and an AppStatusView found under it. inflate adds the layout's views
 * to parent and then binds parent itself, so getRoot returns the container the caller passed
 * rather than a newly created view. bind checks the four children in order and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.AppStatusView;

public final class UserAccountBodyviewBinding implements ViewBinding {
  /**
   * Any View is accepted because the root is the container given to inflate or bind, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView listPackageGroup;

  @NonNull
  public final RecyclerView payPriceList;

  @NonNull
  public final TextView tvPerfssionalNote;

  @NonNull
  public final AppStatusView viewLoading;

  private UserAccountBodyviewBinding(@NonNull View rootView,
      @NonNull RecyclerView listPackageGroup, @NonNull RecyclerView payPriceList,
      @NonNull TextView tvPerfssionalNote, @NonNull AppStatusView viewLoading) {
    this.rootView = rootView;
    this.listPackageGroup = listPackageGroup;
    this.payPriceList = payPriceList;
    this.tvPerfssionalNote = tvPerfssionalNote;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBodyviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against null at run time, since the @NonNull annotation alone does not stop a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attachToRoot argument, the inflater attaches the layout's
    // content to parent, which is why bind is called on parent and not on the inflate result.
    inflater.inflate(R.layout.user_account_bodyview, parent);
    return bind(parent);
  }

  @NonNull
  public static UserAccountBodyviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.listPackageGroup;
      RecyclerView listPackageGroup = ViewBindings.findChildViewById(rootView, id);
      if (listPackageGroup == null) {
        break missingId;
      }

      id = R.id.pay_price_list;
      RecyclerView payPriceList = ViewBindings.findChildViewById(rootView, id);
      if (payPriceList == null) {
        break missingId;
      }

      id = R.id.tvPerfssionalNote;
      TextView tvPerfssionalNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfssionalNote == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      AppStatusView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new UserAccountBodyviewBinding(rootView, listPackageGroup, payPriceList,
          tvPerfssionalNote, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
