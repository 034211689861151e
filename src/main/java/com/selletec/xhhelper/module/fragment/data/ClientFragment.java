/*
 * Shows customer statistics for one person or a whole team, as text counts and revenue figures
 * plus three bar charts of monthly history. When the activity is created, it reads the current
 * year and month, asks DataClientPresenter for data, and builds the person picker from team data
 * cached as JSON in shared preferences. dataClientSuccess then fills every view through showData.
 * The fields user and client_time hold the current filter. The person picker and the time picker
 * change them and reload the data, and each of the nine statistic cards opens
 * ClientDetailsActivity with that same filter.
 */
package com.selletec.xhhelper.module.fragment.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.data.ClientDetailsActivity;
import com.selletec.xhhelper.module.bean.ClientDataBean;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.contact.DataClientContact;
import com.selletec.xhhelper.module.dialogs.ChangePersonPopWindow;
import com.selletec.xhhelper.module.dialogs.SettingTimePopupWindow;
import com.selletec.xhhelper.module.presenter.DataClientPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClientFragment extends BaseFragment<DataClientPresenter> implements DataClientContact.View {
    @BindView(R.id.continued_buy_client_c)
    ConstraintLayout continuedBuyClientC;
    @BindView(R.id.deal_one_client_c)
    ConstraintLayout dealOneClientC;
    @BindView(R.id.no_deal_client_c)
    ConstraintLayout noDealClientC;
    @BindView(R.id.loss_client_c)
    ConstraintLayout lossClientC;
    @BindView(R.id.year_add_new_client_c)
    ConstraintLayout yearAddNewClientC;
    @BindView(R.id.old_client_c)
    ConstraintLayout oldClientC;
    @BindView(R.id.new_client_c)
    ConstraintLayout newClientC;
    @BindView(R.id.last_month_new_client_money_c)
    ConstraintLayout lastMonthNewClientMoneyC;
    @BindView(R.id.last_month_old_client_money_c)
    ConstraintLayout lastMonthOldClientMoneyC;
    @BindView(R.id.new_chart_line)
    BarChart newChartLine;
    @BindView(R.id.old_chart_line)
    BarChart oldChartLine;
    @BindView(R.id.than_chart_line)
    BarChart thanChartLine;
    @BindView(R.id.time_setting_tips)
    ImageView timeSettingTips;
    @BindView(R.id.time_tip_tv)
    TextView timeTipTv;
    @BindView(R.id.current_client_num_tv)
    TextView currentClientNumTv;
    @BindView(R.id.no_deal_client_num_tv)
    TextView noDealClientNumTv;
    @BindView(R.id.deal_one_client_num_tv)
    TextView dealOneClientNumTv;
    @BindView(R.id.continued_buy_client_num_tv)
    TextView continuedBuyClientNumTv;
    @BindView(R.id.last_month_new_client_money_tv)
    TextView lastMonthNewClientMoneyTv;
    @BindView(R.id.last_month_old_client_money_tv)
    TextView lastMonthOldClientMoneyTv;
    @BindView(R.id.new_than_old_tv)
    TextView newThanOldTv;
    @BindView(R.id.new_than_old_c)
    ConstraintLayout newThanOldC;
    @BindView(R.id.loss_client_num_tv)
    TextView lossClientNumTv;
    @BindView(R.id.year_add_new_client_num_tv)
    TextView yearAddNewClientNumTv;
    @BindView(R.id.new_client_num_tv)
    TextView newClientNumTv;
    @BindView(R.id.old_num_tv)
    TextView oldNumTv;
    @BindView(R.id.new_client_time_line_setting_c)
    ConstraintLayout newClientTimeLineSettingC;
    @BindView(R.id.time_line_tv)
    TextView timeLineTv;
    @BindView(R.id.client_all_l)
    LinearLayout clientAllL;
    @BindView(R.id.time_arrow_img)
    ImageView timeArrowImg;
    @BindView(R.id.client_than_card)
    CardView clientThanCard;
    @BindView(R.id.new_client_card)
    CardView newClientCard;
    @BindView(R.id.old_client_card)
    CardView oldClientCard;
    @BindView(R.id.change_person_img)
    ImageView mChangePersonImg;
    private ChangePersonPopWindow changePersonPopWindow;
    /**
     * Year and month are set once in initData and passed unchanged on every dataClient call.
     */
    private int year;
    private int month;
    /**
     * Month count for the time filter, sent with every load; it starts at "3" and is replaced by
     * the time picker's choice, which also becomes the row's label.
     */
    private String client_time = "3";

    /**
     * Bar entry lists reused across loads; showData empties them before refilling, so each load
     * shows only the latest bean's history.
     */
    private List<BarEntry> newHistory = new ArrayList<>();
    private List<BarEntry> oldHistory = new ArrayList<>();
    private List<BarEntry> thanHistory = new ArrayList<>();
    //团队成员列表
    private List<RoleBean> roleBeans;

    @Override
    public DataClientPresenter initPresenter() {
        return new DataClientPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_client;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must come first because it creates changePersonPopWindow, which the
        // person-switch handler set up in initClick relies on.
        initData();
        initClick();
    }

    /**
     * Id of the selected team member, or -1 when no single member is chosen (at start and after
     * picking all data); it is the person argument on time-filter reloads and the analysisRoll
     * extra for detail screens.
     */
    private int user = -1;
    /**
     * Sent as the first argument to dataClient on first load.
     */
    private String analysisRoll = "-1";

    /**
     * 点击事件
     */
    private void initClick() {
        //未成交
        noDealClientC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is the detail type, decoded by the codes listed above startDetails;
                // the title goes to the details screen as its "title" extra.
                startDetails("未成交的客户", 1);
            }
        });
        //只成交过一次的客户
        dealOneClientC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("只成交过一次的客户", 2);
            }

        });
        //持续复购的客户
        continuedBuyClientC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("持续复购的客户", 3);
            }
        });
        //可能流失的客户
        lossClientC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startDetails("可能流失的客户", 4);
            }
        });
        //本年累计新增客户
        yearAddNewClientC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startDetails("本年累计新增客户数", 5);
            }
        });
        //新客户数
        newClientC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("新客户数", 6);

            }
        });
        //老客户数
        oldClientC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("老客户数", 7);

            }
        });
        //上个月新客户带来的营收明细
        lastMonthNewClientMoneyC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startDetails("上个月新客户带来的营收明细", 8);

            }
        });
        //上个月老客户带来的营收明细
        lastMonthOldClientMoneyC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startDetails("上个月老客户带来的营收明细", 9);

            }
        });

        //筛选时间
        newClientTimeLineSettingC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showSettingTime();
            }
        });
        //切换人员
        mChangePersonImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangePerson();
            }
        });
    }

    private void showChangePerson() {
        // The picker is shown before the current user id is set on it, and a new listener replaces
        // the previous one each time it opens.
        changePersonPopWindow.show();
        changePersonPopWindow.setUserId(user);

        changePersonPopWindow.setChangePersonListener(new ChangePersonPopWindow.ChangePersonListener() {
            @Override
            public void getPersonData(int id) {
                // Storing the id makes later time-filter reloads and detail screens use this
                // member as well.
                user = id;
                mPresenter.dataClient(String.valueOf(id), year, month, client_time);
                changePersonPopWindow.dismiss();
            }

            @Override
            public void getAllData(String team) {
                // The team string is sent only for this load; user falls back to -1, so a later
                // time change or details screen sends "-1" and not the team value.
                user = -1;
                mPresenter.dataClient(team, year, month, client_time);
                changePersonPopWindow.dismiss();
            }
        });
    }


    private void showSettingTime() {
        // A new picker is built on every tap and anchored at the bottom of the time-setting row.
        SettingTimePopupWindow settingTimePopupWindow = new SettingTimePopupWindow(getActivity());
        settingTimePopupWindow.showAtLocation(newClientTimeLineSettingC, Gravity.BOTTOM, 0, 0);
        //点击接口回调
        settingTimePopupWindow.setSettingTime(new SettingTimePopupWindow.SettingTimeListener() {
            @Override
            public void settingTime(String time) {
                timeLineTv.setText(time + "个月");
                // Stored before reloading, so this load, later loads and detail screens of types 5
                // to 9 all use the new month count.
                client_time = time;
                //点击筛选时间
                mPresenter.dataClient(String.valueOf(user), year, month, client_time);

                settingTimePopupWindow.dismiss();
            }
        });
    }

    /**
     * 跳转类型1为未成交，2为只成交过一次，3为持续复购，4为流失，5为新增，6为新客数，7为老客数，8为新客上月，9为老客上月
     */

    public void startDetails(String title, int type) {
        // Every detail screen gets the current user as a string under "analysisRoll", so "-1"
        // stands for no single member there.
        Intent intent = new Intent(getActivity(), ClientDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("analysisRoll", String.valueOf(user));
        // Only types 5 to 9 receive the "time" extra with the month range; types 1 to 4 get just
        // title, type and analysisRoll.
        if (type == 5 || type == 6 || type == 7 || type == 8 || type == 9) {
            intent.putExtra("time", client_time);
        }
        startActivity(intent);
    }


    private void initData() {
        year = TimeUtils.getYear();
        month = TimeUtils.getMonth();
        // The first load passes analysisRoll "-1" as the person argument, which matches user's
        // start value.
        mPresenter.dataClient(analysisRoll, year, month, client_time);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("team", Context.MODE_PRIVATE);
        String roleData = sharedPreferences.getString("teamData", null);
        Gson gson = new Gson();
        // The team list is read as a JSON array string under "teamData"; the TypeToken keeps the
        // List<RoleBean> element type through Gson's parsing.
        roleBeans = gson.fromJson(roleData, new TypeToken<List<RoleBean>>() {
        }.getType());
        changePersonPopWindow = new ChangePersonPopWindow(getContext(), roleBeans, mChangePersonImg);


    }

    /**
     * The loading and error callbacks are left empty, so dataClientFail is the only callback that
     * gives visible feedback.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dataClientSuccess(ClientDataBean bean) {
        // Success callback of the DataClientContact.View contract; each call redraws all text and
        // charts from the given bean.
        showData(bean);
    }

    @SuppressLint("SetTextI18n")
    private void showData(ClientDataBean bean) {
        // Charts and entry lists are emptied first; without this, a second load would add its bars
        // after the previous ones.
        newChartLine.clear();
        oldChartLine.clear();
        thanChartLine.clear();
        newHistory.clear();
        oldHistory.clear();
        thanHistory.clear();
        // Counts become text by appending ""; the three revenue and portion values further down go
        // to setText as they are.
        currentClientNumTv.setText(bean.getCustomerTotal() + "");
        noDealClientNumTv.setText(bean.getNeverSoldCustomerCount() + "");
        dealOneClientNumTv.setText(bean.getOnceSoldCustomerCount() + "");
        continuedBuyClientNumTv.setText(bean.getRepeatedSoldCustomerCount() + "");
        lossClientNumTv.setText(bean.getStopSoldCustomerCount() + "");
        yearAddNewClientNumTv.setText(bean.getXinCustomerAddCount() + "");
        newClientNumTv.setText(bean.getXinCustomerCount() + "");
        oldNumTv.setText(bean.getLaoCustomerCount() + "");
        lastMonthNewClientMoneyTv.setText(bean.getXinCustomerRevenue());
        lastMonthOldClientMoneyTv.setText(bean.getLaoCustomerRevenue());
        newThanOldTv.setText(bean.getXinCustomerPortion());

        final List<ClientDataBean.XinCustomerOrderRevenueHistoryBean> xinCustomerOrderRevenueHistory = bean.getXinCustomerOrderRevenueHistory();
        // Each bar's x is its list index, so the axis formatter can map an axis value back to the
        // same history item; a revenue of "NaN" becomes a zero-height bar, and any other string is
        // parsed as a float.
        for (int i = 0; i < xinCustomerOrderRevenueHistory.size(); i++) {
            String revenue1 = xinCustomerOrderRevenueHistory.get(i).getRevenue();
            if (revenue1.equals("NaN")) {
                newHistory.add(new BarEntry(i, (float) 0));
            } else {
                newHistory.add(new BarEntry(i, Float.parseFloat(revenue1)));
            }
        }
        final List<ClientDataBean.LaoCustomerOrderRevenueHistoryBean> laoCustomerOrderRevenueHistory = bean.getLaoCustomerOrderRevenueHistory();
        // Same conversion for the second revenue history: index as x, "NaN" as a zero bar.
        for (int i = 0; i < laoCustomerOrderRevenueHistory.size(); i++) {
            String revenue = laoCustomerOrderRevenueHistory.get(i).getRevenue();
            if (revenue.equals("NaN")) {
                oldHistory.add(new BarEntry(i, (float) 0));
            } else {
                oldHistory.add(new BarEntry(i, Float.parseFloat(revenue)));
            }
        }

        final List<ClientDataBean.XinCustomerPortionHistoryBean> xinCustomerPortionHistory = bean.getXinCustomerPortionHistory();
        for (int i = 0; i < xinCustomerPortionHistory.size(); i++) {
            // The next line drops only the last character, whatever it is: a five-character value
            // keeps its first four, and "NaN" followed by the unit becomes "NaN" and a zero bar.
            String portion1 = xinCustomerPortionHistory.get(i).getPortion();
            // 去掉末尾的单位字符
            String portion = portion1.substring(0, portion1.length() - 1);
            if (portion.equals("NaN")) {
                thanHistory.add(new BarEntry(i, (float) 0));
            } else {
                thanHistory.add(new BarEntry(i, Float.parseFloat(portion)));
            }
        }
        // One empty Description is shared by all three charts to hide their description text.
        Description noDescription = new Description();
        noDescription.setText("");
        //新客柱状图
        newChartLine.setDescription(noDescription);
        // Only the left Y axis is drawn; the X axis sits at the bottom without grid lines.
        YAxis newAxisRight = newChartLine.getAxisRight();
        newAxisRight.setEnabled(false);
        XAxis newChartLineXAxis = newChartLine.getXAxis();
        newChartLineXAxis.setDrawGridLines(false);
        newChartLineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole steps, which match the integer x of every
        // entry.
        newChartLineXAxis.setGranularity(1f);
        newChartLineXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is truncated to an index into the history list captured from this
                // bean, so 2.0 labels the third bar with that item's year and month joined by a
                // dot; indexes past the list get an empty label.
                int i = (int) value;
                if (i < xinCustomerOrderRevenueHistory.size()) {
                    return xinCustomerOrderRevenueHistory.get(i).getYear() + "." + xinCustomerOrderRevenueHistory.get(i).getMonth();
                }
                return "";
            }
        });
        BarDataSet newBarDataSet = new BarDataSet(newHistory, "");
        // The two colors give the bars a gradient fill from the first to the second.
        newBarDataSet.setGradientColor(Color.parseColor("#FAB846"), Color.parseColor("#FF9933"));
        BarData newBarData = new BarData(newBarDataSet);
        // setData attaches the freshly built data, and invalidate redraws the chart with it.
        newChartLine.setData(newBarData);
        newChartLine.invalidate();


        //老客柱状图
        oldChartLine.setDescription(noDescription);
        YAxis oldAxisRight = oldChartLine.getAxisRight();
        oldAxisRight.setEnabled(false);
        XAxis oldChartLineXAxis = oldChartLine.getXAxis();
        oldChartLineXAxis.setDrawGridLines(false);
        oldChartLineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        oldChartLineXAxis.setGranularity(1f);
        // Same labelling as the first chart, but taken from the second revenue history list.
        oldChartLineXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int i = (int) value;
                if (i < laoCustomerOrderRevenueHistory.size()) {
                    return laoCustomerOrderRevenueHistory.get(i).getYear() + "." + laoCustomerOrderRevenueHistory.get(i).getMonth();
                }
                return "";
            }
        });
        BarDataSet oldBarDataSet = new BarDataSet(oldHistory, "");
        oldBarDataSet.setGradientColor(Color.parseColor("#FF66B2"), Color.parseColor("#BF66FF"));
        BarData oldBarData = new BarData(oldBarDataSet);
        oldChartLine.setData(oldBarData);
        oldChartLine.invalidate();


        //新老客营收比柱状图
        thanChartLine.setDescription(noDescription);
        YAxis thanAxisRight = thanChartLine.getAxisRight();
        thanAxisRight.setEnabled(false);
        XAxis thanChartLineXAxis = thanChartLine.getXAxis();
        thanChartLineXAxis.setDrawGridLines(false);
        thanChartLineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        thanChartLineXAxis.setGranularity(1f);
        // Labels come from the portion history, so this chart's x axis follows that list's length.
        thanChartLineXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int i = (int) value;
                if (i < xinCustomerPortionHistory.size()) {
                    return xinCustomerPortionHistory.get(i).getYear() + "." + xinCustomerPortionHistory.get(i).getMonth();
                }
                return "";
            }
        });
        BarDataSet thanBarDataSet = new BarDataSet(thanHistory, "");
        thanBarDataSet.setGradientColor(Color.parseColor("#66C2FF"), Color.parseColor("#0084FF"));
        BarData thanBarData = new BarData(thanBarDataSet);
        thanChartLine.setData(thanBarData);
        thanChartLine.invalidate();


    }

    @Override
    public void dataClientFail(String msg) {
        // A failure only shows the presenter's message as a toast; the charts keep whatever the
        // last successful load drew.
        toast(msg);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideDialog() {

    }
}
