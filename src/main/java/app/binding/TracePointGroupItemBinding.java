/*
 * Binds the trace_point_group_item layout: a LinearLayout root holding a nested RecyclerView and
 * an AppCompatTextView. inflate creates the root detached and adds it to a parent only on request.
 * bind looks up both children by ID and throws with the first missing one's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class TracePointGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cast in bind requires the view at list_group to be a RecyclerView or a subclass.
   */
  @NonNull
  public final RecyclerView listGroup;

  @NonNull
  public final AppCompatTextView tvAreaName;

  private TracePointGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listGroup, @NonNull AppCompatTextView tvAreaName) {
    this.rootView = rootView;
    this.listGroup = listGroup;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TracePointGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, as addView is called on it. With
   * false, a given parent still supplies layout parameters for the root.
   */
  @NonNull
  public static TracePointGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trace_point_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TracePointGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // list_group is checked before tv_area_name, so if both are absent only list_group appears
      // in the message.
      id = R.id.list_group;
      RecyclerView listGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      AppCompatTextView tvAreaName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new TracePointGroupItemBinding((LinearLayout) rootView, listGroup, tvAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
