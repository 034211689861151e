/*
 * Attaches the views of an order-statistics layout to an OrderFragment and later detaches them.
 * The constructor searches the given root view for each id, checks that the view has the expected
 * type and stores it in the matching field of the fragment. Calling unbind clears those fields and
 * this object's own reference to the fragment. The constructor must run first and unbind must be
 * called only once, because a second call finds no target and throws IllegalStateException.
 */
package com.selletec.xhhelper.module.fragment.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.github.mikephil.charting.charts.BarChart;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private OrderFragment target;

  /**
   * source is the root view that holds the ids. Each lookup passes a text such as "field
   * 'mTimeTipTv'", which ButterKnife puts in the error it throws when the id is missing or the
   * view has another class, so construction stops at the first such view.
   */
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.mLastMonthMoneyTv = Utils.findRequiredViewAsType(source, R.id.last_month_money_tv, "field 'mLastMonthMoneyTv'", TextView.class);
    target.mLastMonthMoneyC = Utils.findRequiredViewAsType(source, R.id.last_month_money_c, "field 'mLastMonthMoneyC'", ConstraintLayout.class);
    target.mTimeTipTv = Utils.findRequiredViewAsType(source, R.id.time_tip_tv, "field 'mTimeTipTv'", TextView.class);
    target.mTimeArrowImg = Utils.findRequiredViewAsType(source, R.id.time_arrow_img, "field 'mTimeArrowImg'", ImageView.class);
    target.mScreenTimeTv = Utils.findRequiredViewAsType(source, R.id.screen_time_tv, "field 'mScreenTimeTv'", TextView.class);
    target.mScreenOrderC = Utils.findRequiredViewAsType(source, R.id.screen_order_c, "field 'mScreenOrderC'", ConstraintLayout.class);
    target.mNewOrderNumTv = Utils.findRequiredViewAsType(source, R.id.new_order_num_tv, "field 'mNewOrderNumTv'", TextView.class);
    target.mNewOrderNumC = Utils.findRequiredViewAsType(source, R.id.new_order_num_c, "field 'mNewOrderNumC'", ConstraintLayout.class);
    target.mNewOrderMoneyTv = Utils.findRequiredViewAsType(source, R.id.new_order_money_tv, "field 'mNewOrderMoneyTv'", TextView.class);
    target.mNewOrderMoneyC = Utils.findRequiredViewAsType(source, R.id.new_order_money_c, "field 'mNewOrderMoneyC'", ConstraintLayout.class);
    target.mAlreadyOrderNumTv = Utils.findRequiredViewAsType(source, R.id.already_order_num_tv, "field 'mAlreadyOrderNumTv'", TextView.class);
    target.mAlreadyOrderNumC = Utils.findRequiredViewAsType(source, R.id.already_order_num_c, "field 'mAlreadyOrderNumC'", ConstraintLayout.class);
    target.mAlreadyOneOrderTv = Utils.findRequiredViewAsType(source, R.id.already_one_order_tv, "field 'mAlreadyOneOrderTv'", TextView.class);
    target.mAlreadyOneOrderC = Utils.findRequiredViewAsType(source, R.id.already_one_order_c, "field 'mAlreadyOneOrderC'", ConstraintLayout.class);
    target.mContinuedOrderNumTv = Utils.findRequiredViewAsType(source, R.id.continued_order_num_tv, "field 'mContinuedOrderNumTv'", TextView.class);
    target.mContinuedOrderNumC = Utils.findRequiredViewAsType(source, R.id.continued_order_num_c, "field 'mContinuedOrderNumC'", ConstraintLayout.class);
    target.mLossOrderNumTv = Utils.findRequiredViewAsType(source, R.id.loss_order_num_tv, "field 'mLossOrderNumTv'", TextView.class);
    target.mLossOrderNumC = Utils.findRequiredViewAsType(source, R.id.loss_order_num_c, "field 'mLossOrderNumC'", ConstraintLayout.class);
    target.mOrderBuyAgainTv = Utils.findRequiredViewAsType(source, R.id.order_buy_again_tv, "field 'mOrderBuyAgainTv'", TextView.class);
    target.mOrderBuyAgainC = Utils.findRequiredViewAsType(source, R.id.order_buy_again_c, "field 'mOrderBuyAgainC'", ConstraintLayout.class);
    target.mChangePersonImg = Utils.findRequiredViewAsType(source, R.id.change_person_img, "field 'mChangePersonImg'", ImageView.class);
    // This view must be a BarChart from the charting library; the field name says "Line", but the
    // cast checks only for BarChart.
    target.mLashMonthHistoryChartLine = Utils.findRequiredViewAsType(source, R.id.lash_month_history_chart_line, "field 'mLashMonthHistoryChartLine'", BarChart.class);
    // This is the last of the 23 lookups, and unbind below clears the same 23 fields.
    target.mLastMonthHistoryCard = Utils.findRequiredViewAsType(source, R.id.last_month_history_card, "field 'mLastMonthHistoryCard'", CardView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first, so the fields can still be cleared after
    // this.target has been set to null.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a second unbind throws at the check above and does
    // not run over fields that are already null.
    this.target = null;

    // Setting each field to null drops the fragment's hold on views from the released layout, so
    // they can be garbage-collected while the fragment object lives on.
    target.mLastMonthMoneyTv = null;
    target.mLastMonthMoneyC = null;
    target.mTimeTipTv = null;
    target.mTimeArrowImg = null;
    target.mScreenTimeTv = null;
    target.mScreenOrderC = null;
    target.mNewOrderNumTv = null;
    target.mNewOrderNumC = null;
    target.mNewOrderMoneyTv = null;
    target.mNewOrderMoneyC = null;
    target.mAlreadyOrderNumTv = null;
    target.mAlreadyOrderNumC = null;
    target.mAlreadyOneOrderTv = null;
    target.mAlreadyOneOrderC = null;
    target.mContinuedOrderNumTv = null;
    target.mContinuedOrderNumC = null;
    target.mLossOrderNumTv = null;
    target.mLossOrderNumC = null;
    target.mOrderBuyAgainTv = null;
    target.mOrderBuyAgainC = null;
    target.mChangePersonImg = null;
    target.mLashMonthHistoryChartLine = null;
    target.mLastMonthHistoryCard = null;
  }
}
