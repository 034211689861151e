package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Stand-in for a command result of the Xiaomi push service, written from what the app's receiver
 * reads.
 */
public class MiPushCommandMessage {

    public String command;
    public List<String> commandArguments;
    public long resultCode;
    public String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
