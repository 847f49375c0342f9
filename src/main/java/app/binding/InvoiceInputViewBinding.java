/*
 * Binds an input row whose views are inflated straight into a caller-supplied parent, which then
 * acts as the root. inflate puts the layout into parent and binds parent itself, so getRoot
 * returns the container the caller passed in rather than a new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class InvoiceInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final TextView tabName;

  private InvoiceInputViewBinding(@NonNull View rootView, @NonNull EditText inputEdit,
      @NonNull TextView inputTitle, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.inputTitle = inputTitle;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the inflate call below attaches to parent
    // and bind then searches it; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.invoice_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InvoiceInputViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container passed in can serve as the
      // root.
      return new InvoiceInputViewBinding(rootView, inputEdit, inputTitle, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
