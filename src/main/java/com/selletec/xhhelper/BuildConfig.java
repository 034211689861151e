package com.selletec.xhhelper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selletec.xhhelper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.0.26";
  public static final String SERVER_URL = "https://www.server.example/api/";
  public static final boolean IS_DEBUG = false;
}
