package com.sellanix.traffictourclassic;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sellanix.traffictourclassic";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 26010712;
    public static final String VERSION_NAME = "1.6.2";
}
