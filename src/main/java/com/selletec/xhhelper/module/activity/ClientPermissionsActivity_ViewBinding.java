/*
 * Connects ClientPermissionsActivity's annotated fields and its add-button handler to views found
 * under a root view, and undoes both in unbind. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content must already be set.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

public class ClientPermissionsActivity_ViewBinding implements Unbinder {
  private ClientPermissionsActivity target;

  /**
   * Kept so that unbind can detach the click listener installed on it.
   */
  private View ibAddView;

  public ClientPermissionsActivity_ViewBinding(ClientPermissionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientPermissionsActivity_ViewBinding(final ClientPermissionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, so a layout change
    // fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "method 'onClick'");
    ibAddView = view;
    // The debouncing listener drops clicks that come too soon after the previous one before it
    // calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientPermissionsActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.llTab = null;
    target.vpView = null;
    target.topBar = null;

    ibAddView.setOnClickListener(null);
    ibAddView = null;
  }
}
