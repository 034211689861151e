/*
 * Connects VisiteDetailActivity's topBar and viewpager fields to views in its layout and clears
 * them on unbind. The one-argument constructor searches the activity's decor view;
 * findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class VisiteDetailActivity_ViewBinding implements Unbinder {
  private VisiteDetailActivity target;

  public VisiteDetailActivity_ViewBinding(VisiteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisiteDetailActivity_ViewBinding(VisiteDetailActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VisiteDetailActivity target = this.target;
    // unbind works once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.viewpager = null;
  }
}
