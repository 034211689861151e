/*
 * Connects each annotated view field of HuoKuanFragment to a view found in a given root, and
 * disconnects them again later. The constructor looks up every id in source. It throws if an id is
 * absent or, for the typed lookups, if the view has the wrong class. unbind sets every field back
 * to null and may run only once per instance.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class HuoKuanFragment_ViewBinding implements Unbinder {
  private HuoKuanFragment target;

  /**
   * source must contain every id listed. A missing one throws at that line with the quoted field
   * name in the message, and the fields after it stay unset.
   */
  public HuoKuanFragment_ViewBinding(HuoKuanFragment target, View source) {
    this.target = target;

    target.mHuokuanIcon = Utils.findRequiredViewAsType(source, R.id.huokuan_icon, "field 'mHuokuanIcon'", ImageView.class);
    target.mItemHuokuanName = Utils.findRequiredViewAsType(source, R.id.item_huokuan_name, "field 'mItemHuokuanName'", TextView.class);
    target.mItemHuokuanUpdateTime = Utils.findRequiredViewAsType(source, R.id.item_huokuan_update_time, "field 'mItemHuokuanUpdateTime'", TextView.class);
    target.mItemKuUpdate = Utils.findRequiredViewAsType(source, R.id.item_ku_update, "field 'mItemKuUpdate'", ImageView.class);
    target.mGuanTv = Utils.findRequiredViewAsType(source, R.id.guan_tv, "field 'mGuanTv'", TextView.class);
    target.mItemHuokuanGuanName = Utils.findRequiredViewAsType(source, R.id.item_huokuan_guan_name, "field 'mItemHuokuanGuanName'", TextView.class);
    target.mHuokuanTv = Utils.findRequiredViewAsType(source, R.id.huokuan_tv, "field 'mHuokuanTv'", TextView.class);
    target.mItemHuokuanZhineng = Utils.findRequiredViewAsType(source, R.id.item_huokuan_zhineng, "field 'mItemHuokuanZhineng'", TextView.class);
    // huokuan_v and fukuan_v are bound as plain View, so no class check is made for these two.
    target.mHuokuanV = Utils.findRequiredView(source, R.id.huokuan_v, "field 'mHuokuanV'");
    target.mHuokuanMoney = Utils.findRequiredViewAsType(source, R.id.huokuan_money, "field 'mHuokuanMoney'", TextView.class);
    target.mItemKuLookDetails = Utils.findRequiredViewAsType(source, R.id.item_ku_look_details, "field 'mItemKuLookDetails'", TextView.class);
    target.mFukuanIcon = Utils.findRequiredViewAsType(source, R.id.fukuan_icon, "field 'mFukuanIcon'", ImageView.class);
    target.mItemFukuanName = Utils.findRequiredViewAsType(source, R.id.item_fukuan_name, "field 'mItemFukuanName'", TextView.class);
    target.mItemFukuanUpdateTime = Utils.findRequiredViewAsType(source, R.id.item_fukuan_update_time, "field 'mItemFukuanUpdateTime'", TextView.class);
    target.mItemFukuanUpdate = Utils.findRequiredViewAsType(source, R.id.item_fukuan_update, "field 'mItemFukuanUpdate'", ImageView.class);
    target.mFukuanguanTv = Utils.findRequiredViewAsType(source, R.id.fukuanguan_tv, "field 'mFukuanguanTv'", TextView.class);
    target.mItemFukuanGuanName = Utils.findRequiredViewAsType(source, R.id.item_fukuan_guan_name, "field 'mItemFukuanGuanName'", TextView.class);
    target.mFukuanTv = Utils.findRequiredViewAsType(source, R.id.fukuan_tv, "field 'mFukuanTv'", TextView.class);
    target.mItemFukuanZhineng = Utils.findRequiredViewAsType(source, R.id.item_fukuan_zhineng, "field 'mItemFukuanZhineng'", TextView.class);
    target.mFukuanV = Utils.findRequiredView(source, R.id.fukuan_v, "field 'mFukuanV'");
    target.mFukuanMoney = Utils.findRequiredViewAsType(source, R.id.fukuan_money, "field 'mFukuanMoney'", TextView.class);
    // The two cards are what the fragment's click listeners attach to, so both must resolve as
    // ConstraintLayout.
    target.mYingShouC = Utils.findRequiredViewAsType(source, R.id.yingshou_c, "field 'mYingShouC'", ConstraintLayout.class);
    target.mYingFuC = Utils.findRequiredViewAsType(source, R.id.yingfu_c, "field 'mYingFuC'", ConstraintLayout.class);
    target.mItemFukuanLookDetails = Utils.findRequiredViewAsType(source, R.id.item_fukuan_look_details, "field 'mItemFukuanLookDetails'", TextView.class);
    // The fragment calls setOnRefreshListener and finishRefresh on this view, so it must be a
    // SmartRefreshLayout.
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HuoKuanFragment target = this.target;
    // Detaching the target first means a second call finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this has run, the fragment's view fields are null, so its code must not touch them
    // until a new binding is made.
    target.mHuokuanIcon = null;
    target.mItemHuokuanName = null;
    target.mItemHuokuanUpdateTime = null;
    target.mItemKuUpdate = null;
    target.mGuanTv = null;
    target.mItemHuokuanGuanName = null;
    target.mHuokuanTv = null;
    target.mItemHuokuanZhineng = null;
    target.mHuokuanV = null;
    target.mHuokuanMoney = null;
    target.mItemKuLookDetails = null;
    target.mFukuanIcon = null;
    target.mItemFukuanName = null;
    target.mItemFukuanUpdateTime = null;
    target.mItemFukuanUpdate = null;
    target.mFukuanguanTv = null;
    target.mItemFukuanGuanName = null;
    target.mFukuanTv = null;
    target.mItemFukuanZhineng = null;
    target.mFukuanV = null;
    target.mFukuanMoney = null;
    target.mYingShouC = null;
    target.mYingFuC = null;
    target.mItemFukuanLookDetails = null;
    target.smartRefreshView = null;
  }
}
