/*
 * Shows a list of company names from a LiveData-backed list and reports the tapped element to a
 * listener. observeItems subscribes to the LiveData, so every emission replaces the list and
 * redraws all rows. onBindViewHolder fills each row and wires its click to onItemClick, which
 * forwards the element to the listener set by setOnItemSelectListener. Elements of any type T are
 * accepted, but only CompanyNameEntity elements get their text set.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InputNoticeItemBinding;

import com.zenlanex.ipexplore.user.model.CompanyNameEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 公司名称列表
 */
public class CompanyNameAdapter<T> extends RecyclerView.Adapter<CompanyNameAdapter.CompanyNameViewHolder> {
    /**
     * Held by reference, not copied, and null until the first emission, which getItemCount counts
     * as zero rows.
     */
    private List<T> items;
    private OnItemSelectListener listener;

    public interface OnItemSelectListener<T> {
        void onSelect(T data);
    }

    /**
     * Replaces the whole list and redraws every row, so there is no per-item change animation.
     */
    private void setItems(List<T> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    private void onItemClick(T data, View view) {
        // Clicks that arrive before a listener is set are dropped.
        if (null != listener) {
            listener.onSelect(data);
        }
    }

    public void observeItems(AppCompatActivity activity, MutableLiveData<List<T>> observable) {
        // Tied to the activity lifecycle, so updates arrive only while it is started and stop once
        // it is destroyed.
        observable.observe(activity, (data) -> {
            setItems(data);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CompanyNameViewHolder holder, int position) {
        T item = items.get(position);
        // Rows whose element is not a CompanyNameEntity keep whatever text the recycled view
        // already had; only their click is wired.
        if (item instanceof CompanyNameEntity) {
            holder.binding.textView.setText(((CompanyNameEntity) item).getCompanyName());
        }
        // Captures the element rather than the position, so the listener receives the object that
        // was bound here.
        holder.itemView.setOnClickListener((v) -> onItemClick(item, v));
    }

    @NonNull
    @NotNull
    @Override
    public CompanyNameViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        InputNoticeItemBinding binding = InputNoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CompanyNameViewHolder(binding);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }


    public static class CompanyNameViewHolder extends RecyclerView.ViewHolder {
        public InputNoticeItemBinding binding;

        public CompanyNameViewHolder(@NonNull @NotNull InputNoticeItemBinding item) {
            super(item.getRoot());
            binding = item;
        }
    }
}
