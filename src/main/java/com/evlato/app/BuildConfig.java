package com.evlato.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.thegpstracker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "TheGPSTracker";
  public static final int VERSION_CODE = 54;
  public static final String VERSION_NAME = "3.24.5";
  public static final String SERVER_URL = "http://203.0.113.10";
}
