/*
 * Binds ClientDetailsActivity's top bar and list fields to their views by id, and clears those
 * references again on unbind.
 */
package com.selletec.xhhelper.module.activity.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ClientDetailsActivity_ViewBinding implements Unbinder {
    private ClientDetailsActivity target;

    public ClientDetailsActivity_ViewBinding(ClientDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ClientDetailsActivity_ViewBinding(ClientDetailsActivity target, View source) {
        this.target = target;

        // Fails if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.clientDetailsRv = Utils.findRequiredViewAsType(source, R.id.client_details_rv, "field 'clientDetailsRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClientDetailsActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.clientDetailsRv = null;
    }
}
