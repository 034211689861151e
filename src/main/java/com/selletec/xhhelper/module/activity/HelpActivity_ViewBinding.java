package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

/**
 * Links HelpActivity's view fields and sends taps on four rows to onViewClicked, all through
 * ButterKnife's debouncing click listener. unbind undoes both the field links and the listeners.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    /**
     * These references exist so that unbind can detach each listener. The user-agreement and
     * privacy rows have no field in the activity, so this binding holds the only reference to
     * them.
     */
    private View viewInstructions;
    private View viewServicePhone;
    private View viewPrivate;
    private View viewUserAgg;

    /**
     * The window's decor view serves as the root, so ids are searched across the whole layout.
     */
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is absent. Its message names the field and the method that
     * depend on it.
     */
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        // The row is looked up once as a plain View, then cast for the field, so the same instance
        // both fills the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_instructions, "field 'llInstructions' and method 'onViewClicked'");
        target.llInstructions = Utils.castView(view, R.id.ll_instructions, "field 'llInstructions'", LinearLayout.class);
        viewInstructions = view;
        // Every row forwards to the same onViewClicked, which tells the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_service_phone, "field 'llServicePhone' and method 'onViewClicked'");
        target.llServicePhone = Utils.castView(view, R.id.ll_service_phone, "field 'llServicePhone'", LinearLayout.class);
        viewServicePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_agg, "method 'onViewClicked'");
        viewUserAgg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_private, "method 'onViewClicked'");
        viewPrivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the fields, then removes each listener, so the views no longer keep the activity
     * reachable through their click handlers.
     */
    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.llInstructions = null;
        target.tvServicePhone = null;
        target.llServicePhone = null;

        viewInstructions.setOnClickListener(null);
        viewInstructions = null;
        viewServicePhone.setOnClickListener(null);
        viewServicePhone = null;
        viewUserAgg.setOnClickListener(null);
        viewUserAgg = null;
        viewPrivate.setOnClickListener(null);
        viewPrivate = null;
    }
}
