/*
 * Header card that shows the signed-in user's avatar, name, registration date and package group,
 * plus a subscription summary. Both parts are filled from PayViewModel LiveData, the userInfo and
 * subscriptions2 observers. Tapping the multi-package link opens the page of valid subscriptions.
 */
package com.zenlanex.ipexplore.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.image.ImageLoader;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.home.utils.DateUtils;
import com.zenlanex.ipexplore.user.model.SubscribValues;
import com.zenlanex.ipexplore.user.model.SubscriptionEntity;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.view.activity.UserAccountActivity;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;

import app.binding.UserAccountCartBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 账户卡片
 */
public class UserAccountHeaderCard extends CardView {

    private UserAccountCartBinding binding;
    private PayViewModel viewModel;

    public UserAccountHeaderCard(@NonNull @NotNull Context context) {
        super(context);
        init();
    }

    public UserAccountHeaderCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserAccountHeaderCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        UserAccountActivity activity = (UserAccountActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(PayViewModel.class);

        binding = UserAccountCartBinding.inflate(LayoutInflater.from(activity), this);

        // Runs while the card is being built, so constructing this card resets the shared pay
        // state before any of its observers are registered.
        viewModel.resetPayState();

        viewModel.userInfo.observe(activity, this::showUserInfo);
        binding.accountMore.setOnClickListener(UserAccountHeaderCard::openValidSubscription);
        viewModel.subscriptions2.observe(activity, this::showSubscription);
    }

    private void showUserInfo(UserEntity userEntity) {
        // The avatar URL is the configured base URL joined to the user's avatar path. The same
        // ring drawable serves as placeholder and as error image.
        ImageLoader.builder()
                .setView(binding.avatar)
                .setPlaceholderResId(R.drawable.defult_ring)
                .setErrorResId(R.drawable.defult_ring)
                .setImageView(binding.avatar)
                .build()
                .loadImage(UrlConfig.getBaseUrl() + userEntity.getUserAvater());
        binding.userName.setText(userEntity.getUserName());
        // The creation time is formatted with the pattern yyyy-MM-dd and then shown after a
        // registration label.
        String createdTime = DateUtils.formatDateTime(userEntity.getCreateTime(), "yyyy-MM-dd");
        binding.createTime.setText(String.format("注册时间：%s", createdTime));
        binding.permissionName.setText(userEntity.getPackageGroupName());
    }

    /**
     * Static because it needs only the clicked view's context to start the page.
     */
    private static void openValidSubscription(View v) {
        PageNavigator.startPage(v.getContext(), PageNavigator.Page.VALID);
    }

    /**
     * The total quota is always shown. Exactly one subscription shows its expiry, converted from
     * "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd". Two or more, say 3, hide the date and show a "3个套餐"
     * link instead. An empty list shows "--". A null list shows the date view but keeps whatever
     * text it already had.
     */
    private void showSubscription(SubscribValues subscribValues) {
        binding.userTime.setText(String.valueOf(subscribValues.getTotalQuota()));
        List<SubscriptionEntity> subscriptionEntities = subscribValues.getSubscriptions();
        if (subscriptionEntities != null) {
            if (subscriptionEntities.size() == 1) {
                String expirationTime = subscriptionEntities.get(0).getExpirationTime();
                expirationTime = DateUtils.convertDateFormat(expirationTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
                binding.accountTime.setText(expirationTime);
                binding.accountTime.setVisibility(VISIBLE);
                binding.accountMore.setVisibility(GONE);
            } else if (subscriptionEntities.size() > 1) {
                binding.accountTime.setVisibility(GONE);
                binding.accountMore.setVisibility(VISIBLE);
                binding.accountMore.setText(String.format("%s个套餐", subscriptionEntities.size()));
            } else {
                binding.accountTime.setVisibility(VISIBLE);
                binding.accountTime.setText("--");
                binding.accountMore.setVisibility(GONE);
            }
        } else {
            binding.accountTime.setVisibility(VISIBLE);
            binding.accountMore.setVisibility(GONE);
        }
    }
}
