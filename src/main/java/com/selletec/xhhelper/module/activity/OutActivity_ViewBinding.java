/*
 * Looks up the out screen's views by id and stores them in the activity's fields, then clears
 * those fields again on unbind. The one-argument constructor searches the whole window decor view,
 * so the activity's content view must already be set when it runs. The two-argument constructor
 * searches the root it is given.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class OutActivity_ViewBinding implements Unbinder {
    private OutActivity target;

    public OutActivity_ViewBinding(OutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutActivity_ViewBinding(OutActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source tree or the view has a different
        // type, so the layout and the field types must agree.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
        target.mSendMethodTv = Utils.findRequiredViewAsType(source, R.id.send_method_tv, "field 'mSendMethodTv'", TextView.class);
        target.mAddViewTv = Utils.findRequiredViewAsType(source, R.id.add_view_tv, "field 'mAddViewTv'", TextView.class);
        target.mSendMethodL = Utils.findRequiredViewAsType(source, R.id.send_method_l, "field 'mSendMethodL'", RelativeLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.mOutRv = Utils.findRequiredViewAsType(source, R.id.out_rv, "field 'mOutRv'", RecyclerView.class);
        target.mChooseTimeTv = Utils.findRequiredViewAsType(source, R.id.choose_time_tv, "field 'mChooseTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OutActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mSendMethodTv = null;
        target.mAddViewTv = null;
        target.mSendMethodL = null;
        target.llTime = null;
        target.mOutRv = null;
        target.mChooseTimeTv = null;
    }
}
