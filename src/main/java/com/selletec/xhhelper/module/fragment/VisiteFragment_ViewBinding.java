/*
 * Binds the views of a VisiteFragment layout to the fragment's fields and connects the time text
 * view's click to the fragment's onViewClicked, then undoes all of it on unbind. The constructor
 * looks each view up inside the given root view, and unbind nulls the same fields and detaches the
 * listener, so a binding can be unbound only once.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisiteFragment_ViewBinding implements Unbinder {
  private VisiteFragment target;

  /**
   * Held apart from target.tvTime so unbind can still remove the click listener after the target's
   * field has been nulled.
   */
  private View viewTvTime;

  public VisiteFragment_ViewBinding(final VisiteFragment target, View source) {
    this.target = target;

    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", IconCenterEditText.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisiteFragment target = this.target;
    // Clearing this.target first makes a second unbind call fail here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshView = null;
    target.tvTime = null;
    target.editSearch = null;
    target.recyList = null;

    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
