/*
 * Binds SimilarClientListActivity's four views, the top bar, list, refresh layout and count label,
 * by id into its fields. No click listeners are involved, and unbind only nulls those fields a
 * single time.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SimilarClientListActivity_ViewBinding implements Unbinder {
    private SimilarClientListActivity target;

    /**
     * Looks views up from the window's decor view.
     */
    public SimilarClientListActivity_ViewBinding(SimilarClientListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SimilarClientListActivity_ViewBinding(SimilarClientListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // the wrong type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.recvClient = Utils.findRequiredViewAsType(source, R.id.recv_client, "field 'recvClient'", RecyclerView.class);
        target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
        target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvTotalSize'", TextView.class);
    }

    @Override
    public void unbind() {
        SimilarClientListActivity target = this.target;
        // A repeated unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.recvClient = null;
        target.smartRefreshView = null;
        target.tvTotalSize = null;
    }
}
