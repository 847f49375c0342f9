/*
 * Gives typed access to the views of the activity_main layout so callers need no id lookups of
 * their own. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * fourteen child views by id under that root and hands them, with the root, to the private
 * constructor. bind stops at the first id it cannot find and throws a NullPointerException naming
 * that resource, so an instance exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.baidumap.BaiduMapView;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.HomeDerawView;
import com.zenlanex.ipexplore.ip.view.widget.HomeBottomSheetView;
import com.zenlanex.ipexplore.ip.view.widget.HomeLoadingView;
import com.zenlanex.ipexplore.ip.view.widget.HomeLocalHistoryView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts the root to FrameLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final HomeBottomSheetView bottomSheetView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final EditText ipEditText;

  @NonNull
  public final BaiduMapView mapView;

  @NonNull
  public final HomeLocalHistoryView historyList;

  @NonNull
  public final DrawerLayout homeDraw;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView ivIconIP;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final HomeLoadingView loadingPage;

  @NonNull
  public final HomeDerawView viewLeftDraw;

  @NonNull
  public final ConstraintLayout viewToolbar;

  /**
   * Parameters use the layout's id-based names, but several fields do not: etIpInput is stored as
   * ipEditText, flMap as mapView, ivClear as clearButton and ivUserAvatar as avatarView. Only bind
   * calls this, after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomSheet,
      @NonNull HomeBottomSheetView bottomSheetView, @NonNull CoordinatorLayout container,
      @NonNull EditText etIpInput, @NonNull BaiduMapView flMap,
      @NonNull HomeLocalHistoryView historyList, @NonNull DrawerLayout homeDraw,
      @NonNull ImageView ivClear, @NonNull ImageView ivIconIP, @NonNull ImageView ivScan,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull HomeLoadingView loadingPage,
      @NonNull HomeDerawView viewLeftDraw, @NonNull ConstraintLayout viewToolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetView = bottomSheetView;
    this.container = container;
    this.ipEditText = etIpInput;
    this.mapView = flMap;
    this.historyList = historyList;
    this.homeDraw = homeDraw;
    this.clearButton = ivClear;
    this.ivIconIP = ivIconIP;
    this.ivScan = ivScan;
    this.avatarView = ivUserAvatar;
    this.loadingPage = loadingPage;
    this.viewLeftDraw = viewLeftDraw;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no parent to build layout parameters
    // from, and the root is left unattached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching stays a separate step below; parent is
    // still passed so the inflater can build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, not the parent, so lookups search only this
    // layout's views.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a FrameLayout and every id below
   * sits beneath it; a missing id gives a NullPointerException and a root of another type a
   * ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // The labelled block is left by break on the first failed lookup. Only a full pass reaches the
    // return inside it, so the code after the block runs only on failure, with id still holding
    // the missing view's id.
    missingId: {
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetView;
      HomeBottomSheetView bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      // This id is read from com.zenlanex.ads.R, not the app's own R. It must still exist under
      // rootView, or bind throws.
      id = com.zenlanex.ads.R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etIpInput;
      EditText etIpInput = ViewBindings.findChildViewById(rootView, id);
      if (etIpInput == null) {
        break missingId;
      }

      id = R.id.flMap;
      BaiduMapView flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.history_list;
      HomeLocalHistoryView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.homeDraw;
      DrawerLayout homeDraw = ViewBindings.findChildViewById(rootView, id);
      if (homeDraw == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivIconIP;
      ImageView ivIconIP = ViewBindings.findChildViewById(rootView, id);
      if (ivIconIP == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // The resource id is spelled ivUserAvater, while the local is ivUserAvatar and the field is
      // avatarView, so searching for one name will not find the others.
      id = R.id.ivUserAvater;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.loadingPage;
      HomeLoadingView loadingPage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPage == null) {
        break missingId;
      }

      id = R.id.viewLeftDraw;
      HomeDerawView viewLeftDraw = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDraw == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      ConstraintLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast and stored as rootView, separate from
      // the fourteen child views.
      return new ActivityMainBinding((FrameLayout) rootView, bottomSheet, bottomSheetView,
          container, etIpInput, flMap, historyList, homeDraw, ivClear, ivIconIP, ivScan,
          ivUserAvatar, loadingPage, viewLeftDraw, viewToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows which lookup failed, for example the one for ivScan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
