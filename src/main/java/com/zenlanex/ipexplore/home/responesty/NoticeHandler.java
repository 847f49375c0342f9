/*
 * Handles notice paging and the mark-all-read action. loadNotices and markAllRead enqueue request
 * models tagged with an event name. onResult then routes each completed response by that tag and
 * publishes it under the same event. The page counter is the only state and persists across calls.
 */
package com.zenlanex.ipexplore.home.responesty;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.home.model.MsgNoticeResponse;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.model.request.GetNoticeList;
import com.zenlanex.ipexplore.home.model.request.MakeAllRead;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;

public class NoticeHandler extends BaseRequestManager {
    @ObservedEvent
    public static final String NOTICE_LIST_EVENT = "notice_list";

    @ObservedEvent
    public static final String MAKE_READ_EVENT = "make_read";

    /**
     * Page most recently requested; only loadNotices changes it.
     */
    private int page = 1;

    @Override
    protected void onResult(Object tag, Object object) {
        ResponseData data = (ResponseData) object;
        // A tag matching neither event falls through and nothing is dispatched.
        switch (tag.toString()) {
            case NOTICE_LIST_EVENT:
                // fastjson parses the response's data payload into a MsgNoticeResponse. The
                // mark-read result is reduced to true.
                dispatchNext(NOTICE_LIST_EVENT, JSON.parseObject(data.getData(), MsgNoticeResponse.class));
                break;
            case MAKE_READ_EVENT:
                dispatchNext(MAKE_READ_EVENT, true);
                break;
        }
    }

    public void loadNotices(boolean more) {
        // From page 3, more=true requests 4 and more=false requests 1. The counter moves before
        // any response arrives.
        page = more ? 1 + page : 1;
        GetNoticeList list = new GetNoticeList();
        list.setPage(page);
        enqueue(2, list, NOTICE_LIST_EVENT);
    }

    public void markAllRead() {
        enqueue(2, new MakeAllRead(), MAKE_READ_EVENT);
    }
}
