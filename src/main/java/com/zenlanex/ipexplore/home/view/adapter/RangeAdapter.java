/*
 * Shows a fixed row of four range choices: 90, 360 and 720 days, plus a custom entry coded as -1.
 * It tracks one selected value. A click stores that value, passes it to the listener and rebinds
 * every cell so only the matching one is marked selected. setSelectedRange sets the choice from
 * outside without notifying the listener.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.netrequest.utils.UiUtil;

import app.binding.ViewTimeDefItemBinding;

public class RangeAdapter extends RecyclerView.Adapter<RangeAdapter.RangeViewHolder> {

    private OnRangeSelectListener listener;

    /**
     * The array order is the display order. The value -1 is the custom entry and must stay
     * distinct from the day counts, because isCustomRange and the binding both compare against it.
     */
    private int[] rangeValues = {90, 360, 720, -1};

    private int selectedRange = 90;

    /**
     * The selection is stored before the listener runs, so a listener that calls isCustomRange
     * already sees the new state. The full rebind then clears the selected flag on the previous
     * cell.
     */
    private void onRangeClicked(int range, View v) {
        selectedRange = range;

        if (listener != null) {
            listener.onRangeSelected(range);
        }
        notifyDataSetChanged();
    }

	public boolean isCustomRange() {
        return selectedRange == -1;
    }

	@SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RangeViewHolder holder, int position) {
        int rangeValue = rangeValues[position];
        String text;
        if (rangeValue == -1) {
            text = "自定义";
        } else {
            text = String.format("近 %s 天", rangeValue);
        }
        holder.binding.textView.setText(text);
        holder.binding.textView.setSelected(selectedRange == rangeValue);

        holder.binding.getRoot().setOnClickListener(v -> {
            onRangeClicked(rangeValue, v);
        });
    }

    @NonNull
    @Override
    public RangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewTimeDefItemBinding binding = ViewTimeDefItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each cell is a quarter of the screen width, one share for each of the four entries.
        binding.getRoot().setWidth(UiUtil.screenWidth / 4);
        return new RangeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return rangeValues.length;
    }

    public void setListener(OnRangeSelectListener listener) {
        this.listener = listener;
    }

	/**
	 * Any value not in rangeValues falls back to the custom entry, so passing 30 selects -1.
	 * Unlike a click, this does not call the listener.
	 */
	@SuppressLint("NotifyDataSetChanged")
    public void setSelectedRange(int range) {
        boolean found = false;
        for (int rangeValue : rangeValues) {
            if (rangeValue == range) {
                selectedRange = rangeValue;
                found = true;
                break;
            }
        }
        if (!found) {
            selectedRange = -1;
        }

        notifyDataSetChanged();
    }

    protected static class RangeViewHolder extends RecyclerView.ViewHolder {

        public ViewTimeDefItemBinding binding;

        public RangeViewHolder(@NonNull ViewTimeDefItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface OnRangeSelectListener {
        void onRangeSelected(int day);
    }
}
