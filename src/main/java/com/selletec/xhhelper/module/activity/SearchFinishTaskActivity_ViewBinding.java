/*
 * Connects SearchFinishTaskActivity's bound fields and its date click handler to views in the
 * layout, and undoes this on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the target. The two date labels also get debouncing
 * listeners that forward to onViewClicked, and the binder keeps references to them. unbind clears
 * the target's fields, detaches those listeners and throws if the bindings were already cleared.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFinishTaskActivity_ViewBinding implements Unbinder {
    private SearchFinishTaskActivity target;

    /**
     * These are kept only so that unbind can detach the click listeners from them.
     */
    private View startDateView;
    private View endDateView;

    @UiThread
    public SearchFinishTaskActivity_ViewBinding(SearchFinishTaskActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFinishTaskActivity_ViewBinding(final SearchFinishTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'onViewClicked'");
        target.tv_start_date = Utils.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        startDateView = view;
        // The debouncing listener drops further clicks until the current one has been handled, and
        // then calls the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onViewClicked'");
        target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // These views have no click handler, so they are only looked up and cast to their field
        // types.
        target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
        target.recyEnd = Utils.findRequiredViewAsType(source, R.id.recy_finish_task, "field 'recyEnd'", RecyclerView.class);
        target.mFinishEdit = Utils.findRequiredViewAsType(source, R.id.finish_edit, "field 'mFinishEdit'", EditText.class);
        target.mLlFinishEdit = Utils.findRequiredViewAsType(source, R.id.ll_finish_edit, "field 'mLlFinishEdit'", LinearLayout.class);
        target.mFinishSearchImg = Utils.findRequiredViewAsType(source, R.id.finish_search_img, "field 'mFinishSearchImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchFinishTaskActivity target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_start_date = null;

        target.tv_end_date = null;
        target.smartRefreshView = null;
        target.recyEnd = null;
        target.mFinishEdit = null;
        target.mLlFinishEdit = null;
        target.mFinishSearchImg = null;


        // Removing the listeners means the views no longer refer back to the activity after
        // unbinding.
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
    }
}
