package com.selletec.xhhelper.push.oppo;

import android.util.Log;

/**
 * Log lines of the push handling, for testing.
 */
public class TestModeUtil {

    public static void addLogString(String msg) {
        Log.i("TestModeUtil", msg);
    }
}
