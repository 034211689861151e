/*
 * Fills HuoDetailsActivity's top bar and list fields from views found by id in a source view,
 * which defaults to the window's decor view. unbind nulls both fields again.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class HuoDetailsActivity_ViewBinding implements Unbinder {
    private HuoDetailsActivity target;

    public HuoDetailsActivity_ViewBinding(HuoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HuoDetailsActivity_ViewBinding(HuoDetailsActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
        target.mHuoRv = Utils.findRequiredViewAsType(source, R.id.huo_rv, "field 'mHuoRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HuoDetailsActivity target = this.target;
        // Because target is cleared first, a repeated unbind throws IllegalStateException instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mHuoRv = null;
    }
}
