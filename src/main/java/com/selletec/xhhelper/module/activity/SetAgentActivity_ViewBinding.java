/*
 * Connects the layout's views to SetAgentActivity's fields and routes taps on the confirm button
 * to onViewClicked; unbind undoes all of it. Every lookup is required, so a missing or wrongly
 * typed view fails at bind time with a message naming the field.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class SetAgentActivity_ViewBinding implements Unbinder {
  private SetAgentActivity target;

  /**
   * The confirm view is kept so unbind can remove the click listener set on it.
   */
  private View tvNextView;

  public SetAgentActivity_ViewBinding(SetAgentActivity target) {
    // Binding against the activity's decor view searches the whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  public SetAgentActivity_ViewBinding(final SetAgentActivity target, View source) {
    this.target = target;

    target.recy_commonused = Utils.findRequiredViewAsType(source, R.id.recy_commonused, "field 'recy_commonused'", RecyclerView.class);
    target.recyContact = Utils.findRequiredViewAsType(source, R.id.recy_contact, "field 'recyContact'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not fire the confirm
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
  }

  @Override
  public void unbind() {
    SetAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the check above instead of touching
    // cleared fields.
    this.target = null;

    target.recy_commonused = null;
    target.recyContact = null;
    target.topBar = null;
    target.tv_next = null;
    target.tv_select_num = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
