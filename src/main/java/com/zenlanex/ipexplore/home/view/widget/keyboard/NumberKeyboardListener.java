/*
 * Callback through which a number keyboard hands each pressed key's code and text to its user.
 */
package com.zenlanex.ipexplore.home.view.widget.keyboard;

public interface NumberKeyboardListener {
    /**
     * 输入数据回调
     */
    void onKey(int code, String text);
}
