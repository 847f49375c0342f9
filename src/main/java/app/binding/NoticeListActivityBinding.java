package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.h0_2;
import b.i0_2;
import b0.c_2;
import b0.d_2;

import com.zenlanex.ipexplore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of notice_list_activity. rootView and refreshLayout are the same
 * SmartRefreshLayout object.
 */
public final class NoticeListActivityBinding implements c_2 {
  @h0_2
  private final SmartRefreshLayout rootView;

  @h0_2
  public final RecyclerView noticeList;

  @h0_2
  public final SmartRefreshLayout refreshLayout;

  private NoticeListActivityBinding(@h0_2 SmartRefreshLayout rootView,
      @h0_2 RecyclerView noticeList, @h0_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noticeList = noticeList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @h0_2
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static NoticeListActivityBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static NoticeListActivityBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate unattached, then add to the parent only when
    // asked.
    View root = inflater.inflate(R.layout.notice_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static NoticeListActivityBinding bind(@h0_2 View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.notice_list;
      RecyclerView noticeList = (RecyclerView) d_2.a(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      // The refresh layout is the root cast directly, so notice_list is the only ID that can be
      // reported missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new NoticeListActivityBinding((SmartRefreshLayout) rootView, noticeList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
