/*
 * Wraps the invoice_order_type_item layout, a LinearLayout containing one TextView, in a binding
 * with a single title field. inflate builds the view and calls bind, which locates the title and
 * throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.album.R;

public final class InvoiceOrderTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private InvoiceOrderTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceOrderTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceOrderTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the com.zenlanex.ipexplore resources. bind looks the title up by an id
    // from the com.zenlanex.album R class, so that id must be the one the layout gives its text
    // view.
    View root = inflater.inflate(com.zenlanex.ipexplore.R.layout.invoice_order_type_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceOrderTypeItemBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block. The null check throws directly with the
    // resource name of R.id.tvTitle.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new InvoiceOrderTypeItemBinding((LinearLayout) rootView, titleText);
  }
}
