/*
 * Finds the ViewPager that LookProofingActivity binds with @BindView, by default in the activity's
 * decor view, and assigns it to viewpager. unbind clears the field and throws if the bindings were
 * already cleared. A missing or mistyped view makes construction throw.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class LookProofingActivity_ViewBinding implements Unbinder {
  private LookProofingActivity target;

  public LookProofingActivity_ViewBinding(LookProofingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookProofingActivity_ViewBinding(LookProofingActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LookProofingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
