/*
 * Binds a form screen rooted at a FrameLayout: a scrolling form with invoice and address sections,
 * a money input widget, a bottom card, a start button and a bottom view. inflate builds the tree
 * from invoice_input_activity and passes the root to bind. bind resolves seven children by ID in a
 * fixed order and fails on the first absent one with a NullPointerException that names it. The
 * root is exposed both through getRoot and as contentFrame, so both refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.user.view.widget.InvoiceInputItemView;

public final class InvoiceInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final NestedScrollView scrollForm;

  /**
   * Not a separate child: bind sets it to the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed only as View, so a caller that needs a subclass method must cast it.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final InvoiceInputItemView moneyInput;

  private InvoiceInputBinding(@NonNull FrameLayout rootView, @NonNull TextView startButton,
      @NonNull CardView bottomCard, @NonNull LinearLayout invoiceLayout,
      @NonNull LinearLayout addressLayout, @NonNull NestedScrollView scrollForm,
      @NonNull FrameLayout contentFrame, @NonNull View bottomView,
      @NonNull InvoiceInputItemView moneyInput) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.bottomCard = bottomCard;
    this.invoiceLayout = invoiceLayout;
    this.addressLayout = addressLayout;
    this.scrollForm = scrollForm;
    this.contentFrame = contentFrame;
    this.bottomView = bottomView;
    this.moneyInput = moneyInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and only shapes layout params. addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_input_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceInputBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // Each failed lookup exits here with id set to the ID just tried. For example, if
    // btn_invoice_start, cd_bottom and ll_invoice are found but ll_invoice_address is not, the
    // error names ll_invoice_address, and ns_form and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_invoice_start;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.cd_bottom;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.ll_invoice_address;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ns_form;
      NestedScrollView scrollForm = ViewBindings.findChildViewById(rootView, id);
      if (scrollForm == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because the child search skips the root. A
      // root that is not a FrameLayout throws a ClassCastException before viewBottom or view_money
      // is checked.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.viewBottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_money;
      InvoiceInputItemView moneyInput = ViewBindings.findChildViewById(rootView, id);
      if (moneyInput == null) {
        break missingId;
      }

      return new InvoiceInputBinding((FrameLayout) rootView, startButton, bottomCard, invoiceLayout,
          addressLayout, scrollForm, contentFrame, bottomView, moneyInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
