package com.melvonex.nightmare.reborn.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.melvonex.nightmare.reborn.android";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final boolean IS_DEBUG = true;
  // Field from default config.
  public static final int VERSION_CODE = 4;
  // Field from default config.
  public static final String VERSION_NAME = "1.0.3";
}
