/*
 * A floating card holding a vertical menu list whose items open a layer-switch dialog, a
 * date-range dialog or the help page. Its visibility follows HomeViewModel: a batch-geo-done value
 * hides it and each new geo-info value shows it again. The host context must be an
 * AppCompatActivity, because it is cast to one to obtain the shared view model and lifecycle
 * owner.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.home.model.IPGeoInfoBean;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.home.view.adapter.MenuAdapter;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.ipexplore.ip.view.widget.DateRangeDialog;

import callback.Callback;
import callback.CallbackUtils;

public class HomeFloatView extends CardView {

	private MenuAdapter adapter;
	private RecyclerView listView;

	private LayerDialog detailDialog;

	private DateRangeDialog noticeDialog;

	public HomeFloatView(@NonNull Context context) {
		super(context);
		initView();
	}

	public HomeFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HomeFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		AppCompatActivity activity = (AppCompatActivity) getContext();
		// The view model is scoped to the activity, so this view shares it with the activity's
		// other observers. Both observers are tied to the activity's lifecycle.
		HomeViewModel homeViewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
		homeViewModel.batchGeoDoneLive.observe(activity, this::hide);
		homeViewModel.geoInfoLive.observe(activity, this::show2);
		listView = new RecyclerView(getContext());
		addView(listView);
		adapter = new MenuAdapter();
		adapter.setListener(new Callback<MenuAdapter.MenuItem>() {
			@Override
			public void onItemClick(MenuAdapter.MenuItem item) {
				int menuType = item.getType();
				// 0: layer dialog, 1: date range dialog, 2: help page
				switch (menuType) {
					case 0:
						showDetailDialog();
						break;
					case 1:
						showNoticeDialog();
						break;
					case 2:
						ActivityNavigatorKt.openHelp(HomeFloatView.this.getContext());
						break;
				}
			}

			// The remaining callback methods forward to the CallbackUtils defaults; only item
			// clicks are handled here.
			@Override
			public void onItemChecked(Object item, boolean checked) {
				CallbackUtils.onItemChecked(this, item, checked);
			}

			@Override
			public void onItemEdited(Object item, String text) {
				CallbackUtils.onItemEdited(this, item, text);
			}

			@Override
			public void onCountChanged(int count) {
				CallbackUtils.onCountChanged(this, count);
			}

			@Override
			public void onComplete() {
				CallbackUtils.onComplete(this);
			}

			@Override
			public void onPositionChanged(int position) {
				CallbackUtils.onPositionChanged(this, position);
			}

			@Override
			public void onItemSelected(Object item, int position) {
				CallbackUtils.onItemSelected(this, item, position);
			}

			@Override
			public void onCancel() {
				CallbackUtils.onCancel(this);
			}
		});
		listView.setLayoutManager(new LinearLayoutManager(getContext()));
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void hide(Boolean isLoading) {
		setVisibility(GONE);
	}

	private void show2(IPGeoInfoBean bean) {
		setVisibility(VISIBLE);
	}

	/**
	 * Runs each time the date-range dialog closes and asks it to restore its selection.
	 */
	private void onNoticeDismissed(DialogInterface dialog) {
        noticeDialog.restoreSelection();
	}

	/**
	 * 显示图层快捷切换弹框
	 */
	private void showDetailDialog() {
		// A fresh LayerDialog is built on each request, and any one still showing is dismissed
		// first so two are never open at once.
		if (detailDialog != null && detailDialog.isShowing()) {
			detailDialog.dismiss();
		}
		detailDialog = new LayerDialog(getContext());
		detailDialog.show();
	}

	/**
	 * 展示数据时间区间弹框
	 */
	private void showNoticeDialog() {
		// The date-range dialog is created once and reused, so its state carries over between
		// openings. The dismiss listener is reassigned on each call, and a request while the
		// dialog is already showing does nothing more.
		if (noticeDialog == null) {
			noticeDialog = new DateRangeDialog(getContext());
		}
		noticeDialog.setOnDismissListener(this::onNoticeDismissed);
		if (noticeDialog.isShowing()) {
			return;
		}

		noticeDialog.show();
	}


}
