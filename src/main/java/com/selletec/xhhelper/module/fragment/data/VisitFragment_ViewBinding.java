/*
 * Looks up twelve views in a fragment's root view, stores them in fields of a VisitFragment, and
 * later drops them again. The constructor does every lookup at once, so the fragment's view must
 * already be inflated when it runs. unbind() is the paired teardown. It may be called at most
 * once, and afterwards every bound field on the target reads null.
 */
package com.selletec.xhhelper.module.fragment.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.github.mikephil.charting.charts.BarChart;

public class VisitFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(). A null value marks the binding as spent.
   */
  private VisitFragment target;

  public VisitFragment_ViewBinding(VisitFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class.
    // The quoted string names the field in that error.
    target.mYearVisitNumTv = Utils.findRequiredViewAsType(source, R.id.year_visit_num_tv, "field 'mYearVisitNumTv'", TextView.class);
    target.mYearVisitNumC = Utils.findRequiredViewAsType(source, R.id.year_visit_num_c, "field 'mYearVisitNumC'", ConstraintLayout.class);
    target.mLastMonthVisitNumTv = Utils.findRequiredViewAsType(source, R.id.last_month_visit_num_tv, "field 'mLastMonthVisitNumTv'", TextView.class);
    target.mLastMonthVisitNumC = Utils.findRequiredViewAsType(source, R.id.last_month_visit_num_c, "field 'mLastMonthVisitNumC'", ConstraintLayout.class);
    target.mLongTimeNoVisitNumTv = Utils.findRequiredViewAsType(source, R.id.long_time_no_visit_num_tv, "field 'mLongTimeNoVisitNumTv'", TextView.class);
    target.mLongTimeNoVisitNumC = Utils.findRequiredViewAsType(source, R.id.long_time_no_visit_num_c, "field 'mLongTimeNoVisitNumC'", ConstraintLayout.class);
    target.mTimeTipTv = Utils.findRequiredViewAsType(source, R.id.time_tip_tv, "field 'mTimeTipTv'", TextView.class);
    target.mTimeArrowImg = Utils.findRequiredViewAsType(source, R.id.time_arrow_img, "field 'mTimeArrowImg'", ImageView.class);
    target.mVisitTimeTv = Utils.findRequiredViewAsType(source, R.id.visit_time_tv, "field 'mVisitTimeTv'", TextView.class);
    target.mNewClientVisitTimeC = Utils.findRequiredViewAsType(source, R.id.new_client_visit_time_c, "field 'mNewClientVisitTimeC'", ConstraintLayout.class);
    target.mVisitTimeChartLine = Utils.findRequiredViewAsType(source, R.id.visit_time_chart_line, "field 'mVisitTimeChartLine'", BarChart.class);
    target.mChangePersonImg = Utils.findRequiredViewAsType(source, R.id.change_person_img, "field 'mChangePersonImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VisitFragment target = this.target;
    // A second call ends here with an exception instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer keeps the old views reachable through these
    // references.
    target.mYearVisitNumTv = null;
    target.mYearVisitNumC = null;
    target.mLastMonthVisitNumTv = null;
    target.mLastMonthVisitNumC = null;
    target.mLongTimeNoVisitNumTv = null;
    target.mLongTimeNoVisitNumC = null;
    target.mTimeTipTv = null;
    target.mTimeArrowImg = null;
    target.mVisitTimeTv = null;
    target.mNewClientVisitTimeC = null;
    target.mVisitTimeChartLine = null;
    target.mChangePersonImg = null;
  }
}
