/*
 * Binds ProductClickDetailsActivity's top bar and product list fields to views by id. unbind
 * releases both references so the activity's views are no longer held.
 */
package com.selletec.xhhelper.module.activity.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ProductClickDetailsActivity_ViewBinding implements Unbinder {
    private ProductClickDetailsActivity target;

    public ProductClickDetailsActivity_ViewBinding(ProductClickDetailsActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ProductClickDetailsActivity_ViewBinding(ProductClickDetailsActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or has the wrong class; the quoted field name appears in
        // that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
        target.mProductClickRv = Utils.findRequiredViewAsType(source, R.id.product_click_rv, "field 'mProductClickRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductClickDetailsActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mProductClickRv = null;
    }
}
