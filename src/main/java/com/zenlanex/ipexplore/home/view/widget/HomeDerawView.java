/*
 * A FrameLayout that inflates the drawer layout into itself, lists the menu through
 * MineMenuAdapter and reacts to taps on the user card or a menu item by closing itself and then
 * opening the matching screen. setState opens or closes it through its parent DrawerLayout,
 * refilling the name, avatar and menu from AppPrefs on each open. Both open and close do nothing
 * unless the direct parent is a DrawerLayout, and the logout item needs the view's context to be
 * an AppCompatActivity.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenlanex.image.ImageLoader;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.home.utils.MineMenuFactory;
import com.zenlanex.ipexplore.home.view.adapter.MineMenuAdapter;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.ipexplore.user.utils.PageNavigator;

import app.binding.HomeDrawerViewBinding;
import callback.Callback;

/**
 * The home screen's left drawer: the user's card and the menu of MineMenuFactory. Each item opens
 * its screen; logout goes through HomeViewModel.
 */
public class HomeDerawView extends FrameLayout {
    private HomeDrawerViewBinding binding;
    private MineMenuAdapter menuAdapter;

    public HomeDerawView(@NonNull Context context) {
        super(context);
        init();
    }

    public HomeDerawView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing this as parent attaches the inflated layout as this view's child.
        binding = HomeDrawerViewBinding.inflate(LayoutInflater.from(getContext()), this);
        menuAdapter = new MineMenuAdapter();
        binding.homeMenuList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.homeMenuList.setAdapter(menuAdapter);
        // The adapter reports the string resource id of the tapped item's title, which onMenuClick
        // maps to a screen.
        menuAdapter.setListener(new Callback<Integer>() {
            @Override
            public void onResult(Integer title) {
                onMenuClick(title);
            }
        });
        // The edit button and the whole card lead to the same place.
        binding.modifyUserButton.setOnClickListener(this::onUserClick);
        binding.userLayout.setOnClickListener(this::onUserClick);
    }

    private void onUserClick(View view) {
        hide();
        PageNavigator.startPage(getContext(), PageNavigator.Page.MODIFY);
    }

    private void onMenuClick(int title) {
        // The drawer is closed before navigating so it is not left open on return.
        hide();
        Context context = getContext();
        // Titles are compared as string resource ids; an id not listed here only closes the
        // drawer.
        if (title == R.string.dr_history) {
            PageNavigator.startPage(context, PageNavigator.Page.HISTORY);
        } else if (title == R.string.dr_conllection) {
            PageNavigator.startPage(context, PageNavigator.Page.COLLECTION);
        } else if (title == R.string.dr_account) {
            PageNavigator.startPage(context, PageNavigator.Page.ACCOUNT);
        } else if (title == R.string.dr_free) {
            PageNavigator.startPage(context, PageNavigator.Page.USER_DISCOUNT);
        } else if (title == R.string.dr_trace) {
            ActivityNavigatorKt.openTrace(context);
        } else if (title == R.string.dr_help) {
            ActivityNavigatorKt.openHelp(context);
        } else if (title == R.string.dr_notice) {
            ActivityNavigatorKt.openNoticeList(context);
        } else if (title == R.string.dr_setting) {
            PageNavigator.startPage(context, PageNavigator.Page.SETTING);
        } else if (title == R.string.dr_login_out) {
            // The cast throws unless the context is an AppCompatActivity; the provider then
            // returns that activity's HomeViewModel, the same instance the screen uses.
            new ViewModelProvider((AppCompatActivity) context).get(HomeViewModel.class).toLogin();
        }
    }

    /**
     * Fills the user card and the menu (its unread badge included) from the stored user.
     */
    private void refresh() {
        UserEntity user = AppPrefs.getUserDetail();
        // Reads whatever user is stored in AppPrefs at the moment of opening.
        binding.userNameText.setText(user.getUserName());
        ImageLoader.builder()
                .setView(binding.avatarImage)
                .setImageView(binding.avatarImage)
                .setPlaceholderResId(R.drawable.defult_ring)
                .build()
                .loadImageFade(String.format("%s%s", UrlConfig.getBaseUrl(), user.getUserAvater()));
        // The menu is rebuilt from the factory on every open rather than kept from the last one.
        menuAdapter.setMenus(MineMenuFactory.buildMenu());
    }

    /**
     * BottomSheetBehavior.STATE_EXPANDED opens the drawer; any other state closes it.
     */
    public void setState(int state) {
        DrawerLayout drawer = getDrawer();
        // Without a DrawerLayout parent the call is ignored.
        if (drawer == null) {
            return;
        }
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            // Refreshing only on open means changes made while the drawer is shown appear at the
            // next open.
            refresh();
            drawer.openDrawer(this);
        } else {
            drawer.closeDrawer(this);
        }
    }

    public void hide() {
        // STATE_HIDDEN stands for any non-expanded state, which setState treats as close.
        setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private DrawerLayout getDrawer() {
        ViewParent parent = getParent();
        // Only the direct parent is checked; a DrawerLayout further up is not found.
        return parent instanceof DrawerLayout ? (DrawerLayout) parent : null;
    }
}
