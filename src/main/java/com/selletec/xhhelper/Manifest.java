/*
 * Defines the app's custom permission names for JPush messages and Mi push receipt as string
 * constants.
 */
package com.selletec.xhhelper;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.selletec.xhhelper.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.selletec.xhhelper.permission.MIPUSH_RECEIVE";
  }
}
