package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import b.h0_2;
import b.i0_2;
import b0.c_2;
import b0.d_2;

import com.zenlanex.ipexplore.R;

/**
 * Holds the views of trace_point_group_item. The root must be a LinearLayout holding list_group
 * and tv_area_name.
 */
public final class TracePointGroupItemBinding implements c_2 {
  @h0_2
  private final LinearLayout rootView;

  @h0_2
  public final RecyclerView listGroup;

  @h0_2
  public final AppCompatTextView tvAreaName;

  private TracePointGroupItemBinding(@h0_2 LinearLayout rootView,
      @h0_2 RecyclerView listGroup, @h0_2 AppCompatTextView tvAreaName) {
    this.rootView = rootView;
    this.listGroup = listGroup;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @h0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static TracePointGroupItemBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static TracePointGroupItemBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.trace_point_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static TracePointGroupItemBinding bind(@h0_2 View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // When list_group is missing, tv_area_name is never looked up, so the error names list_group.
    missingId: {
      id = R.id.list_group;
      RecyclerView listGroup = (RecyclerView) d_2.a(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      AppCompatTextView tvAreaName = (AppCompatTextView) d_2.a(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      // The root's type is not covered by the ID checks. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new TracePointGroupItemBinding((LinearLayout) rootView, listGroup, tvAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
