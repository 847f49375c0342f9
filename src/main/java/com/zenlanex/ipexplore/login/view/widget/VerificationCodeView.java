/*
 * VerificationCodeEditText implements this: it calls onCodeChanged on every edit and
 * onCodeComplete when the length reaches FIGURES.
 */
package com.zenlanex.ipexplore.login.view.widget;

/**
 * A field for a fixed-length verification code.
 */
public interface VerificationCodeView {

    interface OnCodeChangedListener {
        /**
         * The code has all its figures.
         */
        void onCodeComplete(CharSequence s);

        void onCodeChanged(CharSequence s, int start, int before, int count);
    }

    void setOnVerificationCodeChangedListener(OnCodeChangedListener listener);
}
