/*
 * Wires an AddCommonContactActivity to its layout: seven views are looked up by id and assigned to
 * the activity's fields, and clicks on the two up/down arrows and the confirm button are routed to
 * the activity's onViewClicked. The three clicked views are kept here so unbind can detach their
 * listeners. unbind clears both the activity's fields and these references, and it can run only
 * once, since a second call finds target null and throws.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class AddCommonContactActivity_ViewBinding implements Unbinder {
  private AddCommonContactActivity target;

  /**
   * Held only so unbind can remove the click listener; the next two fields serve the same purpose.
   */
  private View commonUpDownClickView;

  private View contactUpDownClickView;

  private View sureClickView;

  public AddCommonContactActivity_ViewBinding(AddCommonContactActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommonContactActivity_ViewBinding(final AddCommonContactActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // findRequiredView throws if the id is absent; the quoted text names the field and method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_common_up_down, "field 'iv_common_up_down' and method 'onViewClicked'");
    target.iv_common_up_down = Utils.castView(view, R.id.iv_common_up_down, "field 'iv_common_up_down'", ImageView.class);
    commonUpDownClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset after the previous
    // handled click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_common_item = Utils.findRequiredViewAsType(source, R.id.recy_common_item, "field 'recy_common_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_contact_up_down, "field 'iv_contact_up_down' and method 'onViewClicked'");
    target.iv_contact_up_down = Utils.castView(view, R.id.iv_contact_up_down, "field 'iv_contact_up_down'", ImageView.class);
    contactUpDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_contact_item = Utils.findRequiredViewAsType(source, R.id.recy_contact_item, "field 'recy_contact_item'", RecyclerView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCommonContactActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.iv_common_up_down = null;
    target.recy_common_item = null;
    target.iv_contact_up_down = null;
    target.recy_contact_item = null;
    target.tvSelectNum = null;
    target.tvSure = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    commonUpDownClickView.setOnClickListener(null);
    commonUpDownClickView = null;
    contactUpDownClickView.setOnClickListener(null);
    contactUpDownClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
