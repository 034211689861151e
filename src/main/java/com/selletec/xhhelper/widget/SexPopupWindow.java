/*
 * Popup anchored to the bottom of the window with man, woman and cancel rows. onClick calls the
 * listener for man or woman and then dismisses. Cancel matches neither branch, so it only closes
 * the popup.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selletec.xhhelper.R;

/**
 * Sex picker at the bottom of the screen. Every row closes it.
 */
public class SexPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * onClick calls it without a null check, so it must be set before a sex row is tapped.
     */
    private SelectSexListener listener;

    public SexPopupWindow(Context context) {
        super();
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sex, null);
        view.findViewById(R.id.tv_man).setOnClickListener(this);
        view.findViewById(R.id.tv_woman).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a transparent background, so a tap outside or the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showPopupWindow(View parent) {
        // Gravity.BOTTOM with zero offsets places it flush with the window's bottom edge, spanning
        // its width.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_man) {
            listener.onManListener();
        } else if (v.getId() == R.id.tv_woman) {
            listener.onWomanListener();
        }
        dismiss();
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    public interface SelectSexListener {
        void onManListener();

        void onWomanListener();
    }
}
