/*
 * Shows a fixed three-entry floating menu and reports the tapped entry to a listener. The
 * constructor fills the list once with the layer, time and help entries. items is private and only
 * the constructor adds to it, so the contents do not change afterwards. Each row shows its icon
 * and title, with a divider below every row but the last.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import app.binding.IpFloatHolderBinding;
import callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private List<MenuItem> items = new ArrayList<>();
    private Callback<MenuItem> listener;

    /**
     * Does nothing when no listener is set. The listener receives the whole MenuItem, so it can
     * tell entries apart by getType.
     */
    private void onItemClicked(MenuItem item, View view) {
        if (listener != null) {
            listener.onResult(item);
        }
    }

    public MenuAdapter() {
        // The loop index picks the case, so the list order is layer, time, help, and each entry's
        // type equals the position it is added at.
        for (int i = 0; i < 3; i++) {
            MenuItem item = new MenuItem();
            switch (i) {
                case 0:
                    item.setIcon(R.mipmap.ic_layer);
                    item.setTitle("图层");
                    item.setType(0);
                    break;
                case 1:
                    item.setIcon(R.mipmap.ic_timmer_select);
                    item.setTitle("时间");
                    item.setType(1);
                    break;
                case 2:
                    item.setIcon(R.mipmap.ic_help_white);
                    item.setTitle("帮助");
                    item.setType(2);
                    break;
            }

            items.add(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, final int position) {
        MenuItem item = items.get(position);
        holder.binding.floatIcon.setImageResource(item.getIcon());
        holder.binding.floatTitle.setText(item.getTitle());

        // The last row's divider is made INVISIBLE rather than GONE, so that row keeps the same
        // height as the others. The else branch is needed because a recycled holder may still
        // carry the hidden state.
        if (position == getItemCount() - 1) {
            holder.binding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IpFloatHolderBinding inflate = IpFloatHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuViewHolder(inflate);
    }

    public void setListener(Callback<MenuItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Holds an icon resource id, a title and a type code. As an inner non-static class, each
     * MenuItem keeps a reference to its adapter and can be created only through an adapter
     * instance.
     */
    public class MenuItem {
        private int icon;
        private String title;
        private int type;

        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }


        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    protected static class MenuViewHolder extends RecyclerView.ViewHolder {
        IpFloatHolderBinding binding;

        public MenuViewHolder(@NonNull IpFloatHolderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
