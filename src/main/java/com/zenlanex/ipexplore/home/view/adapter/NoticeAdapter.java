/*
 * Shows a paged list of notices and opens the detail screen when one is tapped. Each row has a
 * title, HTML-formatted content, a time and a read or unread label. setNotices either replaces the
 * adapter's own list or appends pages to it. A tap marks the entry read in place, so the redraw
 * flips its label and colour.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.annotation.SuppressLint;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import app.binding.NoticeItemBinding;
import com.zenlanex.ipexplore.app.utils.HtmlColorTagHandler;
import com.zenlanex.ipexplore.app.utils.SpanUtils;
import com.zenlanex.ipexplore.home.model.MsgNoticeEntity;
import com.zenlanex.ipexplore.home.view.activity.NoticeDetailActivity;
import callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    private List<MsgNoticeEntity> notices = new ArrayList<>();

    private Callback<MsgNoticeEntity> listener;


    /**
     * The detail screen is started first, then the same entity is flagged read and stored back at
     * its position. notifyDataSetChanged redraws every row, so the label and colour switch to the
     * read state.
     */
    private void onItemClicked(NoticeViewHolder holder, MsgNoticeEntity entity, int position, View view) {
        NoticeDetailActivity.start(holder.itemView.getContext(), entity);
        entity.setRead(true);
        notices.set(position, entity);
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, final int position) {
        MsgNoticeEntity entity = notices.get(position);
        holder.binding.tvNoticeTitle.setText(entity.getTitle());
        // Content first goes through SpanUtils.replaceSpanTag, then is parsed in compact mode with
        // no image getter. An HtmlColorTagHandler is created for the newSpan tag name; Html calls
        // that handler for tags it does not handle itself.
        Spanned charSequence = HtmlCompat.fromHtml(SpanUtils.replaceSpanTag(entity.getContent()),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                null, new HtmlColorTagHandler("newSpan", holder.itemView.getContext()));
        holder.binding.tvNoticeContent.setText(charSequence);
        holder.binding.tvNoticeTime.setText(entity.getCreateTime());
        holder.binding.tvNoticeRed.setText(entity.isRead() ? "已读" : "未读");
        // Read notices use c_757575 and unread ones c_171717. These are resource ids, so
        // ContextCompat.getColor turns them into colour values before they are applied.
        int color = entity.isRead() ? R.color.c_757575 : R.color.c_171717;
        holder.binding.tvNoticeRed.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), color));
        holder.binding.getRoot().setOnClickListener(view -> onItemClicked(holder, entity, position, view));
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NoticeItemBinding binding = NoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NoticeViewHolder(binding);
    }

    public void setListener(Callback<MsgNoticeEntity> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return notices == null ? 0 : notices.size();
    }

    /**
     * With isRefresh true the list is cleared first; with false the page is appended. A null page
     * adds nothing but still redraws. Example: with 20 shown, appending 10 gives 30, while a
     * refresh with 10 leaves 10.
     */
    public void setNotices(boolean isRefresh, List<MsgNoticeEntity> msgNoticeEntities) {
        if (isRefresh) {
            notices.clear();
        }
        if (msgNoticeEntities != null) {
            notices.addAll(msgNoticeEntities);
        }
        this.notifyDataSetChanged();
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        NoticeItemBinding binding;

        public NoticeViewHolder(@NonNull NoticeItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
