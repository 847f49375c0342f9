/*
 * Card that lists an IP's open ports in a five-column grid and stays hidden until the shared
 * HomeViewModel sends port data. It observes two LiveData streams with the hosting activity as
 * owner. Port data shows the card and either fills the adapter or shows an empty-result message;
 * the hide stream hides it. Tapping a port opens a popup that points at that port and shows its
 * protocol.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.home.model.PortEntity;
import com.zenlanex.ipexplore.home.model.PortOPenData;
import com.zenlanex.ipexplore.home.view.adapter.PortAdapter;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import app.binding.PortAnalyzeBinding;

public class PortAnalysisView extends CardView {

    PortAnalyzeBinding binding;
    PortAdapter adapter;
    HomeViewModel viewModel;

    public PortAnalysisView(Context context) {
        super(context);
        init();
    }

    public PortAnalysisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        binding = PortAnalyzeBinding.inflate(LayoutInflater.from(getContext()), this);

        // The context must be an AppCompatActivity or this cast throws. The activity is also the
        // lifecycle owner for both observers below.
        AppCompatActivity that = (AppCompatActivity) getContext();

        binding.title.setText(StringUtils.fromHtml("<strong>开放端口</strong><font color=\"#B5B4B4\">(时间范围：近 180 天)</font>"));

        viewModel = new ViewModelProvider(that).get(HomeViewModel.class);

        setRadius(UiUtil.dpToPxInt(4));

        // Starts hidden; showPortData is the only place that makes the card visible.
        setVisibility(View.GONE);

        binding.portList.setLayoutManager(new GridLayoutManager(getContext(), 5));

        binding.portList.addItemDecoration(new DividerItemDecoration(getContext(), 15, 0));

        adapter = new PortAdapter();

        adapter.setListener((v, portEntity) -> onPortClick(v, portEntity));

        binding.portList.setAdapter(adapter);

        viewModel.hideLiveData.observe(that, hide -> hideView(hide));

        viewModel.portDataLiveData.observe(that, portOPenData -> showPortData(portOPenData));
    }

    private PopupWindow popupWindow;
    private PortTipPopView tipView;


    /**
     * A null entity shows the protocol as 未知. showPopup sets tipView, so whichever branch runs,
     * tipView exists when setProtocol is called.
     */
    private void onPortClick(View v, PortEntity pe) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        String protocol = "未知";
        if (pe != null){
            protocol = pe.getProtocol();
        }
        if(popupWindow != null && popupWindow.isShowing()){
            tipView.setAnchor(v);
        }else{
            popupWindow = showPopup(v);
        }
        tipView.setProtocol(protocol);
    }


    private void hideView(Boolean hide) {
        setVisibility(View.GONE);
    }

    /**
     * Data without a default port list is ignored and leaves visibility unchanged. Otherwise the
     * card shows, and a null or empty opened list clears the adapter and shows the message in
     * place of the grid.
     */
    private void showPortData(PortOPenData portOPenData) {
        if (portOPenData == null || portOPenData.getDefaultPortList() == null) {
            return;
        }
        setVisibility(View.VISIBLE);

        if (portOPenData.getOpenedPortList() == null || portOPenData.getOpenedPortList().isEmpty()) {
            adapter.setPortData(null);
            binding.resultLoading.showMessage("暂未发现此IP的开放端口");
        } else {
            binding.resultLoading.hide();
            adapter.setPortData(portOPenData);
        }
    }

    /**
     * Builds a new tip view and popup on each call. The popup fills the parent so PortTipPopView
     * can place the bubble anywhere, using the anchor's screen coordinates. It is neither
     * touchable nor focusable, and the anchor is recorded before showing so the first layout pass
     * can already position the bubble.
     */
    public PopupWindow showPopup(View anchorView){
        tipView = new PortTipPopView(getContext());
        tipView.setClickable(false);
        tipView.setEnabled(false);
        popupWindow = new PopupWindow(tipView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(false);
        popupWindow.setFocusable(false);
        tipView.setAnchor(anchorView);
        popupWindow.showAsDropDown(anchorView);
        return popupWindow;
    }

}
