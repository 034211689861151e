/*
 * Shows order statistics for one team member or for a whole group, over a selectable number of
 * months, and opens a detail screen for each metric. On creation, initData reads the current year
 * and month and the cached team list, builds the person picker and asks the presenter for the
 * first analysis. Later, initClick wires the cards and the two pickers. The presenter reports back
 * through orderAnalysisSuccess, which fills the text views and the revenue bar chart. The fields
 * user, order_time, year and month are shared state: every re-query and every detail intent reads
 * them.
 */
package com.selletec.xhhelper.module.fragment.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.data.ClientDetailsActivity;
import com.selletec.xhhelper.module.bean.OrderDataBean;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.contact.OrderContact;
import com.selletec.xhhelper.module.dialogs.ChangePersonPopWindow;
import com.selletec.xhhelper.module.dialogs.SettingTimePopupWindow;
import com.selletec.xhhelper.module.presenter.OrderPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContact.View {
    @BindView(R.id.last_month_money_tv)
    TextView mLastMonthMoneyTv;
    @BindView(R.id.last_month_money_c)
    ConstraintLayout mLastMonthMoneyC;
    @BindView(R.id.new_order_num_tv)
    TextView mNewOrderNumTv;
    @BindView(R.id.new_order_num_c)
    ConstraintLayout mNewOrderNumC;
    @BindView(R.id.new_order_money_tv)
    TextView mNewOrderMoneyTv;
    @BindView(R.id.new_order_money_c)
    ConstraintLayout mNewOrderMoneyC;
    @BindView(R.id.already_order_num_tv)
    TextView mAlreadyOrderNumTv;
    @BindView(R.id.already_order_num_c)
    ConstraintLayout mAlreadyOrderNumC;
    @BindView(R.id.already_one_order_tv)
    TextView mAlreadyOneOrderTv;
    @BindView(R.id.already_one_order_c)
    ConstraintLayout mAlreadyOneOrderC;
    @BindView(R.id.continued_order_num_tv)
    TextView mContinuedOrderNumTv;
    @BindView(R.id.continued_order_num_c)
    ConstraintLayout mContinuedOrderNumC;
    @BindView(R.id.loss_order_num_tv)
    TextView mLossOrderNumTv;
    @BindView(R.id.loss_order_num_c)
    ConstraintLayout mLossOrderNumC;
    @BindView(R.id.order_buy_again_tv)
    TextView mOrderBuyAgainTv;
    @BindView(R.id.order_buy_again_c)
    ConstraintLayout mOrderBuyAgainC;
    @BindView(R.id.time_tip_tv)
    TextView mTimeTipTv;
    @BindView(R.id.screen_time_tv)
    TextView mScreenTimeTv;
    @BindView(R.id.time_arrow_img)
    ImageView mTimeArrowImg;
    @BindView(R.id.screen_order_c)
    ConstraintLayout mScreenOrderC;
    @BindView(R.id.lash_month_history_chart_line)
    BarChart mLashMonthHistoryChartLine;
    @BindView(R.id.last_month_history_card)
    CardView mLastMonthHistoryCard;
    @BindView(R.id.change_person_img)
    ImageView mChangePersonImg;

    /**
     * -1 means no single person is selected. It is sent as the string "-1" on re-queries and in
     * the detail intent's analysisRoll extra.
     */
    private int user = -1;
    /**
     * Read only by the first query in initData. A later "all" choice passes the picker's roll
     * string straight to the presenter without storing it here.
     */
    private String analysisRoll = "-1";
    /**
     * Month count as a string, starting at 3. It is replaced by the value chosen in the time popup
     * and is sent with every query.
     */
    private String order_time = "3";
    /**
     * Set once in initData and never refreshed, so all queries use the date on which the fragment
     * was created.
     */
    private int year,month;

    private List<RoleBean> roleBeans;
    private ChangePersonPopWindow changePersonPopWindow;


    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initClick();
    }

    //点击事件
    private void initClick() {
        // Each card opens the detail screen with its own title and a numeric type from 10 to 16.
        // startDetails adds the month window only for types 11 and 12.
        mLastMonthMoneyC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("上月营收",10);
            }
        });

        mNewOrderNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("新成交订单成品数",11);
            }
        });

        mNewOrderMoneyC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("新成交订单创收",12);
            }
        });

        mAlreadyOrderNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("已成交订单品项数",13);
            }
        });

        mAlreadyOneOrderC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("只成交过一次的订单数",14);
            }
        });

        mContinuedOrderNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("持续复购的订单笔数",15);
            }
        });

        mLossOrderNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("可能流失的订单笔数",16);

            }
        });

        mScreenOrderC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingTime();
            }
        });
        mChangePersonImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangePerson();
            }
        });
    }

    //自定义popWindow选中人员
    private void showChangePerson() {
        // A new listener is attached on every show and replaces the previous one. setUserId passes
        // the current selection so the picker can reflect it.
        changePersonPopWindow.show();
        changePersonPopWindow.setUserId(user);
        changePersonPopWindow.setChangePersonListener(new ChangePersonPopWindow.ChangePersonListener() {
            @Override
            public void getPersonData(int user) {
                // Qualified with OrderFragment.this because the parameter named user shadows the
                // field. The new id is kept so that later time changes and detail screens use the
                // same person.
                OrderFragment.this.user = user;
                mPresenter.orderAnalysis(String.valueOf(user),year,month,order_time);
                changePersonPopWindow.dismiss();

            }

            @Override
            public void getAllData(String roll) {
                // Resets the selection before the group query. A later time-window change
                // re-queries with String.valueOf(user), which is "-1", rather than with this roll.
                user = -1;
                mPresenter.orderAnalysis(roll,year,month,order_time);
                changePersonPopWindow.dismiss();
            }

        });
    }

    /**
     * 显示时间选择
     */
    private void showSettingTime() {
        // A new popup is built on every click. The listener below captures it so it can dismiss
        // itself.
        SettingTimePopupWindow popupWindow = new SettingTimePopupWindow(getActivity());
        popupWindow.showAtLocation(mScreenOrderC, Gravity.BOTTOM,0,0);
        popupWindow.setSettingTime(new SettingTimePopupWindow.SettingTimeListener() {
            @Override
            public void settingTime(String time) {
                // time is a month count. For example, "6" shows "6个月", stores "6" in order_time
                // and re-queries the current person with that window.
                mScreenTimeTv.setText(time+"个月");
                order_time = time;
                mPresenter.orderAnalysis(String.valueOf(user),year,month,order_time);
                popupWindow.dismiss();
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
    public void showError(String msg) {

    }

    //点击跳转
    public void startDetails(String title, int type) {
        // The detail screen receives the title, the metric type and the current person as a
        // string, "-1" when nobody is selected.
        Intent intent = new Intent(getActivity(), ClientDetailsActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        // Only the new-order count (11) and new-order revenue (12) metrics depend on the chosen
        // month window, so only they carry it.
        if (type == 11 || type == 12){
            intent.putExtra("time",order_time);
        }
        intent.putExtra("analysisRoll",String.valueOf(user));
        startActivity(intent);
    }
    private void initData() {
        year = TimeUtils.getYear();
        month = TimeUtils.getMonth();
        // The team list is read as JSON from the "team" preferences file. If "teamData" is absent,
        // getString returns null, Gson returns null for null input, and roleBeans stays null when
        // it is handed to the popup.
        SharedPreferences preferences = getContext().getSharedPreferences("team", Context.MODE_PRIVATE);
        String teamData = preferences.getString("teamData", null);
        Gson gson= new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<RoleBean>, which Gson needs
        // to build RoleBean elements.
        roleBeans = gson.fromJson(teamData, new TypeToken<List<RoleBean>>() {
        }.getType());
        changePersonPopWindow = new ChangePersonPopWindow(getContext(), roleBeans, mChangePersonImg);
        // The first query uses analysisRoll ("-1"), the current year and month, and a three-month
        // window.
        mPresenter.orderAnalysis(analysisRoll,year,month,order_time);
    }


    @Override
    public void orderAnalysisSuccess(OrderDataBean result) {
        showOrderData(result);
    }


    @Override
    public void orderAnalysisFail(String msg) {

    }

    //显示数据
    private List<BarEntry> lashMonthHistory = new ArrayList<>();
    private void showOrderData(OrderDataBean result) {
        // Clears the chart's old data before the new data set is attached below.
        mLashMonthHistoryChartLine.clear();
        lashMonthHistory.clear();
        mLastMonthMoneyTv.setText(result.getRevenueLastMonth());
        // Appending "" turns the count into text, so setText receives a CharSequence. Passing an
        // int would select the overload that treats the number as a string-resource id.
        mNewOrderNumTv.setText(result.getXinOrderCount()+"");
        mNewOrderMoneyTv.setText(result.getXinOrderRevenue());
        mAlreadyOrderNumTv.setText(result.getOrderTotal()+"");
        mAlreadyOneOrderTv.setText(result.getOnceOrderCount()+"");
        mContinuedOrderNumTv.setText(result.getRepeatedOrderCount()+"");
        mLossOrderNumTv.setText(result.getLostOrderCount()+"");
        mOrderBuyAgainTv.setText(result.getOrderRepurchaseRate());

        // Declared final because the axis formatter below captures it to label each bar.
        final List<OrderDataBean.RevenueHistoryBean> revenueHistory= result.getRevenueHistory();

        // Bar x equals the list index, so bar i matches revenueHistory[i]. The literal "NaN"
        // becomes 0. Any other non-numeric string makes Float.parseFloat throw, and a null revenue
        // fails at equals. For example, ["1200.5", "NaN"] yields bars (0, 1200.5) and (1, 0).
        for (int i = 0; i < revenueHistory.size(); i++) {
            String revenue = revenueHistory.get(i).getRevenue();
            if (revenue.equals("NaN")) {
                lashMonthHistory.add(new BarEntry(i, 0f));
            } else {
                lashMonthHistory.add(new BarEntry(i, Float.parseFloat(revenue)));
            }
        }

        //历史营收
        final Description description = new Description();
        // An empty description text hides the chart's default description label.
        description.setText("");
        mLashMonthHistoryChartLine.setDescription(description);
        // Only the left value axis is drawn.
        mLashMonthHistoryChartLine.getAxisRight().setEnabled(false);
        final XAxis xAxis = mLashMonthHistoryChartLine.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels at whole indices, so each label lines up with one
        // bar.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates the axis value to a bar index. Indices at or beyond the list
                // size get an empty label. Otherwise the label is the year, a dot and the month
                // with no padding, so month 5 appears as ".5" after the year.
                int x= (int) value;
                return x<revenueHistory.size() ? revenueHistory.get(x).getYear()+"."+revenueHistory.get(x).getMonth() : "";
            }
        });

        BarDataSet barDataSet = new BarDataSet(lashMonthHistory, "");
        // Each bar is filled with a gradient running from the first color to the second.
        barDataSet.setGradientColor(Color.parseColor("#FAB846"), Color.parseColor("#FF9933"));
        BarData barData = new BarData(barDataSet);
        mLashMonthHistoryChartLine.setData(barData);
        // Forces a redraw so the new data and axis settings appear immediately.
        mLashMonthHistoryChartLine.invalidate();

    }


}
