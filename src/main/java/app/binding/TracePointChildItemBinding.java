package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import b.h0_2;
import b.i0_2;
import b0.c_2;
import b0.d_2;

import com.zenlanex.ipexplore.R;

/**
 * Holds the views of trace_point_child_item. The root must be a RelativeLayout containing
 * iv_select and tv_point.
 */
public final class TracePointChildItemBinding implements c_2 {
  @h0_2
  private final RelativeLayout rootView;

  @h0_2
  public final AppCompatImageView ivSelect;

  @h0_2
  public final AppCompatTextView tvPoint;

  private TracePointChildItemBinding(@h0_2 RelativeLayout rootView,
      @h0_2 AppCompatImageView ivSelect, @h0_2 AppCompatTextView tvPoint) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvPoint = tvPoint;
  }

  @Override
  @h0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static TracePointChildItemBinding inflate(@h0_2 LayoutInflater inflater) {
    // No parent is given here, so the root's XML layout params are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @h0_2
  public static TracePointChildItemBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToParent set to true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.trace_point_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static TracePointChildItemBinding bind(@h0_2 View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // When iv_select is missing, tv_point is never looked up, so the error names only iv_select.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = (AppCompatImageView) d_2.a(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = (AppCompatTextView) d_2.a(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The ID checks do not cover the root's type. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new TracePointChildItemBinding((RelativeLayout) rootView, ivSelect, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
