/*
 * Shows a full-width dropdown list of time choices supplied by SettingTimeAdapter. A choice made
 * in the adapter is passed on unchanged to the SettingTimeListener registered through
 * setSettingTime.
 */
package com.selletec.xhhelper.module.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.adapter.SettingTimeAdapter;

public class SettingTimePopupWindow extends PopupWindow {
    private RecyclerView popSettingRv;
    private final SettingTimeAdapter settingTimeAdapter;

    public SettingTimePopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_setting_time, null);
        setContentView(view);
        // The width is MATCH_PARENT, so the popup spans the full width of its window, whatever the
        // anchor.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置点外部区域是否隐藏
        setOutsideTouchable(true);

        popSettingRv = view.findViewById(R.id.pop_setting_rv);
        settingTimeAdapter = new SettingTimeAdapter(context);
        popSettingRv.setLayoutManager(new LinearLayoutManager(context));
        popSettingRv.setAdapter(settingTimeAdapter);
        // This bridges the adapter callback to the popup's own listener. Because the listener is
        // read only when a choice is made, it can be registered after construction.
        settingTimeAdapter.setSettingTimAdapterListener(new SettingTimeAdapter.SettingTimeAdapterListener() {
            @Override
            public void time(String day) {
                if (listener != null) {
                    listener.settingTime(day);
                }
            }
        });
    }

    public interface SettingTimeListener {
        void settingTime(String time);
    }

    /**
     * While this is null, choices made in the list are dropped.
     */
    private SettingTimeListener listener;

    public void setSettingTime(SettingTimeListener settingTimeListener) {
        this.listener = settingTimeListener;
    }
}
