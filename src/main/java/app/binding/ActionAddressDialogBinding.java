/*
 * Holds typed references to the views of the actionaddress_dialog layout: a LinearLayout root
 * containing a RecyclerView and a title TextView. Callers either inflate the layout through one of
 * the inflate overloads, both of which end by calling bind, or pass an already inflated root
 * straight to bind. bind resolves both children before it builds the object, so each child field
 * of a returned instance is non-null. A missing child ends in an exception that names its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class ActionAddressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView titleText;

  private ActionAddressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout parameters and attaching
    // happens below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.actionaddress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAddressDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.actionAddressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = skin.support.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActionAddressDialogBinding((LinearLayout) rootView, addressList, titleText);
    }
    // Reached only through a break, so id holds the first child id that was not found. For
    // example, with the list present but the title absent, the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
