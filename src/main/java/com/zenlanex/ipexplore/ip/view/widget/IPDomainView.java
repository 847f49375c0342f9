/*
 * Lists the domains historically bound to an IP, in a card fed by the activity's shared
 * HomeViewModel. Three LiveData streams drive it: keyValueEvent marks the end of the domain
 * request, domainHistories supplies the list for DomainHistoryAdapter, and hideDomain hides the
 * card. The card starts hidden and becomes visible on the first list emission. The context must be
 * an AppCompatActivity.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.adapter.DomainHistoryAdapter;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import app.binding.IpDomainViewBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class IPDomainView extends CardView implements SkinCompatSupportable {
    private IpDomainViewBinding binding;
    private DomainHistoryAdapter adapter;

    public IPDomainView(@NonNull @NotNull Context context) {
        super(context);
        initView();
    }

    public IPDomainView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = IpDomainViewBinding.inflate(LayoutInflater.from(getContext()), this);
        setCardBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(getContext(), R.color.home_card_color));
        setRadius(UiUtil.dpToPxInt(4));
        setVisibility(View.GONE);
        AppCompatActivity activity = (AppCompatActivity) getContext();
        HomeViewModel homeViewModel = new ViewModelProvider((AppCompatActivity) getContext()).get(HomeViewModel.class);
        binding.domainList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The title is built as HTML so the bold heading and the grey range note share one
        // TextView.
        binding.titleText.setText(StringUtils.fromHtml("<strong>域名绑定历史</strong><font color=\"#B5B4B4\">(时间范围：历史所有)</font>"));
        adapter = new DomainHistoryAdapter();
        binding.domainList.setAdapter(adapter);

        homeViewModel.keyValueEvent.observe(activity, this::onRequestFinished);
        homeViewModel.domainHistories.observe(activity, this::showDomains);
        homeViewModel.hideDomain.observe(activity, this::onHideChanged);
    }

    /**
     * keyValueEvent is shared by several requests; only the "domainHistoryList" key concerns this
     * card, and it clears the status view whether or not data came back.
     */
    private void onRequestFinished(KeyValueHolder keyValueHolder) {
        if ("domainHistoryList".equals(keyValueHolder.getKey())) {
            binding.statusView.hide();
        }
    }

    /**
     * The raw List goes straight to the adapter. An empty list still shows the card, with the
     * status view carrying the no-domain message instead of rows.
     */
    private void showDomains(List domainHistoryBeans) {
        setVisibility(View.VISIBLE);
        binding.statusView.hide();
        adapter.setHistories(domainHistoryBeans);
        if (domainHistoryBeans.size() > 0) {
            binding.statusView.hide();
        }else{
            binding.statusView.showMessage("暂未发现绑定过此IP的域名");
        }
    }

    /**
     * false leaves the current visibility alone, so only a later list emission shows the card
     * again.
     */
    private void onHideChanged(Boolean hideDomain) {
        if (hideDomain) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void applySkin() {
        setCardBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(getContext(),
                R.color.home_card_color));
    }
}
