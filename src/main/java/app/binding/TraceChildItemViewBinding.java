/*
 * Holds the two text views of the trace_child_item_view layout under a RelativeLayout root.
 * Callers create it with inflate, which inflates detached, attaches only on request and then calls
 * bind, or they call bind on an existing root. bind finds both children before the object exists,
 * so each instance carries non-null references into one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class TraceChildItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView asTagText;

  @NonNull
  public final TextView ipMessageText;

  private TraceChildItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView asTagText,
      @NonNull TextView ipMessageText) {
    this.rootView = rootView;
    this.asTagText = asTagText;
    this.ipMessageText = ipMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceChildItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout parameters, while false leaves attaching
    // to the check below.
    View root = inflater.inflate(R.layout.trace_child_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceChildItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // tv_as_tag is looked up first and tv_ip_messsage second. If the tag text is missing, the
    // exception does not reveal whether the message text is present.
    missingId: {
      id = R.id.tv_as_tag;
      TextView asTagText = ViewBindings.findChildViewById(rootView, id);
      if (asTagText == null) {
        break missingId;
      }

      id = R.id.tv_ip_messsage;
      TextView ipMessageText = ViewBindings.findChildViewById(rootView, id);
      if (ipMessageText == null) {
        break missingId;
      }

      return new TraceChildItemViewBinding((RelativeLayout) rootView, asTagText, ipMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
