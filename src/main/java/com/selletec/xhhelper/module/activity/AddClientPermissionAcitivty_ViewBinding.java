/*
 * Connects AddClientPermissionAcitivty to its layout. The constructor finds each view in the
 * source tree and stores it in the activity's field. It routes edit_search text changes to
 * onTextChanged, and clicks on the clear icon, the name filter, the next button and the select-all
 * row to onViewClicked. It keeps its own references to those views and to the text watcher, so
 * unbind can detach exactly what it attached and then null the activity's fields. The
 * single-argument constructor uses the activity window's decor view as the source.
 */
package com.selletec.xhhelper.module.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.selletec.xhhelper.widget.TopBar;

public class AddClientPermissionAcitivty_ViewBinding implements Unbinder {
    private AddClientPermissionAcitivty target;

    /**
     * Held so unbind can remove this exact watcher from the field.
     */
    private View viewEditSearch;
    private TextWatcher viewEditSearchTextWatcher;
    private View viewIvSearchDel;
    private View viewTvSelectName;
    private View viewTvNext;
    private View viewSelectAllLayout;

    public AddClientPermissionAcitivty_ViewBinding(AddClientPermissionAcitivty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup carries a description naming the field or method, which is used in the
     * error raised when the layout lacks the view.
     */
    public AddClientPermissionAcitivty_ViewBinding(final AddClientPermissionAcitivty target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onTextChanged'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", IconCenterEditText.class);
        viewEditSearch = view;
        // Only onTextChanged forwards to the activity; the other two watcher callbacks do nothing.
        viewEditSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(viewEditSearchTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onViewClicked'");
        target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
        viewIvSearchDel = view;
        // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked applies its own
        // throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_list = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recy_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_name, "field 'tv_select_name' and method 'onViewClicked'");
        target.tv_select_name = Utils.castView(view, R.id.tv_select_name, "field 'tv_select_name'", TextView.class);
        viewTvSelectName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_select_num only needs the field and gets no listener.
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectAllImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'selectAllImg'", ImageView.class);
        target.selectAllText = Utils.findRequiredViewAsType(source, R.id.select_all_text, "field 'selectAllText'", TextView.class);
        // The select-all row is looked up only for its click; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.select_all_layout, "method 'onViewClicked'");
        viewSelectAllLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddClientPermissionAcitivty target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's view references, so the activity must not use
        // these views after unbind.
        target.topBar = null;
        target.editSearch = null;
        target.ivSearchDel = null;
        target.recy_list = null;
        target.tv_select_name = null;
        target.tvSelectNum = null;
        target.tvNext = null;
        target.selectAllImg = null;
        target.selectAllText = null;

        ((TextView) viewEditSearch).removeTextChangedListener(viewEditSearchTextWatcher);
        viewEditSearchTextWatcher = null;
        viewEditSearch = null;
        // Listeners are detached through the binding's own view references, because the activity
        // fields are already null.
        viewIvSearchDel.setOnClickListener(null);
        viewIvSearchDel = null;
        viewTvSelectName.setOnClickListener(null);
        viewTvSelectName = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewSelectAllLayout.setOnClickListener(null);
        viewSelectAllLayout = null;
    }
}
