package com.zenlanex.rtbmvplib.baseview;

import androidx.viewbinding.ViewBinding;

import com.zenlanex.netrequest.mvvm.BaseViewModel;

/**
 * The same fragment as BaseFragment, under the name its subclasses use.
 */
public abstract class BaseBindingFragment<VM extends BaseViewModel<?>, VB extends ViewBinding> extends BaseFragment<VM, VB> {
}
