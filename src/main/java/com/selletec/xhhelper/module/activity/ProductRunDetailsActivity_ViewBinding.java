/*
 * Binds the top bar, the list and the empty text of the product details screen by id, and nulls
 * them on unbind. The one-argument form searches the window decor view, so the activity's layout
 * must be set before it runs.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ProductRunDetailsActivity_ViewBinding implements Unbinder {
    private ProductRunDetailsActivity target;

    public ProductRunDetailsActivity_ViewBinding(ProductRunDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductRunDetailsActivity_ViewBinding(ProductRunDetailsActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
        target.mHuoRv = Utils.findRequiredViewAsType(source, R.id.huo_rv, "field 'mHuoRv'", RecyclerView.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductRunDetailsActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mHuoRv = null;
        target.mEmptyTv = null;
    }
}
