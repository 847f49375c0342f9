/*
 * Adds no behaviour to BaseDialog; the constructor passes context and theme straight through, so
 * binding creation and the hooks run as in BaseDialog.
 */
package com.zenlanex.rtbmvplib.baseview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The same dialog as BaseDialog, under the name its subclasses use.
 */
public abstract class BaseMvvmDialog<VB extends ViewBinding> extends BaseDialog<VB> {

    public BaseMvvmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
