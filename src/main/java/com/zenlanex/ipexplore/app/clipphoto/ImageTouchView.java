/*
 * Lets the user drag and pinch a picture under a crop frame, then copies the framed part of what
 * the view draws. fitToFrame centres the drawable on the frame and stores clipRect. Each touch
 * rebuilds currentMatrix from savedMatrix, the matrix taken when the gesture began, and shows the
 * result only while the image still covers clipRect. clipBitmap reads the drawing cache inside the
 * frame, and loadSampledImage decodes a file downsampled against the size onSizeChanged records.
 * Touch handling reads clipRect whenever a drawable is set, so fitToFrame has to run after an
 * image is set and before the user touches it.
 */
package com.zenlanex.ipexplore.app.clipphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvishew.xlog.XLog;

/**
 * Description 支持触摸移动、双指缩放的图片控件
 */
public class ImageTouchView extends AppCompatImageView {

    /**
     * Finger position at ACTION_DOWN; drag offsets are measured from it, not from the previous
     * move.
     */
    private PointF lastPoint = new PointF();
    /**
     * Midpoint of the two fingers when the second touched down; fixed pivot for the whole pinch.
     */
    private PointF pinchMid;
    /**
     * Candidate matrix rebuilt on each move; it becomes the image matrix only when the covering
     * check in onTouchEvent passes.
     */
    private Matrix currentMatrix = new Matrix();
    /**
     * Snapshot of the image matrix at gesture start, so each move applies one total offset or
     * scale instead of adding up steps.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * Frame rectangle in view coordinates; null until fitToFrame sets it.
     */
    private RectF clipRect;
    private float viewWidth;
    private float viewHeight;
    private int mode = 0;
    private static final int MODE_DRAG = 0x001;
    private static final int MODE_ZOOM = 0x002;
    private float oldDist = 0;

    public ImageTouchView(Context context) {
        super(context);
    }

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: a frame at (100, 200) sized 800 by 800 gives clipRect (100, 200, 900, 1000) with
     * centre (500, 600); a 400 by 300 drawable lands at (300, 450, 700, 750).
     */
    public void fitToFrame(ClipFrame frame) {
        if (getDrawable() == null || frame == null) {
            return;
        }
        float left = frame.getFramePosition().x;
        float top = frame.getFramePosition().y;
        float right = left + frame.getFrameWidth();
        float bottom = top + frame.getFrameHeight();
        clipRect = new RectF(left, top, right, bottom);
        //将图片居中到裁剪框
        RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        // Intrinsic sizes are ints, so the halving truncates: a 401-pixel-wide image is shifted by
        // 200.
        float orginLeft = clipRect.centerX() - getDrawable().getIntrinsicWidth() / 2;
        float orginRight = orginLeft + getDrawable().getIntrinsicWidth();
        float orginTop = clipRect.centerY() - getDrawable().getIntrinsicHeight() / 2;
        float orginBottom = orginTop + getDrawable().getIntrinsicHeight();
        RectF orgin = new RectF(orginLeft, orginTop, orginRight, orginBottom);
        Matrix matrix = new Matrix();
        // src and orgin have the same size, so the matrix only translates and the image keeps its
        // natural scale.
        matrix.setRectToRect(src, orgin, android.graphics.Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
        currentMatrix = matrix;
        invalidate();
    }

    /**
     * Copies the rendered view under the frame. Negative positions become 0, and a frame reaching
     * past the view is cut at the view edge. Example: x 90, width 900, view 1080 keeps width 900.
     * Returns null for a null frame.
     */
    public Bitmap clipBitmap(ClipFrame frame) {
        if (frame == null) {
            return null;
        }
        // 开启绘图缓存
        this.setDrawingCacheEnabled(true);
        // 调用下面这个方法才会更新
        this.buildDrawingCache();
        // Frame values are cast to int, dropping fractions; a frame wholly inside the view keeps
        // its own size.
        int x = 0, y = 0, width = 0, height = 0;

        if (frame.getFramePosition().x > 0) {
            x = (int) frame.getFramePosition().x;
        }
        if (frame.getFramePosition().y > 0) {
            y = (int) frame.getFramePosition().y;
        }
        if (x + frame.getFrameWidth() < viewWidth) {
            width = (int) frame.getFrameWidth();
        } else {
            // Here the frame reaches the right edge or beyond: x 300, width 900, view 1080 gives
            // width 780.
            width = (int) viewWidth - x;
        }

        if (y + frame.getFrameHeight() < viewHeight) {
            height = (int) frame.getFrameHeight();
        } else {
            height = (int) viewHeight - y;
        }
        //根据截取长宽和图片来创建新的bitmap
        Bitmap bm = Bitmap.createBitmap(this.getDrawingCache(), x, y, width, height);
        // 释放资源
        this.destroyDrawingCache();
        return bm;
    }

    public void loadSampledImage(final String path, final int scale) {
        // Posted to the view's queue so the decode runs on the main thread after pending work such
        // as layout; a null result leaves the current image in place.
        post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decodeSampledBitmap(path, (int) viewWidth, (int) viewHeight, scale);
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Returns the smaller of the two size ratios once either side exceeds scale times the
     * requested size. Example: 4000 by 3000 into 1000 by 800 with scale 2 gives round(3.75)=4 and
     * round(4.0)=4, so 4; 1800 by 1500 stays at 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight, int scale) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight * scale || width > reqWidth * scale) {
            final int halfHeight = Math.round((float) height
                    / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    private static Bitmap decodeSampledBitmap(String pathName,
                                              int reqWidth, int reqHeight, int scale) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight; the second decodes pixels with the
        // chosen sample size and returns null if the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, scale);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_DRAG;
                savedMatrix.set(getImageMatrix());
                lastPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture; the remaining finger does nothing until
                // the next ACTION_DOWN.
                mode = 0;
                break;
            case MotionEvent.ACTION_UP:
                mode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //当有两点触摸的时候，计算两点之间的长度
                oldDist = spacing(event);
                // Fingers 10 pixels apart or less do not start a pinch, and the mode stays as it
                // was.
                if (oldDist > 10f) {
                    mode = MODE_ZOOM;
                    pinchMid = midPoint(event);
                    savedMatrix.set(getImageMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // The offset runs from the down point and is applied to savedMatrix, so the
                    // total movement is applied once.
                    float dx = event.getX() - lastPoint.x;
                    float dy = event.getY() - lastPoint.y;
                    currentMatrix.set(savedMatrix);
                    currentMatrix.postTranslate(dx, dy);
                } else if (mode == MODE_ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        //两指距离变小或变大的比例
                        float scale = newDist / oldDist;
                        Log.v("scale=", String.valueOf(scale));
                        currentMatrix.set(savedMatrix);
                        currentMatrix.postScale(scale, scale, pinchMid.x, pinchMid.y);
                    }
                }
                // 输出当前矩阵日志
                XLog.d("image" + com.alibaba.fastjson.JSON.toJSONString(currentMatrix));
                break;
        }
        // Runs after every event type, including down and up, not only after moves.
        if (getDrawable() != null) {
            RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            //将位图矩形的左上角和右下角坐标映射到rect中
            currentMatrix.mapRect(rect);
            //图片仍完全覆盖裁剪框时才应用新矩阵
            if (rect.left < clipRect.left && rect.right > clipRect.right && rect.top < clipRect.top && rect.bottom > clipRect.bottom) {
                // The bounds are strict, so an image edge lying exactly on a frame edge is
                // refused; the view keeps its last matrix and the next move starts again from
                // savedMatrix.
                setImageMatrix(currentMatrix);
            }
        }
        return true;
    }

    /**
     * 两点的距离
     */
    private static float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it is called only while a second finger is down.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 两点的中点
     */
    private static PointF midPoint(MotionEvent event) {
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }
}
