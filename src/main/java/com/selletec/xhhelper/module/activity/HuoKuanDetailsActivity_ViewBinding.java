/*
 * Binds the detail screen's views to the fields of HuoKuanDetailsActivity. The two-argument
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * field, and unbind clears them all again. The one-argument constructor uses the window's decor
 * view as that root, so it has to run after the content view is set. Every lookup is required, so
 * a missing id or a view of another type fails the whole binding with an exception that names the
 * field.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;

public class HuoKuanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, so the binder holds no reference
   * afterwards and a second unbind can be detected.
   */
  private HuoKuanDetailsActivity target;

  public HuoKuanDetailsActivity_ViewBinding(HuoKuanDetailsActivity target) {
    // The decor view contains the whole window, so ids anywhere in the content layout are found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first one that throws stops the rest, and the fields
   * after it stay unset.
   */
  public HuoKuanDetailsActivity_ViewBinding(HuoKuanDetailsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mYingshouTv = Utils.findRequiredViewAsType(source, R.id.yingshou_tv, "field 'mYingshouTv'", TextView.class);
    // The two underline views, here and for mYishouV, are fetched as plain View with no type
    // check, unlike the other fields.
    target.mYingshouV = Utils.findRequiredView(source, R.id.yingshou_v, "field 'mYingshouV'");
    target.mYingshouL = Utils.findRequiredViewAsType(source, R.id.yingshou_l, "field 'mYingshouL'", LinearLayout.class);
    target.mYishouTv = Utils.findRequiredViewAsType(source, R.id.yishou_tv, "field 'mYishouTv'", TextView.class);
    target.mYishouV = Utils.findRequiredView(source, R.id.yishou_v, "field 'mYishouV'");
    target.mYishouL = Utils.findRequiredViewAsType(source, R.id.yishou_l, "field 'mYishouL'", LinearLayout.class);
    target.mTabL = Utils.findRequiredViewAsType(source, R.id.tab_l, "field 'mTabL'", LinearLayout.class);
    target.mLlExpire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'mLlExpire'", LinearLayout.class);
    target.mLlNoExpire = Utils.findRequiredViewAsType(source, R.id.ll_no_expire, "field 'mLlNoExpire'", LinearLayout.class);
    target.mYingshouScroll = Utils.findRequiredViewAsType(source, R.id.yingshou_scroll, "field 'mYingshouScroll'", NestedScrollView.class);
    target.mYishouTvTime = Utils.findRequiredViewAsType(source, R.id.yishou_tv_time, "field 'mYishouTvTime'", TextView.class);
    target.mYishouEdit = Utils.findRequiredViewAsType(source, R.id.yishou_edit, "field 'mYishouEdit'", EditText.class);
    target.mYishouRv = Utils.findRequiredViewAsType(source, R.id.yishou_rv, "field 'mYishouRv'", RecyclerView.class);
    target.mYingshouChange = Utils.findRequiredViewAsType(source, R.id.yingshou_change, "field 'mYingshouChange'", ImageView.class);
    target.mYingshouAdd = Utils.findRequiredViewAsType(source, R.id.yingshou_add, "field 'mYingshouAdd'", ImageView.class);
    target.mDaoqiRv = Utils.findRequiredViewAsType(source, R.id.daoqi_rv, "field 'mDaoqiRv'", RecyclerView.class);
    target.mWeidaoaqiRv = Utils.findRequiredViewAsType(source, R.id.weidaoaqi_rv, "field 'mWeidaoaqiRv'", RecyclerView.class);
    target.mYishouData = Utils.findRequiredViewAsType(source, R.id.yishou_data, "field 'mYishouData'", LinearLayout.class);
    target.mYingshouCreate = Utils.findRequiredViewAsType(source, R.id.yingshou_create, "field 'mYingshouCreate'", ImageView.class);
    target.mDaoqishouTv = Utils.findRequiredViewAsType(source, R.id.daoqishou_tv, "field 'mDaoqishouTv'", TextView.class);
    target.mWeidaoqishouTv = Utils.findRequiredViewAsType(source, R.id.weidaoqishou_tv, "field 'mWeidaoqishouTv'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the fields below still be reached after this.target is
    // nulled. A repeated call finds null and throws.
    HuoKuanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree, so the views are no
    // longer held through these fields after unbind.
    target.mTopBar = null;
    target.mYingshouTv = null;
    target.mYingshouV = null;
    target.mYingshouL = null;
    target.mYishouTv = null;
    target.mYishouV = null;
    target.mYishouL = null;
    target.mTabL = null;
    target.mLlExpire = null;
    target.mLlNoExpire = null;
    target.mYingshouScroll = null;
    target.mYishouTvTime = null;
    target.mYishouEdit = null;
    target.mYishouRv = null;
    target.mYingshouChange = null;
    target.mYingshouAdd = null;
    target.mDaoqiRv = null;
    target.mWeidaoaqiRv = null;
    target.mYishouData = null;
    target.mYingshouCreate = null;
    target.mDaoqishouTv = null;
    target.mWeidaoqishouTv = null;
    target.mTablayout = null;
    target.mVpView = null;
  }
}
