package com.lanvora.toolbar.sdk.data.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.lanvora.toolbar.sdk.data.network";

  public static final String FLAVOR = "normal";

  public static final String BUILD_TYPE = "release";

  public static final String EVENT_SERVICE_BASE_URL = "https://events.toolbar.example/v1/";

  public static final String SDK_VERSION = "1.4.0";
}
