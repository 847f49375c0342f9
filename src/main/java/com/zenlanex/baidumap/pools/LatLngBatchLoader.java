/*
 * Splits a large list of "x,y" point strings into 1000-item batches, parses each batch on a thread
 * pool through LatLngParseTask, and merges the results. Nothing runs until start is called;
 * onBatchDone counts finished batches and hands the merged list to the callback on whichever
 * worker reports last.
 */
package com.zenlanex.baidumap.pools;

import com.baidu.mapapi.model.LatLng;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LatLngBatchLoader {
    /**
     * Each loader owns its own pool of up to 20 threads with 100 queue slots; idle threads, core
     * ones included, end after 20 seconds.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            10, 20,
            20, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(100));

    BatchCallback callback;

    List<String> items;
    List<LatLng> results;

    boolean lngFirst;

    List<List<String>> batches;

    int finishedCount = 0;

    public LatLngBatchLoader(List<String> items, boolean lngFirst, BatchCallback callback) {
        this.items = items;
        this.callback = callback;
        this.lngFirst = lngFirst;
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 等分数据
     */
    private <T> List<List<T>> partition(List<T> source, int equalSize) {
        // 2500 items at size 1000 give subList views 0–1000, 1000–2000 and 2000–2500.
        if (equalSize <= 0)
            throw new IllegalArgumentException("等分大小必须大于0");
        if (source == null || source.size() <= 0)
            return null;

        List<List<T>> result = new ArrayList<>();

        int totalSize = source.size();

        for (int i = 0; i < totalSize; i += equalSize) {
            int end = Math.min(i + equalSize, totalSize);
            List<T> sublist = source.subList(i, end);
            result.add(sublist);
        }
        return result;
    }


    /**
     * Synchronized so the counter and the shared results list change under one worker at a time;
     * results are appended in completion order, not batch order, and the callback fires when
     * finishedCount reaches the batch count, e.g. the 3rd of 3.
     */
    private synchronized void onBatchDone(List<LatLng> batchResults) {
        finishedCount++;
        results.addAll(batchResults);

        if (finishedCount > batches.size() - 1) {
            XLog.d("rrkk" + finishedCount + "??" + results.size());
            callback.onResult(results);
        }





    }

    public void start() {
        if (items == null) return;

        results = new ArrayList<>();
        // 分批
        batches = partition(items, 1000);

        if (batches != null) {
            for (List<String> batch : batches) {
                LatLngParseTask task = new LatLngParseTask(batch, lngFirst, this::onBatchDone);
                executor.execute(task);
            }
        }

    }

    public interface BatchCallback {
        void onResult(List<LatLng> allResults);
    }
}
