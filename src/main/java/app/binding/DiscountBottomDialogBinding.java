/*
 * Holds typed references to the views of the discount_bottom_dialog layout: a FrameLayout root
 * with a refresh container, a RecyclerView list, a status view and two text views. Instances come
 * only from inflate or bind. inflate inflates the layout and hands its root to bind, and bind can
 * also be called directly on an already inflated root. bind looks up each required child by id and
 * either returns a fully populated binding or throws. Every public field is therefore non-null
 * once construction succeeds, and the final fields are set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.AppStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Use the static factory methods {@link #inflate(LayoutInflater)}, {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} instead.
 */
public final class DiscountBottomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout bottomRefresh;

  @NonNull
  public final RecyclerView rlDiscountList;

  @NonNull
  public final AppStatusView statusView;

  @NonNull
  public final TextView tvDiscountClose;

  @NonNull
  public final TextView tvOpenAll;

  /**
   * Only bind calls this, and only after confirming that every view was found, so no argument
   * reaching here is null.
   */
  private DiscountBottomDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout bottomRefresh, @NonNull RecyclerView rlDiscountList,
      @NonNull AppStatusView statusView, @NonNull TextView tvDiscountClose,
      @NonNull TextView tvOpenAll) {
    this.rootView = rootView;
    this.bottomRefresh = bottomRefresh;
    this.rlDiscountList = rlDiscountList;
    this.statusView = statusView;
    this.tvDiscountClose = tvDiscountClose;
    this.tvOpenAll = tvOpenAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent. Attaching is
    // done separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.discount_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this labeled block leaves id
    // holding the view that was not found. Views are checked in field order, so when two views are
    // missing only the earlier one is reported.
    missingId: {
      id = R.id.bottomRefresh;
      SmartRefreshLayout bottomRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bottomRefresh == null) {
        break missingId;
      }

      id = R.id.rl_discount_list;
      RecyclerView rlDiscountList = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountList == null) {
        break missingId;
      }

      id = R.id.status_view;
      AppStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_discount_close;
      TextView tvDiscountClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountClose == null) {
        break missingId;
      }

      id = R.id.tv_open_all;
      TextView tvOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAll == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; a root of another type makes this
      // throw ClassCastException.
      return new DiscountBottomDialogBinding((FrameLayout) rootView, bottomRefresh, rlDiscountList,
          statusView, tvDiscountClose, tvOpenAll);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message
    // names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
