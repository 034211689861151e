/*
 * Binds the views of a SelectIdentityActivity to its fields and sends clicks on the back icon,
 * both identity rows and both buttons to the activity's onViewClicked. The constructor finds each
 * view by id inside a source view and casts it. For the five clickable views it also attaches a
 * debouncing listener and keeps its own reference. unbind nulls every bound field, detaches the
 * five listeners and may run only once, since a second call throws.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as bindings already cleared.
     */
    private SelectIdentityActivity target;

    /**
     * Private copies of the clickable views let unbind detach listeners without reading the
     * activity fields it has just nulled.
     */
    private View backView;
    private View staffView;
    private View bossView;
    private View loginView;
    private View intoAppView;

    public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
        // Searches the whole window's view tree from the decor view; the layout must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the field when the id is missing or the view
     * is not the expected type, so a layout change breaks here at bind time.
     */
    public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, com.selletec.xhhelper.R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The shared debouncing blocks clicks on any debounced view until a reset posted to the
        // main thread has run, on top of the activity's own throttle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvBoss = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.tv_boss, "field 'tvBoss'", TextView.class);
        target.ivSelectBoss = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.iv_select_boss, "field 'ivSelectBoss'", ImageView.class);
        // The boss and staff rows are the clickable containers; the icons inside them are bound as
        // plain fields whose selected state the activity sets.
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.rl_boss, "field 'rlBoss' and method 'onViewClicked'");
        target.rlBoss = Utils.castView(view, com.selletec.xhhelper.R.id.rl_boss, "field 'rlBoss'", RelativeLayout.class);
        bossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClerk = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.tv_clerk, "field 'tvClerk'", TextView.class);
        target.ivSelectStaff = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.iv_select_staff, "field 'ivSelectStaff'", ImageView.class);
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.rl_staff, "field 'rlStaff' and method 'onViewClicked'");
        target.rlStaff = Utils.castView(view, com.selletec.xhhelper.R.id.rl_staff, "field 'rlStaff'", RelativeLayout.class);
        staffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, com.selletec.xhhelper.R.id.btn_login, "field 'btnLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.btn_into_app, "field 'btnIntoApp' and method 'onViewClicked'");
        target.btnIntoApp = Utils.castView(view, com.selletec.xhhelper.R.id.btn_into_app, "field 'btnIntoApp'", Button.class);
        intoAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectIdentityActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvTip = null;
        target.llTitle = null;
        target.tvBoss = null;
        target.ivSelectBoss = null;
        target.rlBoss = null;
        target.tvClerk = null;
        target.ivSelectStaff = null;
        target.rlStaff = null;
        target.btnLogin = null;
        target.btnIntoApp = null;

        // Removing the listeners drops the view-to-activity link held by each anonymous listener
        // before the references are cleared.
        backView.setOnClickListener(null);
        backView = null;
        bossView.setOnClickListener(null);
        bossView = null;
        staffView.setOnClickListener(null);
        staffView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        intoAppView.setOnClickListener(null);
        intoAppView = null;
    }
}
