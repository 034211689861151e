/*
 * Popup menu that turns a tapped row into a screen start for the customer name given to setData.
 * The constructor makes every direct child of the inflated layout clickable. onClick reads the
 * tapped child's String tag: "6" opens AddVisiteActivity with the name, and any other tag opens
 * CreateModifyTaskActivity with a SampleTaskBean carrying that tag as mod_id.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.activity.AddVisiteActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.utils.IntentUtil;

/**
 * "New ..." menu of a client's detail: each row's tag is the mod_id of the task to create for
 * the client (1 样品, 2 打版, 3 开发, 4 客诉, 5 订单); 6 opens a new visit to the client instead.
 */
public class AddTaskSelectPopupWindow extends PopupWindow implements View.OnClickListener {

    private final ViewGroup view;
    private String customerName;

    public AddTaskSelectPopupWindow(Context context) {
        super();
        view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pop_add_task, null);
        // Every direct child is treated as a row, so each one needs a String tag or the cast in
        // onClick fails.
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setOnClickListener(this);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setData(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Opens above the add button.
     */
    public void showPopupWindow(View parent) {
        // measure(0, 0) is UNSPECIFIED, which gives the popup's natural height before it is shown.
        view.measure(0, 0);
        // The y offset lifts the menu by the anchor's height plus its own: a 40 px button and a
        // 200 px menu give -240, so the menu's bottom meets the button's top.
        showAsDropDown(parent, 0, -parent.getHeight() - view.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        dismiss();
        String modId = (String) v.getTag();
        if ("6".equals(modId)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", customerName);
            ActivityUtils.startActivity(bundle, AddVisiteActivity.class);
        } else {
            SampleTaskBean bean = new SampleTaskBean();
            bean.setMod_id(modId);
            bean.customer_name = customerName;
            IntentUtil.jump(CreateModifyTaskActivity.class, bean, 0);
        }
    }
}
