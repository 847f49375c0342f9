/*
 * The constructor inflates getLayoutId without a parent, makes the result the content and calls
 * initViews, all before subclass fields are initialised. Both overridden show methods start the
 * show animation after the popup is placed. dismiss delays the real dismissal until the dismiss
 * animation ends.
 */
package com.zenlanex.rtbview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A popup whose content is the subclass's layout. The show animation runs on the content when
 * the popup appears; the dismiss animation runs before it goes. Either may be null for none.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected View contentView;

    public BasePopupWindow(Context context) {
        super(context);
        // With a null parent, the root layout's own layout attributes are not applied.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract Animation createShowAnimation();

    protected abstract Animation createDismissAnimation();

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        startShowAnimation();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        startShowAnimation();
    }

    @Override
    public void dismiss() {
        Animation animation = createDismissAnimation();
        // With no dismiss animation, or when the popup is not showing, the base dismiss runs at
        // once.
        if (animation == null || !isShowing()) {
            super.dismiss();
            return;
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Calls PopupWindow.dismiss directly, because calling this class's dismiss here
                // would start the animation again.
                BasePopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        contentView.startAnimation(animation);
    }

    private void startShowAnimation() {
        // createShowAnimation is called again on every show, and null means the content appears
        // without animation.
        Animation animation = createShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }
}
