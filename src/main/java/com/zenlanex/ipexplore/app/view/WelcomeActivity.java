/*
 * Shows the welcome layout and, after a fixed delay, picks the next screen from the stored login
 * state. It then finishes itself, so back does not return here.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.login.model.LoginOutReason;
import com.zenlanex.ipexplore.login.view.LoginActivity;

import app.binding.ActivityWelcomeBinding;

/**
 * 启动页: shows the slogan, then opens home for a logged-in user, else the login screen.
 */
public class WelcomeActivity extends AppCompatActivity {
    private static final long DELAY_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWelcomeBinding.inflate(getLayoutInflater()).getRoot());
        // The main-looper handler runs goOn on the UI thread 1.5 s later.
        new Handler(Looper.getMainLooper()).postDelayed(this::goOn, DELAY_MILLIS);
    }

    private void goOn() {
        if (AppPrefs.isLogin()) {
            ActivityNavigatorKt.openHome(this);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // The login screen gets the reason NORMAL under the "type" extra.
            intent.putExtra("type", LoginOutReason.NORMAL);
            startActivity(intent);
        }
        // Runs in both branches.
        finish();
    }
}
