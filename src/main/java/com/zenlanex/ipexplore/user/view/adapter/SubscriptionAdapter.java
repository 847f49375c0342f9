/*
 * Shows the user's subscribed packages. Each row has a name, purchase and expiry times, and quota
 * totals. setSubscriptions replaces the list and redraws all rows. Rows have no click handling.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserAccountListItemBinding;

import com.zenlanex.ipexplore.user.model.SubscriptionEntity;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
    /**
     * Null until setSubscriptions is called, and counted as zero rows until then.
     */
    private List<SubscriptionEntity> subscriptions;

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        SubscriptionEntity data = subscriptions.get(position);
        UserAccountListItemBinding binding = holder.binding;
        binding.tvGroupName.setText(data.getName());
        // Times are shown as given, with no reformatting.
        binding.tvBuyTime.setText(String.format("购买时间：%s", data.getCreateTime()));
        binding.tvEndTime.setText(String.format("有效期至：%s", data.getExpirationTime()));
        binding.tvGroupSize.setText(String.valueOf(data.getPackageQuota()));
        // Used quota is the package total minus what remains; for example, a package quota of 100
        // with 30 left shows 70 used and 30 remaining.
        int usedSize = data.getPackageQuota() - data.getQuota();
        binding.tvUsedSize.setText(String.valueOf(usedSize));
        binding.tvResidueSize.setText(String.valueOf(data.getQuota()));
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserAccountListItemBinding binding = UserAccountListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SubscriptionViewHolder(binding);
    }

    public void setSubscriptions(List<SubscriptionEntity> subscriptions) {
        this.subscriptions = subscriptions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.subscriptions == null ? 0 : this.subscriptions.size();
    }

    /**
     * Protected, so only this package and subclasses can refer to it.
     */
    protected static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        protected UserAccountListItemBinding binding;

        public SubscriptionViewHolder(@NonNull UserAccountListItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
