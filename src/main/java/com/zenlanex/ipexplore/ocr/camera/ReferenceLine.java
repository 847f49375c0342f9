/*
 * Overlay that dims the screen, draws blue corner brackets around the camera framing rectangle,
 * clears a window inside it and animates a horizontal scan line moving up and down. Each onDraw
 * takes the rectangle from CameraManager and stores it in orcRect. Its postInvalidate call queues
 * the next frame, so the view redraws continuously while CameraManager is initialized and returns
 * a rectangle. scanY and isDown carry the line's position and direction between frames.
 */
package com.zenlanex.ipexplore.ocr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.ScreenUtils;

public class ReferenceLine extends View {

    private Rect orcRect = new Rect();

    private Paint borderPaint;
    private Paint maskPaint;//mask的画笔
    private Paint scanPaint;//扫描线笔刷
    private Paint cornerPaint;

    private int cornerLength = ScreenUtils.dpToPx(20);

    private int scanY = 0;
    boolean isDown = false;

    public ReferenceLine(Context context) {
        super(context);
        initPaints();
    }

    public ReferenceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ReferenceLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#ffffffff"));
        borderPaint.setStrokeWidth(3.0f);
        borderPaint.setStyle(Paint.Style.STROKE);


        maskPaint = new Paint();
        cornerPaint = new Paint();

        //抗锯齿
        cornerPaint.setAntiAlias(true);
        //设置画笔宽度
        cornerPaint.setStrokeWidth(ScreenUtils.dpToPx(4));
        //设置画笔颜色
        cornerPaint.setColor(ContextCompat.getColor(getContext(), R.color.cp_blue));

        //设置画笔样式为实心
        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        //PorterDuffXfermode.Mode.CLEAR 颜色清除
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        //设置mask画笔颜色为0
        maskPaint.setColor(0);

        scanPaint = new Paint();
        scanPaint.setAntiAlias(true);
        scanPaint.setStrokeWidth(4.0f);
        scanPaint.setColor(ContextCompat.getColor(getContext(), R.color.cp_blue));
        scanPaint.setShadowLayer(25.0f, 0.0f, 25.0f, ContextCompat.getColor(getContext(), R.color.cp_blue));
    }

    /**
     * Holds the framing rectangle from the latest onDraw that passed the initialization check,
     * which may be null; before any such draw it is an empty Rect.
     */
    public Rect getOrcRect() {
        return orcRect;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Returning here also skips postInvalidate, so the animation stops until something else
        // invalidates the view.
        if(!CameraManager.isInitialized()){
            return;
        }

        orcRect = CameraManager.get().getFramingRect();
        if(orcRect == null){
            return;
        }

        // padding extends some bracket lines slightly beyond the frame edge.
        int padding = ScreenUtils.dpToPx(2);

        int cr = Color.parseColor("#80000000");
        canvas.drawColor(cr);

        //左上 竖
        canvas.drawLine(orcRect.left, orcRect.top,
                orcRect.left, orcRect.top + cornerLength, cornerPaint);
        //横
        canvas.drawLine(orcRect.left - padding, orcRect.top,
                orcRect.left + cornerLength, orcRect.top, cornerPaint);

        //右上 竖线
        canvas.drawLine(orcRect.right, orcRect.top - padding,
                orcRect.right, orcRect.top + cornerLength, cornerPaint);
        //横线
        canvas.drawLine(orcRect.right, orcRect.top,
                orcRect.right - cornerLength, orcRect.top, cornerPaint);

        //左下 竖线
        canvas.drawLine(orcRect.left, orcRect.bottom,
                orcRect.left, orcRect.bottom - cornerLength, cornerPaint);
        //横线
        canvas.drawLine(orcRect.left - padding, orcRect.bottom,
                orcRect.left + cornerLength, orcRect.bottom, cornerPaint);

        //右下 竖线
        canvas.drawLine(orcRect.right, orcRect.bottom,
                orcRect.right, orcRect.bottom - cornerLength, cornerPaint);
        //横线
        canvas.drawLine(orcRect.right + padding, orcRect.bottom,
                orcRect.right - cornerLength, orcRect.bottom, cornerPaint);

        // The clip confines the clearing rectangle and the scan line to the frame; restore removes
        // the clip so it does not outlast this draw.
        canvas.save();

        canvas.clipRect(orcRect);

        // maskPaint uses CLEAR mode, so this erases the dim fill inside the frame instead of
        // painting over it.
        canvas.drawRect(orcRect,maskPaint);


        //初始化清秒线位置
        if (scanY == 0) {
            scanY = orcRect.top;
        }

        int maxMoveHeigth = orcRect.bottom - ScreenUtils.dpToPx(5);

        // The line bounces between orcRect.top and maxMoveHeigth in 2dp steps, and because the up
        // and down steps are equal it lands back on top exactly. Example at 2 px per dp with top
        // 400 and bottom 800: the limit is 790, so scanY rises 404, 408 up to 792, which passes
        // the limit. It then falls by 4 back to 400, where it turns up again.
        if(scanY == orcRect.top){
            isDown = false;
        }else if(scanY >= maxMoveHeigth){
            isDown = true;
        }
        if(isDown){
            scanY = scanY - ScreenUtils.dpToPx(2);
        }else{
            scanY = scanY + ScreenUtils.dpToPx(2);
        }

        canvas.drawLine(orcRect.left + ScreenUtils.dpToPx(15), scanY,
                orcRect.right - ScreenUtils.dpToPx(15), scanY, scanPaint);

        canvas.restore();

        //实时刷新view
        postInvalidate();

    }
}
