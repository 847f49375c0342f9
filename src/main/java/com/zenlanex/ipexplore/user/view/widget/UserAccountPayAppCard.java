/*
 * Lists the payment methods through PayMethodAdapter and preselects a default one. It forwards
 * each choice into PayViewModel.selectedPayEntity for the rest of the page. It hides itself by the
 * same stored user flags the discount card uses.
 */
package com.zenlanex.ipexplore.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.user.model.PackageGroup;
import com.zenlanex.ipexplore.user.model.PayEntity;
import com.zenlanex.ipexplore.user.view.activity.UserAccountActivity;
import com.zenlanex.ipexplore.user.view.adapter.PayMethodAdapter;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;

import app.binding.PayCardBinding;

import org.jetbrains.annotations.NotNull;

/**
 * 支付方式
 */
public class UserAccountPayAppCard extends CardView {

    private PayMethodAdapter adapter;
    private PayCardBinding binding;
    private PayViewModel viewModel;

    public UserAccountPayAppCard(@NonNull @NotNull Context context) {
        super(context);
        init();
    }

    public UserAccountPayAppCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserAccountPayAppCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        UserAccountActivity activity = (UserAccountActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(PayViewModel.class);

        binding = PayCardBinding.inflate(LayoutInflater.from(activity), this);

        adapter = new PayMethodAdapter();
        adapter.setOnPayMethodSelectedListener(this::onPayClick);
        binding.payAppList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.payAppList.setAdapter(adapter);
        // The default is selected after the adapter is attached to the list.
        adapter.selectDefaultWeChatPay();

        viewModel.selectedPackageGroup.observe(activity, this::updateVisibility);
    }

    private void onPayClick(PayEntity payEntity) {
        // postValue hands the value to the main thread later. If several choices are posted before
        // that dispatch, observers receive only the last one.
        viewModel.selectedPayEntity.postValue(payEntity);
    }

    /**
     * Ignores the group passed in. It is hidden only when the stored professional flag is set and
     * the business-part flag is not.
     */
    private void updateVisibility(PackageGroup packageGroup) {
        UserEntity entity = AppPrefs.getUserDetail();
        if (entity.getShowPerfissional() && !entity.getShowBusinessPart()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
