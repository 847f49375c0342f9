/*
 * Binds an icon-only layout whose views go straight into the caller's container. inflate attaches
 * the layout's children to parent and passes parent to bind. bind finds the icon and then the
 * message view by id, throwing on whichever is missing first.
 */
package app.tabs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.zenlanex.rtbview.R;
import com.zenlanex.rtbview.bottomtab.internal.RoundMessageView;

/**
 * View binding for {@code R.layout.item_material_only_icon}.
 */
public final class OnlyIconItemBinding implements ViewBinding {
  /**
   * Holds the container the views were looked up in. After inflate this is the parent argument
   * itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundMessageView messages;

  private OnlyIconItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RoundMessageView messages) {
    this.rootView = rootView;
    this.icon = icon;
    this.messages = messages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlyIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the @NonNull annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates the layout into parent and binds the parent itself.
    inflater.inflate(R.layout.item_material_only_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlyIconItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View.
      return new OnlyIconItemBinding(rootView, icon, messages);
    }
    // If both views are missing, the icon's id is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
