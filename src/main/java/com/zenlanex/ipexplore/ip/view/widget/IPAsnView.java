/*
 * Displays the ASN and registry strings for the current IP as a card that stays hidden until
 * HomeViewModel's asnData emits a non-null value. The context must be an AppCompatActivity, which
 * owns both the shared view model and the observer.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.model.AnsData;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;

import app.binding.IpAsnViewBinding;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class IPAsnView extends CardView implements SkinCompatSupportable {
    private IpAsnViewBinding binding;


    public IPAsnView(@NonNull Context context) {
        super(context);
        initView();
    }

    public IPAsnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IPAsnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = IpAsnViewBinding.inflate(LayoutInflater.from(getContext()), this);
        AppCompatActivity activity = (AppCompatActivity) getContext();
        HomeViewModel homeViewModel = new ViewModelProvider((AppCompatActivity) getContext()).get(HomeViewModel.class);
        // Hidden first, so the card takes no space before data arrives.
        setVisibility(View.GONE);
        homeViewModel.asnData.observe(activity, this::showAsn);

    }

    /**
     * A null value leaves the card as it is, so once shown it stays visible and keeps the previous
     * texts.
     */
    private void showAsn(AnsData asnData) {
        if (asnData != null) {
            setVisibility(View.VISIBLE);
            binding.tvIana.setText(asnData.getInanString());
            binding.tvAsn.setText(asnData.getAsnString());
        }
    }

    /**
     * Reloads the card background from the current skin.
     */
    @Override
    public void applySkin() {
        setCardBackgroundColor(SkinCompatResources.getColor(getContext(),
                R.color.home_card_color));
    }
}
