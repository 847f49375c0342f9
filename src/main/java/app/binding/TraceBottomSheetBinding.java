/*
 * Gives typed access to six views of the trace bottom sheet: a status icon, a point layout, the
 * trace list, two point text views and the title. inflate requires a parent, adds the layout's
 * views under it and binds against the parent, so the parent becomes the root. bind resolves each
 * view by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TraceBottomSheetBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the parent, and it may be any View type
   * because no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final RecyclerView traceList;

  @NonNull
  public final AppCompatTextView changePointText;

  @NonNull
  public final AppCompatTextView startPointText;

  @NonNull
  public final TextView traceTitle;

  private TraceBottomSheetBinding(@NonNull View rootView, @NonNull ImageView statusIcon,
      @NonNull LinearLayout pointLayout, @NonNull RecyclerView traceList,
      @NonNull AppCompatTextView changePointText, @NonNull AppCompatTextView startPointText,
      @NonNull TextView traceTitle) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.pointLayout = pointLayout;
    this.traceList = traceList;
    this.changePointText = changePointText;
    this.startPointText = startPointText;
    this.traceTitle = traceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the annotation alone does not stop
    // null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so bind searches the parent for them.
    inflater.inflate(R.layout.trace_bottom_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static TraceBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the error.
    int id;
    // Any null lookup skips the constructor and leaves id holding the missing view's id.
    missingId: {
      id = R.id.ic_trace_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.ll_point_view;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.traceList;
      RecyclerView traceList = ViewBindings.findChildViewById(rootView, id);
      if (traceList == null) {
        break missingId;
      }

      id = R.id.tv_change_point;
      AppCompatTextView changePointText = ViewBindings.findChildViewById(rootView, id);
      if (changePointText == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      AppCompatTextView startPointText = ViewBindings.findChildViewById(rootView, id);
      if (startPointText == null) {
        break missingId;
      }

      id = R.id.tv_trace_title;
      TextView traceTitle = ViewBindings.findChildViewById(rootView, id);
      if (traceTitle == null) {
        break missingId;
      }

      return new TraceBottomSheetBinding(rootView, statusIcon, pointLayout, traceList,
          changePointText, startPointText, traceTitle);
    }
    // getResourceName builds the readable name for the message from the id recorded last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
