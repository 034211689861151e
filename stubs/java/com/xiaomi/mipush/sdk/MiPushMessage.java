package com.xiaomi.mipush.sdk;

/**
 * Stand-in for a message of the Xiaomi push service, written from what the app's receiver reads.
 */
public class MiPushMessage {

    public String content;
    public String topic;
    public String alias;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }
}
