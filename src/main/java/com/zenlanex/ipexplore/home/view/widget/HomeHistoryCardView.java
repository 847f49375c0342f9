/*
 * A small card that shows one history IP address, or acts as a "more" entry, and reports taps to
 * an OnCardClickListener. Every constructor runs initView, which adds a centred IPV6TextView as
 * the card's only child and applies skin-resolved text and card colours. Callers set the text, the
 * more flag and the listener, and a tap then yields either onMoreClick or onIpClick with the shown
 * text. setSelect recolours the card for the selected state or for the day or night map layer, and
 * applySkin re-resolves the stored colour resources when the skin changes.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.utils.MapLayerUtils;
import com.zenlanex.ipexplore.ip.view.widget.IPV6TextView;
import com.zenlanex.netrequest.utils.UiUtil;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class HomeHistoryCardView extends CardView implements SkinCompatSupportable {

    /**
     * Receives the card's taps; which method fires depends on isMore at the moment of the tap, not
     * when the listener is set.
     */
    interface OnCardClickListener {
        void onIpClick(String ipStr);

        void onMoreClick();
    }

    /**
     * When true, taps report onMoreClick and the shown text is not read.
     */
    private boolean isMore = false;
    /**
     * These text and background ids are what applySkin reapplies; setSelect never writes them, so
     * a later skin change returns the card to these unselected colours.
     */
    private int textColorRes = R.color.color_333333;
    private int backgroundColorRes = R.color.home_card_color;
    private int selectedColorRes = R.color.home_colorPrimary;
    private OnCardClickListener clickListener;

    private IPV6TextView textView;
    public HomeHistoryCardView(@NonNull Context context) {
        super(context);
        initView();

    }

    /**
     * 初始化
     */
 private void initView() {
     textView = new IPV6TextView(getContext());
     textView.setTextColor(SkinCompatResources.getColor(getContext(), textColorRes));
     textView.setUseIntSize(true);
     textView.setGravity(Gravity.CENTER);
     // The text view fills the card except for 3 dp on each side.
     final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
     layoutParams.leftMargin = UiUtil.dpToPxInt(3);
     layoutParams.rightMargin = UiUtil.dpToPxInt(3);
     textView.setLayoutParams(layoutParams);
     addView(textView);
     // Elevation is passed as a raw pixel value, while the corner radius is converted from 2 dp.
     setCardElevation(4);
     setRadius(UiUtil.dpToPxInt(2));
     setOnClickListener(HomeHistoryCardView.this::onCardClick);
     setCardBackgroundColor(SkinCompatResources.getColor(getContext(), backgroundColorRes));
    }

    /**
     * 点击
     * @param view
     */
    private void onCardClick(View view) {
     if (clickListener != null) {
         if (isMore) {
             clickListener.onMoreClick();
         } else {
             clickListener.onIpClick(textView.getText().toString().trim());
         }
     }
    }

    /**
     * 设置是否是More按钮
     * @param more
     */
    public void setIsMore(boolean more) {
     isMore = more;
    }

    /**
     * 设置点击监听
     * @param listener
     */
    public void setOnClick(OnCardClickListener listener) {
        clickListener = listener;
    }

    /**
     * 是否选中
     * @param isSelect
     */
    public void setSelect(boolean isSelect) {
        // Selected cards use white text on the primary colour; unselected cards pick night or day
        // text and background colours by whether the special map layer is selected. Apart from the
        // selected background, these colours come from ContextCompat, not from the skin resources.
        if(isSelect){
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            setCardBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.home_colorPrimary));
        }else{
            int textColor = MapLayerUtils.isSpecialLayerSelected() ? R.color.home_black_night : R.color.home_black;
            textView.setTextColor(ContextCompat.getColor(getContext(),textColor));
            // 根据白天和黑夜设置不同的背景颜色
            final int backgroundColorRes = MapLayerUtils.isSpecialLayerSelected() ?
                    R.color.home_card_color_night : R.color.home_card_color;
            setCardBackgroundColor(ContextCompat.getColor(getContext(),backgroundColorRes));
        }
    }

    /**
     * 设置文案
     * @param text
     */
    public void setText(String text) {
     textView.setIpv6(text);
    }

    public String getText() {
        return textView.getText();
    }

    @Override
    public void applySkin() {
        // Each checked id is compared with 0, and a colour is only reapplied when its id is
        // non-zero.
        textColorRes = SkinCompatHelper.checkResourceId(textColorRes);
        if (textColorRes != 0) {
            textView.setTextColor(SkinCompatResources.getColor(getContext(), textColorRes));
        }
        backgroundColorRes = SkinCompatHelper.checkResourceId(backgroundColorRes);
        if (backgroundColorRes != 0) {
            setCardBackgroundColor(SkinCompatResources.getColor(getContext(), backgroundColorRes));
        }
    }

    public HomeHistoryCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeHistoryCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
