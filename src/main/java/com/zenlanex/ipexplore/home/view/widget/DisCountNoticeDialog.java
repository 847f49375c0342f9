/*
 * Displays a promotion as either an image or a titled HTML message, inside an Activity styled as a
 * dialog. The static entry points launch it with an "image" or "msg" extra and set a process-wide
 * showing flag, so further requests are ignored while one is up. onCreate prefers the image extra
 * and otherwise renders the message. Each of the three click handlers, a failed image load and
 * onDestroy all clear the flag so the next request can open.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.HtmlColorTagHandler;
import com.zenlanex.ipexplore.app.utils.SpanUtils;
import com.zenlanex.ipexplore.home.model.MsgNoticeEntity;
import com.zenlanex.ipexplore.home.model.request.MakeRead;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import callback.RequestCallback;
import app.binding.DiscountDialogBinding;
import app.network.RequestManager;

/**
 * 活动广播
 */
public class DisCountNoticeDialog extends Activity {

	/**
	 * The flag is static, so every instance and both static launch methods share it. It is set by
	 * the launchers, not by the Activity itself.
	 */
	private static boolean showing;

	private DiscountDialogBinding binding = null;

	/**
	 * 关闭本次弹框
	 */
	private void onCloseClick(View view) {
		showing = false;
		finish();
	}

	/**
	 * 此处跳转至用户中心的活动广播板块
	 */
	private void onDetailClick(View view) {
		// The flag is cleared and this screen closed before the user-centre promotions page opens,
		// so this closed notice does not block later ones.
		showing = false;
		finish();
		PageNavigator.startPage(view.getContext(), PageNavigator.Page.USER_DISCOUNT);
	}

	/**
	 * 关闭弹框
	 */
	private void onDismissClick(View view) {
		finish();
		showing = false;
	}

	/**
	 * 调节广告背景内容区大小
	 */
	private void adjustContentHeight() {
		// Registered as a global-layout listener, so it runs once tvContent has a measured height
		// and again on later layout passes. Text taller than half the screen is capped at that
		// height: on a 2000-pixel screen, 1400 pixels of text gets a 1000-pixel box.
		binding.tvContent.requestLayout();
		int textHeight = binding.tvContent.getHeight();
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvContent.getLayoutParams();

		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		if (textHeight > (UiUtil.screenHeight) / 2) {
			layoutParams.height = (UiUtil.screenHeight) / 2;
		} else {
			layoutParams.height = textHeight;
			binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		}
	}

	/**
	 * 显示文本活动广告
	 *
	 * @param context 跳转上下文
	 * @param msg     广告消息体
	 */
	public static void showNotice(Context context, MsgNoticeEntity msg) {
		// A null message or an already open notice returns without launching. The flag is set
		// right after startActivity, before the Activity exists, so a second call made meanwhile
		// is also dropped.
		if (msg == null || showing) {
			return;
		}

		Intent intent = new Intent(context, DisCountNoticeDialog.class);
		intent.putExtra("msg", msg);
		context.startActivity(intent);
		showing = true;
	}

	/**
	 * 显示图片活动广告
	 *
	 * @param context 跳转上下文
	 * @param img     广告图片
	 */
	public static void showImageNotice(Context context, String img) {
		// Applies the same guard as showNotice, here for an image string that StringUtils treats
		// as empty.
		if (!StringUtils.isNotEmpty(img) || showing) {
			return;
		}

		Intent intent = new Intent(context, DisCountNoticeDialog.class);
		intent.putExtra("image", img);
		context.startActivity(intent);
		showing = true;
	}

	/**
	 * 加载活动广告背景
	 */
	private void showImage(String imageUrl) {
		binding.flImage.setVisibility(View.VISIBLE);
		binding.flTxt.setVisibility(View.GONE);

		binding.pbLoading.setVisibility(View.VISIBLE);

		// The image width is the screen width less four 23dp margins. The left margin adds 10dp to
		// one margin and the right margin adds 6dp.
		int margin = UiUtil.dpToPxInt(23);

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivDisImage.getLayoutParams();
		layoutParams.width = UiUtil.screenWidth - margin * 4;
		layoutParams.leftMargin = UiUtil.dpToPxInt(10) + margin;
		layoutParams.rightMargin = margin + UiUtil.dpToPxInt(6);
		layoutParams.topMargin = UiUtil.dpToPxInt(16);

		Glide.with(binding.flImage)
				.setDefaultRequestOptions(new RequestOptions().centerInside())
				.load(imageUrl)
				.addListener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						// On a failed load the notice closes itself and clears the flag. Returning
						// false leaves Glide's normal failure handling in place.
						showing = false;
						finish();
						binding.pbLoading.setVisibility(View.GONE);
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						binding.pbLoading.setVisibility(View.GONE);
						// The height follows the image's aspect ratio at the fixed width. For
						// example, a 600 by 300 drawable gives a ratio of 0.5, so a 900-pixel
						// width yields a 450-pixel height.
						int originWidth = resource.getIntrinsicWidth();
						int originHeight = resource.getIntrinsicHeight();
						float ration = (float) originHeight / (float) originWidth;
						layoutParams.height = (int) (layoutParams.width * ration);
						return false;
					}
				})
				.into(binding.ivDisImage);
	}

	/**
	 * 展示文本活动广告内容
	 */
	private void showTextNotice(MsgNoticeEntity msg) {
		// Unread messages that have an id are reported as read with a request whose callbacks do
		// nothing. Messages without an id skip this step but are still shown.
		if (StringUtils.isNotEmpty(msg.getId())) {
			if (!msg.isRead()) {
				MakeRead makeRead = new MakeRead();
				makeRead.setNoticeId(msg.getId());
				RequestManager.getInstance().enqueue(2, makeRead, null, "make_read", new RequestCallback() {
					@Override
					public void onStart() {

					}

					@Override
					public void onError(RTBRequestException exception) {

					}

					@Override
					public void onSuccess(Object success, Object extData) {

					}
				});
			}
		}

		binding.flImage.setVisibility(View.GONE);
		binding.flTxt.setVisibility(View.VISIBLE);
		binding.flTxt.setLayoutParams(new FrameLayout.LayoutParams(UiUtil.screenWidth - UiUtil.dpToPxInt(24),
				FrameLayout.LayoutParams.WRAP_CONTENT));
		binding.tvTitle.setText(msg.getTitle());
		binding.btnKnow.setOnClickListener(this::onDismissClick);
		Spanned spanned = HtmlCompat.fromHtml(SpanUtils.replaceSpanTag(msg.getContent()),
				HtmlCompat.FROM_HTML_MODE_COMPACT, null,
				new HtmlColorTagHandler("newSpan", DisCountNoticeDialog.this));
		binding.tvContent.setText(spanned);
		binding.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(this::adjustContentHeight);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(R.style.dialogSacleAnim);

		binding = DiscountDialogBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.btnClose.setOnClickListener(this::onCloseClick);
		binding.ivDisImage.setOnClickListener(this::onDetailClick);
		Intent intent = getIntent();
		// The image extra wins when both extras are present; with neither, the inflated layout is
		// left unfilled.
		if (intent != null) {
			String image = intent.getStringExtra("image");
			if (StringUtils.isNotEmpty(image)) {
				showImage(image);
			} else {
				MsgNoticeEntity msg = (MsgNoticeEntity) intent.getSerializableExtra("msg");
				if (msg != null) {
					showTextNotice(msg);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		showing = false;
		super.onDestroy();
	}
}
