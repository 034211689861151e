/*
 * Assigns UseInstructionActivity's title bar and question list from views found by id in the given
 * root, and nulls both fields in unbind. There are no click bindings.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class UseInstructionActivity_ViewBinding implements Unbinder {
  private UseInstructionActivity target;

  public UseInstructionActivity_ViewBinding(UseInstructionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UseInstructionActivity_ViewBinding(UseInstructionActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.recyQuestion = Utils.findRequiredViewAsType(source, R.id.recy_question, "field 'recyQuestion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UseInstructionActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyQuestion = null;
  }
}
