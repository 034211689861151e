/*
 * Finds each view of the receivables layout in a root view, checks its type and assigns it to the
 * matching CollectFragment field; unbind clears those fields again. No click listeners are set
 * here, since CollectFragment sets its own in initClick, so unbind has only fields to clear. The
 * constructor must run before the fragment touches any bound field, and unbind may run only once.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbound, which makes a repeated unbind throw.
   */
  private CollectFragment target;

  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the field from
    // the description string, so layout changes show up at bind time.
    target.mCollectAllTv = Utils.findRequiredViewAsType(source, R.id.collect_all_tv, "field 'mCollectAllTv'", TextView.class);
    target.mExpireRv = Utils.findRequiredViewAsType(source, R.id.expire_rv, "field 'mExpireRv'", RecyclerView.class);
    target.mLlExpire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'mLlExpire'", LinearLayout.class);
    target.mNoExpireRv = Utils.findRequiredViewAsType(source, R.id.no_expire_rv, "field 'mNoExpireRv'", RecyclerView.class);
    target.mLlNoExpire = Utils.findRequiredViewAsType(source, R.id.ll_no_expire, "field 'mLlNoExpire'", LinearLayout.class);
    target.mFinishRv = Utils.findRequiredViewAsType(source, R.id.finish_rv, "field 'mFinishRv'", RecyclerView.class);
    target.mLlFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'mLlFinish'", LinearLayout.class);
    target.mChangePersonImg = Utils.findRequiredViewAsType(source, R.id.change_person_img, "field 'mChangePersonImg'", ImageView.class);
    target.mDaoQiImg = Utils.findRequiredViewAsType(source, R.id.daoqi_img, "field 'mDaoQiImg'", ImageView.class);
    target.mWeiDaoQiImg = Utils.findRequiredViewAsType(source, R.id.weidaoqi_img, "field 'mWeiDaoQiImg'", ImageView.class);
    target.mJieSuanImg = Utils.findRequiredViewAsType(source, R.id.jiesuan_img, "field 'mJieSuanImg'", ImageView.class);
    target.mDaoqiTv = Utils.findRequiredViewAsType(source, R.id.daoqi_tv, "field 'mDaoqiTv'", TextView.class);
    target.mWeidaoqiTv = Utils.findRequiredViewAsType(source, R.id.weidaoqi_tv, "field 'mWeidaoqiTv'", TextView.class);
    target.mJiesuanTv = Utils.findRequiredViewAsType(source, R.id.jiesuan_tv, "field 'mJiesuanTv'", TextView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed layout be collected while the fragment
    // lives on.
    target.mCollectAllTv = null;
    target.mExpireRv = null;
    target.mLlExpire = null;
    target.mNoExpireRv = null;
    target.mLlNoExpire = null;
    target.mFinishRv = null;
    target.mLlFinish = null;
    target.mChangePersonImg = null;
    target.mDaoQiImg = null;
    target.mWeiDaoQiImg = null;
    target.mJieSuanImg = null;
    target.mDaoqiTv = null;
    target.mWeidaoqiTv = null;
    target.mJiesuanTv = null;
    target.smartRefreshView = null;
  }
}
