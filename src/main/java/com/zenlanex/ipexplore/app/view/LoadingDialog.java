/*
 * A full-screen, transparent, centered dialog that spins a loading icon. It has no buttons, and
 * touches outside do not close it. The rotation comes from the rotate_loading animation and is
 * started in initView.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.binding.LoadingDialogBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import java.util.Objects;

/**
 * 加载等待对话框
 */
public class LoadingDialog extends BaseBindingDialog<LoadingDialogBinding> {
    /**
     * Holds the loaded rotation so the same animation instance stays referenced while the icon
     * spins.
     */
    private Animation rotateAnimation;


    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        setCanceledOnTouchOutside(false);//点击外部不消失
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Match-parent size with centered gravity places the layout's spinner in the middle of the
        // screen.
        lp.width=RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height=RelativeLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialogSacleAnim);
    }

    @Override
    protected LoadingDialogBinding createBinding() {
        binding = LoadingDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        binding.iconLoading.startAnimation(rotateAnimation);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
