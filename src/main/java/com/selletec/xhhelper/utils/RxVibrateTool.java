/*
 * Starts and stops device vibration through the system Vibrator service, keeping the last handle
 * in a static field so vibrateStop can cancel what either start method began.
 */
package com.selletec.xhhelper.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 文件说明：android震动工具类
 */
public class RxVibrateTool {

    private static Vibrator vibrator;


    /**
     * 简单设置震动一次
     * @param millisecond 震动的毫秒数
     */
    public static void vibrateOnce(Context context, int millisecond) {
        vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        // Devices without a vibrator return here silently; vibrateComplicated has no such check.
        if (!vibrator.hasVibrator()) return;

        // 开启震动[停止时间，震动时间，停止时间，震动时间。。。]
        long[] pattern = {
                0,
                millisecond,
                0,
                0
        };

        // The pattern waits 0 ms, vibrates for millisecond ms, then adds zero-length steps; repeat
        // -1 plays it once, so 300 gives one 300 ms buzz.
        vibrator.vibrate(pattern, -1);
    }

    /**
     * 震动工具类封装
     * @param pattern 这个数组参数，其实就是自定义手机停止（静止不动）和震动的时间引用
     * @param repeat 该参数表示从数组的哪一位开始循环震动，如果是0，则从数组的0下表开始，到数组长度结束再从0循环
     */
    public static void vibrateComplicated(Context context, long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * 停止震动
     */
    public static void vibrateStop(){
        // Null until a start method has run, so stopping first does nothing.
        if(vibrator!=null) {
            vibrator.cancel();
        }
    }
}
