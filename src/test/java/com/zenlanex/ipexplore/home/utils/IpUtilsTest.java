/*
 * Plain JUnit checks of IpUtils that need no Android runtime. They cover which strings count as
 * IPv4, IPv6 or a domain, which addresses count as public, how input is split, and how IPs are
 * pulled from free text. Each loop passes the input as the assertion message, so a failure names
 * it.
 */
package com.zenlanex.ipexplore.home.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class IpUtilsTest {

    @Test
    public void tellsIpv4Ipv6AndDomainsApart() {
        for (String ip : new String[]{"8.8.8.8", "0.0.0.0", "255.255.255.255"}) {
            assertTrue(ip, IpUtils.isIpv4(ip) && IpUtils.isIp(ip) && IpUtils.isValidIp(ip));
        }
        // IPv4 needs exactly four decimal parts from 0 to 255, no leading zero and no surrounding
        // whitespace; null and empty input return false without throwing.
        for (String bad : new String[]{"256.1.1.1", "1.2.3", "1.2.3.4.5", "01.2.3.4", " 1.2.3.4", "1.2.3.4\n", "", null}) {
            assertFalse(String.valueOf(bad), IpUtils.isIpv4(bad) || IpUtils.isValidIp(bad));
        }
        for (String ip : new String[]{"2001:db8::1", "::1", "::", "1:2:3:4:5:6:7:8", "1:2:3:4:5:6:7::", "::ffff:192.168.1.1", "FE80::1:2"}) {
            assertTrue(ip, IpUtils.isIpv6(ip) && IpUtils.isIp(ip));
        }
        // IPv6 allows at most one "::", at most eight groups of up to four hex digits, and a
        // trailing dotted IPv4 only when it is complete.
        for (String bad : new String[]{"1:2:3:4:5:6:7:8:9", "1:2:3:4:5:6:7", "2001:db8::1::2", "12345::", "gggg::1", ":1:2:3:4:5:6:7", "::1.2.3", "1.2.3.4"}) {
            assertFalse(bad, IpUtils.isIpv6(bad));
        }
        assertTrue(IpUtils.isDomain("www.example.com"));
        assertTrue(IpUtils.isDomain("中国.cn"));
        // A domain needs a dot and a letters-only last label, with no scheme and no leading
        // hyphen.
        for (String bad : new String[]{"1.2.3.4", "localhost", "-a.com", "a..com", "example.c0m", "http://a.com", ""}) {
            assertFalse(bad, IpUtils.isDomain(bad));
        }
    }

    @Test
    public void publicIpsExcludePrivateLoopbackLinkLocalAndSharedRanges() {
        for (String ip : new String[]{"8.8.8.8", "172.32.0.1", "100.128.0.1", "2400:3200::1"}) {
            assertTrue(ip, IpUtils.isPublicIp(ip));
        }
        for (String ip : new String[]{"10.1.2.3", "172.16.0.1", "172.31.255.255", "192.168.1.1", "127.0.0.1",
                "100.64.0.1", "169.254.1.1", "0.0.0.0", "224.0.0.1", "::1", "fe80::1", "fd00::1", "*"}) {
            assertFalse(ip, IpUtils.isPublicIp(ip));
        }
    }

    @Test
    public void splitsInputAndFindsIpsInFreeText() {
        assertEquals(Arrays.asList("1.1.1.1", "2.2.2.2"), IpUtils.splitIps("1.1.1.1/2.2.2.2"));
        assertEquals(Arrays.asList("1.1.1.1", "2001:db8::1", "3.3.3.3"), IpUtils.splitIps(" 1.1.1.1 / 2001:db8::1，\n3.3.3.3 "));
        assertEquals(Collections.emptyList(), IpUtils.splitIps(null));

        assertEquals(Arrays.asList("1.2.3.4", "2001:db8::1", "::ffff:10.0.0.1"),
                IpUtils.extractIps("IP:1.2.3.4:8080, 源 2001:db8::1. 时间 12:30, 999.1.1.1 和 ::ffff:10.0.0.1"));
        assertEquals(Collections.emptyList(), IpUtils.extractIps("no address here 1.2.3"));
    }
}
