package com.obmenix.ma.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obmenix.richlandcountywow.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "richlandcountywow";
  public static final int VERSION_CODE = 4468;
  public static final String VERSION_NAME = "4.4.14.4468";
}
