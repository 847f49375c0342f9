/*
 * Fixed build constants for a release build: debug flag off, version code 1, version name 1.0.
 */
package trackingconfig;

public final class TrackingBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.com.mma.mobile.tracking";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
