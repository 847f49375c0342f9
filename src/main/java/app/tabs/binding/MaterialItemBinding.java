/*
 * Binds a layout whose views are inflated straight into a caller's container, so that container
 * becomes the binding's root. inflate adds the layout's children to parent and then runs bind on
 * parent. bind finds the icon, label and message view by id and throws naming the first one
 * absent.
 */
package app.tabs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.zenlanex.rtbview.R;
import com.zenlanex.rtbview.bottomtab.internal.RoundMessageView;

/**
 * View binding for {@code R.layout.item_material}.
 */
public final class MaterialItemBinding implements ViewBinding {
  /**
   * This is the container the views were found under. For a binding built by inflate it is the
   * parent argument, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundMessageView messages;

  private MaterialItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull RoundMessageView messages) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.messages = messages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so the check fails fast with a
    // clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates the layout into parent and binds the parent itself.
    inflater.inflate(R.layout.item_material, parent);
    return bind(parent);
  }

  @NonNull
  public static MaterialItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      // No cast is made here, unlike the tab bindings, so any View can serve as the root.
      return new MaterialItemBinding(rootView, icon, label, messages);
    }
    // With both label and message view absent, id still holds the label's id, since the label is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
