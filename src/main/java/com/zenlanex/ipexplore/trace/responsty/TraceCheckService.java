/*
 * Fetches the trace server points and turns them into titled groups. requestTraceServers enqueues
 * a TraceServerPoint request under traceServicesEvent, and onResult receives the response. The
 * data string is parsed as a JSON object whose keys become group titles and whose values are JSON
 * arrays of point items. The dispatched list begins with a local group holding one default item,
 * followed by one group per key. Any parse failure dispatches an error message on the same event
 * instead.
 */
package com.zenlanex.ipexplore.trace.responsty;

import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.trace.model.TracePointEntity;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;
import com.zenlanex.ipexplore.trace.model.request.TraceServerPoint;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;

import defaults.DefaultPointItemFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TraceCheckService extends BaseRequestManager {

    /**
     * The constant serves as both the observed event name and the switch label in onResult.
     */
    @ObservedEvent
    public static final String traceServicesEvent = "/api/getTraceServices";

    public void requestTraceServers() {
        // 获取节点数据
        enqueue(1, new TraceServerPoint(), traceServicesEvent);
    }

    @Override
    protected void onResult(Object eventEnum, Object result) {
        // Every result is assumed to be a ResponseData, and the event key is assumed to be a
        // String.
        ResponseData projectData = (ResponseData) result;

        switch ((String) eventEnum) {
            case traceServicesEvent:
                String data = projectData.getData();
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    Iterator<String> iterator = jsonObject.keys();

                    List<TracePointEntity> tracePointEntities = new ArrayList<>();

                    // The default local group is added before any response keys, so it is always
                    // first. It is still present when the response object has no keys.
                    TracePointEntity defaultPoint = new TracePointEntity();
                    defaultPoint.setTitle("本地");
                    List<TracePointItemEntity> originTracePointItemEntities = new ArrayList<>();
                    originTracePointItemEntities.add(DefaultPointItemFactory.create());

                    defaultPoint.setPointItemEntities(originTracePointItemEntities);

                    tracePointEntities.add(defaultPoint);
                    while (iterator.hasNext()) {
                        String lastKey = iterator.next();

                        TracePointEntity pointEntity = new TracePointEntity();
                        pointEntity.setTitle(lastKey);

                        // optString yields the value's JSON text, which fastjson then maps to
                        // TracePointItemEntity objects.
                        String jsonArray = jsonObject.optString(lastKey);

                        List<TracePointItemEntity> tracePointItemEntities = com.alibaba.fastjson.JSON.parseArray(jsonArray, TracePointItemEntity.class);
                        pointEntity.setPointItemEntities(tracePointItemEntities);

                        tracePointEntities.add(pointEntity);
                    }

                    // 退出循环在取值
                    dispatchNext((String) eventEnum, tracePointEntities);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, whether from org.json or from fastjson, ends in this single
                    // error dispatch. No partial list is ever sent.
                    dispatchErrorMessage((String) eventEnum, "解析数据异常");
                }
                break;

        }
    }
}
