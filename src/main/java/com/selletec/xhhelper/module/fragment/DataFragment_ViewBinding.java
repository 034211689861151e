/*
 * Wires six views from an inflated layout into a DataFragment's fields and later clears them. The
 * constructor finds each view by resource id and casts it to the field's type. unbind nulls those
 * same fields once, so the fragment keeps no view references after its view is gone.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what makes a second
   * unbind fail.
   */
  private DataFragment target;

  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // field in the message, so a layout change surfaces here.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.dataTab = Utils.findRequiredViewAsType(source, R.id.data_tab, "field 'dataTab'", TabLayout.class);
    target.dataAddIcon = Utils.findRequiredViewAsType(source, R.id.data_add_icon, "field 'dataAddIcon'", ImageView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.dataVp = Utils.findRequiredViewAsType(source, R.id.data_vp, "field 'dataVp'", ViewPager.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.dataTab = null;
    target.dataAddIcon = null;
    target.llTab = null;
    target.dataVp = null;
    target.llRoot = null;
  }
}
