/*
 * Binds the notice_list_activity layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. inflate creates the root detached and adds it to a parent only when asked. bind
 * looks up the one child list by ID and wraps it together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NoticeListActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView noticeList;

  /**
   * The same object as rootView; bind takes it from the root cast rather than from an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private NoticeListActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView noticeList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noticeList = noticeList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, as addView is called on it.
   */
  @NonNull
  public static NoticeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeListActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // notice_list is the only view looked up, so it is the only ID the error can ever name.
      id = R.id.notice_list;
      RecyclerView noticeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      // A root that is not a SmartRefreshLayout throws ClassCastException here, after the list has
      // already been found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new NoticeListActivityBinding((SmartRefreshLayout) rootView, noticeList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
