/*
 * Links SelectClientContactActivity to its layout views. The constructor finds each view by id
 * under source, stores it in the matching activity field, and routes clicks on iv_common_add,
 * iv_contact_add and tv_sure to onViewClicked. unbind undoes all of this and may run only once.
 * The three clickable views are also kept here so their listeners can be removed later.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class SelectClientContactActivity_ViewBinding implements Unbinder {
    private SelectClientContactActivity target;

    /**
     * These references exist so that unbind can remove the click listeners after the activity's
     * fields have been set to null.
     */
    private View viewIvCommonAdd;
    private View viewIvContactAdd;
    private View viewTvSure;

    public SelectClientContactActivity_ViewBinding(SelectClientContactActivity target) {
        // The lookup starts at the window's decor view, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SelectClientContactActivity_ViewBinding(final SelectClientContactActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.recy_select_item = Utils.findRequiredViewAsType(source, R.id.recy_select_item, "field 'recy_select_item'", RecyclerView.class);
        target.recy_common_item = Utils.findRequiredViewAsType(source, R.id.recy_common_item, "field 'recy_common_item'", RecyclerView.class);
        target.recy_contact_item = Utils.findRequiredViewAsType(source, R.id.recy_contact_item, "field 'recy_contact_item'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_common_add, "field 'ivCommonAdd' and method 'onViewClicked'");
        target.ivCommonAdd = Utils.castView(view, R.id.iv_common_add, "field 'ivCommonAdd'", ImageView.class);
        viewIvCommonAdd = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself. This
        // comes on top of the throttleFirst check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_contact_add, "field 'ivContactAdd' and method 'onViewClicked'");
        target.ivContactAdd = Utils.castView(view, R.id.iv_contact_add, "field 'ivContactAdd'", ImageView.class);
        viewIvContactAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectClientContactActivity target = this.target;
        // A second call finds target already null and throws, so unbinding happens exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds its views after unbinding.
        target.topBar = null;
        target.recy_select_item = null;
        target.recy_common_item = null;
        target.recy_contact_item = null;
        target.ivCommonAdd = null;
        target.ivContactAdd = null;
        target.tvSelectNum = null;
        target.tvSure = null;

        // With the listeners removed, the views stop calling back into an activity that has been
        // released.
        viewIvCommonAdd.setOnClickListener(null);
        viewIvCommonAdd = null;
        viewIvContactAdd.setOnClickListener(null);
        viewIvContactAdd = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
