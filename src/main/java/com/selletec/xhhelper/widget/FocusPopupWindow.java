/*
 * Popup menu over a client row with a follow toggle and a delete row. setCustomer_id stores the
 * follow flag and client id and sets the toggle's label at once, so it must come before
 * showPopupWindow. onClick passes the stored values to the listener and then closes the menu.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Long-press menu of a client: follow or unfollow, and delete. The listener gets the follow flag
 * as it was, and decides the change itself.
 */
public class FocusPopupWindow extends PopupWindow implements View.OnClickListener {

    private final View view;
    private final TextView tvFocus;
    private Listener listener;
    /**
     * Kept as given and passed unchanged to onFocusListener, so "1" there means the client was
     * followed before the tap.
     */
    private String isFollow;
    private String customerId;

    public FocusPopupWindow(Context context) {
        super();
        view = LayoutInflater.from(context).inflate(R.layout.pop_focus, null);
        tvFocus = view.findViewById(R.id.tv_focus);
        tvFocus.setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * isFollow "1" means the client is followed, so the row offers to unfollow.
     */
    public void setCustomer_id(String isFollow, String customerId) {
        this.isFollow = isFollow;
        this.customerId = customerId;
        // Any value other than "1", null included, shows the follow label.
        tvFocus.setText("1".equals(isFollow) ? "取消关注" : "关注");
    }

    /**
     * Centred above the pressed item.
     */
    public void showPopupWindow(View parent) {
        view.measure(0, 0);
        // Centres the menu horizontally over the anchor and lifts it by the anchor's height plus
        // its own, so its bottom meets the anchor's top.
        showAsDropDown(parent, (parent.getWidth() - view.getMeasuredWidth()) / 2, -parent.getHeight() - view.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        if (v == tvFocus) {
            listener.onFocusListener(isFollow, customerId);
        } else {
            listener.onDeleteListener(customerId);
        }
        dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onFocusListener(String isFollow, String customerId);

        void onDeleteListener(String customerId);
    }
}
