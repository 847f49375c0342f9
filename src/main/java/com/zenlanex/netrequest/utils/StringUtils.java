/*
 * Static checks and formatting for text: blank tests, digit and phone checks, URL and IP
 * validation, HTML to Spanned, and number formatting. The IPv6 check splits the address at its
 * single "::" and counts the groups on each side with ipv6Groups, where a dotted IPv4 tail counts
 * as two groups.
 */
package com.zenlanex.netrequest.utils;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern IPV4 = Pattern.compile(
            "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}");
    /**
     * One to four hex digits per group, so "0" and "ffff" pass but an empty group fails.
     */
    private static final Pattern HEX_GROUP = Pattern.compile("[0-9a-fA-F]{1,4}");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * True when the text has at least one character other than whitespace.
     */
    public static boolean isNotBlank(CharSequence s) {
        // trim only removes characters up to U+0020, so other whitespace, such as a non-breaking
        // space, counts as content.
        return s != null && s.toString().trim().length() > 0;
    }

    public static boolean hasText(CharSequence s) {
        return isNotBlank(s);
    }

    public static boolean hasContent(CharSequence s) {
        return isNotBlank(s);
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only ASCII 0-9 count; signs, decimal points and other Unicode digits make the result
            // false.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * A phone number without the country code: 6 to 15 digits.
     */
    public static boolean isPhoneValid(String phone) {
        // isNumeric runs first, so a null phone returns false before its length is read.
        return isNumeric(phone) && phone.length() >= 6 && phone.length() <= 15;
    }

    /**
     * An http or https address with a host.
     */
    public static boolean isUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        try {
            // Spaces or other illegal characters make the URI constructor throw, and the method
            // then returns false.
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && isNotEmpty(uri.getHost());
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Dotted decimal, four parts of 0-255 without leading zeros. Surrounding spaces are not
     * accepted.
     */
    public static boolean isIpv4(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    /**
     * Eight hex groups, or fewer with one "::"; the last two groups may be written as IPv4.
     */
    public static boolean isIpv6(String ip) {
        // Text without any colon cannot be IPv6, which also keeps plain IPv4 out of this check.
        if (ip == null || ip.indexOf(':') < 0) {
            return false;
        }
        int gap = ip.indexOf("::");
        if (gap < 0) {
            return ipv6Groups(ip, true) == 8;
        }
        // Searching again from gap + 1 finds a second "::" and also rejects ":::", since its
        // second pair starts at index 1.
        if (ip.indexOf("::", gap + 1) >= 0) {
            return false;
        }
        // Only the tail may end in IPv4, because last is false for the head; e.g. fe80::1 gives
        // head 1 and tail 1.
        int head = ipv6Groups(ip.substring(0, gap), false);
        int tail = ipv6Groups(ip.substring(gap + 2), true);
        // At most 7 written groups leaves "::" at least one zero group to stand for; "::" alone
        // gives 0 + 0 and passes.
        return head >= 0 && tail >= 0 && head + tail <= 7;
    }

    public static boolean isIp(String ip) {
        return isIpv4(ip) || isIpv6(ip);
    }

    /**
     * Number of 16-bit groups in a colon-separated part, or -1 if a group is malformed.
     */
    private static int ipv6Groups(String part, boolean last) {
        if (part.isEmpty()) {
            return 0;
        }
        // The -1 limit keeps the empty strings left by trailing or doubled colons, so "2:" yields
        // an empty group that fails HEX_GROUP.
        String[] groups = part.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            // Only the final group of the tail may be dotted IPv4, and it counts as two 16-bit
            // groups.
            if (last && i == groups.length - 1 && group.indexOf('.') >= 0) {
                if (!isIpv4(group)) {
                    return -1;
                }
                count += 2;
            } else if (HEX_GROUP.matcher(group).matches()) {
                count++;
            } else {
                return -1;
            }
        }
        return count;
    }

    public static Spanned fromHtml(String html) {
        // Null is turned into empty text before it reaches HtmlCompat.
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Null shows as an empty string.
     */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Drops trailing zeros of a number, so "13.0" becomes "13" and "2.50" becomes "2.5". Text
     * that is not a number is returned unchanged.
     */
    public static String formatNumber(String number) {
        if (isEmpty(number)) {
            return "";
        }
        try {
            // The text is trimmed before parsing. toPlainString avoids exponent notation:
            // "1000.00" strips to 1E+3 but prints as "1000".
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // When parsing fails, the original text comes back untrimmed.
            return number;
        }
    }

    public static String formatTwoDigits(int value) {
        // Locale.US keeps ASCII digits; values from 0 to 9 get a leading zero, so 7 gives "07"
        // while 123 stays "123".
        return String.format(Locale.US, "%02d", value);
    }
}
