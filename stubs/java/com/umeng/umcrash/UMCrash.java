// Stand-in for Umeng's UMCrash (com.umeng.umsdk:apm, not served by Maven Central): a crash
// reporting service; this plain stand-in sends nothing and keeps each report in REPORTS, so a test
// can see that a crash reached it.
package com.umeng.umcrash;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UMCrash {
    /** Each report's throwable and type, oldest first. */
    public static final List<Map.Entry<Throwable, String>> REPORTS = new CopyOnWriteArrayList<>();

    public static void generateCustomLog(Throwable throwable, String type) {
        REPORTS.add(new AbstractMap.SimpleImmutableEntry<>(throwable, type));
    }
}
