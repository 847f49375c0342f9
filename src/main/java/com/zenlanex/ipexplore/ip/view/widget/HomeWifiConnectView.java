/*
 * Hosts a floating Wi-Fi card that the user can drag within a screen band, and whose SSID text can
 * be masked by tapping its icon. initView loads the saved position and the masking flag from
 * AppPrefs. onMeasure and onLayout then place the single inflated child with its top-left at
 * position. onTouchEvent moves position during a drag and saves it on release. bind must be called
 * with the host activity to start network monitoring, tie it to the activity lifecycle, show or
 * hide the card from userEntity and attach the icon's click handler.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.FloatPosition;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.home.utils.NetworkStateMonitor;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;

import app.binding.HomeConnectWifiBinding;

public class HomeWifiConnectView extends ViewGroup {
    private HomeConnectWifiBinding binding;
    /**
     * The child's last laid-out rectangle in this view's coordinates; onTouchEvent uses it to
     * decide whether a press starts a drag.
     */
    Rect bounds=new Rect();
    /**
     * Allowed range for the child's top-left corner; top, bottom and left are fixed in initView,
     * while right is recomputed in each onLayout from the child width.
     */
    Rect limitRect=new Rect();
    boolean dragging=false;
    /**
     * Rectangle of the SSID icon, taken from getGlobalVisibleRect on each press; presses inside it
     * are left to the icon's own click handling.
     */
    Rect hitRect = new Rect();
    int downX;
    int downY;
    /**
     * The child's top-left corner, shared by onLayout and onTouchEvent and written back to
     * AppPrefs when a drag ends.
     */
    FloatPosition position;

    public HomeWifiConnectView(Context context) {
        super(context);
        initView();
    }

    public HomeWifiConnectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeWifiConnectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        position=AppPrefs.getFloatLocation();
        // Top keeps the card 80dp below the status bar and bottom leaves 250dp under it; e.g. a
        // 2340px screen at 3x density gives bottom 2340-750=1590.
        limitRect.top=UiUtil.dpToPxInt(80)+ StatusBarUtils.getStatusBarHeight(getContext());
        limitRect.bottom=UiUtil.screenHeight-UiUtil.dpToPxInt(250);
        limitRect.left=0;

        // Inflated without a parent and then added as the only child, so onLayout is the only
        // thing that positions it.
        binding= HomeConnectWifiBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        Log.e("xxxxx","xxxxxxxx"+AppPrefs.isShowSsid());
        // A true flag pairs with ic_mis_wifi and a false one with ic_show_wifi, the same pairing
        // onToggleClick uses after flipping the flag.
        if(!AppPrefs.isShowSsid()){
            binding.ssidIcon.setImageResource(R.mipmap.ic_show_wifi);
        }else{
            binding.ssidIcon.setImageResource(R.mipmap.ic_mis_wifi);
        }
        requestLayout();
    }

    /**
     * Static, so the observer holds only the view model; ON_DESTROY undoes the monitor
     * registration made in bind, and ON_RESUME posts true to networkState so its observers refresh
     * when the activity comes back to the front.
     */
    private static void onLifecycleEvent(HomeViewModel viewModel, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            NetworkStateMonitor.getInstance().unregister();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.networkState.postValue(true);
        }
    }

    /**
     * Follows the user's nearby-Wi-Fi setting each time userEntity emits.
     */
    private void updateVisibility(UserEntity userEntity) {
        if (userEntity.getNearbyWifi()) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Flips the stored flag and redraws from the unmasked SSID kept in the text view's tag. A true
     * flag becomes false and restores that SSID, but only if it is non-empty. A false flag becomes
     * true and shows the masked form.
     */
    private void onToggleClick(View view) {
        boolean isShow = AppPrefs.isShowSsid();
        AppPrefs.setShowSsid(!isShow);
        String ssidText = (String) binding.ssidText.getTag();
        if (isShow) {
            if (StringUtils.isNotEmpty(ssidText)) {
                binding.ssidText.setText(ssidText);
            }
            binding.ssidIcon.setImageResource(R.mipmap.ic_show_wifi);
        } else {
            binding.ssidText.setText(maskText(ssidText));
            binding.ssidIcon.setImageResource(R.mipmap.ic_mis_wifi);
        }
    }

    /**
     * Replaces each character with one *, e.g. "Home5G" becomes "******"; when
     * StringUtils.isNotEmpty rejects the text, a single * is returned so the label is never blank.
     */
    private String maskText(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(text)) {
            // 按原长度用 * 遮盖
            for (int i = 0; i < text.length(); i++) {
                stringBuilder.append("*");
            }
        } else {
            stringBuilder.append("*");
        }
        return stringBuilder.toString();
    }

    /**
     * Each call registers the monitor and adds another lifecycle observer and LiveData observer,
     * so it is meant to run once per view; the activity serves as both lifecycle owner and
     * observer owner.
     */
    public void bind(HomeViewModel homeViewModel, AppCompatActivity activity) {
        //开始网络监听
        NetworkStateMonitor.getInstance().register(activity, homeViewModel.networkState);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> onLifecycleEvent(homeViewModel, lifecycleOwner, event));
        homeViewModel.userEntity.observe(activity, this::updateVisibility);
        binding.ssidIcon.setOnClickListener(this::onToggleClick);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // position is in this view's coordinates, so the child's left and top equal position as
        // stored or as clamped by onTouchEvent.
        int x = (int) position.x;
        int y = (int) position.y;
        int childWidth = binding.getRoot().getMeasuredWidth();
        int chilidHeight = binding.getRoot().getMeasuredHeight();
        // The right limit leaves room for the full child width, e.g. a 1080px screen and a 300px
        // child give 780.
        limitRect.right=UiUtil.screenWidth-childWidth;
        bounds.left = x;
        bounds.top = y;
        bounds.bottom= y + chilidHeight;
        bounds.right = x + childWidth;
        binding.getRoot().layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before onLayout reads their measured size; super then sizes
        // this view from the specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // Icon presses return the default handling at once and keep dragging false, so the
            // icon's click is not swallowed.
            binding.ssidIcon.getGlobalVisibleRect(hitRect);;//获取点击区域
            downX=(int)event.getX();
            downY=(int)event.getY();
            if(downX>hitRect.left && downX<hitRect.right && downY>hitRect.top && downY<hitRect.bottom){
                dragging=false;
                return super.onTouchEvent(event);
            }else if(downX>bounds.left && downX<bounds.right && downY>bounds.top && downY<bounds.bottom) {
                dragging = true;
            }else{
                dragging=false;
            }
        }else if(event.getAction()== MotionEvent.ACTION_UP){
            if(downX>hitRect.left && downX<hitRect.right && downY>hitRect.top && downY<hitRect.bottom){
                dragging=false;
                return super.onTouchEvent(event);
            }
            // Less than 10px of travel on both axes counts as a tap; e.g. down at (100,200) and up
            // at (105,206) moves 5 and 6, so nothing is saved.
            float newX = event.getX();
            float newY = event.getY();
            boolean isClick = false;
            float moveX = Math.abs(newX - downX);
            float moveY = Math.abs(newY - downY);
            if (moveX < 10 && moveY < 10) {
                isClick = true;
            }
            if (dragging) {//执行拖拽
                if(!isClick) {//减少一些误触
                    AppPrefs.setFloatLocation(position.x,position.y);//保存新坐标
                }
                // Returning true consumes the release of any drag, whether tap-sized or not.
                return true;
            }
        }else if(event.getAction()==MotionEvent.ACTION_MOVE){
            if(downX>hitRect.left && downX<hitRect.right && downY>hitRect.top && downY<hitRect.bottom){
                dragging=false;
                return super.onTouchEvent(event);
            }
            float newX = event.getX();
            float newY = event.getY();
            boolean isClick = false;
            float moveX = Math.abs(newX - downX);
            float moveY = Math.abs(newY - downY);
            if (moveX < 10 && moveY < 10) {
                isClick = true;
            }
            // Moves below the 10px tap threshold are ignored, so a shaky tap does not nudge the
            // card.
            if(dragging && !isClick){
                //限制在可拖拽区域内
                if(newX>limitRect.left&&newX<limitRect.right&&newY<limitRect.bottom&&newY>limitRect.top){
                    position.x=newX;
                    position.y=newY;
                }else if(newX>=limitRect.right){
                    position.x=limitRect.right;
                    if(newY<=limitRect.top){
                        position.y=limitRect.top;
                    }else if(newY>=limitRect.bottom){
                        position.y=limitRect.bottom;
                    }else{
                        position.y=newY;
                    }
                }else if(newY>=limitRect.bottom){
                    position.y=limitRect.bottom;
                    if(newX>=limitRect.right){
                        position.x=limitRect.right;
                    }else{
                        position.x=newX;
                    }
                }else if(newY<=limitRect.top){
                    position.y=limitRect.top;
                    if(newX>=limitRect.right){
                        position.x=limitRect.right;
                    }else{
                        position.x=newX;
                    }
                }
                // Re-runs onLayout so the child is placed at the new position.
                requestLayout();
            }
        }

        // Keeping the gesture while a drag is active lets MOVE and UP events keep arriving.
        return dragging;
    }
}
