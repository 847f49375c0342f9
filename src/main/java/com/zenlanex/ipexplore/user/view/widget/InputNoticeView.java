/*
 * Overlay that shows company-name suggestions beneath an anchor view. setPostion records the
 * anchor's on-screen rectangle, and bindData wires a LiveData list into the adapter and recomputes
 * the list height on each change. onLayout places the single RecyclerView child directly under the
 * anchor with that height. Nothing is laid out until an anchor has been set.
 */
package com.zenlanex.ipexplore.user.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.user.model.CompanyNameEntity;
import com.zenlanex.ipexplore.user.view.adapter.CompanyNameAdapter;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import java.util.List;

public class InputNoticeView extends ViewGroup {


    private CompanyNameAdapter<CompanyNameEntity> adapter;
    private RecyclerView recyclerView;
    /**
     * The anchor's global visible rect; it is null until setPostion, and onLayout places nothing
     * while it is null.
     */
    private Rect anchorRect;


    /**
     * Height in pixels given to the list in onLayout; it is 0 until the first non-empty update.
     */
    private int listHeight = 0;

    public InputNoticeView(Context context) {
        super(context);

        initViews();
    }

    public InputNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public InputNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void initViews() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundResource(R.drawable.bg_shandow);
        adapter = new CompanyNameAdapter<>();
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    private void updateListHeight(List<CompanyNameEntity> companyNameEntities) {
        // An empty list keeps the previous height.
        if (companyNameEntities.size() > 0) {
            // Reads anchorRect, so setPostion must run before the first non-empty list. Example
            // with 50dp = 150px: 3 items give 450px; with 1200px below the anchor, half is 600,
            // and since 450 < 600 the height becomes the full 1200. With 9 items, 1350 is cut to
            // 600.
            listHeight = UiUtil.dpToPxInt(50) * companyNameEntities.size();
            int bottomHeight = UiUtil.screenHeight - anchorRect.bottom;
            int half = bottomHeight / 2;

            if (listHeight >= half) {
                listHeight = half;
            } else {
                listHeight = bottomHeight;
            }

            requestLayout();
        }
    }


    /**
     * 给组件绑定数据列表
     *
     * @param liveData
     */
    public void bindData(AppCompatActivity context, MutableLiveData<List<CompanyNameEntity>> liveData, CompanyNameAdapter.OnItemSelectListener<CompanyNameEntity> onItemSelectListener) {
        adapter.setOnItemSelectListener(onItemSelectListener);
        // The adapter fills and refreshes itself from the same data. The observer below only
        // resizes.
        adapter.observeItems(context, liveData);

        liveData.observe(context, companyNameEntities -> {
            updateListHeight(companyNameEntities);// 更新 界面
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (anchorRect != null) {
            View subView = getChildAt(0);
            // Subtracts the status bar height from the anchor's global bottom to place the list in
            // this view's coordinates, keeping the anchor's left and right edges.
            int actualTop = anchorRect.bottom - StatusBarUtils.getStatusBarHeight(getContext());
            subView.layout(anchorRect.left, actualTop, anchorRect.right, actualTop + listHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so the list has a measured size; super then sizes this view
        // from the specs alone.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置位置
     *
     * @param anchorView
     */
    public void setPostion(View anchorView) {
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);

        this.anchorRect = rect;
        requestLayout();
    }

}
