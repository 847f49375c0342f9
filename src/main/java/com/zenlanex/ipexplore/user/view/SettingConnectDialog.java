/*
 * Full-screen dimmed dialog that shows the connect_use string, rendered from HTML, with a single
 * confirm button that dismisses it. The constructor sets the window size and translucent
 * background. initView hides the cancel button, wires the confirm button and sets the text on the
 * binding that createBinding inflates.
 */
package com.zenlanex.ipexplore.user.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.binding.SettingConnectBinding;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

public class SettingConnectDialog extends BaseBindingDialog<SettingConnectBinding> {
    public SettingConnectDialog(@NonNull Context context) {

        super(context, R.style.dialogSacleAnim);

        // Window attributes are set to match parent in both directions, and the 70% translucent
        // background covers the whole screen behind the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawableResource(R.color.tran_70);
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
        viewBinding.tvStCancel.setVisibility(View.GONE);
        viewBinding.tvStKown.setOnClickListener(this::onCloseClick);
        // Passing the string through fromHtml lets markup inside the resource render as styled
        // text.
        viewBinding.tvStContent.setText(StringUtils.fromHtml(getContext().getString(R.string.connect_use)));
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    protected SettingConnectBinding createBinding() {
        viewBinding = SettingConnectBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
