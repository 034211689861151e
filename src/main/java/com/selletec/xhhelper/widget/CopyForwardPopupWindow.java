/*
 * Popup menu over a chat message whose rows depend on the flags and message type set before
 * showing. Callers set the listener, the two delete flags and setContent, then call
 * showPopupWindow, which picks the visible rows from that state. onClick passes the stored
 * content, type or id to the matching listener method and then closes the menu.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selletec.xhhelper.R;

/**
 * Long-press menu of a message: copy (text only), forward and delete. notShowDel hides delete,
 * onlyShowDel leaves only delete.
 */
public class CopyForwardPopupWindow extends PopupWindow implements View.OnClickListener {

    private final View view;
    private final View tvCopy;
    private final View tvForward;
    private final View tvDelete;
    /**
     * onClick uses it without a null check, so it must be set before the menu can be tapped.
     */
    private CopyForwardListener listener;
    private boolean notShowDel;
    private boolean onlyShowDel;
    private String content;
    private int type;
    private String id;

    public CopyForwardPopupWindow(Context context) {
        super();
        view = LayoutInflater.from(context).inflate(R.layout.pop_copy_forward, null);
        tvCopy = view.findViewById(R.id.tv_copy);
        tvForward = view.findViewById(R.id.tv_forward);
        tvDelete = view.findViewById(R.id.tv_delete);
        tvCopy.setOnClickListener(this);
        tvForward.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(CopyForwardListener listener) {
        this.listener = listener;
    }

    public void notShowDel(boolean notShowDel) {
        this.notShowDel = notShowDel;
    }

    public void onlyShowDel(boolean onlyShowDel) {
        this.onlyShowDel = onlyShowDel;
    }

    /**
     * type is the message kind (1 text, 2 picture, 3 voice); id names it for delete.
     */
    public void setContent(String content, int type, String id) {
        this.content = content;
        this.type = type;
        this.id = id;
    }

    /**
     * Centred above the message.
     */
    public void showPopupWindow(View parent) {
        // Rows are chosen again at each show: a picture (type 2) with both flags false shows
        // forward and delete, and onlyShowDel true shows delete alone unless notShowDel also hides
        // it.
        tvCopy.setVisibility(type == 1 && !onlyShowDel ? View.VISIBLE : View.GONE);
        tvForward.setVisibility(onlyShowDel ? View.GONE : View.VISIBLE);
        tvDelete.setVisibility(notShowDel ? View.GONE : View.VISIBLE);
        view.measure(0, 0);
        // x centres the menu over the message, so a 300 px message and a 100 px menu give 100; y
        // lifts it by both heights so it sits just above.
        showAsDropDown(parent, (parent.getWidth() - view.getMeasuredWidth()) / 2, -parent.getHeight() - view.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        if (v == tvCopy) {
            listener.onCopyListener(content);
        } else if (v == tvForward) {
            listener.onForwardListener(content, type);
        } else {
            listener.onDeleteListener(id);
        }
        dismiss();
    }

    public interface CopyForwardListener {
        void onCopyListener(String content);

        void onForwardListener(String content, int type);

        void onDeleteListener(String id);
    }
}
