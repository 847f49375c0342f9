/*
 * Shows transient messages in two ways. showToast builds a one-off centered Toast with a custom
 * view. showSnackbar and showMessage manage one reusable snackbar anchored at the top. That
 * snackbar hides its own text and shows an inflated loading view instead, whose text field is kept
 * in binding so showMessage can update the message in place.
 */
package com.zenlanex.ipexplore.app.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;

import app.binding.SnackLoadingViewBinding;
import app.binding.SnackToastViewBinding;

public class SnackbarHelper {
    public SnackbarHelper() {

    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Assigned together with snackbar in showSnackbar; showMessage reads it only once snackbar is
     * non-null.
     */
    SnackLoadingViewBinding binding;

    /**
     * Each call makes a new Toast, independent of the snackbar state.
     */
    public void showToast(ViewGroup view, String description) {
        SnackToastViewBinding binding = SnackToastViewBinding.inflate(LayoutInflater.from(view.getContext()));
        binding.snackbarText.setText(description);
        Toast toast = new Toast(view.getContext());
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showMessage(ViewGroup view, String description) {
        // The first call builds the snackbar on this parent; later calls reuse it, ignore the view
        // argument, and either retitle it or retitle and show it again.
        if (snackbar == null) {
            showSnackbar(view, description, null);
        } else if (snackbar.isShown()) {
            binding.snackbarText.setText(description);
        } else {
            binding.snackbarText.setText(description);
            snackbar.show();
        }
    }

    public interface ActionCallback {
        void onAction();
    }

    public Snackbar snackbar;

    // Shows an indefinite snackbar at the top, with the custom loading view in place of the default text
    public void showSnackbar(@NonNull View view, @NonNull String message, String actionMessage) {
        // LENGTH_INDEFINITE keeps it up until dismiss is called. With a null actionMessage, as
        // showMessage passes, no action button appears; otherwise tapping the button only triggers
        // the Snackbar's own dismissal.
        this.snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        ViewGroup.LayoutParams tempParams = layout.getLayoutParams();
        // Fresh CoordinatorLayout params copy the width and height and set gravity to TOP, moving
        // the bar from its usual bottom position.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(tempParams.width, tempParams.height);
        params.gravity = Gravity.TOP;
        layout.setLayoutParams(params);
        TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        // INVISIBLE keeps the default text's layout space, while the custom view added at index 0
        // carries the visible message.
        textView.setVisibility(View.INVISIBLE);
        binding = SnackLoadingViewBinding.inflate(LayoutInflater.from(view.getContext()));
        binding.snackbarText.setText(message);
        layout.addView(binding.getRoot(), 0);
        // The top padding equals the status bar height so the content clears the status bar, with
        // 30dp on each side.
        layout.setPadding(UiUtil.dpToPxInt(30), StatusBarUtils.getStatusBarHeight(view.getContext()), UiUtil.dpToPxInt(30), 0);
        snackbar.show();
    }


}
