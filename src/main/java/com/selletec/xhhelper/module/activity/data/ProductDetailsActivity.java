/*
 * Shows one product's figures for the chosen period. These are the name and added date, the total
 * and last-month shipment counts and revenue with their share texts, and two bar charts of monthly
 * history. initData sends a single productDetails request built from the intent extras and the
 * current year and month. productDetailsSuccess stores the response in bean and renders it through
 * showInfo. The four summary cards open ProductRunDetailsActivity with one of bean's detail lists,
 * and ignore taps until the response has arrived.
 */
package com.selletec.xhhelper.module.activity.data;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.activity.ProductRunDetailsActivity;
import com.selletec.xhhelper.module.bean.ProductDetailsBean;
import com.selletec.xhhelper.module.contact.ProductDetailsContact;
import com.selletec.xhhelper.module.presenter.ProductDetailsPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.selletec.xhhelper.widget.TopBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity<ProductDetailsPresenter> implements ProductDetailsContact.View {

    @BindView(R.id.product_details_name)
    TextView mProductDetailsName;
    @BindView(R.id.product_details_time)
    TextView mProductDetailsTime;

    @BindView(R.id.product_info_c)
    ConstraintLayout mProductInfoC;

    @BindView(R.id.year_out_product_all_c)
    ConstraintLayout mYearOutProductAllC;
    @BindView(R.id.year_out_product_all_num_tv)
    TextView mYearOutProductAllNumTv;
    @BindView(R.id.product_out_num_tv)
    TextView mProductOutNumTv;
    @BindView(R.id.product_out_than_tv)
    TextView mProductOutThanTv;
    @BindView(R.id.product_out_than_c)
    ConstraintLayout mProductOutThanC;
    @BindView(R.id.last_month_product_out_num_tv)
    TextView mLastMonthProductOutNumTv;
    @BindView(R.id.last_month_product_out_than_tv)
    TextView mLastMonthProductOutThanTv;
    @BindView(R.id.last_month_product_out_than_c)
    ConstraintLayout mLastMonthProductOutThanC;
    @BindView(R.id.product_out_c)
    ConstraintLayout mProductOutC;
    @BindView(R.id.last_month_product_out_c)
    ConstraintLayout mLastMonthProductOutC;

    @BindView(R.id.product_money_tv)
    TextView mProductMoneyTv;
    @BindView(R.id.product_money_than_tv)
    TextView mProductMoneyThanTv;
    @BindView(R.id.product_money_than_c)
    ConstraintLayout mProductMoneyThanC;
    @BindView(R.id.last_month_product_money_tv)
    TextView mLastMonthProductMoneyTv;
    @BindView(R.id.last_month_product_money_than_tv)
    TextView mLastMonthProductMoneyThanTv;
    @BindView(R.id.last_month_product_money_than_c)
    ConstraintLayout mLastMonthProductMoneyThanC;
    @BindView(R.id.product_money_c)
    ConstraintLayout mProductMoneyC;
    @BindView(R.id.last_month_product_money_c)
    ConstraintLayout mLastMonthProductMoneyC;
    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.product_out_card)
    CardView mProductOutCard;
    @BindView(R.id.product_money_card)
    CardView mProductMoneyCard;

    @BindView(R.id.product_out_history_chart_line)
    BarChart mProductOutHistoryChartLine;
    @BindView(R.id.product_money_history_chart_line)
    BarChart mProductMoneyHistoryChartLine;
    /**
     * Period and product name sent by the previous screen; both go into the one details request.
     */
    private String time;
    private String name;
    private int year;
    private int month;
    private String analysisRoll;
    /**
     * Bar entries for the two history charts. showInfo appends to these lists, which start empty
     * for each new activity instance.
     */
    private List<BarEntry> productOutChartHistory = new ArrayList<>();
    private List<BarEntry> productMoneyChartHistory = new ArrayList<>();
    /**
     * Last successful response. It stays null until productDetailsSuccess runs, and the card click
     * guards check for that.
     */
    private ProductDetailsBean bean;

    @Override
    protected ProductDetailsPresenter initPresenter() {
        return new ProductDetailsPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        name = intent.getStringExtra("name");
        analysisRoll = intent.getStringExtra("analysisRoll");
        // Taken from TimeUtils when the screen starts, so the request pairs the current date with
        // the time extra.
        year = TimeUtils.getYear();
        month = TimeUtils.getMonth();
        // This is the only request; everything else on the screen waits for its answer.
        mPresenter.productDetails(analysisRoll, year, month, time, name);
        mTopBar.setTitle("产品详情");
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each card sends its own title, a type code from 2 to 5 and the matching detail list.
        // ProductRunDetailsActivity receives only what is packed here.
        mProductOutC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(ProductDetailsActivity.this, ProductRunDetailsActivity.class);
                intent.putExtra("title", "产品出货明细");
                intent.putExtra("type", 2);
                // The cast throws ClassCastException if the returned list is not Serializable; a
                // null list is passed as a null extra.
                intent.putExtra("data", (Serializable) bean.getTotalQuantityDetail());
                startActivity(intent);
            }
        });
        mLastMonthProductOutC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(ProductDetailsActivity.this, ProductRunDetailsActivity.class);
                intent.putExtra("title", "上月产品出货明细");
                intent.putExtra("type", 3);
                intent.putExtra("data", (Serializable) bean.getQuantityLastMonthDetail());
                startActivity(intent);
            }
        });
        mProductMoneyC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(ProductDetailsActivity.this, ProductRunDetailsActivity.class);
                intent.putExtra("title", "产品营收明细");
                intent.putExtra("type", 4);
                intent.putExtra("data", (Serializable) bean.getTotalRevenueDetail());
                startActivity(intent);
            }
        });
        mLastMonthProductMoneyC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(ProductDetailsActivity.this, ProductRunDetailsActivity.class);
                intent.putExtra("title", "上月产品营收明细");
                intent.putExtra("type", 5);
                intent.putExtra("data", (Serializable) bean.getRevenueLastMonthDetail());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void productDetailsSuccess(ProductDetailsBean productBean) {
        // Stored before rendering, so the card taps work as soon as the figures are shown.
        bean = productBean;
        showInfo(productBean);
    }

    /**
     * A failure leaves bean null, so the cards keep ignoring taps.
     */
    @Override
    public void productDetailsFail(String msg) {

    }

    private void showInfo(ProductDetailsBean productBean) {
        mProductDetailsName.setText("产品名称:" + productBean.getProdoct());
        mProductDetailsTime.setText("品项新增日期:" + productBean.getTime());

        // The total quantity fills both the year summary and the shipment card. Concatenating with
        // an empty string turns the number into text, so 120 becomes "120".
        mYearOutProductAllNumTv.setText("" + productBean.getTotalQuantity());
        mProductOutNumTv.setText("" + productBean.getTotalQuantity());
        mProductOutThanTv.setText(productBean.getTotalQuantityPortion());

        mLastMonthProductOutNumTv.setText("" + productBean.getQuantityLastMonth());
        mLastMonthProductOutThanTv.setText(productBean.getQuantityPortionLastMonth());

        // TextUtils.isEmpty covers both null and an empty string, so a missing revenue shows as a
        // blank instead of the text null.
        if (!TextUtils.isEmpty(productBean.getTotalRevenue())) {
            mProductMoneyTv.setText(productBean.getTotalRevenue());
        } else {
            mProductMoneyTv.setText("");
        }

        mProductMoneyThanTv.setText(productBean.getTotalRevenuePortion());

        if (!TextUtils.isEmpty(productBean.getRevenueLastMonth())) {
            mLastMonthProductMoneyTv.setText(productBean.getRevenueLastMonth());
        } else {
            mLastMonthProductMoneyTv.setText("");
        }


        mLastMonthProductMoneyThanTv.setText(productBean.getRevenueProtionLastMonth());


        // Quantity history feeds the shipment chart; a null or empty list skips that chart
        // entirely.
        final List<ProductDetailsBean.QuantityHistoryBean> sampleCountHistory = productBean.getQuantityHistory();

        Description description = new Description();

        // An empty text keeps the chart's description label blank; the same Description object is
        // reused for both charts.
        description.setText("");

        if (sampleCountHistory != null && sampleCountHistory.size() > 0) {
            for (int i = 0; i < sampleCountHistory.size(); i++) {
                // Entry x is the list index and y is the quantity, so the third month becomes the
                // point (2, quantity).
                productOutChartHistory.add(new BarEntry(i, sampleCountHistory.get(i).getQuantity()));
            }

            mProductOutHistoryChartLine.setDescription(description);

            // Only the left value axis is drawn.
            mProductOutHistoryChartLine.getAxisRight().setEnabled(false);

            XAxis xAxis = mProductOutHistoryChartLine.getXAxis();

            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 keeps the axis labels on whole indices, so each label maps to exactly
            // one history entry.
            xAxis.setGranularity(1f);

            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Truncates the axis position to an index. With three entries, 2.0 gives the
                    // third entry's year.month label, while 3.0 or higher gives an empty label.
                    int iValue = (int) value;
                    if (iValue < sampleCountHistory.size()) {
                        return sampleCountHistory.get(iValue).getYear() + "." + sampleCountHistory.get(iValue).getMonth();
                    }
                    return "";
                }
            });

            // Wraps the whole field list, so the data set also includes any entries appended
            // earlier.
            BarDataSet dataSet = new BarDataSet(productOutChartHistory, "单位:万元");
            // The bars use a gradient between the two parsed colours; parseColor throws on a
            // malformed string.
            dataSet.setGradientColor(Color.parseColor("#FAB846"), Color.parseColor("#FF9933"));
            BarData barData = new BarData(dataSet);
            mProductOutHistoryChartLine.setData(barData);
            // invalidate forces a redraw with the new data.
            mProductOutHistoryChartLine.invalidate();
        }

        final List<ProductDetailsBean.RevenueHistoryBean> revenueHistory = productBean.getRevenueHistory();

        // Revenue history feeds the second chart the same way, with x as the index and y as the
        // month's revenue.
        if (revenueHistory != null && revenueHistory.size() > 0) {
            // Each pass adds one entry, re-applies the axis setup and rebuilds the data set from
            // all entries so far. After the last pass the chart holds every month.
            for (int i = 0; i < revenueHistory.size(); i++) {
                productMoneyChartHistory.add(new BarEntry(i, revenueHistory.get(i).getRevenue()));

                mProductMoneyHistoryChartLine.setDescription(description);

                mProductMoneyHistoryChartLine.getAxisRight().setEnabled(false);

                XAxis xAxis = mProductMoneyHistoryChartLine.getXAxis();

                xAxis.setDrawGridLines(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setGranularity(1f);

                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Same index-to-label mapping as the shipment chart, bounded by the size
                        // of the revenue list.
                        int iValue = (int) value;
                        if (iValue < revenueHistory.size()) {
                            return revenueHistory.get(iValue).getYear() + "." + revenueHistory.get(iValue).getMonth();
                        }
                        return "";
                    }
                });

                BarDataSet dataSet = new BarDataSet(productMoneyChartHistory, "单位:万元");
                dataSet.setGradientColor(Color.parseColor("#FF66B2"), Color.parseColor("#BF66FF"));
                BarData barData = new BarData(dataSet);
                mProductMoneyHistoryChartLine.setData(barData);
                mProductMoneyHistoryChartLine.invalidate();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }
}
