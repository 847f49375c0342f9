/*
 * Shows one invoice image full screen with pinch-zoom and no toolbar. A tap anywhere closes the
 * page. initView adds the zoomable image view, and initData loads the image given by the "data"
 * extra into it.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding.InvoicePriviewActivityBinding;

import com.zenlanex.album.widget.photoview.AttacherImageView;
import com.zenlanex.album.widget.photoview.PhotoViewAttacher;
import com.zenlanex.image.ImageLoader;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;

import org.jetbrains.annotations.NotNull;

public class InvoicePreviewActivity extends BaseMvvmTitleActivity<InvoiceViewModel, InvoicePriviewActivityBinding> {
    /**
     * Created in initView, so initView must run before initData loads the image into it.
     */
    AttacherImageView imageView;


    @Override
    protected InvoicePriviewActivityBinding createViewBinding() {
        return InvoicePriviewActivityBinding.inflate(getLayoutInflater());
    }

    private void onViewTap(View view, float x, float y) {
        finish();
    }


    @Override
    protected void initView() {
        imageView = new AttacherImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        // The attacher adds zoom and pan gestures to the image view, and the view is handed the
        // attacher in return.
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        imageView.setAttacher(attacher);
        binding.frameLayout.addView(imageView);

        // Any tap on the image ends the preview.
        attacher.setOnViewTapListener(this::onViewTap);
    }

    @Override
    protected void initData() {
        // The string is passed straight to the loader. The same drawable is used as both
        // placeholder and error image, so a failed load looks like a pending one.
        String data = getIntent().getStringExtra("data");
        ImageLoader.builder()
                .setActivity(this)
                .setScaleType(2)
                .setPlaceholderResId(R.drawable.default_image_icon)
                .setErrorResId(R.drawable.default_image_icon)
                .setImageView(imageView)
                .build()
                .loadImage(data);
    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        // Returning false hides the toolbar, so the image uses the whole screen.
        return false;
    }
}
