/*
 * Address and host-name helpers; the basic IP checks delegate to StringUtils and the rest build on
 * them. isPublicIp parses only text that already passed isIp and then tests range bytes.
 * extractIps runs an IPv6 pass first, recording where each accepted address lies, then an IPv4
 * pass that skips matches inside those spans; results are keyed by their start offset so they come
 * back in text order.
 */
package com.zenlanex.ipexplore.home.utils;

import com.zenlanex.netrequest.utils.StringUtils;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpUtils {
    /**
     * Labels of 1 to 63 characters without a leading or trailing hyphen, then a final label of 2
     * to 63 letters or an xn-- form; "example.com" matches, "a.b" does not because its last label
     * has one letter.
     */
    private static final Pattern DOMAIN = Pattern.compile(
            "([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+([a-zA-Z]{2,63}|xn--[a-zA-Z0-9-]{1,59})");
    // Separators between IPs in typed, pasted or scanned text
    private static final Pattern SEPARATORS = Pattern.compile("[/\\s,，;；、]+");
    /**
     * Any run of hex digits, dots and colons holding at least one colon; it overshoots, e.g.
     * "12:30" in a time, so each candidate is trimmed and checked with isIpv6.
     */
    private static final Pattern IPV6_RUN = Pattern.compile("[0-9a-fA-F:.]*:[0-9a-fA-F:.]*");
    private static final Pattern IPV4_RUN = Pattern.compile("(?<![0-9.])\\d{1,3}(\\.\\d{1,3}){3}(?![0-9])");

    public static boolean isIpv4(String ip) {
        return StringUtils.isIpv4(ip);
    }

    public static boolean isIpv6(String ip) {
        return StringUtils.isIpv6(ip);
    }

    public static boolean isIp(String ip) {
        return StringUtils.isIp(ip);
    }

    /**
     * Same test as isIp.
     */
    public static boolean isValidIp(String ip) {
        return StringUtils.isIp(ip);
    }

    /**
     * A host name of two or more labels ending in a letter label, e.g. "www.example.com".
     * Non-ASCII names are checked in their punycode form.
     */
    public static boolean isDomain(String text) {
        // Checked before conversion to bound the input, and after it because the punycode form can
        // be longer.
        if (StringUtils.isEmpty(text) || text.length() > 253) {
            return false;
        }
        String ascii;
        try {
            ascii = IDN.toASCII(text);
        } catch (IllegalArgumentException e) {
            // IDN.toASCII throws for text it cannot convert, which counts as not a domain.
            return false;
        }
        return ascii.length() <= 253 && DOMAIN.matcher(ascii).matches();
    }

    /**
     * An IP routed on the internet: IPv4 outside the private, loopback, link-local, shared
     * (100.64/10), multicast and reserved ranges; IPv6 in global unicast 2000::/3.
     */
    public static boolean isPublicIp(String ip) {
        // Only text that already passed isIp reaches getByName, so no host name is ever resolved
        // here.
        if (!isIp(ip)) {
            return false;
        }
        byte[] bytes;
        try {
            // A literal address is parsed without a lookup.
            bytes = InetAddress.getByName(ip).getAddress();
        } catch (UnknownHostException e) {
            return false;
        }
        // Octets are masked to 0..255 because Java bytes are signed, e.g. 0xC0 reads as 192, not
        // -64.
        int a = bytes[0] & 0xff;
        int b = bytes[1] & 0xff;
        if (bytes.length == 16) {
            // Only the first byte matters for IPv6: top three bits 001, e.g. 2001:db8:: gives 0x20
            // and passes, fe80:: gives 0xfe and fails; an IPv4-mapped IPv6 literal comes back from
            // getByName as 4 bytes and is tested as IPv4.
            return (a & 0xe0) == 0x20;
        }
        return !(a == 0 || a == 10 || a == 127 || a >= 224
                || (a == 100 && b >= 64 && b < 128)
                || (a == 169 && b == 254)
                || (a == 172 && b >= 16 && b < 32)
                || (a == 192 && b == 168));
    }

    /**
     * Splits text at "/", commas, semicolons and whitespace; "1.1.1.1/2.2.2.2" gives both.
     * Parts are not checked.
     */
    public static List<String> splitIps(String text) {
        List<String> ips = new ArrayList<>();
        // null gives an empty list rather than throwing.
        if (text == null) {
            return ips;
        }
        for (String part : SEPARATORS.split(text)) {
            if (!part.isEmpty()) {
                ips.add(part);
            }
        }
        return ips;
    }

    /**
     * Finds the IPv4 and IPv6 addresses inside free text, in the order they appear.
     */
    public static List<String> extractIps(String text) {
        // Keyed by start offset so the two passes merge into text order.
        TreeMap<Integer, String> found = new TreeMap<>();
        if (text == null) {
            return new ArrayList<>();
        }
        // Start to end of each raw IPv6 run whose candidate was accepted, used to drop an IPv4
        // tail such as the one in ::ffff:1.2.3.4.
        TreeMap<Integer, Integer> v6Spans = new TreeMap<>();
        Matcher v6 = IPV6_RUN.matcher(text);
        while (v6.find()) {
            String candidate = v6.group();
            // Strips sentence-ending dots, e.g. "2001:db8::1." becomes "2001:db8::1".
            while (candidate.endsWith(".")) {
                candidate = candidate.substring(0, candidate.length() - 1);
            }
            // A trailing colon from prose like "2001:db8::1: see" is dropped only if that makes it
            // valid.
            if (!isIpv6(candidate) && candidate.endsWith(":")
                    && isIpv6(candidate.substring(0, candidate.length() - 1))) {
                candidate = candidate.substring(0, candidate.length() - 1);
            }
            // A run can begin at a colon after a non-hex letter, e.g. "ip:2001:db8::1" yields
            // ":2001:db8::1", so the leading colon is tried off and then a trailing one.
            if (!isIpv6(candidate) && candidate.startsWith(":")) {
                candidate = candidate.substring(1);
                if (!isIpv6(candidate) && candidate.endsWith(":")) {
                    candidate = candidate.substring(0, candidate.length() - 1);
                }
            }
            if (isIpv6(candidate)) {
                found.put(v6.start(), candidate);
                // Only accepted candidates record a span, so an IPv4 inside a rejected run is
                // still found by the next pass.
                v6Spans.put(v6.start(), v6.end());
            }
        }
        Matcher v4 = IPV4_RUN.matcher(text);
        while (v4.find()) {
            // IPv6 runs never overlap, so the run starting nearest at or before this match is the
            // only one that can contain it.
            Map.Entry<Integer, Integer> span = v6Spans.floorEntry(v4.start());
            boolean insideV6 = span != null && v4.start() < span.getValue();
            if (!insideV6 && isIpv4(v4.group())) {
                found.put(v4.start(), v4.group());
            }
        }
        // An address appearing twice at different offsets is returned twice.
        return new ArrayList<>(found.values());
    }
}
