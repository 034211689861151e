/*
 * Shows visit counts and a bar chart of monthly visit history for the current person and time
 * span, and reloads both when either changes. After the activity exists, initData requests the
 * first report and builds the person picker from team data in shared preferences, then initClick
 * wires the taps. The presenter answers through visitAnalysisSuccess, which fills three totals and
 * rebuilds the chart. The fields user, year, month and visit_time hold the query state that every
 * reload and detail intent reads. Only the type-19 total passes the time span on to the detail
 * screen.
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.data.ClientDetailsActivity;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.bean.VisitDataBean;
import com.selletec.xhhelper.module.contact.VisitContact;
import com.selletec.xhhelper.module.dialogs.ChangePersonPopWindow;
import com.selletec.xhhelper.module.dialogs.SettingTimePopupWindow;
import com.selletec.xhhelper.module.presenter.VisitPresenter;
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

public class VisitFragment extends BaseFragment<VisitPresenter> implements VisitContact.View {
    @BindView(R.id.year_visit_num_tv)
    TextView mYearVisitNumTv;
    @BindView(R.id.year_visit_num_c)
    ConstraintLayout mYearVisitNumC;
    @BindView(R.id.last_month_visit_num_tv)
    TextView mLastMonthVisitNumTv;
    @BindView(R.id.last_month_visit_num_c)
    ConstraintLayout mLastMonthVisitNumC;
    @BindView(R.id.long_time_no_visit_num_tv)
    TextView mLongTimeNoVisitNumTv;
    @BindView(R.id.long_time_no_visit_num_c)
    ConstraintLayout mLongTimeNoVisitNumC;
    @BindView(R.id.visit_time_chart_line)
    BarChart mVisitTimeChartLine;
    @BindView(R.id.visit_time_tv)
    TextView mVisitTimeTv;
    @BindView(R.id.time_arrow_img)
    ImageView mTimeArrowImg;
    @BindView(R.id.new_client_visit_time_c)
    ConstraintLayout mNewClientVisitTimeC;
    @BindView(R.id.time_tip_tv)
    TextView mTimeTipTv;
    @BindView(R.id.change_person_img)
    ImageView mChangePersonImg;

    /**
     * Built in initData and shared by every showChangePerson call.
     */
    private ChangePersonPopWindow changePersonPopWindow;
    /**
     * Time span for queries; the time picker replaces it, and it goes to the detail screen only
     * for type 19.
     */
    private String visit_time = "3";
    /**
     * Reused list of bar entries, emptied before each refill.
     */
    private List<BarEntry> visitChartLineHistory = new ArrayList<>();
    /**
     * Fixed in initData from TimeUtils; the pickers send year and month as they are.
     */
    private int year;
    private int month;
    /**
     * -1 means no single person is selected.
     */
    private int user = -1;
    /**
     * Null when nothing is stored under teamData, because Gson turns a null string into null.
     */
    private List<RoleBean> roleBeans;
    /**
     * Never reassigned here, so the first load queries with "-1".
     */
    private String analysisRoll = "-1";


    @Override
    public VisitPresenter initPresenter() {
        return new VisitPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // Runs after initData so changePersonPopWindow already exists when the icon can be tapped.
        initClick();
    }

    private void initClick() {
        mYearVisitNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("本年累计拜访次数",17);
            }
        });
        mLastMonthVisitNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("上月拜访次数",18);
            }
        });
        mLongTimeNoVisitNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("长时间未拜访的客户数",19);
            }
        });
        mNewClientVisitTimeC.setOnClickListener(new View.OnClickListener() {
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

    private void showChangePerson() {
        // Each call sets a new listener on the shared window, replacing the previous one;
        // setUserId tells the picker the current selection.
        changePersonPopWindow.show();
        changePersonPopWindow.setUserId(user);
        changePersonPopWindow.setChangePersonListener(new ChangePersonPopWindow.ChangePersonListener() {
            @Override
            public void getPersonData(int id) {
                // Kept so the time picker and the detail screens reuse this person.
                user = id;
                mPresenter.visitAnalysis(String.valueOf(id), year, month, visit_time);
                changePersonPopWindow.dismiss();
            }

            @Override
            public void getAllData(String roll) {
                // The query uses the picker's roll while user drops back to -1, so a later time
                // change sends "-1".
                user = -1;
                mPresenter.visitAnalysis(roll, year, month, visit_time);
                changePersonPopWindow.dismiss();
            }
        });
    }

    private void showSettingTime() {
        // Built fresh on each tap and closed by its own callback.
        SettingTimePopupWindow settingTimePopupWindow = new SettingTimePopupWindow(getActivity());
        settingTimePopupWindow.showAtLocation(mNewClientVisitTimeC, Gravity.BOTTOM, 0, 0);
        settingTimePopupWindow.setSettingTime(new SettingTimePopupWindow.SettingTimeListener() {
            @Override
            public void settingTime(String month) {
                mVisitTimeTv.setText(month + "个月");
                visit_time = month;
                // VisitFragment.this.month is needed because the callback's month parameter hides
                // the field.
                mPresenter.visitAnalysis(String.valueOf(user), year, VisitFragment.this.month, visit_time);
                settingTimePopupWindow.dismiss();
            }
        });
    }


    public void startDetails(String title, int type){
        Intent detailsIntent = new Intent(getActivity(), ClientDetailsActivity.class);
        detailsIntent.putExtra("title",title);
        detailsIntent.putExtra("type",type);
        // Only type 19 adds the time extra; the other types open the detail screen without it.
        if (type == 19){
            detailsIntent.putExtra("time",visit_time);
        }
        detailsIntent.putExtra("analysisRoll",String.valueOf(user));
        startActivity(detailsIntent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_visit;
    }

    private void initData() {
        year = TimeUtils.getYear();
        month = TimeUtils.getMonth();
        // Requested before the picker is built; the reply comes back through visitAnalysisSuccess.
        mPresenter.visitAnalysis(analysisRoll, year, month, visit_time);

        SharedPreferences team = getContext().getSharedPreferences("team", Context.MODE_PRIVATE);
        String teamListData = team.getString("teamData", null);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type so Gson builds RoleBean
        // objects.
        roleBeans = gson.fromJson(teamListData, new TypeToken<List<RoleBean>>() {
        }.getType());
        changePersonPopWindow = new ChangePersonPopWindow(getContext(), roleBeans, mChangePersonImg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void visitAnalysisSuccess(VisitDataBean visitDataBean) {
        showVisitData(visitDataBean);
    }

    /**
     * Clears the chart and entry list, writes the three totals, then rebuilds the bars and axes
     * from this response alone.
     */
    private void showVisitData(VisitDataBean visitDataBean) {
        mVisitTimeChartLine.clear();
        visitChartLineHistory.clear();
        mYearVisitNumTv.setText(visitDataBean.getVisitCountThisYear() + "");
        mLastMonthVisitNumTv.setText(visitDataBean.getVisitCountLastMonth() + "");
        mLongTimeNoVisitNumTv.setText(visitDataBean.getVisitOverTimeCustomer() + "");

        List<VisitDataBean.VisitHistoryBean> visitHistory = visitDataBean.getVisitHistory();
        for (int i = 0; i < visitHistory.size(); i++) {
            // Entry i is the i-th history item, so three months give bars at x 0, 1 and 2, with
            // counts cut to int.
            visitChartLineHistory.add(new BarEntry(i,visitHistory.get(i).getCount().intValue()));
        }
        Description description = new Description();
        // An empty description removes the chart's default description label.
        description.setText("");
        mVisitTimeChartLine.setDescription(description);
        YAxis mY = mVisitTimeChartLine.getAxisRight();
        // The right axis is turned off, so values are read from the left axis.
        mY.setEnabled(false);
        XAxis mX = mVisitTimeChartLine.getXAxis();
        mX.setDrawGridLines(false);
        mX.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels step by whole units so each bar index gets one label.
        mX.setGranularity(1f);
        mX.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncation maps 2.0 to item 2, labelled as its year, a dot, then its month;
                // indices past the end get an empty string. The list captured here stays in use
                // until the next reply sets a new formatter.
                int index = (int) value;
                return index < visitHistory.size() ? visitHistory.get(index).getYear() + "." + visitHistory.get(index).getMonth() : "";
            }
        });
        BarDataSet barDataSet = new BarDataSet(visitChartLineHistory, "");
        barDataSet.setGradientColor(Color.parseColor("#FAB846"),Color.parseColor("#FF9933"));
        BarData barData = new BarData(barDataSet);
        // Data is set after the axes are configured, and invalidate forces a redraw with the new
        // bars.
        mVisitTimeChartLine.setData(barData);
        mVisitTimeChartLine.invalidate();
    }

    @Override
    public void visitAnalysisFail(String msg) {

    }
}
