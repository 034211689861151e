package com.xiaomi.channel.commonutils.logger;

/**
 * Stand-in for the Xiaomi push service's logger interface, written from the methods the app
 * implements.
 */
public interface LoggerInterface {

    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
