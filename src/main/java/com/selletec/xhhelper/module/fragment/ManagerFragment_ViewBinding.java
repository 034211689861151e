/*
 * Connects ManagerFragment's annotated view fields to views in its inflated layout and routes
 * clicks on the add icon to onViewClicked. The constructor looks up each view by id and fails if a
 * view is missing or has the wrong type. unbind undoes both.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  private View viewIvAddIcon;

  @UiThread
  public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // The add icon view is kept so that unbind can detach its listener. The debouncing listener
    // drops a click that comes too soon after the previous one.
    view = Utils.findRequiredView(source, R.id.iv_add_icon, "field 'ivAddIcon' and method 'onViewClicked'");
    target.ivAddIcon = Utils.castView(view, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    viewIvAddIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManagerFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.llTab = null;
    target.llRoot = null;
    target.vpView = null;
    target.topBar = null;
    target.ivAddIcon = null;

    viewIvAddIcon.setOnClickListener(null);
    viewIvAddIcon = null;
  }
}
