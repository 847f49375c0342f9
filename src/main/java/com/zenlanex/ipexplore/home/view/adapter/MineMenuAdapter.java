/*
 * Shows menu rows from a list of MineMenuEntity and reports a tap as the entry's menu name value,
 * which is a string resource id. Rows are bound through views looked up by id in the inflated
 * layout. The notice entry can also show an unread badge driven by AppPrefs, so the rows have to
 * be bound again, for example through setMenus, for the badge to follow that flag.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.MineMenuEntity;
import callback.Callback;

import java.util.List;

/**
 * 我的菜单项
 *
 */
public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.MineMenuViewHolder> {
    private Callback<Integer> listener;
    private List<MineMenuEntity> menus;

    @Override
    public void onBindViewHolder(@NonNull MineMenuViewHolder holder, final int position) {
        MineMenuEntity entity = menus.get(position);
        holder.iconView.setImageResource(entity.getIconid());
        holder.titleView.setText(entity.getMenuName());
        // 设置未读小红点
        if (entity.getMenuName() == R.string.dr_notice && AppPrefs.hasUnreadNotice()) {
            // Only the row whose name id is R.string.dr_notice shows the badge, and only while
            // AppPrefs reports an unread notice. Every other case hides it with GONE, which also
            // resets recycled rows.
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> onItemClicked(entity, view));
    }

    /**
     * The listener gets the resource id rather than the displayed text, so callers can compare it
     * with R.string constants.
     */
    private void onItemClicked(MineMenuEntity entity, View view) {
        if (listener != null) {
            listener.onResult(entity.getMenuName());
        }
    }

    @NonNull
    @Override
    public MineMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_menu_item, parent, false);
        return new MineMenuViewHolder(view);
    }

    public void setListener(Callback<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    /**
     * Keeps the caller's list reference; a null list shows no rows.
     */
    public void setMenus(List<MineMenuEntity> menuList) {
        this.menus = menuList;
        this.notifyDataSetChanged();
    }

    public class MineMenuViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        ImageView badgeView;

        public MineMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids are looked up in the home_menu_item layout inflated in onCreateViewHolder.
            iconView = itemView.findViewById(R.id.ivMenuIcon);
            titleView = itemView.findViewById(R.id.tvTitle);
            badgeView = itemView.findViewById(R.id.account_new);
        }
    }
}
