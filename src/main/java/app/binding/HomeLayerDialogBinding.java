/*
 * Binds the home_layer_dialog layout, whose root is a FrameLayout holding two RecyclerViews, their
 * title TextViews and a separating view. inflate builds the root detached, adds it to a parent
 * only when asked, and passes it to bind. bind looks up each child by ID and throws on the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class HomeLayerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself instead of looking up an ID, so
   * container can never be the view reported missing.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rlHotList;

  @NonNull
  public final RecyclerView rlMapList;

  /**
   * Declared as plain View and fetched without a cast, so any view class at this ID is accepted.
   */
  @NonNull
  public final View tvCenterLine;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvMapTitle;

  private HomeLayerDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView rlHotList, @NonNull RecyclerView rlMapList, @NonNull View tvCenterLine,
      @NonNull TextView tvHotTitle, @NonNull TextView tvMapTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rlHotList = rlHotList;
    this.rlMapList = rlMapList;
    this.tvCenterLine = tvCenterLine;
    this.tvHotTitle = tvHotTitle;
    this.tvMapTitle = tvMapTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static HomeLayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root the parent's layout
    // parameters, and leaves the add itself to the check below.
    View root = inflater.inflate(R.layout.home_layer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayerDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout throws ClassCastException
      // before any child lookup.
      FrameLayout container = (FrameLayout) rootView;

      // The first absent ID ends the block. If rl_hot_list and tv_map_title are both missing, only
      // rl_hot_list is reported.
      id = R.id.rl_hot_list;
      RecyclerView rlHotList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlHotList == null) {
        break missingId;
      }

      id = R.id.rl_map_list;
      RecyclerView rlMapList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlMapList == null) {
        break missingId;
      }

      id = R.id.tv_center_line;
      View tvCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterLine == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_map_title;
      TextView tvMapTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      return new HomeLayerDialogBinding((FrameLayout) rootView, container, rlHotList, rlMapList,
          tvCenterLine, tvHotTitle, tvMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
