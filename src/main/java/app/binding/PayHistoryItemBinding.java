/*
 * Binds a list row rooted at a ConstraintLayout with three text views for a creation time, a
 * status and a title. inflate builds the row from user_account_payhis_item, and bind finds the
 * three views by ID in order. bind throws a NullPointerException that names the first absent view.
 * Two IDs come from the app's R and one from com.zenlanex.album.R, so the layout has to use IDs
 * from both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class PayHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private PayHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createTime, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the row take layout params from it. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_account_payhis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // If tvCreateTime and tvStatus are found but the title view is not, id holds
    // com.zenlanex.album.R.id.tvTitle when the block exits. getResourceName then reports that
    // resource's name.
    missingId: {
      id = R.id.tvCreateTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This ID comes from com.zenlanex.album.R rather than the app's R, so the row's title view
      // must carry that same ID value.
      id = com.zenlanex.album.R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PayHistoryItemBinding((ConstraintLayout) rootView, createTime, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
