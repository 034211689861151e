package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * Stand-in for the Xiaomi push service's logger hook, written from the app's call. The stand-in
 * service writes no log, so the logger is not kept.
 */
public class Logger {

    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
