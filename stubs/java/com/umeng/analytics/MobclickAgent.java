// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common, not served by Maven Central): an
// analytics service; this plain stand-in accepts the call and catches nothing itself.
package com.umeng.analytics;

public class MobclickAgent {

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
