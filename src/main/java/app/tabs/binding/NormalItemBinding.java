/*
 * Binds a layout whose children are inflated directly into a caller's container, which then acts
 * as the root. inflate attaches the layout to parent and calls bind on parent. bind resolves the
 * icon, message view and title by id in that order, throwing on the first one not found.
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
 * View binding for {@code R.layout.item_normal}.
 */
public final class NormalItemBinding implements ViewBinding {
  /**
   * The container holding the bound views; when built by inflate this is the parent rather than a
   * view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundMessageView messages;

  @NonNull
  public final TextView title;

  private NormalItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RoundMessageView messages, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.messages = messages;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is only an annotation and does not block null
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates the layout into parent and binds the parent itself.
    inflater.inflate(R.layout.item_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static NormalItemBinding bind(@NonNull View rootView) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Any View type is accepted as root because no cast is applied, unlike the
      // RelativeLayout-rooted bindings.
      return new NormalItemBinding(rootView, icon, messages, title);
    }
    // If the message view and title are both missing, the message view's id is reported because it
    // is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
