package com.ys7.sass.user_sdk;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ys7.sass.user_sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.3.0";
  public static final boolean DEBUG = false;
  @Deprecated public static final String APPLICATION_ID_LEGACY = "com.ys7.sass.user_sdk";
  
}
