package com.zendara.android.commonlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String LIBRARY_PACKAGE_NAME = "com.zendara.android.commonlib";

  public static final String BUILD_TYPE = "release";

  public static final String GUANG_GAO = "http://terms.logistics.example/news.html?p=";

  public static final int BILLING_ID_HUBEI_SHILONG = 20;

  public static final int BILLING_ID_HUBEI = 16;

  public static final long DAYIYUN_ID = 17L;

  public static final String BASE_URL = "https://api.logistics.example/";

  public static final long ANQING_ID = 18L;
}
