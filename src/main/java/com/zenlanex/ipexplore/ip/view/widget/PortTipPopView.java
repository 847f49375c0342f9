/*
 * ViewGroup that places a tip bubble and an arrow image around an anchor view; it is meant to fill
 * a full-size popup. setAnchor records the anchor's global visible rect and requests a layout.
 * onLayout then centres both children on the anchor: above it with a 16dp gap when there is room,
 * or below it with the arrow flipped when there is not. The bubble is kept at least 15dp from
 * either screen edge. Until an anchor is set, nothing is laid out.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import app.binding.PopPortTipsBinding;

public class PortTipPopView extends ViewGroup {

    private PopPortTipsBinding binding;

    private Rect anchorRect;
    private ImageView arrow;

    public PortTipPopView(Context context) {
        super(context);
        initViews();
    }

    public PortTipPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PortTipPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Order matters here: onLayout reads the bubble at index 0 and the arrow at index 1.
     */
    private void initViews() {

        binding = PopPortTipsBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());

        arrow = new ImageView(getContext());
        arrow.setImageResource(R.mipmap.ic_tips_arrow);
        addView(arrow);
    }

    public void setAnchor(View view){
        anchorRect = new Rect();
        // A new rect is taken on every call, so re-anchoring the same view moves the bubble on the
        // next layout.
        view.getGlobalVisibleRect(anchorRect);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (anchorRect != null){
            View pop = getChildAt(0);
            View arrow = getChildAt(1);
            // Example: anchor top 400px, arrow 20px and a 48px gap give arrowT 332. With a 150px
            // bubble and a 72px status bar, popT is 110, so the bubble goes above, from 182 to
            // 332, with the arrow just below it.
            int arrowT = (anchorRect.top - (arrow.getMeasuredHeight() + UiUtil.dpToPxInt(16)));
            // The status bar height only enters the test for room above; the bubble is then placed
            // from arrowT alone.
            int popT = arrowT - pop.getMeasuredHeight() - StatusBarUtils.getStatusBarHeight(getContext());
            int arrowL = anchorRect.centerX() - (arrow.getMeasuredWidth() / 2);
            int popL = anchorRect.centerX() - (pop.getMeasuredWidth() / 2);
            int popR = anchorRect.centerX() + (pop.getMeasuredWidth() / 2);

            int arrowB = arrowT + arrow.getMeasuredHeight();
            Rect popRect = new Rect();
            // no room above the anchor: flip the arrow and put the tip below it
            if(popT < 0){
                arrow.setRotation(180);
                arrowT = anchorRect.bottom + UiUtil.dpToPxInt(16);
                arrowB = arrowT + arrow.getMeasuredHeight();
                popRect.top = arrowB;
                popRect.bottom = arrowB + pop.getMeasuredHeight();
            }else{
                // The same view can be re-anchored, so a rotation left from an earlier flip is
                // undone when there is room above again.
                if(arrow.getRotation() == 180){
                    arrow.setRotation(0);
                }
                popRect.bottom = arrowT;
                popRect.top = arrowT - pop.getMeasuredHeight();
            }

            // keep the tip inside the screen horizontally
            if(popL < 0){
                popRect.left = UiUtil.dpToPxInt(15);
                popRect.right = popRect.left + pop.getMeasuredWidth();
            }else if(popR > UiUtil.screenWidth){
                popRect.right = UiUtil.screenWidth - UiUtil.dpToPxInt(15);
                popRect.left = popRect.right - pop.getMeasuredWidth();
            }else{
                popRect.left = anchorRect.centerX() - pop.getMeasuredWidth() / 2;
                popRect.right = popRect.left + pop.getMeasuredWidth();
            }

            pop.layout(popRect.left , popRect.top, popRect.right, popRect.bottom);
            // The arrow stays centred on the anchor even when the bubble has been shifted to stay
            // on screen.
            arrow.layout(arrowL, arrowT, arrowL + arrow.getMeasuredWidth(), arrowB);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the children with this view's own specs before super sets this view's size, so
        // onLayout can read their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProtocol(String protocol) {
        binding.tvCpName.setText(protocol);
    }
}
