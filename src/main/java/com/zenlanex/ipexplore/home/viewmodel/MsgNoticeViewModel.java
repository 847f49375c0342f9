/*
 * Holds the notice list and the mark-all-read outcome as LiveData for the UI, and passes both
 * requests to the NoticeHandler presenter. Results come back through the two callbacks and are
 * routed by request tag. postValue is used so the callbacks may run off the main thread.
 */
package com.zenlanex.ipexplore.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.home.model.MsgNoticeResponse;
import com.zenlanex.ipexplore.home.responesty.NoticeHandler;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.mvvm.BaseViewModel;

public class MsgNoticeViewModel extends BaseViewModel<NoticeHandler> {

    /**
     * Always receives a value per list request: the parsed response on success, or an empty
     * MsgNoticeResponse on error so observers can end their loading state.
     */
    public MutableLiveData<MsgNoticeResponse> noticeList = new MutableLiveData<>();

    /**
     * Receives "suc" on success, or the exception message on failure.
     */
    public MutableLiveData<String> makeReadResult = new MutableLiveData<>();

    public MsgNoticeViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadNotices(boolean refresh){
        presenter.loadNotices(refresh);
    }

    public void markAllRead(){
        presenter.markAllRead();
    }

    @Override
    public void onRequestError(@NonNull String tag, @NonNull RTBRequestException exception) {
        // Tags not matched here are ignored.
        if ("notice_list".equals(tag)) {
            noticeList.postValue(new MsgNoticeResponse());
        }

        if ("make_read".equals(tag)) {
            makeReadResult.postValue(exception.getMessage());
        }
    }

    @Override
    public void onRequestSuccess(@NonNull String tag, Object result) {

        if ("notice_list".equals(tag)) {
            noticeList.postValue((MsgNoticeResponse) result);
        }

        if ("make_read".equals(tag)) {
            makeReadResult.postValue("suc");
        }
    }
}
