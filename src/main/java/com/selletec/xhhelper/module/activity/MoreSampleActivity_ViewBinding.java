/*
 * Binds MoreSampleActivity's view fields from a root view and sends clicks on the unit selector
 * and on the add-row layout to the activity's onViewClicked. unbind clears every bound field and
 * click listener, and it may run only once per binding.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class MoreSampleActivity_ViewBinding implements Unbinder {
  private MoreSampleActivity target;

  /**
   * These views are kept so that unbind can detach their click listeners.
   */
  private View viewSelectUnit;

  private View viewAddItem;

  public MoreSampleActivity_ViewBinding(MoreSampleActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreSampleActivity_ViewBinding(final MoreSampleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the field when its id is missing from
    // the layout or has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.ll_select_unit, "field 'llSelectUnit' and method 'onViewClicked'");
    target.llSelectUnit = Utils.castView(view, R.id.ll_select_unit, "field 'llSelectUnit'", LinearLayout.class);
    viewSelectUnit = view;
    // The debouncing listener ignores a click that comes while another debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_stuff_name = Utils.findRequiredViewAsType(source, R.id.tv_stuff_name, "field 'tv_stuff_name'", TextView.class);
    target.tv_num_unit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'tv_num_unit'", TextView.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem' and method 'onViewClicked'");
    target.llAddItem = Utils.castView(view, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    viewAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUnitPrice = Utils.findRequiredViewAsType(source, R.id.ll_unit_price, "field 'llUnitPrice'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreSampleActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llSelectUnit = null;
    target.tv_stuff_name = null;
    target.tv_num_unit = null;
    target.recyItem = null;
    target.llAddItem = null;
    target.llUnitPrice = null;
    target.tvUnitPrice = null;

    // Detaching the listeners stops the views from keeping a reference to the finished activity.
    viewSelectUnit.setOnClickListener(null);
    viewSelectUnit = null;
    viewAddItem.setOnClickListener(null);
    viewAddItem = null;
  }
}
