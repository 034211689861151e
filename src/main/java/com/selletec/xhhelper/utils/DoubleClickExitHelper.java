/*
 * Implements press-back-twice handling: a first press shows a centered toast and opens a
 * three-second window, and a second press inside that window sends the user to the home screen
 * instead of finishing the activity, so the app stays in the background. The isOnBacking flag and
 * a delayed runnable on the main thread that clears it hold the state between presses.
 */
package com.selletec.xhhelper.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.selletec.xhhelper.R;

public class DoubleClickExitHelper {

    private Activity mActivity;

    private boolean isOnBacking;

    private Handler handler;
    private Toast toast;

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
        // Bound to the main looper so the reset runnable runs on the UI thread, where the toast is
        // cancelled.
        handler = new Handler(Looper.getMainLooper());
    }

    public void onBackPress() {
        if (isOnBacking) {
            // The pending reset is dropped first so it cannot fire after the home screen is
            // launched.
            handler.removeCallbacks(onBackingRunnable);
            isOnBacking = false;
            if (toast != null) {
                toast.cancel();
            }
            //点击返回键home 按后台不销毁
            Intent intent= new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            mActivity.startActivity(intent);
        } else {
            isOnBacking = true;
            if (toast == null) {
                // Created once and reused, so repeated first presses show the same toast instead
                // of stacking new ones.
                toast = Toast.makeText(mActivity, mActivity.getResources().getText(R.string.double_click), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
            // Length of the window in milliseconds during which a second press counts.
            handler.postDelayed(onBackingRunnable, 3000);
        }
    }

    private Runnable onBackingRunnable = new Runnable() {
        @Override
        public void run() {
            isOnBacking = false;
            if (toast != null) {
                toast.cancel();
            }
        }
    };
}
