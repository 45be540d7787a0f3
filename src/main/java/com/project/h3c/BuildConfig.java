package com.project.h3c;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.project.h3c";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guanfang";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.1.5";
}
