/*
 * The constructor builds the binding through createBinding, then createViewBinding, then
 * inflateBinding. It installs the binding root as content with createLayoutParams, then calls
 * initView and the three listener hooks in order.
 */
package com.zenlanex.rtbmvplib.baseview;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog whose content is the subclass's binding. The binding is made, set as content and set
 * up in the constructor, so its views can be filled before show(). Several hooks have more than
 * one name; each of them is called.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {

    protected VB binding;

    protected VB viewBinding;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // This runs inside the superclass constructor, so overrides of these hooks see subclass
        // fields still at their default values.
        binding = createBinding();
        viewBinding = binding;
        // The default layout params fill the width and wrap the height.
        setContentView(binding.getRoot(), createLayoutParams());
        initView();
        initListener();
        initListeners();
        setListeners();
    }

    protected VB createBinding() {
        return createViewBinding();
    }

    protected VB createViewBinding() {
        return inflateBinding();
    }

    /**
     * A subclass must override one of the three creation methods, or constructing the dialog
     * throws here.
     */
    protected VB inflateBinding() {
        throw new IllegalStateException(getClass().getName() + " creates no binding");
    }

    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }
}
