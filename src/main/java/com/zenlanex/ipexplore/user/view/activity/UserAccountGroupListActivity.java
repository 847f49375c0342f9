/*
 * Lists the user's active subscription packages. initView sets up a vertical RecyclerView with a
 * SubscriptionAdapter and observes subscriptions2, and initData asks the view model to refresh
 * user info. Each time subscriptions2 changes, the adapter is given the new subscription list.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.model.SubscribValues;
import com.zenlanex.ipexplore.user.view.adapter.SubscriptionAdapter;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;
import com.zenlanex.netrequest.utils.UiUtil;

import app.binding.UserAccountListActivityBinding;

public class UserAccountGroupListActivity extends BaseMvvmTitleActivity<PayViewModel, UserAccountListActivityBinding> {
    private SubscriptionAdapter subscriptionAdapter;

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        toolBar.setTitle("有效套餐");
        return true;
    }

    @Override
    protected UserAccountListActivityBinding createBinding() {
        return UserAccountListActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        subscriptionAdapter = new SubscriptionAdapter();
        ((UserAccountListActivityBinding) binding).listGroup.setLayoutManager(new LinearLayoutManager(this));
        ((UserAccountListActivityBinding) binding).listGroup.setAdapter(subscriptionAdapter);

        ((UserAccountListActivityBinding) binding).listGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 5dp above and below and 15dp on each side, so neighbouring items
                // end up 10dp apart.
                outRect.bottom = UiUtil.dpToPxInt(5);
                outRect.top = UiUtil.dpToPxInt(5);
                outRect.left = UiUtil.dpToPxInt(15);
                outRect.right = UiUtil.dpToPxInt(15);
            }
        });
        viewModel.subscriptions2.observe(this, (value) -> onSubscriptionsChanged(value));
    }

    private void onSubscriptionsChanged(SubscribValues value) {
        // getSubscriptions is called directly on the emitted value, so a null SubscribValues would
        // throw here.
        subscriptionAdapter.setSubscriptions(value.getSubscriptions());
    }

    @Override
    protected void initData() {
        viewModel.refreshUserInfo();
    }
}
