package com.pelmeren.traceroute;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelmeren.traceroute";
  public static final String BUILD_TYPE = "debug";
}
