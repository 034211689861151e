package com.selletec.xhhelper.push.oppo;

import android.content.Context;

/**
 * App state for the push message handling.
 */
public class AppUtils {

    /**
     * True when no activity of the app is in the foreground.
     */
    public static boolean isApplicationInBackground(Context context) {
        return !com.blankj.utilcode.util.AppUtils.isAppForeground();
    }
}
