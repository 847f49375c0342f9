/*
 * Draws an IP location line on a canvas, all on one baseline and shrunk together when they
 * overflow. It shows the main text at 14dp, then a "查看详情" detail link when the text contains "秒拨",
 * then a smaller sub text. setAddressInfo sets the texts and redraws, and onMeasure fixes the
 * width budget. onDraw also records the x boundaries that onTouchEvent uses to call
 * SmallClickListener. Colors are held as resource ids and resolved at draw time.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class IPLocationTextView extends View implements SkinCompatSupportable {
    private String text;
    private String subText = "";
    private float subTextSize = UiUtil.dpToPxInt(11);
    private SmallClickListener clickListener;
    /**
     * A resource id, resolved with ContextCompat in onDraw rather than through the skin.
     */
    private int smallColorRes = R.color.text_B5B4B4;
    private float smallClickStart;//查看详情区域开始
    private float smallClickEnd;//查看详情区域结束，小文字开始
    /**
     * Width budget for all drawn text: the measured width minus 10dp.
     */
    private float maxWidth;
    /**
     * A resource id for the main text; 0 means not set, and onDraw then falls back to home_black.
     */
    private int textColor;
    /**
     * Resolved once when the view is built; applySkin only redraws, so this color is not re-read.
     */
    private int detailColor = SkinCompatResources.getColor(getContext(), R.color.home_ip_text_color);

    public IPLocationTextView(Context context) {
        super(context);
    }

    public IPLocationTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IPLocationTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 构建画笔
     */
    private Paint createPaint(int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setColor(0xFF000000);
        return paint;
    }

    public void setAddressInfo(String address, String subText, float subSize) {
        // Before the first measure this is negative. onMeasure recomputes it. A redraw is
        // requested after the fields are set.
        maxWidth = getMeasuredWidth() - UiUtil.dpToPxInt(10);
        try {
            text = address;
            this.subText = subText;
            this.subTextSize = subSize;
            Log.d("ssss", "setAddress");
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("ssss", "onDraw");
        // Without a main text nothing is drawn, not even the sub text.
        if (!StringUtils.isNotEmpty(text)) return;
        Paint smallPaint = createPaint((int) subTextSize);
        smallPaint.setColor(ContextCompat.getColor(getContext(), smallColorRes));
        Paint largePaint = createPaint(UiUtil.dpToPxInt(14));
        if (textColor == 0) {
            textColor = R.color.home_black;
        }
        largePaint.setColor(SkinCompatResources.getColor(getContext(), textColor));
        smallClickEnd = 0;
        smallClickStart = 0;
        float textSwidth=0;
        textSwidth = smallPaint.measureText(subText);
        smallClickEnd = largePaint.measureText(text);
        float textLwidth = largePaint.measureText(text);
        // A comma is appended once and kept in the field, so later draws and getText see it; the
        // width reserves room for the link plus 5dp.
        if (text.contains("秒拨")) {
            if (!text.endsWith("，")) {
                text = text + "，";
            }
            textLwidth =textLwidth+largePaint.measureText("，查看详情")+UiUtil.dpToPxInt(5);
            smallClickEnd = largePaint.measureText( text+ "查看详情" + " ");//要添加点击区域，查看详情 （查看详情）
        }
        float textAllWidth = textLwidth + textSwidth;
        // Scales the main size by maxWidth over the total width. For example, a total of 400px at
        // 42px with a maxWidth of 300 gives 42*300/400=31.5px. The sub text becomes 2dp smaller,
        // or the same size if that would fall under 5. The shrunk subTextSize carries over into
        // later draws until setAddressInfo resets it.
        if (textAllWidth > maxWidth) {
            float fontScale = textAllWidth / largePaint.getTextSize();
            float newTextSize = maxWidth / fontScale;
            largePaint.setTextSize(newTextSize);
            subTextSize = newTextSize -UiUtil.dpToPxInt(2);
            if(subTextSize<5){
                subTextSize=newTextSize;
            }
            // Recomputed at the new size, so the sub text starts right after the main text or
            // after the detail link.
            smallClickEnd = largePaint.measureText(text.contains("秒拨") ?(text + "查看详情" + " "):text );//要添加点击区域，查看详情 （查看详情）
            smallPaint.setTextSize( subTextSize);
        }
        Rect rabgle = new Rect();
        rabgle.left = 0;
        rabgle.bottom = getMeasuredHeight();
        rabgle.top = 0;
        rabgle.right = getMeasuredWidth();
        Paint.FontMetricsInt fontMetrics = largePaint.getFontMetricsInt();
        // Centers the text vertically, e.g. a height of 60 with top -40 and bottom 10 gives
        // (60-10+40)/2=45.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
        largePaint.setTextAlign(Paint.Align.LEFT);
        //需要重新计算一遍
        smallClickStart = largePaint.measureText(text);
        canvas.drawText(text, rabgle.left, baseline, largePaint);
        if (text.contains("秒拨")) {
            largePaint.setColor(detailColor);
            canvas.drawText("查看详情", rabgle.left + largePaint.measureText(text), baseline, largePaint);
        }
        // The sub text starts at smallClickEnd, so the touch boundary and the drawn position
        // agree.
        canvas.drawText(subText, smallClickEnd, baseline, smallPaint);
        canvas.save();
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        maxWidth = measureWidth - UiUtil.dpToPxInt(10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The regions split at smallClickEnd: to its right, a press fires onSubTextClick when a
        // sub text exists; between smallClickStart and smallClickEnd, it fires onDetailClick.
        // Without "秒拨" both bounds equal the main text width, so the detail region is empty.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            if(x>smallClickEnd&&x<getMeasuredWidth()&&clickListener!=null&& StringUtils.isNotEmpty(subText)){
                clickListener.onSubTextClick();
            }
            Log.d("sss",smallClickStart+">>>"+x+">>>"+smallClickEnd);
            if(x>smallClickStart&&x<smallClickEnd&&clickListener!=null){
                clickListener.onDetailClick();
            }
        }
        // The callbacks fire on ACTION_DOWN, so a press triggers them even if the finger then
        // moves away; the default handling decides the return value.
        return super.onTouchEvent(event);
    }

    public void setSmallClickLienser(SmallClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSmallColor(int smallColorRes) {
        this.smallColorRes = smallColorRes;
    }

    public void setTextColor(int colorRes) {
        this.textColor = colorRes;
    }

    @Override
    public void applySkin() {
        invalidate();
    }

    /**
     * Callbacks for the two tappable areas measured in onDraw; onDetailClick is only reachable
     * when the detail link is drawn.
     */
    public interface SmallClickListener {
        void onSubTextClick();

        void onDetailClick();
    }
}
