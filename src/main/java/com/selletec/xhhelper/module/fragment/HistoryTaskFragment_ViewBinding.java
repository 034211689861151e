/*
 * Binds the fragment's single RecyclerView field by id from the inflated layout and clears it on
 * unbind; the lookup throws if the id is missing, and a second unbind throws because target is
 * already null.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class HistoryTaskFragment_ViewBinding implements Unbinder {
  private HistoryTaskFragment target;

  public HistoryTaskFragment_ViewBinding(HistoryTaskFragment target, View source) {
    this.target = target;

    target.recy_permission = Utils.findRequiredViewAsType(source, R.id.recy_permission, "field 'recy_permission'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_permission = null;
  }
}
