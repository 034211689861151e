/*
 * Finds ExampleActivity's title bar under a root view, which is the decor view by default, and
 * clears it in unbind. A missing or wrongly typed view throws at construction, and a second unbind
 * throws as well.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ExampleActivity_ViewBinding implements Unbinder {
  private ExampleActivity target;

  public ExampleActivity_ViewBinding(ExampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExampleActivity_ViewBinding(ExampleActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    ExampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
