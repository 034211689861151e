/*
 * Binds MainActivity's topBar and bottomBar fields by looking up R.id.topBar and R.id.bottom_bar
 * in a source view, which defaults to the window's decor view. The lookup throws if a view is
 * missing or has the wrong type. unbind nulls both fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.selletec.xhhelper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.widget.TopBar;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", PageNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.bottomBar = null;
  }
}
