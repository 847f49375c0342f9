// Stand-in for the Baidu map SDK's MapView (not served by Maven Central; the real one renders
// natively): draws its BaiduMap's overlays plainly on a blank background, places the info windows
// over their points, and reports taps on markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;
    private String customStylePath;
    private boolean customStyleEnabled;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The plain map has no zoom buttons to show; the setting is only kept. */
    public void showZoomControls(boolean show) {
        this.zoomControls = show;
    }

    /** The plain map draws no styles; path and switch are only kept. */
    public void setMapCustomStylePath(String path) {
        this.customStylePath = path;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        this.customStyleEnabled = enable;
    }

    /**
     * Empty in this stub, while the real MapView resumes its map rendering when given this call.
     */
    public void onResume() {
    }

    /**
     * Empty in this stub, while the real MapView pauses its map rendering when given this call.
     */
    public void onPause() {
    }

    /** Drops everything on the map. */
    public void onDestroy() {
        // The real MapView also destroys its map here, while this stub only clears its overlays,
        // heat maps and info windows and stays usable.
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Projection projection = map.getProjection();
        for (InfoWindow window : map.infoWindows) {
            Point p = projection.toScreenLocation(window.position);
            View v = window.view;
            int x = p.x - v.getMeasuredWidth() / 2;
            int y = p.y + window.yOffset - v.getMeasuredHeight();
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (HeatMap heatMap : map.heatMaps) {
            double max = 0;
            for (WeightedLatLng point : heatMap.points) {
                max = Math.max(max, point.intensity);
            }
            paint.setStyle(Paint.Style.FILL);
            for (WeightedLatLng point : heatMap.points) {
                int color = heatMap.gradient.colorAt(max > 0 ? (float) (point.intensity / max) : 1f);
                paint.setColor(color);
                paint.setAlpha((int) (Color.alpha(color) * heatMap.opacity));
                Point p = projection.toScreenLocation(point.latLng);
                canvas.drawCircle(p.x, p.y, heatMap.radius, paint);
            }
        }
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            } else if (overlay.options instanceof PolylineOptions) {
                drawPolyline(canvas, projection, (PolylineOptions) overlay.options);
            } else if (overlay.options instanceof PolygonOptions) {
                PolygonOptions o = (PolygonOptions) overlay.options;
                Path path = path(projection, o.points);
                path.close();
                drawShape(canvas, path, o.fillColor, o.stroke);
            } else if (overlay.options instanceof CircleOptions) {
                CircleOptions o = (CircleOptions) overlay.options;
                Point c = projection.toScreenLocation(o.center);
                Path path = new Path();
                path.addCircle(c.x, c.y, (float) (o.radius / projection.metresPerPixel(o.center.latitude)), Path.Direction.CW);
                drawShape(canvas, path, o.fillColor, o.stroke);
            }
        }
        markers.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        for (Marker marker : markers) {
            Rect r = iconRect(projection, marker);
            if (marker.icon != null && marker.icon.bitmap != null) {
                canvas.drawBitmap(marker.icon.bitmap, null, r, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), r.width() / 2f, paint);
            }
        }
    }

    /**
     * This stub handles only taps on markers. Unlike the real MapView, dragging and pinching
     * neither move nor zoom the map, so the status changes only through setMapStatus and
     * animateMapStatus.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
            Marker hit = null;
            Projection projection = map.getProjection();
            for (Overlay overlay : map.overlays) {
                if (overlay instanceof Marker && iconRect(projection, (Marker) overlay).contains((int) event.getX(), (int) event.getY())
                        && (hit == null || ((Marker) overlay).zIndex >= hit.zIndex)) {
                    hit = (Marker) overlay;
                }
            }
            if (hit != null) {
                map.onMarkerTapped(hit);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The icon stands on its point, centred across it. */
    private Rect iconRect(Projection projection, Marker marker) {
        Point p = projection.toScreenLocation(marker.position);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        int w = marker.icon != null && marker.icon.bitmap != null ? marker.icon.bitmap.getWidth() : size;
        int h = marker.icon != null && marker.icon.bitmap != null ? marker.icon.bitmap.getHeight() : size;
        return new Rect(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
    }

    private void drawPolyline(Canvas canvas, Projection projection, PolylineOptions o) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < o.points.size(); i++) {
            LatLng p = o.points.get(i);
            if (i > 0) {
                // Shifts the longitude by 360° where the line must cross the 180th meridian.
                double prev = points.get(i - 1).longitude;
                double lng = p.longitude;
                if (o.direction == PolylineOptions.LineDirectionCross180.FROM_EAST_TO_WEST && lng > prev) {
                    lng -= 360;
                } else if (o.direction == PolylineOptions.LineDirectionCross180.FROM_WEST_TO_EAST && lng < prev) {
                    lng += 360;
                }
                p = new LatLng(p.latitude, lng);
            }
            points.add(p);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(o.width);
        paint.setColor(o.color);
        int texture = o.textureIndex.isEmpty() ? 0 : o.textureIndex.get(0);
        if (texture < o.textures.size() && o.textures.get(texture) != null && o.textures.get(texture).bitmap != null) {
            Bitmap bitmap = o.textures.get(texture).bitmap;
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        paint.setPathEffect(o.dottedLine ? new DashPathEffect(new float[]{o.width, o.width}, 0) : null);
        canvas.drawPath(path(projection, points), paint);
        paint.setPathEffect(null);
        paint.setShader(null);
    }

    private void drawShape(Canvas canvas, Path path, int fillColor, Stroke stroke) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        if (stroke != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.strokeWidth);
            paint.setColor(stroke.color);
            canvas.drawPath(path, paint);
        }
    }

    private static Path path(Projection projection, List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        return path;
    }
}
