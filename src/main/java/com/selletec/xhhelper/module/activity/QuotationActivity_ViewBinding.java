/*
 * Looks up each required view of a QuotationActivity layout by id, stores it in the activity's
 * matching field, and sends clicks on the add-item row to the activity's onViewClicked. Each
 * lookup fails with an error naming the field if the id is missing or has the wrong type. unbind
 * clears those fields and the listener, and can be called only once per binding.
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

public class QuotationActivity_ViewBinding implements Unbinder {
  private QuotationActivity target;

  /**
   * Kept so unbind can detach the click listener from the add-item row after the field on the
   * activity is cleared.
   */
  private View llAddItemClickView;

  public QuotationActivity_ViewBinding(QuotationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuotationActivity_ViewBinding(final QuotationActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_stuff_name = Utils.findRequiredViewAsType(source, R.id.tv_stuff_name, "field 'tv_stuff_name'", TextView.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    // The row is first looked up as a plain View so the same reference can carry the listener.
    // castView then gives the typed field.
    view = Utils.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem' and method 'onViewClicked'");
    target.llAddItem = Utils.castView(view, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    llAddItemClickView = view;
    // ButterKnife's debouncing listener passes the clicked view on to onViewClicked, so a quick
    // double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUnitPrice = Utils.findRequiredViewAsType(source, R.id.ll_unit_price, "field 'llUnitPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuotationActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tv_stuff_name = null;
    target.recyItem = null;
    target.llAddItem = null;
    target.llUnitPrice = null;

    llAddItemClickView.setOnClickListener(null);
    llAddItemClickView = null;
  }
}
