/*
 * Binds HistoryTaskActivity's view fields to views looked up by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Each lookup must find a view of the declared type or binding fails. unbind may run only
 * once per binding.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

public class HistoryTaskActivity_ViewBinding implements Unbinder {
    private HistoryTaskActivity target;

    public HistoryTaskActivity_ViewBinding(HistoryTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryTaskActivity_ViewBinding(HistoryTaskActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description, so a missing or wrongly typed view is reported
        // by the field's name.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    }

    @Override
    public void unbind() {
        HistoryTaskActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.llTab = null;
        target.vpView = null;
        target.topBar = null;
        target.ibAdd = null;
    }
}
