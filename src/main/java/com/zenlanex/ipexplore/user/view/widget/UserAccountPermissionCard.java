/*
 * Shows the permissions of the selected package group and offers a dialog that copies a website
 * address. Choosing a package group triggers showPackageInfo, which shows a loading state and asks
 * the view model to loadPermission. The result arrives on the permissions LiveData and goes to
 * showPermissions. One PayResultDialog is created lazily and reused for every copy request.
 */
package com.zenlanex.ipexplore.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.Callback;

import com.zenlanex.ipexplore.home.utils.ClipboardUtils;
import com.zenlanex.ipexplore.user.model.PackageGroup;
import com.zenlanex.ipexplore.user.view.PayResultDialog;
import com.zenlanex.ipexplore.user.view.activity.UserAccountActivity;
import com.zenlanex.ipexplore.user.view.adapter.PermissionAdapter;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.binding.UserAccountPermissionCardBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 权限卡片
 */

public class UserAccountPermissionCard extends CardView {

    private PermissionAdapter adapter;
    private UserAccountPermissionCardBinding binding;
    private PayViewModel viewModel;
    private PayResultDialog dialog;

    public UserAccountPermissionCard(@NonNull @NotNull Context context) {
        super(context);
        init();
    }

    public UserAccountPermissionCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserAccountPermissionCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        UserAccountActivity activity = (UserAccountActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(PayViewModel.class);

        binding = UserAccountPermissionCardBinding.inflate(LayoutInflater.from(activity), this);

        viewModel.selectedPackageGroup.observe(activity, this::showPackageInfo);
        adapter = new PermissionAdapter();

        // A horizontal grid with span 2 lays the permissions out in two rows that scroll sideways.
        binding.permissionList.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        binding.permissionList.setAdapter(adapter);

        viewModel.permissions.observe(activity, this::showPermissions);

        binding.webAddress.setOnClickListener(this::showCopyUrlDialog);
    }

    /**
     * Hides the list and shows loading before the request. Only a non-empty result in
     * showPermissions makes the list visible again.
     */
    private void showPackageInfo(PackageGroup packageGroup) {
        binding.permissionTitle.setText(String.format("%s权限", packageGroup.getName()));
        binding.permissionList.setVisibility(GONE);
        binding.loadingView.showLoading();
        viewModel.loadPermission(packageGroup.getId());
    }

    /**
     * Takes a raw List straight into the adapter. A null or empty result leaves the list hidden
     * and replaces the loading view with a contact message.
     */
    private void showPermissions(List beans) {
        if (beans != null && beans.size() > 0) {
            binding.permissionList.setVisibility(VISIBLE);
            binding.loadingView.hide();
            adapter.setItems(beans);

        } else {
            binding.loadingView.showMessage("套餐详情暂未公布，可联络：contact@company.example");
        }
    }

    /**
     * The dialog and its listener are created only on the first click. Each click builds a new
     * response carrying the copy code and passes it to showResult. show is called only if the
     * dialog is not already open.
     */
    private void showCopyUrlDialog(View v) {
        if (dialog == null) {
            dialog = new PayResultDialog(getContext());
            dialog.setListener(new Callback() {
                @Override
                public void onResult(Object obj) {
                    // The cast requires the dialog to hand back a PayResp. Any other code leaves
                    // the dialog open and copies nothing.
                    PayResp resp = (PayResp) obj;
                    // -112 marks the "copy website address" result shown by this card
                    if (resp.errCode == -112) {
                        // Copies the fixed address, shows the confirmation text, and then closes
                        // the dialog.
                        ClipboardUtils.copyText(getContext(), "https://site.example ", "成功复制网址到剪贴板");
                        dialog.dismiss();
                    }
                }
            });
        }
        PayResp resp = new PayResp();
        resp.errCode = -112;
        dialog.showResult(resp);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
