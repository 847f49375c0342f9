/*
 * Shows feedback type options as single-choice rows, with a check mark on the chosen one. Each
 * option is an int used both as the string resource for its label and as the value stored when it
 * is tapped. A tap or setSelectedValue stores the value and redraws all rows, and getSelectedValue
 * returns it to the caller.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.R;

import java.util.List;

public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.FeedbackTypeViewHolder> {
    /**
     * Must be set through setOptions before the list is laid out, because getItemCount reads its
     * size without a null check.
     */
    private List<Integer> options;
    /**
     * 0 means no choice, and it matches no option as long as no option value is 0.
     */
    private int selectedValue = 0;

    private void onOptionClick(int value, View view) {
        this.selectedValue = value;
        notifyDataSetChanged();
    }

    public int getSelectedValue() {
        return selectedValue;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackTypeViewHolder holder, int position) {
        int type = options.get(position);
        // setText(int) treats the value as a string resource id, so every option must be one.
        holder.titleView.setText(type);
        if (selectedValue == type) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row text does not
            // shift when the choice moves.
            holder.checkView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener((view) -> {
            onOptionClick(type, view);
        });
    }

    @NonNull
    @Override
    public FeedbackTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_type_feedback, parent, false);
        return new FeedbackTypeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    public void setOptions(List<Integer> options) {
        this.options = options;
        notifyDataSetChanged();
    }


    class FeedbackTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView checkView;

        public FeedbackTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_recycler_item_type_feedback);
            checkView = itemView.findViewById(R.id.ckb_recycler_item_type_feedback);
        }
    }

}
