/*
 * Popup at the bottom of the window listing share targets. onClick maps the WeChat friend row to
 * onShareWxListener(0), the moments row to onShareWxListener(1) and QQ to onShareQQListener, then
 * dismisses. Cancel reaches no listener method.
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
 * Share targets at the bottom of the screen: WeChat friend (index 0), WeChat moments (index 1)
 * and QQ. Every row closes it.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * onClick calls it unchecked, so it must be set before a target row is tapped.
     */
    private ShareListener listener;

    public SharePopupWindow(Context context) {
        super();
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        view.findViewById(R.id.tv_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        // MATCH_PARENT width lets the sheet span the window when shown at Gravity.BOTTOM.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wx) {
            // Friend and moments share one callback and differ only by this index, so the listener
            // must branch on it.
            listener.onShareWxListener(0);
        } else if (v.getId() == R.id.tv_wx_circle) {
            listener.onShareWxListener(1);
        } else if (v.getId() == R.id.tv_qq) {
            listener.onShareQQListener();
        }
        dismiss();
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onShareWxListener(int index);

        void onShareQQListener();
    }
}
