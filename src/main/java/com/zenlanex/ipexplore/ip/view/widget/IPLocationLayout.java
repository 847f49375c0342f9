/*
 * Lays out a location string followed by a small clickable source link on one line, shortening the
 * location so both fit. setAddress stores the full text and requests layout, and onMeasure
 * measures both children. onLayout then trims the address, writes the trimmed text back and places
 * the link just after it. Tapping the link opens the IPIPNET target through ActivityNavigatorKt.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.NavTarget;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

public class IPLocationLayout extends ViewGroup {
    private TextView addressView;
    private TextView linkView;

    public IPLocationLayout(Context context) {
        super(context);
        initView();
    }

    public IPLocationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IPLocationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        addressView = new TextView(getContext());
        linkView = new TextView(getContext());
        // The link text comes from an HTML-formatted string resource.
        linkView.setText(StringUtils.fromHtml(getContext().getString(R.string.msg_form)));
        // Sizes are set in pixels converted from dp, so they do not follow the user's font scale.
        addressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.dpToPxInt(14));
        linkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.dpToPxInt(10));
        addressView.setTextColor(0xFF000000);
        linkView.setOnClickListener(this::onLinkClick);
        addView(addressView);
        addView(linkView);
    }

    private void onLinkClick(View view) {
        ActivityNavigatorKt.openUrl(getContext(), NavTarget.IPIPNET, "", false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int linkViewWidth = linkView.getMeasuredWidth();
        int maxWidth = getMeasuredWidth() - 1;
        float textWidth = 0;
        Paint paint = addressView.getPaint();
        String address = addressView.getText().toString().trim();
        boolean adjusted = false;
        textWidth = paint.measureText(address);
        float totalWidth = textWidth + linkViewWidth;
        // Drops three characters per pass until the address width plus the link width fits within
        // maxWidth. For example, a width of 301 gives a maxWidth of 300, so with an 80px link a
        // 260px address must shrink to 220px or less. Addresses of three characters or fewer are
        // never cut.
        while (totalWidth > maxWidth && address.length() > 3) {
            address = address.substring(0, address.length() - 3);
            textWidth = paint.measureText(address);
            adjusted = true;
            totalWidth = textWidth + linkViewWidth;
        }
        if (adjusted) {
            address += "...";
            textWidth = paint.measureText(address);
        }
        // The trimmed text replaces the view's text, so a later layout starts from it; only
        // setAddress brings back the full string.
        addressView.setText(address);
        Rect addressRect = new Rect();
        addressRect.left = 0;
        addressRect.right = (int) textWidth;
        addressRect.top = 0;
        // The address height follows the link height plus 3dp; the link sits 3dp lower and
        // overlaps the end of the address by 1dp.
        addressRect.bottom = UiUtil.dpToPxInt(3) + linkView.getMeasuredHeight();
        addressView.layout(addressRect.left, addressRect.top, addressRect.right, addressRect.bottom);
        linkView.layout(addressRect.right - UiUtil.dpToPxInt(1), addressRect.top + UiUtil.dpToPxInt(3), addressRect.right - UiUtil.dpToPxInt(1) + linkView.getMeasuredWidth(), addressRect.top + UiUtil.dpToPxInt(3) + addressView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Call this instead of setting the child's text directly, so layout re-runs on the full string
     * before trimming.
     */
    public void setAddress(String addressText) {
        addressView.setText(addressText);
        requestLayout();
    }
}
