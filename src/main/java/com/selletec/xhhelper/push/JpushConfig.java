/*
 * Lazily created singleton holding the application context. The nested Holder class is initialized
 * on the first getInstance call, and the JVM runs that initialization once.
 */
package com.selletec.xhhelper.push;

import android.content.Context;

import com.selletec.xhhelper.BaseApplication;

public class JpushConfig {
    private Context mContext;

    private static class Holder {
        private static JpushConfig instance = new JpushConfig();
    }
    private JpushConfig() {
        mContext = BaseApplication.getInstance();
    }

    public static JpushConfig getInstance() {
        return Holder.instance;
    }

    public void initJpush() {
    }
}
