/*
 * Connects ShareContractActivity's layout to its code. It looks up each view by id, stores it in
 * the activity's fields, and attaches debounced click listeners to ll_share and ll_set that both
 * forward to onViewClicked. unbind reverses all of this a single time, nulling the fields and
 * removing the listeners so the views stop referring to the activity.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.github.barteksc.pdfviewer.PDFView;

public class ShareContractActivity_ViewBinding implements Unbinder {
    private ShareContractActivity target;

    private View viewLlShare;
    private View viewLlSet;

    /**
     * Uses the window's decor view as the root for every id lookup.
     */
    public ShareContractActivity_ViewBinding(ShareContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareContractActivity_ViewBinding(final ShareContractActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        // ll_share is both a bound field and a click target, so it is found once as a plain View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        viewLlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_set has no field and is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.ll_set, "method 'onViewClicked'");
        viewLlSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareContractActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.pdfView = null;
        target.llShare = null;

        // The listeners are removed so the debounced handlers no longer hold the activity after
        // unbinding.
        viewLlShare.setOnClickListener(null);
        viewLlShare = null;
        viewLlSet.setOnClickListener(null);
        viewLlSet = null;
    }
}
