/*
 * Asks NetworkUtils whether the device currently has a connection.
 */
package com.selletec.xhhelper.utils;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络是否可用
 */
public class NetUtil {

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }
}
