/*
 * Lets the user crop the image whose path arrives in the "imagepath" extra, then hands the crop
 * back to the caller. Glide loads the image, and once it is ready the image is fitted to the frame
 * view. Confirming clips the image view against that frame and writes the result as a JPEG under
 * the OCR image directory. The file's path goes back in the same "imagepath" extra with RESULT_OK.
 * Cancel finishes without setting a result.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenlanex.image.BitmapUtils;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.ocr.utils.OcrStorage;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;
import com.zenlanex.netrequest.utils.StringUtils;

import app.binding.ImageCropActivityBinding;

import java.io.File;

public class UserHeaderImageCropActivity extends BaseMvvmTitleActivity<PayViewModel, ImageCropActivityBinding> {
    /**
     * Source path from the intent; when it is empty no image is loaded.
     */
    private String imagePath;

    private void onCancelClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        Bitmap bmp = binding.imageView.clipBitmap(binding.frameView);
        // Naming the file by the current time in milliseconds gives each confirm its own file
        // rather than reusing a name.
        String filename = OcrStorage.imageDir + File.separator + System.currentTimeMillis() + ".jpg";
        BitmapUtils.saveBitmapToPath(bmp, filename, Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent();
        intent.putExtra("imagepath", filename);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initListener() {
        binding.tvCancel.setOnClickListener(v -> onCancelClick(v));
        binding.tvSubmit.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void initData() {
        imagePath = getIntent().getStringExtra("imagepath");
        if (StringUtils.isNotEmpty(imagePath)) {
            Glide.with(UserHeaderImageCropActivity.this)
                    .load(new File(imagePath))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its usual failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The drawable is set here by hand so fitToFrame can size it to the
                            // frame at once; returning false still lets Glide deliver it to the
                            // target as well.
                            binding.imageView.setImageDrawable(resource);
                            binding.imageView.fitToFrame(binding.frameView);
                            return false;
                        }
                    })
                    .fitCenter()
                    .into(binding.imageView);
        }
    }

    @Override
    protected ImageCropActivityBinding inflateBinding() {
        return ImageCropActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        return false;
    }
}
