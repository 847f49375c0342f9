/*
 * Four-segment IPv4 entry row driven by a custom number keyboard instead of the system one. setup
 * builds four InputEditText segments keyed 0 to 3 in a map, with dot labels between them and, for
 * the one-argument constructor, a delete icon. Keys arrive in onKey, which acts on the focused
 * segment; the segments report back through segmentCallback when one overflows, fills or is
 * tapped, and this view moves focus and shows the keyboard. Results go out through an
 * ItemActionListener, with index identifying this row on delete. bindKeyboard must be called
 * before a segment is tapped or a key hides the keyboard.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.utils.ItemActionListener;
import com.zenlanex.ipexplore.home.view.widget.keyboard.NumberKeyboardListener;
import com.zenlanex.ipexplore.home.view.widget.keyboard.XNumberKeyboardView;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

public class IPInputView extends LinearLayout implements NumberKeyboardListener {

    // 索引
    private int index;

    /**
     * Keys 0 to 3 map to segments left to right; several methods assume exactly these keys, e.g.
     * fetching key 3 as the last segment.
     */
    private Map<Integer, InputEditText> segments = new HashMap<>();
    /**
     * Set by bindKeyboard; showKeyboard and hideKeyboard dereference it without a null check.
     */
    private XNumberKeyboardView keyboardView;
    private ItemActionListener inputCallback;

    public IPInputView(Context context) {
        super(context);
        setup(true);
    }

    /**
     * 获取焦点
     *
     * @return
     */
    private int getFocus() {
        // Returns the key of the focused segment, or 0 when none has focus, so key presses then
        // act on the first segment.
        for (int key : segments.keySet()) {
            InputEditText edit = segments.get(key);
            if (edit != null && edit.hasFocus()) {
                return key;
            }
        }
        return 0;
    }

    /**
     * 检查是否不为空
     *
     * @param edit
     * @return
     */
    private boolean hasText(EditText edit) {
        return StringUtils.isNotEmpty(edit.getText().toString().trim());
    }

    /**
     * 初始化
     *
     * @param showDelete
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setup(Boolean showDelete) {
        setPadding(0, UiUtil.dpToPxInt(20), 0, 0);
        setOrientation(HORIZONTAL);
        // All four segments share this one LayoutParams instance: weight 1 and a 40 dp height.
        final LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dpToPxInt(40), 1);
        for (int i = 0; i < 4; i++) {
            final InputEditText editText = new InputEditText(getContext(), i);
            editText.setEditCallback(segmentCallback);
            editText.setLayoutParams(layoutParams);
            editText.setGravity(Gravity.CENTER);
            segments.put(i, editText);
            addView(editText);
            // Dots go only between segments, three in all.
            if (i < 3) {
                final TextView pt = new TextView(getContext());
                pt.setText(".");
                addView(pt);
            }
        }
        // Only the one-argument constructor passes true; the XML constructor builds the row
        // without a delete icon.
        if (showDelete) {
            final ImageView deleteBtn = new ImageView(getContext());
            deleteBtn.setImageResource(R.drawable.ic_home_delete);
            deleteBtn.setOnClickListener(IPInputView.this::onDeleteClick);
            deleteBtn.setPadding(UiUtil.dpToPxInt(10), 0, UiUtil.dpToPxInt(10), 0);
            addView(deleteBtn);
        }
    }

    /**
     * 点击删除
     * @param view
     */
    private void onDeleteClick(View view) {
      if (inputCallback != null) {
          // Delete reports this row's index, as given to setIndex, to the listener.
          inputCallback.remove(index);
      }
    }

    private InputEditText.OnSegmentListener segmentCallback = new InputEditText.OnSegmentListener() {
        @Override
        public void onSegmentFull() {
            if (inputCallback != null) {
                inputCallback.onReset();
            }
        }

        @Override
        public void onSegmentDone(int nextSegment, String remain) {
            // The segment watcher sends at most 3 here, while a tap sends the tapped segment's own
            // index, which just refocuses it.
            InputEditText nxt = segments.get(nextSegment);
            if (nxt != null) {
                // An empty remain keeps the target's existing text, e.g. after "192" the next
                // segment is only focused.
                if (StringUtils.isNotEmpty(remain)) {
                    nxt.setText(remain);
                }
                nxt.requestFocus();
            }
            if (inputCallback != null) {
                inputCallback.setEnabled(true);
            }
        }

        @Override
        public void onSegmentTouched() {
            showKeyboard();
        }
    };

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // The parent container is shown first; the nested onSegmentTouched call runs this method
        // again, now with the parent visible, so it only reaches the keyboard check.
        final View viewGroup = (ViewGroup) keyboardView.getParent();
        if (viewGroup != null) {
            if (viewGroup.getVisibility() == View.GONE) {
                viewGroup.setVisibility(View.VISIBLE);
                if (inputCallback != null) {
                    segmentCallback.onSegmentTouched();
                }
            }
        }
        if (keyboardView.getVisibility() == View.GONE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onKey(int what, String value) {
        // Each key acts on the focused segment, or on segment 0 when nothing is focused.
        int focus = getFocus();
        InputEditText etFocus = segments.get(focus);
        if (etFocus == null) {
            return;
        }
        switch (what) {
            case -4:    // Search
                if (inputCallback != null) {
                    inputCallback.onStart();
                }
                break;
            case -11: //下一个
                if (StringUtils.isNotEmpty(etFocus.getText().toString().trim())) {
                    focusNextSegment();
                }
                break;
            case -12: //删除，为空时回到上一个
                // e.g. "19" loses its "9"; an empty segment moves focus back instead, and segment
                // 0 stays put because key -1 has no segment.
                int length = etFocus.length();
                if (length - 1 >= 0) {
                    etFocus.getText().delete(length - 1, length);
                } else {
                    focusPreviousSegment();
                }
                break;
            case -18:   // 完成
                hideKeyboard();
                break;
            case 48: // 0
                // An empty middle segment takes "0" and focus moves on, so "0" completes it; the
                // last segment keeps focus, and once it holds just "0" further zeros are ignored.
                String s = etFocus.getText().toString();
                if (StringUtils.isNotEmpty(s)) {
                    // 最后一个文本为0
                    if ("0".equals(s) && focus == segments.size() - 1) {
                        etFocus.append("");
                    } else {
                        etFocus.append(value);
                    }
                } else {
                    // 最后一位
                    if (focus == segments.size() - 1) {
                        etFocus.append(value);
                    } else {
                        etFocus.append(value);
                        focusNextSegment();
                    }
                }
                break;
            case 10:    // 下一步
                // On a last segment with text, next asks the listener to reset instead of moving;
                // elsewhere focus moves on even from an empty segment.
                if (focus == segments.size() - 1 && StringUtils.isNotEmpty(etFocus.getText().toString().trim())) {
                    if (inputCallback != null) {
                        inputCallback.onReset();
                    }
                } else {
                    focusNextSegment();
                }
                break;
            default:
                // 最后一段已有3位时不再追加，改为回调
                if (focus == segments.size() - 1) {
                    String ipLastPart = segments.get(3).getText().toString().trim();
                    // e.g. a last segment of "255" plus another digit calls onReset and drops the
                    // digit, while "25" becomes "255".
                    if (StringUtils.isNotEmpty(ipLastPart) && ipLastPart.length() == 3) {
                        if (inputCallback != null) {
                            inputCallback.onReset();
                        }
                    } else {
                        etFocus.append(value);
                    }
                } else {
                    XLog.d("xxxxxxx" + value);
                    etFocus.append(value);
                }
                break;
        }
    }

    /**
     * 设置ip
     *
     * @param ipString
     */
    public void setIp(String ipString) {
        // 按点分割后逐段填入
        final String[] parts = ipString.split("\\.");
        // Parts beyond the fourth find no segment and are skipped, and fewer parts leave later
        // segments unchanged, e.g. "10.1" fills only segments 0 and 1.
        for (int i = 0; i < parts.length; i++) {
            InputEditText editText = segments.get(i);
            String ipPart = parts[i];
            if (editText != null) {
                editText.setText(ipPart);
            }
        }
    }

    /**
     * 绑定键盘
     */
    public void bindKeyboard(XNumberKeyboardView view) {
        keyboardView = view;
        // Registers this view as the keyboard's listener, so onKey receives its presses.
        keyboardView.setOnNumberKeyboardListener(this);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides both the keyboard and its parent container; showKeyboard reverses both.
        keyboardView.setVisibility(View.GONE);
        ((View) keyboardView.getParent()).setVisibility(View.GONE);
    }

    /**
     * 获取ip
     * @return
     */
    public String getIPStr() {
        // Joins segments in the map's key order with a dot after every key below 3, so empty
        // segments still leave their dots, e.g. "192", "168", "", "" gives "192.168..".
        final StringBuilder stringBuilder = new StringBuilder();
        for (int key : segments.keySet()) {
            InputEditText editText = segments.get(key);
            if (editText != null) {
                stringBuilder.append(editText.getText().toString().trim());
            }
            if (key < segments.size() - 1) {
                stringBuilder.append(".");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Clearing each segment also runs its watcher, which turns its text colour back to black.
     */
    public void clearAll() {
        for (int key : segments.keySet()) {
            InputEditText editText = segments.get(key);
            editText.setText("");
        }
        focusFirstSegment();
    }

    public void focusLastSegment() {
        InputEditText edit = segments.get(3);
        if (edit != null) {
            edit.requestFocus();
        }
    }

    /**
     * Moves focus from the focused segment to the next key; on segment 3, or with nothing focused,
     * focus stays where it is.
     */
    public void focusNextSegment() {
        for (int key : segments.keySet()) {
            InputEditText editText = segments.get(key);
            if (editText != null && editText.hasFocus()) {
                int nxt = key + 1;
                InputEditText edit = segments.get(nxt);
                if (edit != null) {
                    edit.requestFocus();
                }
                break;
            }
        }
    }

    public void focusPreviousSegment() {
        for (int key : segments.keySet()) {
            InputEditText editText = segments.get(key);
            if (editText != null && editText.hasFocus()) {
                int pre = key - 1;
                InputEditText edit = segments.get(pre);
                if (edit != null) {
                    edit.requestFocus();
                }
                break;
            }
        }
    }

    /**
     * 聚焦最后一个非空输入框
     */
    public void focusFirstFilled() {
        // Ends on the last key, in the map's iteration order, whose segment has non-blank text,
        // falling back to segment 0 when all are blank.
        int first = 0;
        for (int key : segments.keySet()) {
            final InputEditText editText = segments.get(key);
            if (editText != null) {
                if (hasText(editText)) {
                    first = key;
                }
            }
        }
        InputEditText edit = segments.get(first);
        if (edit != null) {
            edit.requestFocus();
        }
    }

    /**
     * Turns non-empty segments red; each segment's watcher turns it black again on its next text
     * change.
     */
    public void markInvalid() {
        for (int key : segments.keySet()) {
            InputEditText editText = segments.get(key);
            if (StringUtils.isNotEmpty(editText.getText().toString().trim())) {
                editText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }
        }
    }

    public void focusFirstSegment() {
        InputEditText edit = segments.get(0);
        if (edit != null) {
            edit.requestFocus();
        }
    }

    /**
     * 设置索引
     * @param i
     */
    public void setIndex(int i) {
      // Row index reported through remove when the delete icon is tapped.
      index = i;
    }

    public void setInputCallback(ItemActionListener listener) {
        inputCallback = listener;
    }

    /**
     * Rows inflated from XML are built without a delete icon.
     */
    public IPInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(false);
    }
}
