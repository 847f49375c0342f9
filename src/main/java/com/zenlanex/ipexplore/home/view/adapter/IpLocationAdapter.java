/*
 * Shows IP entries as selectable cards and keeps the selection as a single string. That string
 * comes from viewModel.formatIpLocation, which combines an entry's ip and index, so entries with
 * the same ip but a different index get different keys. Tapping the selected card clears the
 * choice. setViewModel has to be called before any row is bound or clicked, because both use the
 * view model. Each click updates selectedIp, redraws all rows and posts the new value to
 * selectedIpData.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.home.model.IpLocationEntity;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.utils.UiUtil;

import app.binding.HomeSearchHistoryBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class IpLocationAdapter extends RecyclerView.Adapter<IpLocationAdapter.IpLocationViewHolder> {
    private List<IpLocationEntity> items;
    private HomeViewModel viewModel;
    private String selectedIp = "";


    /**
     * ip is the selection snapshot taken when this row was bound. If it equals this row's key, the
     * new selection becomes the key formatted from an empty ip and index -1.
     */
    private void onItemClicked(IpLocationEntity entity, String ip, View view) {
        String ipLocation = viewModel.formatIpLocation(entity.getIp(), entity.getIndex());
        if (ip.equals(ipLocation)) {
            // 已经选中 点击取消选中
            ipLocation = viewModel.formatIpLocation("", -1);
        }
        // The field is updated before notifyDataSetChanged so the redraw marks the new card.
        // postValue then hands the value to the LiveData observers on the main thread.
        selectedIp = ipLocation;
        notifyDataSetChanged();
        viewModel.selectedIpData.postValue(ipLocation);
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IpLocationViewHolder holder, final int position) {
        IpLocationEntity entity = items.get(position);
        holder.binding.cardViewItem.setText(entity.getIp());
        // 当前 selectedIp 计算出来 ip_  index.=> ip, index 判断是否相等
        String ipLocation = viewModel.formatIpLocation(entity.getIp(), entity.getIndex());

        holder.binding.cardViewItem.setSelect(selectedIp.equals(ipLocation));
        // The current selection is copied into a local so the lambda compares against the value
        // seen at bind time. Every click redraws all rows, so this snapshot matches the field when
        // the card is tapped.
        String currentSelectedIp = selectedIp;
        holder.binding.cardViewItem.setOnClickListener(view -> onItemClicked(entity, currentSelectedIp, view));
    }

    @NonNull
    @NotNull
    @Override
    public IpLocationViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Worked example: with a 1080 px screen and dpToPxInt(10) giving 30, the width is (1080 -
        // 150) / 4 = 232 px; the height is a fixed 30 dp.
        int itemWidth = (UiUtil.screenWidth - UiUtil.dpToPxInt(10) * 5) / 4;
        int itemHeight = UiUtil.dpToPxInt(30);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams.topMargin = UiUtil.dpToPxInt(8);
        layoutParams.bottomMargin = UiUtil.dpToPxInt(8);
        layoutParams.leftMargin = UiUtil.dpToPxInt(8);
        layoutParams.rightMargin = UiUtil.dpToPxInt(3);
        HomeSearchHistoryBinding binding = HomeSearchHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.cardViewItem.setLayoutParams(layoutParams);
        return new IpLocationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<IpLocationEntity> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Sets the key without redrawing, so it shows only on the next bind. Bind compares it with
     * formatIpLocation results, so only a value in that form marks a card.
     */
    public void setSelectedIp(String selectedIp) {
        this.selectedIp = selectedIp;
    }

    public static class IpLocationViewHolder extends RecyclerView.ViewHolder {
        public HomeSearchHistoryBinding binding;

        public IpLocationViewHolder(@NonNull @NotNull HomeSearchHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
