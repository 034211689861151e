/*
 * Attaches the views of a product details screen to fields of a ProductDetailsActivity and later
 * detaches them. The one-argument constructor searches the whole window, and the two-argument
 * constructor looks each view up by id, checks its type and stores it in the matching activity
 * field. unbind() nulls every one of those fields and drops the activity reference, so it may run
 * only once per binding. Both constructors need the activity's layout to be inflated already,
 * because every lookup is required and ButterKnife throws when a view is absent or of the wrong
 * class.
 */
package com.selletec.xhhelper.module.activity.data;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;
import com.github.mikephil.charting.charts.BarChart;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set from construction until unbind(), and null afterwards marks
   * the bindings as cleared.
   */
  private ProductDetailsActivity target;

  /**
   * Passes the window's decor view as the search root, so views anywhere in the activity's content
   * are found. The content view must already be set, or the lookups below fail.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every assignment below goes straight into a field of the target, so those fields must be
   * visible to this class and of a type the looked-up view can be cast to.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception ButterKnife raises when the id is
    // missing or the view has another class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mProductDetailsName = Utils.findRequiredViewAsType(source, R.id.product_details_name, "field 'mProductDetailsName'", TextView.class);
    target.mProductDetailsTime = Utils.findRequiredViewAsType(source, R.id.product_details_time, "field 'mProductDetailsTime'", TextView.class);
    target.mProductInfoC = Utils.findRequiredViewAsType(source, R.id.product_info_c, "field 'mProductInfoC'", ConstraintLayout.class);
    target.mYearOutProductAllNumTv = Utils.findRequiredViewAsType(source, R.id.year_out_product_all_num_tv, "field 'mYearOutProductAllNumTv'", TextView.class);
    target.mYearOutProductAllC = Utils.findRequiredViewAsType(source, R.id.year_out_product_all_c, "field 'mYearOutProductAllC'", ConstraintLayout.class);
    // From here to the first CardView, one group is bound: number text views with their
    // containers, comparison text views with theirs, last-month counterparts, a BarChart and the
    // enclosing card.
    target.mProductOutNumTv = Utils.findRequiredViewAsType(source, R.id.product_out_num_tv, "field 'mProductOutNumTv'", TextView.class);
    target.mProductOutC = Utils.findRequiredViewAsType(source, R.id.product_out_c, "field 'mProductOutC'", ConstraintLayout.class);
    target.mProductOutThanTv = Utils.findRequiredViewAsType(source, R.id.product_out_than_tv, "field 'mProductOutThanTv'", TextView.class);
    target.mProductOutThanC = Utils.findRequiredViewAsType(source, R.id.product_out_than_c, "field 'mProductOutThanC'", ConstraintLayout.class);
    target.mLastMonthProductOutNumTv = Utils.findRequiredViewAsType(source, R.id.last_month_product_out_num_tv, "field 'mLastMonthProductOutNumTv'", TextView.class);
    target.mLastMonthProductOutC = Utils.findRequiredViewAsType(source, R.id.last_month_product_out_c, "field 'mLastMonthProductOutC'", ConstraintLayout.class);
    target.mLastMonthProductOutThanTv = Utils.findRequiredViewAsType(source, R.id.last_month_product_out_than_tv, "field 'mLastMonthProductOutThanTv'", TextView.class);
    target.mLastMonthProductOutThanC = Utils.findRequiredViewAsType(source, R.id.last_month_product_out_than_c, "field 'mLastMonthProductOutThanC'", ConstraintLayout.class);
    target.mProductOutHistoryChartLine = Utils.findRequiredViewAsType(source, R.id.product_out_history_chart_line, "field 'mProductOutHistoryChartLine'", BarChart.class);
    target.mProductOutCard = Utils.findRequiredViewAsType(source, R.id.product_out_card, "field 'mProductOutCard'", CardView.class);
    // This second group, down to the last CardView, repeats the layout of the first group field
    // for field, with its own ids.
    target.mProductMoneyTv = Utils.findRequiredViewAsType(source, R.id.product_money_tv, "field 'mProductMoneyTv'", TextView.class);
    target.mProductMoneyC = Utils.findRequiredViewAsType(source, R.id.product_money_c, "field 'mProductMoneyC'", ConstraintLayout.class);
    target.mProductMoneyThanTv = Utils.findRequiredViewAsType(source, R.id.product_money_than_tv, "field 'mProductMoneyThanTv'", TextView.class);
    target.mProductMoneyThanC = Utils.findRequiredViewAsType(source, R.id.product_money_than_c, "field 'mProductMoneyThanC'", ConstraintLayout.class);
    target.mLastMonthProductMoneyTv = Utils.findRequiredViewAsType(source, R.id.last_month_product_money_tv, "field 'mLastMonthProductMoneyTv'", TextView.class);
    target.mLastMonthProductMoneyC = Utils.findRequiredViewAsType(source, R.id.last_month_product_money_c, "field 'mLastMonthProductMoneyC'", ConstraintLayout.class);
    target.mLastMonthProductMoneyThanTv = Utils.findRequiredViewAsType(source, R.id.last_month_product_money_than_tv, "field 'mLastMonthProductMoneyThanTv'", TextView.class);
    target.mLastMonthProductMoneyThanC = Utils.findRequiredViewAsType(source, R.id.last_month_product_money_than_c, "field 'mLastMonthProductMoneyThanC'", ConstraintLayout.class);
    target.mProductMoneyHistoryChartLine = Utils.findRequiredViewAsType(source, R.id.product_money_history_chart_line, "field 'mProductMoneyHistoryChartLine'", BarChart.class);
    target.mProductMoneyCard = Utils.findRequiredViewAsType(source, R.id.product_money_card, "field 'mProductMoneyCard'", CardView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local first, so the fields can still be cleared after the shared
    // reference is set to null.
    ProductDetailsActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, each field bound in the constructor is reset, so code that reads these fields
    // after unbinding gets null rather than a view of the old layout.
    target.mTopBar = null;
    target.mProductDetailsName = null;
    target.mProductDetailsTime = null;
    target.mProductInfoC = null;
    target.mYearOutProductAllNumTv = null;
    target.mYearOutProductAllC = null;
    target.mProductOutNumTv = null;
    target.mProductOutC = null;
    target.mProductOutThanTv = null;
    target.mProductOutThanC = null;
    target.mLastMonthProductOutNumTv = null;
    target.mLastMonthProductOutC = null;
    target.mLastMonthProductOutThanTv = null;
    target.mLastMonthProductOutThanC = null;
    target.mProductOutHistoryChartLine = null;
    target.mProductOutCard = null;
    target.mProductMoneyTv = null;
    target.mProductMoneyC = null;
    target.mProductMoneyThanTv = null;
    target.mProductMoneyThanC = null;
    target.mLastMonthProductMoneyTv = null;
    target.mLastMonthProductMoneyC = null;
    target.mLastMonthProductMoneyThanTv = null;
    target.mLastMonthProductMoneyThanC = null;
    target.mProductMoneyHistoryChartLine = null;
    target.mProductMoneyCard = null;
  }
}
