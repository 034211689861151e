/*
 * Sets up process-wide state when the application starts. onCreate stores the instance for
 * getInstance, initializes the utility library and bus registrations, and plants a Timber tree
 * whose log method is empty, so all Timber output is dropped. A main-looper Handler is shared
 * through getMainHandle. UNREDMSGNUM is a static counter that MainActivity reads and resets.
 */
package com.selletec.xhhelper;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.blankj.utilcode.util.BusRegistrations;
import com.blankj.utilcode.util.Utils;

import java.util.List;

import timber.log.Timber;

public class BaseApplication extends Application {

    /**
     * Built on the main looper when the class loads, so Runnables posted here run on the UI thread
     * whichever thread posts them.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final String TAG = "com.selletec.xhhelper";

    // 小米推送必须参数：APPID APPKEY
    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first in onCreate, so getInstance returns non-null for any code running after
        // this point.
        mInstance=this;
        Utils.init(this);
        BusRegistrations.register();
        Timber.plant(new BaseApplication.CrashReportingTree());
    }

    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /** A tree which discards all log output. */
    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }

    /**
     * Holds null until the framework calls onCreate.
     */
    private static BaseApplication mInstance;
    /**
     * 获取当前Application实例
     */
    public static BaseApplication getInstance() {
        return mInstance;
    }

    /**
     *
     * 获取全局handle
     */
    public static Handler getMainHandle(){
        return handler;
    }
    /**
     * Static unread-message count. MainActivity.onResume sets it to 0 and passes it to the
     * launcher badge, which clears the badge.
     */
    public static int UNREDMSGNUM=0;
}
