/*
 * Binds the record screen's title bar, record list and refresh layout into the activity's fields,
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must be set first. A missing or mistyped view throws, and so does a second
 * unbind.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprovalRecordActivity_ViewBinding implements Unbinder {
  private ApprovalRecordActivity target;

  public ApprovalRecordActivity_ViewBinding(ApprovalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalRecordActivity_ViewBinding(ApprovalRecordActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.recvRecord = Utils.findRequiredViewAsType(source, R.id.recv_record, "field 'recvRecord'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target field doubles as the unbound flag. It is nulled before the fields, so any later
    // call throws.
    ApprovalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recvRecord = null;
    target.smartRefreshView = null;
  }
}
