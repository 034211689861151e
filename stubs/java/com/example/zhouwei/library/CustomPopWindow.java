/*
 * A builder fills a CustomPopWindow's fields, and create() wraps the view in a focusable
 * PopupWindow. Each show call dims an Activity's window to the set alpha when dark is on, and
 * dismissal sets it back to 1. Showing or calling dissmiss needs create() to have run first.
 */
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Stand-in for the CustomPopWindow library, written from the app's calls: a builder that shows a
 * view in a PopupWindow, optionally dimming the activity behind it until the popup is dismissed.
 */
public class CustomPopWindow {

    private final Context mContext;
    private View mView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mDark;
    private boolean mOutside = true;
    private float mAlpha = 0.7f;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        dim(mAlpha);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        dim(mAlpha);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void dim(float alpha) {
        if (mDark && mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mWindow.mAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mWindow.mOutside = touchable;
            return this;
        }

        public CustomPopWindow create() {
            final CustomPopWindow w = mWindow;
            w.mPopupWindow = new PopupWindow(w.mView, w.mWidth, w.mHeight, true);
            // A background lets a touch outside the popup dismiss it.
            if (w.mOutside) {
                w.mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
            w.mPopupWindow.setOutsideTouchable(w.mOutside);
            w.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    w.dim(1f);
                }
            });
            return w;
        }
    }
}
