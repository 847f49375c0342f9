/*
 * Draws outline polygons from one text string, with polygons separated by "=" and points by ";",
 * and frames them. loadPoints queues the polygons and parses each one, off-thread through
 * LatLngBatchLoader when it has more than 1000 points, or otherwise inline through
 * LatLngParseTask. Each parsed polygon is posted to the handler as PolygonOptions and added to a
 * shared bounds builder, which is posted as LatLngBounds once the queue is empty.
 */
package com.zenlanex.baidumap.pools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zenlanex.baidumap.R;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class PolygonLoader {
    private Activity activity;
    private Handler handler;
    private Queue<String> pending = new LinkedBlockingQueue<>();
    /**
     * Never reset, so points from earlier loadPoints calls stay inside the bounds.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    public PolygonLoader(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    private void drawPolygon(List<LatLng> latLngPoly) {
        // Needs at least three points; shorter lists are not drawn but still widen the bounds.
        if (latLngPoly.size() > 2) {
            PolygonOptions ooPolygon = new PolygonOptions()
                    .points(latLngPoly)
                    .fillColor(0)

                    .stroke(new Stroke(5, ContextCompat.getColor(activity, R.color.ip_strok)));
            // Polygon and bounds messages both use what 1, so the receiver can tell them apart
            // only by the obj type.
            Message message = new Message();
            message.what = 1;
            message.obj = ooPolygon;
            handler.sendMessage(message);
        }
    }

    private void onLargeBatch(List<LatLng> latLngPoly) {
        drawPolygon(latLngPoly);
        boundsBuilder.include(latLngPoly);

        sendBoundsIfDone();
    }


    private void onSmallBatch(List<LatLng> latLngPoly) {
        drawPolygon(latLngPoly);
        boundsBuilder.include(latLngPoly);
        sendBoundsIfDone();
    }

    private void sendBoundsIfDone() {
        // Inline polygons arrive here while later ones are still queued, so only the last of them
        // posts bounds; an async polygon that finishes after the loop has drained the queue posts
        // bounds too.
        if (pending.isEmpty()) {
            Message message = new Message();
            message.what = 1;
            message.obj = boundsBuilder.build();
            handler.sendMessage(message);
        }
    }


    public void loadPoints(String data, boolean lngFirst) {
        pending.clear();

        if (StringUtils.isNotEmpty(data)) {
            String[] split = data.split("=");
            for (String s : split) {
                pending.add(s);
            }

            while (!pending.isEmpty()) {
                String peek = pending.poll();
                if (StringUtils.isNotEmpty(peek)) {
                    List<String> asList = Arrays.asList(peek.split(";"));
                    // Polygons over 1000 points are parsed asynchronously. Smaller ones are parsed
                    // right here on the caller's thread.
                    if (asList.size() > 1000) {
                        LatLngBatchLoader latLngBatchLoader = new LatLngBatchLoader(asList, lngFirst, this::onLargeBatch);
                        latLngBatchLoader.start();
                    } else {
                        LatLngParseTask parseTask = new LatLngParseTask(asList, lngFirst, this::onSmallBatch);
                        parseTask.run();
                    }


                }
            }


        }


    }
}
