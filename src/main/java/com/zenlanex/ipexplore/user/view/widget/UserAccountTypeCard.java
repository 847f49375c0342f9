/*
 * Card that shows the purchasable packages of the selected package group and lets the user choose
 * a group and a pay mode, sharing state through the activity-scoped PayViewModel. Setup inflates
 * the layout, wires two horizontal lists, shows a loading view and asks the view model for package
 * groups. The packageGroups result fills the group list, and a group tapped there is posted to
 * selectedPackageGroup. That observer then rebuilds the pay-mode list and hides the loading view.
 * Taps on a pay mode or a group only post to the view model, and the card redraws from the
 * observers.
 */
package com.zenlanex.ipexplore.user.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserAccountBodyviewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.user.model.PackageGroup;
import com.zenlanex.ipexplore.user.model.PayModeEntity;
import com.zenlanex.ipexplore.user.view.activity.UserAccountActivity;
import com.zenlanex.ipexplore.user.view.adapter.PackageGroupAdapter;
import com.zenlanex.ipexplore.user.view.adapter.PayModeAdapter;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserAccountTypeCard extends CardView {
    private UserAccountBodyviewBinding binding;
    private PayModeAdapter packageGroupAdapter;
    private PayViewModel payViewModel;
    private PackageGroupAdapter periodAdapter;

    public UserAccountTypeCard(@NonNull @NotNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The context must be a UserAccountActivity, or the cast throws. The view model is
        // obtained with the activity as owner, so the card and the activity share one PayViewModel
        // instance.
        UserAccountActivity activity = (UserAccountActivity) getContext();
        payViewModel = new ViewModelProvider(activity).get(PayViewModel.class);
        binding = UserAccountBodyviewBinding.inflate(LayoutInflater.from(activity), this);
        packageGroupAdapter = new PayModeAdapter();
        packageGroupAdapter.setListener(entity -> {
            selectPayMode(entity);
        });
        binding.payPriceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last item gets 15 dp of right offset, so the horizontally scrolled
                // price list ends with a margin.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = UiUtil.dpToPxInt(15);
                }
            }
        });
        binding.payPriceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.payPriceList.setAdapter(packageGroupAdapter);
        binding.viewLoading.showLoading();
        // The loading view stays visible until selectedPackageGroup first emits; a packageGroups
        // result alone does not hide it.
        payViewModel.loadBuyModels();

        periodAdapter = new PackageGroupAdapter();
        periodAdapter.setOnPackageSelectedListener(group -> selectPackageGroup(group));
        binding.listPackageGroup.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.listPackageGroup.setAdapter(periodAdapter);

        // Both observers use the activity as lifecycle owner, so they follow the activity's
        // lifecycle rather than this view's attachment.
        payViewModel.selectedPackageGroup.observe(activity, packageGroup -> {
            showPackageGroup(packageGroup);
        });

        payViewModel.packageGroups.observe(activity, packageGroups -> {
            showPeriods(packageGroups);
        });
    }

    private void selectPayMode(PayModeEntity entity) {
        payViewModel.selectedPayMode.postValue(entity);
    }

    private void selectPackageGroup(PackageGroup group) {
        payViewModel.selectedPackageGroup.postValue(group);
    }

    private void showPackageGroup(PackageGroup packageGroup) {
        UserEntity userEntity = AppPrefs.getUserDetail();
        // The card is hidden when getShowPerfissional is true and getShowBusinessPart is false,
        // and shown otherwise. This is checked again on every group emission.
        if (userEntity.getShowPerfissional() && !userEntity.getShowBusinessPart()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // The loading view is hidden here whether or not the group has packages.
        binding.viewLoading.hide();
        List<PayModeEntity> payModes = packageGroup.getPackages();
        if (payModes != null && payModes.size() > 0) {
            binding.payPriceList.setVisibility(VISIBLE);
            binding.tvPerfssionalNote.setVisibility(GONE);
            packageGroupAdapter.setPayModes(payModes);
            // A previously chosen pay mode is kept, as this group's package with its id. Otherwise
            // the group's first package becomes the selection.
            PayModeEntity chosenPayMode = payViewModel.selectedPayMode.getValue();
            PayModeEntity selectedPayMode = payModes.get(0);
            for (PayModeEntity payMode : payModes) {
                if (chosenPayMode != null && payMode.getId() == chosenPayMode.getId()) {
                    selectedPayMode = payMode;
                }
            }
            packageGroupAdapter.selectMode(selectedPayMode);
            packageGroupAdapter.notifyDataSetChanged();
        } else {
            // A null or empty package list replaces the price list with a note built from the
            // group's name.
            binding.payPriceList.setVisibility(GONE);
            binding.tvPerfssionalNote.setVisibility(VISIBLE);
            binding.tvPerfssionalNote.setText(String.format("%s提供更完善的服务\n政企单位采购可联络：contact@vendor.example", packageGroup.getName()));
        }
    }

    private void showPeriods(List<PackageGroup> groups) {
        periodAdapter.setGroups(groups);
    }

    /**
     * Used when the card is inflated from XML; it runs the same setup as the other constructors.
     */
    public UserAccountTypeCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserAccountTypeCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
