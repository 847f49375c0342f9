/*
 * Binds the view_type_feedback layout: a RelativeLayout root holding an ImageView and a TextView.
 * The inflate overloads create the tree and pass the root to bind. bind finds both children by id,
 * in order, and builds the binding, or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class ViewTypeFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ckbRecyclerItemTypeFeedback;

  @NonNull
  public final TextView tvRecyclerItemTypeFeedback;

  private ViewTypeFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ckbRecyclerItemTypeFeedback,
      @NonNull TextView tvRecyclerItemTypeFeedback) {
    this.rootView = rootView;
    this.ckbRecyclerItemTypeFeedback = ckbRecyclerItemTypeFeedback;
    this.tvRecyclerItemTypeFeedback = tvRecyclerItemTypeFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; attaching to parent happens next, and only when
    // asked.
    View root = inflater.inflate(R.layout.view_type_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Although the id starts with ckb, the view is an ImageView, not a checkable widget, so any
      // checked look must come from the image it shows.
      id = R.id.ckb_recycler_item_type_feedback;
      ImageView ckbRecyclerItemTypeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ckbRecyclerItemTypeFeedback == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_type_feedback;
      TextView tvRecyclerItemTypeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemTypeFeedback == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException only after both children were found.
      return new ViewTypeFeedbackBinding((RelativeLayout) rootView, ckbRecyclerItemTypeFeedback,
          tvRecyclerItemTypeFeedback);
    }
    // id holds the id of the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
