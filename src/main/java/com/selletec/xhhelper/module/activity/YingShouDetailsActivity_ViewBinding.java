/*
 * Connects each @BindView field of YingShouDetailsActivity to the layout view with the same id,
 * and clears those fields again on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument constructor searches any given root. Each lookup goes
 * through ButterKnife's Utils.findRequiredViewAsType, which takes the view id, a description
 * naming the field for the exception it raises when the view is missing or has the wrong type, and
 * the class to cast to. unbind drops the activity reference before nulling the fields.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class YingShouDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound and null after unbind; unbind uses null here to detect a second
   * call.
   */
  private YingShouDetailsActivity target;

  public YingShouDetailsActivity_ViewBinding(YingShouDetailsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public YingShouDetailsActivity_ViewBinding(YingShouDetailsActivity target, View source) {
    this.target = target;

    // Each of the 29 annotated fields in the activity has exactly one line here with the same id
    // and type. Adding, removing or retyping a bound field needs the same change here.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mKehuName = Utils.findRequiredViewAsType(source, R.id.kehu_name, "field 'mKehuName'", TextView.class);
    target.mBianji1 = Utils.findRequiredViewAsType(source, R.id.bianji1, "field 'mBianji1'", ImageView.class);
    target.mDaibiaoName = Utils.findRequiredViewAsType(source, R.id.daibiao_name, "field 'mDaibiaoName'", TextView.class);
    target.mBianji2 = Utils.findRequiredViewAsType(source, R.id.bianji2, "field 'mBianji2'", ImageView.class);
    target.mJiesuanfanshiName = Utils.findRequiredViewAsType(source, R.id.jiesuanfanshi_name, "field 'mJiesuanfanshiName'", TextView.class);
    target.mBianji3 = Utils.findRequiredViewAsType(source, R.id.bianji3, "field 'mBianji3'", ImageView.class);
    target.mJiesuanriName = Utils.findRequiredViewAsType(source, R.id.jiesuanri_name, "field 'mJiesuanriName'", TextView.class);
    target.mBianji4 = Utils.findRequiredViewAsType(source, R.id.bianji4, "field 'mBianji4'", ImageView.class);
    target.mYingshouMoney = Utils.findRequiredViewAsType(source, R.id.yingshou_money, "field 'mYingshouMoney'", TextView.class);
    target.mYishouMoney = Utils.findRequiredViewAsType(source, R.id.yishou_money, "field 'mYishouMoney'", TextView.class);
    target.mJiesuanMonth = Utils.findRequiredViewAsType(source, R.id.jiesuan_month, "field 'mJiesuanMonth'", TextView.class);
    target.mShoukuanRiqi = Utils.findRequiredViewAsType(source, R.id.shoukuan_riqi, "field 'mShoukuanRiqi'", TextView.class);
    target.mFapiaoBianji = Utils.findRequiredViewAsType(source, R.id.fapiao_bianji, "field 'mFapiaoBianji'", ImageView.class);
    target.mYingshouAll = Utils.findRequiredViewAsType(source, R.id.yingshou_all, "field 'mYingshouAll'", TextView.class);
    target.mChakanDetails = Utils.findRequiredViewAsType(source, R.id.chakan_details, "field 'mChakanDetails'", LinearLayout.class);
    target.mZherangTv = Utils.findRequiredViewAsType(source, R.id.zherang_tv, "field 'mZherangTv'", TextView.class);
    target.mShoukuanTv = Utils.findRequiredViewAsType(source, R.id.shoukuan_tv, "field 'mShoukuanTv'", TextView.class);
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
    target.mFapiaoName = Utils.findRequiredViewAsType(source, R.id.fapiao_name, "field 'mFapiaoName'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    // The class argument must match the field's declared type, here LinearLayout, or the cast
    // fails at lookup.
    target.mL1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'mL1'", LinearLayout.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'mTv7'", TextView.class);
    target.mFapiaoL = Utils.findRequiredViewAsType(source, R.id.fapiao_l, "field 'mFapiaoL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local and clears the field first, so a repeated call reaches the
    // exception instead of nulling the fields twice.
    YingShouDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to the views after unbinding.
    target.mTopBar = null;
    target.mKehuName = null;
    target.mBianji1 = null;
    target.mDaibiaoName = null;
    target.mBianji2 = null;
    target.mJiesuanfanshiName = null;
    target.mBianji3 = null;
    target.mJiesuanriName = null;
    target.mBianji4 = null;
    target.mYingshouMoney = null;
    target.mYishouMoney = null;
    target.mJiesuanMonth = null;
    target.mShoukuanRiqi = null;
    target.mFapiaoBianji = null;
    target.mYingshouAll = null;
    target.mChakanDetails = null;
    target.mZherangTv = null;
    target.mShoukuanTv = null;
    target.mBackTv = null;
    target.mFapiaoName = null;
    target.mTv1 = null;
    target.mL1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mFapiaoL = null;
  }
}
