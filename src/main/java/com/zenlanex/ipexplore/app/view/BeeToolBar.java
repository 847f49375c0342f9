/*
 * A toolbar that draws its title in a centered text view instead of the inherited title, with a
 * progress bar beside it and a right-hand slot holding either an image or a text with an icon.
 * currentTitle keeps the last title given to setTitleText, so showLoadingTitle and
 * showLoadingMessage can swap in a loading text and later put the title back. setTitle routes text
 * to the centered view and blanks the inherited title, while setTitleSuper does the reverse.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;

public class BeeToolBar extends BaseTitleView {

    private AppCompatTextView titleView;
    private ProgressBar progressBar;
    /**
     * Restored when loading is turned off; it stays null until a title is set, so turning loading
     * off before that leaves the centered view empty.
     */
    private String currentTitle;
    private ImageView rightImageView;
    private AppCompatTextView rightTextView;



    public BeeToolBar(Context context) {
        super(context);
        initView();
    }

    public BeeToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BeeToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.base_toolbar, this);
        titleView = findViewById(R.id.tv_center_titlebar);//标题titlebar居中
        rightTextView = findViewById(R.id.iv_right_titlebar);//标题titlebar右侧
        progressBar = findViewById(R.id.bar_loading);
        rightImageView = findViewById(R.id.ivRightBtn);
        // The right text starts hidden; setRightImage hides it again and setRightTextDrawable
        // shows it.
        rightTextView.setVisibility(View.GONE);
        setNavigationContentDescription("ivbackbtn");
        setTitleMarginStart(0);
        setTitleMarginEnd(0);
        setNavigationIcon(R.drawable.ic_back_black);
        setMinimumHeight(R.attr.actionBarSize);
        setContentInsetsAbsolute(0, 0);
        setTitleMarginEnd(0);
        // Clears the inherited title so only the centered view shows text.
        setTitle("");
        setBackgroundResource(R.drawable.bottom_line);
        // Fixes the bar at full width and 50dp high.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.dpToPxInt(50));
        setLayoutParams(layoutParams);
    }

    @Override
    public void showLoadingTitle(boolean showLoading, int msgId) {
        // A non-positive resource id counts as no loading, so the progress bar is hidden and the
        // saved title returns.
        if (!showLoading || msgId <= 0) {
            titleView.setText(currentTitle);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            titleView.setText(getResources().getString(msgId));
        }

    }

    @Override
    public void showLoadingMessage(boolean showLoading, String msg) {
        // A null or empty msg is treated the same as showLoading being false.
        if (!showLoading || !StringUtils.isNotEmpty(msg)) {
            titleView.setText(currentTitle);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            titleView.setText(msg);
        }

    }

    public void setRightImage(int id) {
        // Id 0 keeps the current image but still shows the image slot and hides the right text.
        if (id!=0) {
            rightImageView.setImageResource(id);
        }
        rightImageView.setVisibility(VISIBLE);
        rightTextView.setVisibility(View.GONE);
    }

    public void setLightBackground(){
        setBackgroundColor(Color.parseColor("#F5F6FA"));
    }

    public ImageView getIvRightBtn() {
        return this.rightImageView;
    }

    public TextView getRightTitlebar() {
        return this.rightTextView;
    }

    public AppCompatTextView getTvCenterTitlebar(){
        return this.titleView;
    }

    public void setIvRightBtn(int id) {
        rightImageView.setImageResource(id);
        rightImageView.setVisibility(VISIBLE);

    }

    public void setRightTextDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its natural
        // size first; the text is then cleared so only the icon appears.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTextView.setCompoundDrawables(drawable, null, null, null);
        rightTextView.setText("");
        rightTextView.setVisibility(VISIBLE);
    }

    @Override
    public void setTitle(int msgId) {
        super.setTitle("");
        setTitleText(msgId);
    }

    /**
     * Shows msg as the inherited title and clears the centered one without touching currentTitle,
     * so a later loading-off call puts the old centered title back.
     */
    public void setTitleSuper(String msg) {
        titleView.setText("");
        progressBar.setVisibility(View.GONE);
        super.setTitle(msg);
    }

    public void setTitle(String msg) {
        super.setTitle("");
        setTitleText(msg);
    }

    public void setTitleText(int msgId) {
        progressBar.setVisibility(View.GONE);
        // Non-positive ids leave both the text and currentTitle unchanged, though the progress bar
        // is still hidden.
        if (msgId > 0) {
            String state = getResources().getString(msgId);
            currentTitle = state;
            titleView.setText(state);
            titleView.invalidate();
        }

    }

    @Override
    public void setTitleText(String msg) {
        progressBar.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(msg)) {
            currentTitle = msg;
            titleView.setText(msg);
            titleView.invalidate();
        } else {
            // An empty or null msg clears currentTitle too, so later loading-off calls restore an
            // empty title.
            currentTitle = "";
            titleView.setText("");
            titleView.invalidate();
        }

    }

}
