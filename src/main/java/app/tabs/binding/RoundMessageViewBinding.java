/*
 * Binds the message layout inflated directly into a caller's container, giving typed access to its
 * text view and dot view. inflate attaches the layout to parent and binds parent. bind finds the
 * text first and the dot second, throwing on whichever is missing first.
 */
package app.tabs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.zenlanex.rtbview.R;

/**
 * View binding for {@code R.layout.round_message_view}.
 */
public final class RoundMessageViewBinding implements ViewBinding {
  /**
   * The container the two views were found in; after inflate this is the parent argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final View dotView;

  private RoundMessageViewBinding(@NonNull View rootView, @NonNull TextView msgText,
      @NonNull View dotView) {
    this.rootView = rootView;
    this.msgText = msgText;
    this.dotView = dotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guard exists because @NonNull does not prevent a null from reaching the method at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates the layout into parent and binds the parent itself.
    inflater.inflate(R.layout.round_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RoundMessageViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.oval;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      // The root is not cast, so any View may act as the root here.
      return new RoundMessageViewBinding(rootView, msgText, dotView);
    }
    // If both views are absent, the text view's id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
