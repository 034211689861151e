/*
 * Binds the twelve views of GoodsDetailsActivity to its fields by resource id and clears them in
 * unbind. The single-argument constructor searches the window's decor view. The two-argument one
 * searches any given root view. Each lookup requires the id to exist and the view to have the
 * declared class, otherwise construction fails at that field.
 */
package com.selletec.xhhelper.module.activity.kucun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * Uses the decor view so that views from the activity's content layout can be found. The content
   * layout must already be set when this runs.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    this.target = target;

    // The field names in quotes appear only in the failure message. A missing or mistyped view
    // stops binding at that line, and the later fields stay null.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mGoodsKucunNum = Utils.findRequiredViewAsType(source, R.id.goods_kucun_num, "field 'mGoodsKucunNum'", TextView.class);
    target.mGoodsZuijinChangeTv = Utils.findRequiredViewAsType(source, R.id.goods_zuijin_change_tv, "field 'mGoodsZuijinChangeTv'", TextView.class);
    target.mGoodsChangeDateTv = Utils.findRequiredViewAsType(source, R.id.goods_change_date_tv, "field 'mGoodsChangeDateTv'", TextView.class);
    target.mGoodsOperationPersonTv = Utils.findRequiredViewAsType(source, R.id.goods_operation_person_tv, "field 'mGoodsOperationPersonTv'", TextView.class);
    target.mGoodsWorkTv = Utils.findRequiredViewAsType(source, R.id.goods_work_tv, "field 'mGoodsWorkTv'", TextView.class);
    target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'mGoodsPriceTv'", TextView.class);
    target.mGoodsBaseTv = Utils.findRequiredViewAsType(source, R.id.goods_base_tv, "field 'mGoodsBaseTv'", TextView.class);
    target.mGoodsInfoTv = Utils.findRequiredViewAsType(source, R.id.goods_info_tv, "field 'mGoodsInfoTv'", TextView.class);
    target.mGoodsRemarkTv = Utils.findRequiredViewAsType(source, R.id.goods_remark_tv, "field 'mGoodsRemarkTv'", TextView.class);
    target.mLookHistoryL = Utils.findRequiredViewAsType(source, R.id.look_history_l, "field 'mLookHistoryL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and then this.target is cleared. A repeated unbind therefore
    // throws, and the binding stops referencing the activity.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are reset so that the activity no longer holds the views after unbinding.
    target.mTopBar = null;
    target.mGoodsNameTv = null;
    target.mGoodsKucunNum = null;
    target.mGoodsZuijinChangeTv = null;
    target.mGoodsChangeDateTv = null;
    target.mGoodsOperationPersonTv = null;
    target.mGoodsWorkTv = null;
    target.mGoodsPriceTv = null;
    target.mGoodsBaseTv = null;
    target.mGoodsInfoTv = null;
    target.mGoodsRemarkTv = null;
    target.mLookHistoryL = null;
  }
}
