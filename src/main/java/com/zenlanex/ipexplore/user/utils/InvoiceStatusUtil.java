/*
 * Maps the status codes "0", "1" and "2" to their display text, and any other code to an empty
 * string; a null code throws NullPointerException.
 */
package com.zenlanex.ipexplore.user.utils;

public class InvoiceStatusUtil {
    public static String getStatusText(String code) {
        String text = "";
        switch (code) {
            case"0":
                text = "可开票";
                break;
            case"1":
                text = "开票中";
                break;
            case"2":
                text = "已开票";
                break;
        }
        return text;
    }
}
