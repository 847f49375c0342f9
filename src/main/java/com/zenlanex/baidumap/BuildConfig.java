package com.zenlanex.baidumap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenlanex.baidumap";
  public static final String BUILD_TYPE = "release";
}
