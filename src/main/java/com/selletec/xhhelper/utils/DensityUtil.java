package com.selletec.xhhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;

/**
 * dp/px conversion, the screen height, and closing the keyboard and a panel on an outside touch.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * On a touch down outside the excluded views, the focused input and the panel, the keyboard is
     * hidden and the panel is gone.
     */
    public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> excludeViews, View panel) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        if (excludeViews != null) {
            for (View view : excludeViews) {
                if (isTouchInView(ev, view)) {
                    return;
                }
            }
        }
        View focus = activity.getCurrentFocus();
        if ((focus instanceof EditText && isTouchInView(ev, focus)) || isTouchInView(ev, panel)) {
            return;
        }
        KeyboardUtils.hideSoftInput(activity);
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    private static boolean isTouchInView(MotionEvent ev, View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
