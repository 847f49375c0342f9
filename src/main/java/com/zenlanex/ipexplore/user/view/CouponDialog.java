/*
 * Bottom-anchored, full-screen dialog that pages through the coupons usable for one package and
 * reports the chosen coupon when it closes. reloadCoupons starts at page 1 and the load-more
 * gesture fetches the next page. Both go through loadCoupons, which sends a CouponList request,
 * parses "list" and "total" from the JSON reply and passes a DiscountResult to showCoupons.
 * showCoupons fills the adapter and sets the footer's no-more-data state. setPackageId has to be
 * called before loading so the request carries the id. show installs a system-UI listener that
 * keeps the navigation bar hidden.
 */
package com.zenlanex.ipexplore.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DiscountBottomDialogBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.RefreshUtils;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.utils.RequestManager;
import com.zenlanex.ipexplore.user.model.DiscountItemEntity;
import com.zenlanex.ipexplore.user.model.DiscountResult;
import com.zenlanex.ipexplore.user.model.request.CouponList;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.view.adapter.DiscountAdapter2;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import callback.RequestCallback;

/**
 * 优惠券对话框
 */
public class CouponDialog extends BaseBindingDialog<DiscountBottomDialogBinding>{
    /**
     * Holds every page loaded so far and the current selection, which dismiss reads.
     */
    private DiscountAdapter2 adapter;
    /**
     * Called from dismiss with the selected coupon. While null, closing reports nothing.
     */
    private OnCouponSelectedListener listener;
    /**
     * Copied into every page request. It stays null until setPackageId is called.
     */
    private String packageId;

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        Window window = getWindow();
        int animResource = R.style.dialogBottomAnim;
        window.setWindowAnimations(animResource);
        // Sizes the window to fill the screen in both directions, then anchors it to the bottom so
        // the slide animation starts from the bottom edge.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        //底部
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        adapter = new DiscountAdapter2();
        viewBinding.tvOpenAll.setOnClickListener(this::onUseCouponClick);

        viewBinding.rlDiscountList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rlDiscountList.setAdapter(adapter);
        // Gives each item 10dp of space below and at both sides and none above, so neighbouring
        // cards are separated by a single 10dp gap. onDraw only delegates to the default.
        viewBinding.rlDiscountList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = UiUtil.dpToPxInt(10);
                outRect.left = UiUtil.dpToPxInt(10);
                outRect.right = UiUtil.dpToPxInt(10);
            }

            @Override
            public void onDraw(@NonNull Canvas c,@NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });

        viewBinding.tvDiscountClose.setOnClickListener(this::onCloseClick);
        // Load-more runs loadCoupons(false) to fetch the next page. The first page comes only from
        // reloadCoupons.
        viewBinding.bottomRefresh.setOnLoadMoreListener(this::onRefresh);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        // Hides the navigation bar as soon as the base dialog asks for layout params.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected DiscountBottomDialogBinding createBinding() {
        viewBinding = DiscountBottomDialogBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public void show() {
        // The listener is registered before super.show() so the first visibility change after the
        // dialog appears is already caught.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged);
        super.show();
    }

    @Override
    public void dismiss() {
        // Every close goes through here, including the close button, so the listener gets the
        // adapter's current selection each time the dialog is dismissed.
        if (listener != null) {
            listener.onSelected(adapter.getSelectedItem());
        }
        super.dismiss();
    }

    public void setListener(OnCouponSelectedListener listener) {
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onUseCouponClick(View v) {
        PageNavigator.startPage(getContext(), PageNavigator.Page.USER_DISCOUNT);
    }

    private void onRefresh(RefreshLayout event) {
        loadCoupons(false);
    }

    /**
     * When the system bars change visibility, for example when the user swipes the navigation bar
     * in, the full immersive-sticky flag set is applied again so the bars hide. The visibility
     * argument is ignored.
     */
    private void onSystemUiVisibilityChanged(int visibility) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public interface OnCouponSelectedListener {
        void onSelected(DiscountItemEntity selectedItem);
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void reloadCoupons() {
        // Shows the loading state, then requests page 1 and replaces the list.
        viewBinding.statusView.showLoading();
        loadCoupons(true);
    }
    /**
     * Page counter shared by successive loadCoupons calls. A reload sets it to 1 and each
     * load-more increments it before sending, so reload followed by two load-mores asks for pages
     * 1, 2 and 3.
     */
    int pageNo = 1;
    private void loadCoupons(boolean reload) {
        if (reload) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // Each request asks for 20 items with status "0" and the current package id. The page
        // number is sent as a string.
        CouponList list = new CouponList();
        list.setPageNo(String.valueOf(pageNo));
        list.setPageSize("20");
        list.setStatus("0");
        list.setPackageId(this.packageId);
        RequestManager.getInstance().requestByModel(1, list, "bot_dd", new RequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(RTBRequestException ex) {
                // A failed reload hides the list, shows the no-coupons message and disables
                // further loading. A failed load-more only closes the footer as finished, so pages
                // already shown stay.
                if (reload) {
                    viewBinding.bottomRefresh.setVisibility(View.GONE);
                    viewBinding.statusView.showMessage("暂无可以使用的优惠券");
                    viewBinding.bottomRefresh.setNoMoreData(true);
                } else {
                    viewBinding.bottomRefresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onSuccess(Object tag, Object requestResult) {
                ResponseData result = (ResponseData) requestResult;

                DiscountResult resultData = new DiscountResult();
                List<DiscountItemEntity> entities = new ArrayList<>();
                try {
                    // The "list" field is taken as raw text and parsed into entities with
                    // fastjson. "total" is read with optInt, so a missing value becomes 0, which
                    // showCoupons treats as having no coupons. If the data is not a JSON object,
                    // the empty list created above is passed on.
                    JSONObject root = new JSONObject(result.getData());
                    String chargeInfo = root.optString("list");
                    resultData.setTotal(root.optInt("total"));
                    entities = com.alibaba.fastjson.JSON.parseArray(chargeInfo, DiscountItemEntity.class);
                } catch (JSONException ex) {
// 空实现
                }

                resultData.setEntities(entities);
                showCoupons(resultData);
            }
        });
    }

    /**
     * Counts the new page plus what the adapter already holds, measured before setItems adds the
     * page. Example: the adapter has 20 items, the page returns 20 and the server total is 40, so
     * 40 equals 40 and the footer stops. With a total of 55 it stays open for another page. A
     * server total of 0 hides the list whatever the page contains. A null page counts only the
     * existing items.
     */
    private void showCoupons(DiscountResult result) {
        List<DiscountItemEntity> list = result.getEntities();
        int total = 0;
        if (list != null) {
            total = list.size();
        }
        total += adapter.getItemCount();

        //检测数据
        viewBinding.statusView.hide();
        if (result.getTotal() == 0) {
            viewBinding.bottomRefresh.setVisibility(View.GONE);
            viewBinding.statusView.showMessage("暂无可以使用的优惠券");
            viewBinding.bottomRefresh.setNoMoreData(true);
        } else {
            viewBinding.bottomRefresh.setVisibility(View.VISIBLE);
            // Along with the page it passes whether bottomRefresh is currently in a load-more.
            adapter.setItems(result.getEntities(), RefreshUtils.isLoading(viewBinding.bottomRefresh));

            if (total == result.getTotal()) {
                viewBinding.bottomRefresh.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.bottomRefresh.finishLoadMore();
            }
        }
    }
}
