/*
 * Connects TabManagerActivity's layout to its fields. The constructor looks up each required view
 * by id under the source view, which defaults to the window's decor view, and routes tv_add_task
 * clicks to onViewClicked. unbind detaches that click listener and nulls every bound field, and
 * calling it a second time throws IllegalStateException.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

/**
 * TabManagerActivity的ViewBinding
 */
public class TabManagerActivity_ViewBinding implements Unbinder {
    private TabManagerActivity target;

    /**
     * Kept so unbind can remove the listener from the same view after the activity's field is
     * nulled.
     */
    private View tvAddTaskView;

    public TabManagerActivity_ViewBinding(TabManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TabManagerActivity_ViewBinding(final TabManagerActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes this throw, with the field named in the
        // message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_task, "field 'tvAddTask' and method 'onViewClicked'");
        target.tvAddTask = Utils.castView(view, R.id.tv_add_task, "field 'tvAddTask'", TextView.class);
        tvAddTaskView = view;
        // The debouncing listener suppresses rapid repeat clicks before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyTask = Utils.findRequiredViewAsType(source, R.id.recy_task, "field 'recyTask'", RecyclerView.class);
        target.recyTaskAdd = Utils.findRequiredViewAsType(source, R.id.recy_task_add, "field 'recyTaskAdd'", RecyclerView.class);
        target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
        target.tvAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TabManagerActivity target = this.target;
        // target also serves as the bound flag; it is nulled first, so a repeated unbind fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvAddTask = null;
        target.recyTask = null;
        target.recyTaskAdd = null;
        target.tvTaskTitle = null;
        target.tvAddTitle = null;

        tvAddTaskView.setOnClickListener(null);
        tvAddTaskView = null;

    }
}
