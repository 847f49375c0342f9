/*
 * Compile-time constants describing this build: a debug build with version code 1 and version name
 * 1.0.
 */
package app.buildinfo;

public final class BuildInfo {
    public static final boolean debug = true;
    public static final String packageName = "com.zenlanex.chartlib";
    public static final String buildType = "debug";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
