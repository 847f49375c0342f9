package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.h0_2;
import b.i0_2;
import b0.c_2;
import b0.d_2;

import com.zenlanex.ipexplore.R;

/**
 * Holds the views of home_layer_dialog. container and rootView are the same FrameLayout.
 */
public final class HomeLayerDialogBinding implements c_2 {
  @h0_2
  private final FrameLayout rootView;

  @h0_2
  public final FrameLayout container;

  @h0_2
  public final RecyclerView rlHotList;

  @h0_2
  public final RecyclerView rlMapList;

  @h0_2
  public final View tvCenterLine;

  @h0_2
  public final TextView tvHotTitle;

  @h0_2
  public final TextView tvMapTitle;

  private HomeLayerDialogBinding(@h0_2 FrameLayout rootView, @h0_2 FrameLayout container,
      @h0_2 RecyclerView rlHotList, @h0_2 RecyclerView rlMapList, @h0_2 View tvCenterLine,
      @h0_2 TextView tvHotTitle, @h0_2 TextView tvMapTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rlHotList = rlHotList;
    this.rlMapList = rlMapList;
    this.tvCenterLine = tvCenterLine;
    this.tvHotTitle = tvHotTitle;
    this.tvMapTitle = tvMapTitle;
  }

  @Override
  @h0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static HomeLayerDialogBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static HomeLayerDialogBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_layer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static HomeLayerDialogBinding bind(@h0_2 View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout throws
      // ClassCastException before any missing ID can be reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rl_hot_list;
      RecyclerView rlHotList = (RecyclerView) d_2.a(rootView, id);
      if (rlHotList == null) {
        break missingId;
      }

      id = R.id.rl_map_list;
      RecyclerView rlMapList = (RecyclerView) d_2.a(rootView, id);
      if (rlMapList == null) {
        break missingId;
      }

      id = R.id.tv_center_line;
      // Kept as a plain View with no cast, so a view of any type with this ID passes, despite the
      // tv prefix.
      View tvCenterLine = d_2.a(rootView, id);
      if (tvCenterLine == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = (TextView) d_2.a(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_map_title;
      TextView tvMapTitle = (TextView) d_2.a(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null. The root is passed twice, as
      // rootView and as container.
      return new HomeLayerDialogBinding((FrameLayout) rootView, container, rlHotList, rlMapList,
          tvCenterLine, tvHotTitle, tvMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
