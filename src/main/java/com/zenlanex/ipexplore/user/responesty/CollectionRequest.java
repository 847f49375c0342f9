/*
 * Sends the IP collection and search-history requests and turns their responses into events. Each
 * public method enqueues a request model under one of the three @ObservedEvent constants. The base
 * manager then calls onResult with that same constant as the key. onResult parses the response
 * body according to the key and passes the result to dispatchNext under the same tag, for
 * observers to receive. Clearing and loading history share historyTag, so both replies arrive as a
 * history list.
 */
package com.zenlanex.ipexplore.user.responesty;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.model.request.DelAllHistoryIP;
import com.zenlanex.ipexplore.home.model.request.GetSearchHistory;
import com.zenlanex.ipexplore.home.model.request.PostSaveCollection;
import com.zenlanex.ipexplore.user.model.IpEntity;
import com.zenlanex.ipexplore.user.model.request.GetIPCollection;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;

import java.util.ArrayList;
import java.util.List;

public class CollectionRequest extends BaseRequestManager {

    @ObservedEvent
    public static final String collectionPath = "/user/collection";
    @ObservedEvent
    public static final String saveCollectionTag = "save_collection";
    @ObservedEvent
    public static final String historyTag = "history";

    @Override
    protected void onResult(Object key, Object o) {
        String tag = key.toString();
        ResponseData data = (ResponseData) o;
        if (data != null) {
            switch (tag) {
                case saveCollectionTag:
                    // A save reply is reduced to its message text before dispatch.
                    dispatchNext(tag, data.getMsg());
                    break;
                case collectionPath:
                    List<IpEntity> ips = JSON.parseArray(((ResponseData) o).getData(), IpEntity.class);
                    dispatchNext(tag, ips);
                    break;
                case historyTag:
                    // The history body is a JSON array of plain strings, and each string is
                    // wrapped in an IpEntity that holds only the ip, so ["a","b"] becomes two
                    // entities. If parsing yields null, an empty list is still dispatched, while
                    // the collection branch passes its parsed list on unchanged.
                    List<String> histoies = JSON.parseArray(data.getData(), String.class);
                    List<IpEntity> newList = new ArrayList<>();
                    if (histoies != null) {
                        for (String histoy : histoies) {
                            IpEntity ipEntity = new IpEntity();
                            ipEntity.setIp(histoy);
                            newList.add(ipEntity);
                        }
                    }
                    dispatchNext(tag, newList);
                    break;
                default:
            }
        }
    }

    /**
     * 清空查询历史
     */
    public void clearHistory() {
        // This reuses historyTag, so the reply to a clear is parsed by the history branch and
        // delivered to history observers.
        enqueue(1, new DelAllHistoryIP(), historyTag);
    }

    /**
     * 加载收藏数据
     */
    public void loadCollection() {
        enqueue(1, new GetIPCollection(), collectionPath);
    }

    /**
     * 加载 查询历史
     */
    public void loadSearchHistory() {
        enqueue(1, new GetSearchHistory(), historyTag);
    }

    /**
     * 收藏 IP
     */
    public void saveCollection(String ip, String desc) {
        PostSaveCollection saveCollection = new PostSaveCollection();
        saveCollection.setIp(ip);
        saveCollection.setDesc(desc);
        enqueue(2, saveCollection, saveCollectionTag);
    }
}
