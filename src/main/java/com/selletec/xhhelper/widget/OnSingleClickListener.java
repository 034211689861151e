/*
 * Forwards a click to onSingleClick only when at least 1000 ms have passed since the last
 * forwarded click on this instance. For example, clicks at t, t+600 and t+1000 ms forward the
 * first and third.
 */
package com.selletec.xhhelper.widget;

import android.view.View;

/**
 * 防止多次点击的监听器
 */

public abstract class OnSingleClickListener implements View.OnClickListener{

    private long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
