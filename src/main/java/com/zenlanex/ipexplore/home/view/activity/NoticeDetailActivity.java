/*
 * Displays one notice passed as the serializable "msg" extra: its title, and its content rendered
 * from HTML. If the notice has an id and is not yet read, a make-read request is enqueued with
 * empty callbacks, so its outcome is ignored. The start helper is the entry point that packs the
 * entity into the intent.
 */
package com.zenlanex.ipexplore.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.utils.HtmlColorTagHandler;
import com.zenlanex.ipexplore.app.utils.SpanUtils;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.model.MsgNoticeEntity;
import com.zenlanex.ipexplore.home.model.request.MakeRead;
import com.zenlanex.ipexplore.home.viewmodel.MsgNoticeViewModel;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.StringUtils;

import app.binding.NoticeDetailBinding;

import app.network.RequestManager;

import callback.RequestCallback;

public class NoticeDetailActivity extends BaseMvvmTitleActivity<MsgNoticeViewModel, NoticeDetailBinding> {

    /**
     * Launches only for a non-null entity; initData reads the extra without a null check, so every
     * launch must carry it.
     */
    public static void start(Context context,MsgNoticeEntity noticeEntity){
        if(noticeEntity != null){
            Intent intent =new Intent(context,NoticeDetailActivity.class);
            intent.putExtra("msg",noticeEntity);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        MsgNoticeEntity noticeEntity = (MsgNoticeEntity) getIntent().getSerializableExtra("msg");
        // Requires a non-empty id and an unread flag; the entity's local read flag is not changed
        // here.
        if(StringUtils.isNotEmpty( noticeEntity.getId()) && !noticeEntity.isRead()){
            MakeRead makeRead = new MakeRead();
            makeRead.setNoticeId(noticeEntity.getId());
            RequestManager.getInstance().enqueue(2,makeRead,null,"make_read",new RequestCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Object result, Object tag) {

                }

                @Override
                public void onError(RTBRequestException exception) {

                }
            });
        }
        binding.tvTitle.setText(noticeEntity.getTitle());
        // The content goes through SpanUtils.replaceSpanTag, then is parsed in compact mode with
        // no image getter, and tags named "newSpan" are passed to HtmlColorTagHandler.
        Spanned span = HtmlCompat.fromHtml(SpanUtils.replaceSpanTag(noticeEntity.getContent()),HtmlCompat.FROM_HTML_MODE_COMPACT,null,new HtmlColorTagHandler("newSpan",this));

        binding.tvContent.setText(span);
    }

    @Override
    protected NoticeDetailBinding createBinding() {
        return NoticeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        toolBar.setTitle("消息通知");
        return true;
    }
}
