/*
 * Links SelectContactActivity2 to its layout views by id under source. Sixteen activity fields
 * receive views, from topBar through selectAllLayout. Seven clickable views forward clicks to the
 * activity's onViewClicked: tv_cancel_search, tv_common_use, tv_common, tv_sure,
 * select_all_layout, iv_common_add and iv_contact_add. unbind sets every field to null, detaches
 * all seven listeners, and throws if called a second time.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class SelectContactActivity2_ViewBinding implements Unbinder {
    private SelectContactActivity2 target;

    /**
     * The seven clickable views are kept here rather than read back from the activity, because
     * iv_common_add and iv_contact_add have no activity field.
     */
    private View viewTvCancelSearch;
    private View viewTvCommonUse;
    private View viewTvCommon;
    private View viewTvSure;
    private View viewSelectAllLayout;
    private View viewIvCommonAdd;
    private View viewIvContactAdd;

    public SelectContactActivity2_ViewBinding(SelectContactActivity2 target) {
        // The lookup starts at the window's decor view, so every id listed below must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SelectContactActivity2_ViewBinding(final SelectContactActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // One lookup serves both the field and the click wiring. castView then checks the type.
        // The message names both the field and onViewClicked, so an error for a missing id shows
        // what needed it.
        View view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
        target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        viewTvCancelSearch = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, and
        // passes every other click on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_search_contact = Utils.findRequiredViewAsType(source, R.id.recy_search_contact, "field 'recy_search_contact'", RecyclerView.class);
        target.svContact = Utils.findRequiredViewAsType(source, R.id.sv_contact, "field 'svContact'", NestedScrollView.class);
        target.recy_select_item = Utils.findRequiredViewAsType(source, R.id.recy_select_item, "field 'recy_select_item'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_common_use, "field 'tv_common_use' and method 'onViewClicked'");
        target.tv_common_use = Utils.castView(view, R.id.tv_common_use, "field 'tv_common_use'", TextView.class);
        viewTvCommonUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_common_item = Utils.findRequiredViewAsType(source, R.id.recy_common_item, "field 'recy_common_item'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_common, "field 'tv_common' and method 'onViewClicked'");
        target.tv_common = Utils.castView(view, R.id.tv_common, "field 'tv_common'", TextView.class);
        viewTvCommon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_contact_item = Utils.findRequiredViewAsType(source, R.id.recy_contact_item, "field 'recy_contact_item'", RecyclerView.class);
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
        // selectAllImg and selectAllText are stored only; just the enclosing selectAllLayout
        // receives clicks.
        target.selectAllImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'selectAllImg'", ImageView.class);
        target.selectAllText = Utils.findRequiredViewAsType(source, R.id.select_all_text, "field 'selectAllText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_all_layout, "field 'selectAllLayout' and method 'onViewClicked'");
        target.selectAllLayout = Utils.castView(view, R.id.select_all_layout, "field 'selectAllLayout'", RelativeLayout.class);
        viewSelectAllLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is looked up only to attach the click forwarder. Nothing is stored in the
        // activity, which is why its description names only the method.
        view = Utils.findRequiredView(source, R.id.iv_common_add, "method 'onViewClicked'");
        viewIvCommonAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_contact_add, "method 'onViewClicked'");
        viewIvContactAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectContactActivity2 target = this.target;
        // target being null means unbind already ran, so a repeated call fails instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen fields are set to null so the activity no longer holds its views after
        // unbinding.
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
        target.selectAllImg = null;
        target.selectAllText = null;
        target.selectAllLayout = null;

        // Listeners are removed from the stored views, including the two that no activity field
        // points to. Each stored reference is then set to null.
        viewTvCancelSearch.setOnClickListener(null);
        viewTvCancelSearch = null;
        viewTvCommonUse.setOnClickListener(null);
        viewTvCommonUse = null;
        viewTvCommon.setOnClickListener(null);
        viewTvCommon = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewSelectAllLayout.setOnClickListener(null);
        viewSelectAllLayout = null;
        viewIvCommonAdd.setOnClickListener(null);
        viewIvCommonAdd = null;
        viewIvContactAdd.setOnClickListener(null);
        viewIvContactAdd = null;
    }
}
