/*
 * Shows a full-screen modal progress view for a download: a bar on a 0–100 scale and a line of
 * text, both driven by updateProgress, which closes the dialog itself once the value reaches 100.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.rtbmvplib.baseview.BaseDialog;

import org.jetbrains.annotations.NotNull;

import app.binding.SnackProgressViewBinding;

public class DownloadDialog extends BaseDialog<SnackProgressViewBinding> {
    public DownloadDialog(@NonNull @NotNull Context context) {
        super(context, R.style.dialogSacleAnim);
        Window window = getWindow();
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(R.color.tran_70); //设置窗口背景
        window.setWindowAnimations(R.style.dialogSacleAnim);
        // With cancel and outside-touch both off, neither the back key nor a tap closes it; only
        // updateProgress at 100 or more, or an explicit dismiss, does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        binding.progressBar.setMax(100);
        // setMin exists only from API 26; older bars already start at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.progressBar.setMin(0);
        }
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected SnackProgressViewBinding createBinding() {
        SnackProgressViewBinding progressViewBinding = SnackProgressViewBinding.inflate(getLayoutInflater());
        binding = progressViewBinding;
        return progressViewBinding;
    }

    public void updateProgress(int percent){
        // Any value of 100 or above, such as 100 or 120, dismisses instead of drawing a full bar;
        // values under 100 are shown as given.
        if (percent >= 100){
            dismiss();
        }else {
            binding.progressBar.setProgress(percent);
            // The number and a literal percent sign are appended, so 42 ends the text with "42%".
            binding.snackbarText.setText(String.format("正在下载最新版本，已下载：%s%s",percent,"%"));
        }
    }
}
