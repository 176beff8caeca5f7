package com.ys7.saas.hybird;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ys7.saas.hybird";
  /**
   * @deprecated use APPLICATION_ID
   */
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.ys7.saas.hybird";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.3.0";
}
