/*
 * Connects nineteen views of the HuoKuanDetailsFragment layout to its fields and disconnects them
 * on unbind. They are six TextViews, three RecyclerViews, three LinearLayouts, three ImageViews,
 * two SmartRefreshLayouts, one EditText and one NestedScrollView. Each is looked up in source by
 * resource id and cast to its field's declared type. The constructor needs an inflated view that
 * contains every id, and unbind may run only once.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoKuanDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it shows whether the bindings are still
   * live.
   */
  private HuoKuanDetailsFragment target;

  public HuoKuanDetailsFragment_ViewBinding(HuoKuanDetailsFragment target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first id that is missing or has the wrong type,
    // throwing with the field named in the message; fields after that point stay unset.
    target.mDaoqishouTv = Utils.findRequiredViewAsType(source, R.id.daoqishou_tv, "field 'mDaoqishouTv'", TextView.class);
    target.mDaoqiRv = Utils.findRequiredViewAsType(source, R.id.daoqi_rv, "field 'mDaoqiRv'", RecyclerView.class);
    target.mLlExpire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'mLlExpire'", LinearLayout.class);
    target.mWeidaoqishouTv = Utils.findRequiredViewAsType(source, R.id.weidaoqishou_tv, "field 'mWeidaoqishouTv'", TextView.class);
    target.mWeidaoaqiRv = Utils.findRequiredViewAsType(source, R.id.weidaoaqi_rv, "field 'mWeidaoaqiRv'", RecyclerView.class);
    target.mLlNoExpire = Utils.findRequiredViewAsType(source, R.id.ll_no_expire, "field 'mLlNoExpire'", LinearLayout.class);
    target.mYingshouScroll = Utils.findRequiredViewAsType(source, R.id.yingshou_scroll, "field 'mYingshouScroll'", NestedScrollView.class);
    target.mYishouTvTime = Utils.findRequiredViewAsType(source, R.id.yishou_tv_time, "field 'mYishouTvTime'", TextView.class);
    target.mYishouEdit = Utils.findRequiredViewAsType(source, R.id.yishou_edit, "field 'mYishouEdit'", EditText.class);
    target.mYishouRv = Utils.findRequiredViewAsType(source, R.id.yishou_rv, "field 'mYishouRv'", RecyclerView.class);
    target.mYishouData = Utils.findRequiredViewAsType(source, R.id.yishou_data, "field 'mYishouData'", LinearLayout.class);
    target.mYingshouCreate = Utils.findRequiredViewAsType(source, R.id.yingshou_create, "field 'mYingshouCreate'", ImageView.class);
    target.mYingshouChange = Utils.findRequiredViewAsType(source, R.id.yingshou_change, "field 'mYingshouChange'", ImageView.class);
    target.mYingshouAdd = Utils.findRequiredViewAsType(source, R.id.yingshou_add, "field 'mYingshouAdd'", ImageView.class);
    target.mDaoqiTv = Utils.findRequiredViewAsType(source, R.id.daoqi_tv, "field 'mDaoqiTv'", TextView.class);
    target.mWeidaoaqiTv = Utils.findRequiredViewAsType(source, R.id.weidaoaqi_tv, "field 'mWeidaoaqiTv'", TextView.class);
    // The two refresh layouts come from distinct ids, smart_refresh_view and smart_refresh_view2,
    // so the fragment can drive each one on its own.
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
    target.mSmartRefreshView2 = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view2, "field 'mSmartRefreshView2'", SmartRefreshLayout.class);
    target.mNormalTime = Utils.findRequiredViewAsType(source, R.id.normal_time, "field 'mNormalTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HuoKuanDetailsFragment target = this.target;
    // A repeat call throws IllegalStateException rather than doing nothing, because this.target
    // was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A view added to one list must be added to
    // the other, or the fragment keeps a reference to a destroyed view.
    target.mDaoqishouTv = null;
    target.mDaoqiRv = null;
    target.mLlExpire = null;
    target.mWeidaoqishouTv = null;
    target.mWeidaoaqiRv = null;
    target.mLlNoExpire = null;
    target.mYingshouScroll = null;
    target.mYishouTvTime = null;
    target.mYishouEdit = null;
    target.mYishouRv = null;
    target.mYishouData = null;
    target.mYingshouCreate = null;
    target.mYingshouChange = null;
    target.mYingshouAdd = null;
    target.mDaoqiTv = null;
    target.mWeidaoaqiTv = null;
    target.mSmartRefreshView = null;
    target.mSmartRefreshView2 = null;
    target.mNormalTime = null;
  }
}
