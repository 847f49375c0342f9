/*
 * Binds the ipinput_activity layout, whose root is a RelativeLayout, to thirteen typed child
 * views. inflate builds the tree without attaching it, adds it to a parent only on request, and
 * calls bind. bind looks the children up one at a time in a fixed order, all but one by the app's
 * own ids and titleView by an id from another module's R class. Either every lookup succeeds and
 * one binding holds them all, or a NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.AppStatusView;

public final class IpInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View barView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final NestedScrollView inputScroll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llInputip;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final AppStatusView loading;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSizeNotice;

  private IpInputBinding(@NonNull RelativeLayout rootView, @NonNull View barView,
      @NonNull FrameLayout bottomView, @NonNull TextView btnCopy, @NonNull TextView btnSearch,
      @NonNull NestedScrollView inputScroll, @NonNull ImageView ivBack, @NonNull ImageView ivScan,
      @NonNull LinearLayout llInputip, @NonNull LinearLayout llNotice,
      @NonNull AppStatusView loading, @NonNull RelativeLayout titleView,
      @NonNull TextView tvNotice, @NonNull TextView tvSizeNotice) {
    this.rootView = rootView;
    this.barView = barView;
    this.bottomView = bottomView;
    this.btnCopy = btnCopy;
    this.btnSearch = btnSearch;
    this.inputScroll = inputScroll;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.llInputip = llInputip;
    this.llNotice = llNotice;
    this.loading = loading;
    this.titleView = titleView;
    this.tvNotice = tvNotice;
    this.tvSizeNotice = tvSizeNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a non-null parent only
    // provides layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ipinput_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.barView;
      // Order matters for the error message: lookups stop at the first failure, so if both ivScan
      // and tv_notice were absent, the message would name ivScan.
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.inputScroll;
      // NestedScrollView is enforced only by the generic cast; a view with this id of another type
      // throws ClassCastException here.
      NestedScrollView inputScroll = ViewBindings.findChildViewById(rootView, id);
      if (inputScroll == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llInputip;
      LinearLayout llInputip = ViewBindings.findChildViewById(rootView, id);
      if (llInputip == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.loading;
      // AppStatusView is an app widget; this id resolving to any other type fails with
      // ClassCastException rather than with the missing-id error.
      AppStatusView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This id comes from the com.zenlanex.rtbview R class, not the app's own. The layout must use
      // that module's titleView id, or this lookup returns null.
      id = com.zenlanex.rtbview.R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_size_notice;
      TextView tvSizeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeNotice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; any other root type throws
      // ClassCastException, and only after all thirteen lookups pass.
      return new IpInputBinding((RelativeLayout) rootView, barView, bottomView, btnCopy, btnSearch,
          inputScroll, ivBack, ivScan, llInputip, llNotice, loading, titleView, tvNotice,
          tvSizeNotice);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
