/*
 * Connects the fields of a ClientFragment to the views of its inflated layout, and later drops
 * those references. The constructor looks up each view by its layout id under the given source
 * view and stores it in the matching field of the target. unbind forgets the target and then nulls
 * every field the constructor set. The two calls form a pair: build one binding per inflated view,
 * and call unbind once when that view is no longer needed, because a second call throws.
 */
package com.selletec.xhhelper.module.fragment.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Because this class is an Unbinder, the instance is the object a caller keeps in order to release
 * these bindings later.
 */
public class ClientFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards. unbind uses that
   * null to detect a repeated call.
   */
  private ClientFragment target;

  /**
   * source must be the root of a view tree that contains every id looked up below. Each assignment
   * overwrites whatever the target field held before.
   */
  public ClientFragment_ViewBinding(ClientFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view with this id under source and casts it to the given
    // class. If the id is absent, or the view has another type, it throws IllegalStateException,
    // and the quoted field text appears in that message. Any layout used here must therefore
    // contain all of these ids with these widget types, or construction stops at the first one
    // that fails.
    target.currentClientNumTv = Utils.findRequiredViewAsType(source, R.id.current_client_num_tv, "field 'currentClientNumTv'", TextView.class);
    target.clientAllL = Utils.findRequiredViewAsType(source, R.id.client_all_l, "field 'clientAllL'", LinearLayout.class);
    target.noDealClientNumTv = Utils.findRequiredViewAsType(source, R.id.no_deal_client_num_tv, "field 'noDealClientNumTv'", TextView.class);
    target.noDealClientC = Utils.findRequiredViewAsType(source, R.id.no_deal_client_c, "field 'noDealClientC'", ConstraintLayout.class);
    target.dealOneClientNumTv = Utils.findRequiredViewAsType(source, R.id.deal_one_client_num_tv, "field 'dealOneClientNumTv'", TextView.class);
    target.dealOneClientC = Utils.findRequiredViewAsType(source, R.id.deal_one_client_c, "field 'dealOneClientC'", ConstraintLayout.class);
    target.continuedBuyClientNumTv = Utils.findRequiredViewAsType(source, R.id.continued_buy_client_num_tv, "field 'continuedBuyClientNumTv'", TextView.class);
    target.continuedBuyClientC = Utils.findRequiredViewAsType(source, R.id.continued_buy_client_c, "field 'continuedBuyClientC'", ConstraintLayout.class);
    target.lossClientNumTv = Utils.findRequiredViewAsType(source, R.id.loss_client_num_tv, "field 'lossClientNumTv'", TextView.class);
    target.lossClientC = Utils.findRequiredViewAsType(source, R.id.loss_client_c, "field 'lossClientC'", ConstraintLayout.class);
    target.yearAddNewClientNumTv = Utils.findRequiredViewAsType(source, R.id.year_add_new_client_num_tv, "field 'yearAddNewClientNumTv'", TextView.class);
    target.yearAddNewClientC = Utils.findRequiredViewAsType(source, R.id.year_add_new_client_c, "field 'yearAddNewClientC'", ConstraintLayout.class);
    target.newClientNumTv = Utils.findRequiredViewAsType(source, R.id.new_client_num_tv, "field 'newClientNumTv'", TextView.class);
    target.newClientC = Utils.findRequiredViewAsType(source, R.id.new_client_c, "field 'newClientC'", ConstraintLayout.class);
    target.oldNumTv = Utils.findRequiredViewAsType(source, R.id.old_num_tv, "field 'oldNumTv'", TextView.class);
    target.oldClientC = Utils.findRequiredViewAsType(source, R.id.old_client_c, "field 'oldClientC'", ConstraintLayout.class);
    target.timeTipTv = Utils.findRequiredViewAsType(source, R.id.time_tip_tv, "field 'timeTipTv'", TextView.class);
    target.timeSettingTips = Utils.findRequiredViewAsType(source, R.id.time_setting_tips, "field 'timeSettingTips'", ImageView.class);
    target.timeArrowImg = Utils.findRequiredViewAsType(source, R.id.time_arrow_img, "field 'timeArrowImg'", ImageView.class);
    target.timeLineTv = Utils.findRequiredViewAsType(source, R.id.time_line_tv, "field 'timeLineTv'", TextView.class);
    target.newClientTimeLineSettingC = Utils.findRequiredViewAsType(source, R.id.new_client_time_line_setting_c, "field 'newClientTimeLineSettingC'", ConstraintLayout.class);
    target.lastMonthNewClientMoneyTv = Utils.findRequiredViewAsType(source, R.id.last_month_new_client_money_tv, "field 'lastMonthNewClientMoneyTv'", TextView.class);
    target.lastMonthNewClientMoneyC = Utils.findRequiredViewAsType(source, R.id.last_month_new_client_money_c, "field 'lastMonthNewClientMoneyC'", ConstraintLayout.class);
    target.lastMonthOldClientMoneyTv = Utils.findRequiredViewAsType(source, R.id.last_month_old_client_money_tv, "field 'lastMonthOldClientMoneyTv'", TextView.class);
    target.lastMonthOldClientMoneyC = Utils.findRequiredViewAsType(source, R.id.last_month_old_client_money_c, "field 'lastMonthOldClientMoneyC'", ConstraintLayout.class);
    target.newThanOldTv = Utils.findRequiredViewAsType(source, R.id.new_than_old_tv, "field 'newThanOldTv'", TextView.class);
    target.newThanOldC = Utils.findRequiredViewAsType(source, R.id.new_than_old_c, "field 'newThanOldC'", ConstraintLayout.class);
    // The three chart fields are checked against the charting library's BarChart class, so a
    // layout that used another chart type under these ids would fail this cast.
    target.newChartLine = Utils.findRequiredViewAsType(source, R.id.new_chart_line, "field 'newChartLine'", BarChart.class);
    target.newClientCard = Utils.findRequiredViewAsType(source, R.id.new_client_card, "field 'newClientCard'", CardView.class);
    target.oldChartLine = Utils.findRequiredViewAsType(source, R.id.old_chart_line, "field 'oldChartLine'", BarChart.class);
    target.oldClientCard = Utils.findRequiredViewAsType(source, R.id.old_client_card, "field 'oldClientCard'", CardView.class);
    target.thanChartLine = Utils.findRequiredViewAsType(source, R.id.than_chart_line, "field 'thanChartLine'", BarChart.class);
    target.clientThanCard = Utils.findRequiredViewAsType(source, R.id.client_than_card, "field 'clientThanCard'", CardView.class);
    target.mChangePersonImg = Utils.findRequiredViewAsType(source, R.id.change_person_img, "field 'mChangePersonImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be reached after this.target is set to null.
    ClientFragment target = this.target;
    // A second call to unbind fails with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment and any later
    // unbind hits the guard above.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so those views can
    // be collected while the fragment object lives on. Fragment code that reads these fields after
    // unbind will see null.
    target.currentClientNumTv = null;
    target.clientAllL = null;
    target.noDealClientNumTv = null;
    target.noDealClientC = null;
    target.dealOneClientNumTv = null;
    target.dealOneClientC = null;
    target.continuedBuyClientNumTv = null;
    target.continuedBuyClientC = null;
    target.lossClientNumTv = null;
    target.lossClientC = null;
    target.yearAddNewClientNumTv = null;
    target.yearAddNewClientC = null;
    target.newClientNumTv = null;
    target.newClientC = null;
    target.oldNumTv = null;
    target.oldClientC = null;
    target.timeTipTv = null;
    target.timeSettingTips = null;
    target.timeArrowImg = null;
    target.timeLineTv = null;
    target.newClientTimeLineSettingC = null;
    target.lastMonthNewClientMoneyTv = null;
    target.lastMonthNewClientMoneyC = null;
    target.lastMonthOldClientMoneyTv = null;
    target.lastMonthOldClientMoneyC = null;
    target.newThanOldTv = null;
    target.newThanOldC = null;
    target.newChartLine = null;
    target.newClientCard = null;
    target.oldChartLine = null;
    target.oldClientCard = null;
    target.thanChartLine = null;
    target.clientThanCard = null;
    target.mChangePersonImg = null;
  }
}
