/*
 * Assigns CollectDetailsActivity's title bar and list fields from views under a root view, and
 * sets them back to null in unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class CollectDetailsActivity_ViewBinding implements Unbinder {
  private CollectDetailsActivity target;

  public CollectDetailsActivity_ViewBinding(CollectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectDetailsActivity_ViewBinding(CollectDetailsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    // Throws when the id is absent or the view is not a RecyclerView, so layout mismatches show up
    // at bind time.
    target.mHuoRv = Utils.findRequiredViewAsType(source, R.id.huo_rv, "field 'mHuoRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectDetailsActivity target = this.target;
    // Stops a second unbind from acting on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mHuoRv = null;
  }
}
