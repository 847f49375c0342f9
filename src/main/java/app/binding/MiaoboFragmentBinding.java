/*
 * Binds the miaobo_fragment layout, whose root is a SmartRefreshLayout wrapping a TableView and a
 * title TextView. The inflate overloads build the tree and pass the root to bind. bind looks up
 * the table, takes the root itself as the refresh layout, then looks up the title. If a child is
 * missing it throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.fixedtable.TableView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MiaoboFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TableView mdTable;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMdTitle;

  private MiaoboFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TableView mdTable, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvMdTitle) {
    this.rootView = rootView;
    this.mdTable = mdTable;
    this.refreshLayout = refreshLayout;
    this.tvMdTitle = tvMdTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaoboFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaoboFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the root is never added to parent twice.
    View root = inflater.inflate(R.layout.miaobo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaoboFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The table is looked up first, so a missing md_table is reported even when tv_md_title is
      // missing too.
      id = R.id.md_table;
      TableView mdTable = ViewBindings.findChildViewById(rootView, id);
      if (mdTable == null) {
        break missingId;
      }

      // The refresh layout is not looked up by id: it is the root view, cast in place. A root of
      // another type throws ClassCastException here, between the two lookups.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_md_title;
      TextView tvMdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMdTitle == null) {
        break missingId;
      }

      // rootView and refreshLayout refer to the same object, so getRoot() and refreshLayout are
      // interchangeable.
      return new MiaoboFragmentBinding((SmartRefreshLayout) rootView, mdTable, refreshLayout,
          tvMdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
