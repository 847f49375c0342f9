/*
 * Shows a list of looked-up domains, and opens a detail web page when a row is tapped. Each row
 * has a round favicon, the underlined domain and a title. setHistories swaps in the whole list and
 * redraws every row. onBindViewHolder fills each row from the DomainHistory at its position and
 * wires the tap to onItemClicked. onItemClicked builds the page address from the configured base
 * URL, the row's domain and the stored token.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.NavTarget;
import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.ipexplore.home.model.DomainHistory;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.netrequest.catchs.TokenStore;
import com.zenlanex.netrequest.utils.StringUtils;

import app.binding.DomainItemBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DomainHistoryAdapter extends RecyclerView.Adapter<DomainHistoryAdapter.DomainHistoryViewHolder> {
    private List<DomainHistory> histories;


    /**
     * Builds the detail address by plain concatenation: the base URL, the fixed page path, the
     * domain as the domain query value and the current token as the Authorization query value. It
     * then hands the address to openUrl with NavTarget.NULL. The token is read at tap time, so a
     * token that changed after binding is still picked up.
     */
    private static void onItemClicked(DomainHistory history, View view) {
        String baseUrl = UrlConfig.getBaseUrl();
        String domain = history.getDomain();
        String token = TokenStore.getToken();
        String longUrl = baseUrl + "file/agreement/domaindetail.html?domain=" + domain + "&Authorization=" + token;
        ActivityNavigatorKt.openUrl(view.getContext(), NavTarget.NULL, longUrl, true);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DomainHistoryViewHolder holder, final int position) {
        DomainHistory history = histories.get(position);
        String favicon = history.getFavicon();
        // Glide is asked to load only when the favicon string is non-empty; a failed load shows
        // the default ring drawable instead.
        if(StringUtils.isNotEmpty(favicon)){
            Glide.with(holder.itemView)
                    .load(favicon)
                    .circleCrop()
                    .error(R.drawable.defult_ring)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.binding.icon);
        }
        holder.binding.domain.setText(history.getDomain());

        // An empty or missing title is shown as "--", so the company line is never blank.
        String content = StringUtils.isNotEmpty(history.getTitle()) ? history.getTitle() : "--";
        holder.binding.companyName.setText(content);
        //设置下划线
        holder.binding.domain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //设置抗锯齿
        holder.binding.domain.getPaint().setAntiAlias(true);
        // The lambda captures this row's history object, so the tap opens the domain that was
        // bound to this row.
        holder.itemView.setOnClickListener(view -> onItemClicked(history, view));
    }

    @NonNull
    @NotNull
    @Override
    public DomainHistoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        DomainItemBinding historyBinding = DomainItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DomainHistoryViewHolder(historyBinding);
    }

    /**
     * Keeps the caller's list reference; until this is called histories is null and getItemCount
     * reports zero.
     */
    public void setHistories(List<DomainHistory> histories) {
        this.histories = histories;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories == null ? 0 : histories.size();
    }

    public static class DomainHistoryViewHolder extends RecyclerView.ViewHolder {
        public DomainItemBinding binding;

        public DomainHistoryViewHolder(DomainItemBinding historyBinding) {
            super(historyBinding.getRoot());
            this.binding = historyBinding;
        }
    }
}
