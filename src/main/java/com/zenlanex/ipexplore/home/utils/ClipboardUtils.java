/*
 * Wraps the system clipboard: copying plain text with a toast, copying IPs with a message chosen
 * by count, reading the first clip item as text, and clearing it. The copy methods catch every
 * exception and do nothing, so a failed copy shows no toast.
 */
package com.zenlanex.ipexplore.home.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardUtils {

    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData emptyClip = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(emptyClip); // 这里只是触发剪贴板更新，但并没有存储新内容
                clipboard.setText(null); // 设置为空文本，模拟清空
            } catch (Exception e) {
            }
        }
    }

    public static void copyText(Context mContext, String str, String toast) {
        try {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", str);
            cmb.setPrimaryClip(clipData);
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    public static void copyIps(Context mContext, String str, boolean isAll) {
        try {
            String text;
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", str);
            cmb.setPrimaryClip(clipData);
            // Only a single IP is named in the toast, e.g. str "x" gives "x已复制到剪贴板". With isAll a
            // fixed message is shown instead.
            if (isAll) {
                text = "所有IP已复制到剪贴板";
            } else {
                text = String.format("%s%s", str, "已复制到剪贴板");
            }
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the first item's text, or "" when there is no clip, it has no items, or its first
     * item has no text. Unlike the copy methods, nothing is caught here.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }
}
