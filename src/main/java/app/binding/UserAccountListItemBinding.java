/*
 * Binds an account list item, a CardView root holding six required TextViews, into final typed
 * references. inflate creates the tree from the list item layout and passes its root to bind. bind
 * looks the six text views up by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class UserAccountListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupSize;

  @NonNull
  public final TextView tvResidueSize;

  @NonNull
  public final TextView tvUsedSize;

  private UserAccountListItemBinding(@NonNull CardView rootView, @NonNull TextView tvBuyTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvGroupName, @NonNull TextView tvGroupSize,
      @NonNull TextView tvResidueSize, @NonNull TextView tvUsedSize) {
    this.rootView = rootView;
    this.tvBuyTime = tvBuyTime;
    this.tvEndTime = tvEndTime;
    this.tvGroupName = tvGroupName;
    this.tvGroupSize = tvGroupSize;
    this.tvResidueSize = tvResidueSize;
    this.tvUsedSize = tvUsedSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CardView root itself is returned and bound; the parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.user_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // If tv_buy_time and tv_end_time are found but tv_group_name is not, the break leaves id at
    // tv_group_name. The message then names it, and the last three lookups are skipped.
    missingId: {
      id = R.id.tv_buy_time;
      TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_size;
      TextView tvGroupSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSize == null) {
        break missingId;
      }

      id = R.id.tv_residue_size;
      TextView tvResidueSize = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueSize == null) {
        break missingId;
      }

      id = R.id.tv_used_size;
      TextView tvUsedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedSize == null) {
        break missingId;
      }

      // All six lookups passed at this point. The CardView cast still throws ClassCastException if
      // bind received a root of another class.
      return new UserAccountListItemBinding((CardView) rootView, tvBuyTime, tvEndTime, tvGroupName,
          tvGroupSize, tvResidueSize, tvUsedSize);
    }
    // Resolving the id to its resource name keeps the message readable, for instance
    // package:id/tv_used_size, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
