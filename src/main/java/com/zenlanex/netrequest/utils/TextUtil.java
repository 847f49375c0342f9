/*
 * Reports whether any character of the string encodes in GBK to a two-byte sequence whose first
 * byte lies in 129–254 and second byte in 64–254.
 */
package com.zenlanex.netrequest.utils;

import java.nio.charset.Charset;

public class TextUtil {
    // Detects GBK double-byte characters
    public static boolean containsChinese(String contents) {
        char[] chars = contents.toCharArray();
        int byteArrhigh = chars.length;
        int byteArrlow = 0;
        while (byteArrlow < byteArrhigh) {
            // Each char is encoded on its own. A letter such as 'a' gives one byte and is skipped,
            // while a CJK ideograph gives two bytes and is then range-checked.
            byte[] byteArr = (chars[byteArrlow] + "").getBytes(Charset.forName("GBK"));
            if (byteArr.length == 2) {
                int first = 0xFF & byteArr[0];
                int second = 0xFF & byteArr[1];
                if (first >= 129 && first <= 254 && second >= 64 && second <= 254) {
                    return true;
                }
            }
            ++byteArrlow;
        }
        return false;
    }
}
