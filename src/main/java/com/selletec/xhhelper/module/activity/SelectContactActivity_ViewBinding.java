/*
 * Binds the views of a SelectContactActivity to its fields and sends clicks on six views to the
 * activity's single onViewClicked handler, which tells them apart by the clicked view. The
 * constructor finds each view by resource id inside a source view, casts it to the field's type
 * and attaches a debouncing listener. It keeps its own reference to each clickable view so that
 * unbind can detach those listeners later. unbind nulls the activity's fields and may run only
 * once.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.widget.TopBar;

public class SelectContactActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind reads null here as an earlier unbind
     * and throws.
     */
    private SelectContactActivity target;

    /**
     * These are kept apart from the activity's fields because two of these views, the add icons,
     * have no field at all, and unbind needs every clickable view to remove its listener.
     */
    private View cancelSearchView;
    private View commonUseView;
    private View commonView;
    private View sureView;
    private View commonAddView;
    private View contactAddView;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up anywhere in
     * the activity's view tree; the content layout must already be set or the required lookups
     * throw.
     */
    public SelectContactActivity_ViewBinding(SelectContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws an exception naming the field when its id is absent or the
     * view has another type, so a layout change that drops or retypes one of these views fails
     * here rather than later with a null field.
     */
    public SelectContactActivity_ViewBinding(final SelectContactActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.topBar, "field 'topBar'", TopBar.class);
        target.llSearch = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
        target.tvCancelSearch = Utils.castView(view, com.selletec.xhhelper.R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        cancelSearchView = view;
        // The debouncing listener blocks clicks on any debounced view until a reset posted to the
        // main thread has run, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_search_contact = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.recy_search_contact, "field 'recy_search_contact'", RecyclerView.class);
        target.svContact = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.sv_contact, "field 'svContact'", NestedScrollView.class);
        target.recy_select_item = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.recy_select_item, "field 'recy_select_item'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.tv_common_use, "field 'tv_common_use' and method 'onViewClicked'");
        target.tv_common_use = Utils.castView(view, com.selletec.xhhelper.R.id.tv_common_use, "field 'tv_common_use'", TextView.class);
        commonUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_common_item = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.recy_common_item, "field 'recy_common_item'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.tv_common, "field 'tv_common' and method 'onViewClicked'");
        target.tv_common = Utils.castView(view, com.selletec.xhhelper.R.id.tv_common, "field 'tv_common'", TextView.class);
        commonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_contact_item = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.recy_contact_item, "field 'recy_contact_item'", RecyclerView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, com.selletec.xhhelper.R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, com.selletec.xhhelper.R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view and the next are bound for clicks only, with no activity field, so
        // onViewClicked can tell them apart only by their ids.
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.iv_common_add, "method 'onViewClicked'");
        commonAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.selletec.xhhelper.R.id.iv_contact_add, "method 'onViewClicked'");
        contactAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectContactActivity target = this.target;
        // A second unbind finds target already null and throws instead of working on cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that reads these fields sees null, while the view tree
        // no longer has to be held through them.
        target.topBar = null;
        target.llSearch = null;
        target.etSearch = null;
        target.tvCancelSearch = null;
        target.recy_search_contact = null;
        target.svContact = null;
        target.recy_select_item = null;
        target.tv_common_use = null;
        target.recy_common_item = null;
        target.tv_common = null;
        target.recy_contact_item = null;
        target.tvSelectNum = null;
        target.tvSure = null;

        // Removing each listener drops the link from the view back to the activity held by the
        // anonymous listener; the references are nulled afterwards, so this part can run only
        // once, which the target check above ensures.
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
        commonUseView.setOnClickListener(null);
        commonUseView = null;
        commonView.setOnClickListener(null);
        commonView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        commonAddView.setOnClickListener(null);
        commonAddView = null;
        contactAddView.setOnClickListener(null);
        contactAddView = null;
    }
}
