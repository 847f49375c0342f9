/*
 * Input row for one IP address: an editable field and a clear button, inflated into this
 * ConstraintLayout. It reports to an ItemActionListener in two ways. The clear button calls remove
 * with the index set through setIndex. The editor action or Enter key calls onReset, but only when
 * the trimmed text is a valid IPv4 or IPv6 address. Text shrinks from 16sp to 12sp once it reaches
 * 16 characters, so long addresses fit the field.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.home.utils.ItemActionListener;
import com.zenlanex.netrequest.utils.StringUtils;

import app.binding.IpInputV6Binding;

public class IPV6InputView extends ConstraintLayout {

    private IpInputV6Binding binding;

    public IPV6InputView(@NonNull Context context) {
        super(context);
        init();
    }

    public IPV6InputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IPV6InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so binding is set once construction is done.
     */
    private void init(){
        binding = IpInputV6Binding.inflate(LayoutInflater.from(getContext()), this);

        // Inside the anonymous listener below, this means the listener, so the view is reached
        // through this local instead.
        final IPV6InputView that = this;

        binding.ip.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME action or Enter key down with a valid IPv4/IPv6 address
                if ((actionId == 4 || actionId == 6) || event != null && 66 == event.getKeyCode() && event.getAction() == 0) {
                    if ((IpUtils.isIpv4(that.getIPStr())
                            || IpUtils.isIpv6(that.getIPStr()))
                            && that.callback != null) {
                        that.callback.onReset();
                    }
                }
                // Returning false leaves the action unconsumed, so default handling still runs.
                return false;
            }
        });


        binding.ip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (StringUtils.isNotEmpty(text)) {
                    // 15 characters stay at 16sp, while 16 or more drop to 12sp. An emptied field
                    // keeps whatever size it had last.
                    if (text.length() < 16) {
                        binding.ip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    } else {
                        binding.ip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                }
            }
        });

        binding.clear.setOnClickListener(v -> onDeleteClick(v));

    }


    /**
     * Null until setCallback is called; both listener paths check it before use.
     */
    private ItemActionListener callback;
    /**
     * Handed back through remove; it stays 0 until setIndex is called.
     */
    private int index;

    private void onDeleteClick(View v) {
        if(callback != null){
            callback.remove(index);
        }
    }


    /**
     * The size is set by address type first, but setText then fires afterTextChanged, so for
     * non-empty text the length rule decides the final size.
     */
    public void setIPStr(String ip) {
        if (IpUtils.isIpv4(ip)) {
            binding.ip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            binding.ip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        binding.ip.setText(ip);
    }

    public void clear(){
        binding.ip.setText("");
    }

    public void focusAndSelectEnd() {
        binding.ip.requestFocus();
        CharSequence text = binding.ip.getText();
        if (text != null) {
            // Moves the cursor to the end of the existing text instead of its default position.
            binding.ip.setSelection(text.length());
        }
    }

    public void disableInput(){
        binding.ip.setEnabled(false);
        binding.ip.setInputType(InputType.TYPE_NULL);
        binding.ip.setInputType(InputType.TYPE_CLASS_TEXT);
        // Hiding the clear button also removes the only path to callback.remove from this row.
        binding.clear.setVisibility(GONE);
    }

    public void showError(){
        binding.ip.setError("不是合格的IP地址");
    }

    /**
     * Never returns null, and strips surrounding whitespace; this is the value the validity checks
     * see.
     */
    public String getIPStr() {
        Editable text = binding.ip.getText();
        return text == null ? "" : text.toString().trim();
    }

    public void setCallback(ItemActionListener callback) {
        this.callback = callback;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
