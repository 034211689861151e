/*
 * Connects MySettingActivity to its layout. It looks up topBar and cbNotify from a root view and
 * attaches a debouncing click listener to each of the four clickable views, forwarding every click
 * to onViewClicked. Each clickable view is kept in a field so that unbind can detach its listener.
 * unbind clears the activity fields and the listeners and may run only once.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  private View viewCbNotify;

  private View viewTvExit;

  private View viewTvLogOut;

  private View viewRlCancle;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // cb_notify is both a field and a click source, so the same view is cast to ImageView for the
    // field and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.cb_notify, "field 'cbNotify' and method 'onViewClicked'");
    target.cbNotify = Utils.castView(view, R.id.cb_notify, "field 'cbNotify'", ImageView.class);
    viewCbNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onViewClicked'");
    viewTvLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancle, "method 'onViewClicked'");
    viewRlCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // A second call throws, because the first call sets target to null; this makes unbind
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.cbNotify = null;

    // Detaches the listeners so the views no longer hold anonymous classes that reference the
    // activity.
    viewCbNotify.setOnClickListener(null);
    viewCbNotify = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewTvLogOut.setOnClickListener(null);
    viewTvLogOut = null;
    viewRlCancle.setOnClickListener(null);
    viewRlCancle = null;
  }
}
