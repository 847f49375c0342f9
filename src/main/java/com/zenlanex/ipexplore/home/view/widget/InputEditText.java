/*
 * One IP segment field that suppresses the system keyboard, keeps its own segment index and
 * reports to an OnSegmentListener. Its text watcher checks each three-character value: up to 255
 * it hands focus to the next segment, above 255 it carries the last digit into the next segment or
 * reports the last segment full. onTouchEvent consumes every touch, and only a short tap focuses
 * the field, puts the cursor at the end and notifies the listener. The index comes from the
 * constructor argument or, when inflated from XML, from the styleable attribute.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.StringUtils;

import java.lang.reflect.Method;

public class InputEditText extends AppCompatEditText {
    /**
     * Touch-down position, compared on release to tell a tap from a drag.
     */
    float downX;
    float downY = 0;
    // IP 输入段索引
    private int segmentIndex;
    private OnSegmentListener callback;

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit resets the colour, which undoes a red mark from IPInputView.markInvalid.
            setTextColor(Color.BLACK);
            // Only a three-character value triggers a move; shorter text stays in this segment.
            if (editable.length() == 3) {
                final String text = editable.toString();
                if (StringUtils.isNotEmpty(text)) {
                    // parseInt expects the three characters to be digits.
                    int value = Integer.parseInt(text);
                    if (value > 255) {
                        // e.g. "256" keeps "25" and carries "6" to the next segment; the delete
                        // reruns this watcher with two characters, which does nothing.
                        final String remain = text.substring(editable.length() - 1, editable.length());
                        // 删除最后一个字符
                        editable.delete(editable.length() - 1, editable.length());
                        // Only a focused segment reports, so text set on an unfocused segment,
                        // such as by setIp, moves nothing.
                        if (hasFocus() && callback != null) {
                            // 不是最后一位
                            if (segmentIndex < 3) {
                                callback.onSegmentDone(segmentIndex + 1, remain);
                                moveCursorToEnd();
                            } else {
                                callback.onSegmentFull();
                            }
                        }
                    } else {
                        // e.g. "192" in segment 0 moves focus to segment 1 without carrying text,
                        // while a full last segment just stays.
                        if (hasFocus() && callback != null && segmentIndex < 3) {
                            callback.onSegmentDone(segmentIndex + 1, "");
                        }
                    }
                }
            }
        }
    };

    /**
     * 禁止输入法显示
     */
    private void disableSoftInput() {
        ((AppCompatActivity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The window flag hides the keyboard and the context must be an AppCompatActivity;
        // reflection then calls setShowSoftInputOnFocus(false), and any failure is only printed.
        try {
            final Method method = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
            method.setAccessible(false);
            method.invoke(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InputEditText(@NonNull Context context, int ipSegment) {
        super(context);
        segmentIndex = ipSegment;
        init(null);
    }

    private void init(AttributeSet attrs) {
        disableSoftInput();
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.InputEditText);
            // The first attribute of the InputEditText styleable replaces the index, defaulting to
            // 0.
            segmentIndex = array.getInt(0, 0);
            array.recycle();
        }
        setOnFocusChangeListener(InputEditText.this::onFocusChange);
        addTextChangedListener(watcher);
    }

    private void onFocusChange(View view, boolean focus) {
        Log.d("xxxxx", "hasFocus" + focus);
        if (focus) {
            moveCursorToEnd();
        }
    }

    /**
     * 光标移动到最后
     */
    private void moveCursorToEnd() {
        String txt = getText().toString();
        // Empty text skips setSelection, leaving the cursor where it is.
        if (StringUtils.isNotEmpty(txt)) {
            setSelection(txt.length());
        }
    }

    /**
     * 触摸事件
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so the base EditText touch handling never runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float moveX = event.getX();
                float moveY = event.getY();
                float disX = Math.abs(downX - moveX);
                float disY = Math.abs(downY - moveY);
                //判断是否为点击
                if (disX <= 10 && disY <= 10) {
                    // e.g. down at (100, 50) and up at (106, 58) is a tap, while a move over 10 px
                    // on either axis does nothing. The listener then gets this segment's own
                    // index, which refocuses it, before the keyboard is shown.
                    requestFocus();
                    moveCursorToEnd();
                    Log.d("xxxxx", "" + hasFocus());
                    if (callback != null) {
                        callback.onSegmentDone(segmentIndex, "");
                        callback.onSegmentTouched();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnSegmentListener {
        /**
         * Sent when the last segment's value exceeds 255.
         */
        void onSegmentFull();

        /**
         * Moves to the target segment and fills it with the given text when that text is not empty.
         *
         * @param targetSegment index of the segment to focus
         * @param nextSegment   text to put into the target segment, may be empty
         */
        void onSegmentDone(int targetSegment, String nextSegment);

        void onSegmentTouched();
    }

    public void setEditCallback(OnSegmentListener cb) {
        callback = cb;
    }

    /**
     * A String argument resolves to this overload, which places the cursor after the new text; the
     * watcher runs during super.setText.
     */
    public void setText(String text) {
        super.setText(text);
        moveCursorToEnd();
    }

    public InputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

}
