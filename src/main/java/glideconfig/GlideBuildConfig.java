/*
 * Fixed build constants: debug flag on, debug build type, and the package name reported for this
 * library.
 */
package glideconfig;

public final class GlideBuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenlanex.glide";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
