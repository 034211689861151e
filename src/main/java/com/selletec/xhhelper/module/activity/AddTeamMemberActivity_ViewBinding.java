/*
 * Connects AddTeamMemberActivity's ButterKnife fields and click handler to views in its layout,
 * and undoes that in unbind. The single-argument constructor searches the activity's window decor
 * view; the two-argument one looks up each id, casts it to the field's type and stores it on the
 * target. The two arrow icons and the confirm text each get a debouncing listener that forwards to
 * onViewClicked, and those views are kept in fields so unbind can later remove the listeners.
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

public class AddTeamMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that bindings were already cleared.
   */
  private AddTeamMemberActivity target;

  private View commonUpDownView;

  private View contactUpDownView;

  private View sureView;

  public AddTeamMemberActivity_ViewBinding(AddTeamMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTeamMemberActivity_ViewBinding(final AddTeamMemberActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the description string when the id
    // is absent from the layout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.iv_common_up_down, "field 'iv_common_up_down' and method 'onViewClicked'");
    target.iv_common_up_down = Utils.castView(view, R.id.iv_common_up_down, "field 'iv_common_up_down'", ImageView.class);
    commonUpDownView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset runs on the main
    // thread, on top of the activity's own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recy_common_item = Utils.findRequiredViewAsType(source, R.id.recy_common_item, "field 'recy_common_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_contact_up_down, "field 'iv_contact_up_down' and method 'onViewClicked'");
    target.iv_contact_up_down = Utils.castView(view, R.id.iv_contact_up_down, "field 'iv_contact_up_down'", ImageView.class);
    contactUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recy_contact_item = Utils.findRequiredViewAsType(source, R.id.recy_contact_item, "field 'recy_contact_item'", RecyclerView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddTeamMemberActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.iv_common_up_down = null;
    target.recy_common_item = null;
    target.iv_contact_up_down = null;
    target.recy_contact_item = null;
    target.tvSelectNum = null;
    target.tvSure = null;

    // Removing the listeners drops their references to the target activity.
    commonUpDownView.setOnClickListener(null);
    commonUpDownView = null;
    contactUpDownView.setOnClickListener(null);
    contactUpDownView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
