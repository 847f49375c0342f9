/*
 * A single TextWatcher, added in the constructor, forwards each change to the listener. The
 * watcher reads the listener field on every event, so the listener can be set or replaced at any
 * time and a null listener mutes both calls. The length is not limited here, so text longer than
 * FIGURES never counts as complete.
 */
package com.zenlanex.ipexplore.login.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text for an SMS code: reports each change and, once the code has FIGURES characters, the
 * whole code.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationCodeView {

    public static final int FIGURES = 4;

    private OnCodeChangedListener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal EditText look for this subclass.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing the fourth figure fires onCodeComplete. A fifth figure does not,
                // and deleting back to four fires it again.
                if (listener != null && s.length() == FIGURES) {
                    listener.onCodeComplete(s);
                }
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnCodeChangedListener listener) {
        this.listener = listener;
    }
}
