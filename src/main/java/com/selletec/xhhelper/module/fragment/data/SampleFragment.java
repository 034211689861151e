/*
 * Shows sample counts and a bar chart of monthly sample history, and reloads both when the user
 * picks a person or a time span. Once the activity exists, initData asks the presenter for the
 * first report and builds the person picker from team data kept in shared preferences. The
 * presenter answers through sampleAnalysisSuccess, which fills the three totals and rebuilds the
 * chart. The fields user, year, month and sample_time hold the current query, and every reload and
 * every detail screen reads them, so the pickers update them before querying. Tapping a total
 * opens ClientDetailsActivity with a type code and the current filters.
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
import com.selletec.xhhelper.module.bean.SampleDataBean;
import com.selletec.xhhelper.module.contact.SampleContact;
import com.selletec.xhhelper.module.dialogs.ChangePersonPopWindow;
import com.selletec.xhhelper.module.dialogs.SettingTimePopupWindow;
import com.selletec.xhhelper.module.presenter.SamplePresenter;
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

public class SampleFragment extends BaseFragment<SamplePresenter> implements SampleContact.View {
    @BindView(R.id.time_tip_tv)
    TextView mTimeTipTv;
    @BindView(R.id.time_arrow_img)
    ImageView mTimeArrowImg;
    @BindView(R.id.sample_screen_time_tv)
    TextView mSampleScreenTimeTv;
    @BindView(R.id.sample_screen_c)
    ConstraintLayout mSampleScreenC;
    @BindView(R.id.sample_all_num_tv)
    TextView mSampleAllNumTv;
    @BindView(R.id.sample_all_num_c)
    ConstraintLayout mSampleAllNumC;
    @BindView(R.id.already_sample_num_tv)
    TextView mAlreadySampleNumTv;
    @BindView(R.id.already_sample_num_c)
    ConstraintLayout mAlreadySampleNumC;
    @BindView(R.id.no_sample_num_tv)
    TextView mNoSampleNumTv;
    @BindView(R.id.no_sample_num_c)
    ConstraintLayout mNoSampleNumC;
    @BindView(R.id.sample_history_chart_line)
    BarChart mSampleHistoryChartLine;
    @BindView(R.id.change_person_img)
    ImageView mChangePersonImg;

    /**
     * Built once in initData and reused; each showChangePerson call registers a new listener on
     * it.
     */
    private ChangePersonPopWindow changePersonPopWindow;
    /**
     * Null when nothing is stored under teamData, because Gson returns null for a null JSON
     * string.
     */
    private List<RoleBean> roleBeans;
    /**
     * Set once from TimeUtils in initData and sent unchanged with every query; neither picker
     * changes year or month.
     */
    private int year;
    private int month;
    /**
     * Time span sent with every query and to the detail screen; the time picker replaces it and
     * also shows it in mSampleScreenTimeTv.
     */
    private String sample_time = "3";
    /**
     * Reused bar entries, cleared and refilled on each report so bars from an earlier report don't
     * linger.
     */
    private List<BarEntry> sampleChartHistory = new ArrayList<>();
    /**
     * Selected person id, or -1 when no single person is chosen; sent as text in later queries and
     * detail intents.
     */
    private int user = -1;
    /**
     * Never reassigned here, so the first load queries with "-1".
     */
    private String analysisRoll = "-1";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_sample;
    }

    @Override
    public SamplePresenter initPresenter() {
        return new SamplePresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, with the fragment attached, so getContext() can open the shared preferences.
        initData();
    }

    private void initData() {
        year = TimeUtils.getYear();
        month = TimeUtils.getMonth();
        // The first report is requested before the picker exists; its result arrives later through
        // sampleAnalysisSuccess.
        mPresenter.sampleAnalysis(analysisRoll, year, month, sample_time);

        SharedPreferences team = getContext().getSharedPreferences("team", Context.MODE_PRIVATE);
        String teamListData = team.getString("teamData", null);
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the List<RoleBean> element type, which a plain List.class
        // would lose to erasure.
        roleBeans = gson.fromJson(teamListData, new TypeToken<List<RoleBean>>() {
        }.getType());
        changePersonPopWindow = new ChangePersonPopWindow(getContext(), roleBeans, mChangePersonImg);
        // Listeners are set last, after changePersonPopWindow exists, so a tap on the person icon
        // always reaches a built window.
        initListener();
    }

    private void initListener() {
        mSampleAllNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each total opens the detail screen with its own type code: 20, 21 or 22 here.
                startDetails("累计样品发出数", 20);
            }
        });
        mAlreadySampleNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("成交的样品数", 21);
            }
        });
        mNoSampleNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("未成交的样品数", 22);
            }
        });
        mSampleScreenC.setOnClickListener(new View.OnClickListener() {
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
        // The current user is passed so the picker knows the selection; the listener is replaced
        // on every call, so only the newest one receives picks.
        changePersonPopWindow.show();
        changePersonPopWindow.setUserId(user);
        changePersonPopWindow.setChangePersonListener(new ChangePersonPopWindow.ChangePersonListener() {
            @Override
            public void getPersonData(int id) {
                // Stored before querying so later time changes and detail screens use the same
                // person.
                user = id;
                mPresenter.sampleAnalysis(String.valueOf(id), year, month, sample_time);
                changePersonPopWindow.dismiss();
            }

            @Override
            public void getAllData(String roll) {
                // Resets to -1 while this query uses the roll string supplied by the picker.
                user = -1;
                mPresenter.sampleAnalysis(roll, year, month, sample_time);
                changePersonPopWindow.dismiss();
            }
        });
    }

    private void showSettingTime() {
        // A new popup is built on every tap and dismissed by its own callback.
        SettingTimePopupWindow settingTimePopupWindow = new SettingTimePopupWindow(getActivity());
        settingTimePopupWindow.showAtLocation(mSampleScreenC, Gravity.BOTTOM, 0, 0);
        settingTimePopupWindow.setSettingTime(new SettingTimePopupWindow.SettingTimeListener() {
            @Override
            public void settingTime(String month) {
                mSampleScreenTimeTv.setText(month + "个月");
                sample_time = month;
                // The callback's month parameter hides the field, so the field is reached through
                // SampleFragment.this; user goes as text, so after getAllData this sends "-1".
                mPresenter.sampleAnalysis(String.valueOf(user), year, SampleFragment.this.month, sample_time);
                settingTimePopupWindow.dismiss();
            }
        });
    }

    /**
     * Extras carry the title, type code, current time span and the selected user as text, for
     * example "-1" before any person is picked.
     */
    public void startDetails(String title, int type){
        Intent detailsIntent = new Intent(getActivity(), ClientDetailsActivity.class);
        detailsIntent.putExtra("title",title);
        detailsIntent.putExtra("type",type);
        detailsIntent.putExtra("time",sample_time);
        detailsIntent.putExtra("analysisRoll",String.valueOf(user));
        startActivity(detailsIntent);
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
    public void sampleAnalysisSuccess(SampleDataBean sampleDataBean) {
        showSampleData(sampleDataBean);
    }

    /**
     * Rebuilds everything from one response: texts first, then bars, axes and data. Clearing the
     * chart and list first keeps an earlier report from mixing in.
     */
    private void showSampleData(SampleDataBean sampleDataBean) {
        mSampleHistoryChartLine.clear();
        sampleChartHistory.clear();
        mSampleAllNumTv.setText(sampleDataBean.getSampleTotalCount() + "");
        mAlreadySampleNumTv.setText(sampleDataBean.getSampleTurnoverCount() + "");
        mNoSampleNumTv.setText(sampleDataBean.getSampleNotTurnoverCount() + "");

        List<SampleDataBean.SampleCountHistoryBean> sampleCountHistory = sampleDataBean.getSampleCountHistory();
        for (int i = 0; i < sampleCountHistory.size(); i++) {
            // Bar x is the list position, so a three-item history gives bars at x 0, 1 and 2;
            // counts are truncated to int.
            sampleChartHistory.add(new BarEntry(i, sampleCountHistory.get(i).getCount().intValue()));
        }
        Description description = new Description();
        // Empty text hides the chart's default description label.
        description.setText("");
        mSampleHistoryChartLine.setDescription(description);
        YAxis mY = mSampleHistoryChartLine.getAxisRight();
        // Only the left axis shows values.
        mY.setEnabled(false);
        XAxis mX = mSampleHistoryChartLine.getXAxis();
        mX.setDrawGridLines(false);
        mX.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels at whole steps, one per bar index.
        mX.setGranularity(1f);
        mX.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casting truncates, so 1.0 maps to entry 1 and shows its year and month joined by
                // a dot; indices at or past the list size get an empty label. The formatter keeps
                // this response's list until the next report sets a new formatter.
                int index = (int) value;
                return index < sampleCountHistory.size() ? sampleCountHistory.get(index).getYear() + "." + sampleCountHistory.get(index).getMonth() : "";
            }
        });

        BarDataSet barDataSet = new BarDataSet(sampleChartHistory, "");
        barDataSet.setGradientColor(Color.parseColor("#66C2FF"), Color.parseColor("#0084FF"));
        BarData barData = new BarData(barDataSet);
        // invalidate after setData makes the chart redraw with the new bars.
        mSampleHistoryChartLine.setData(barData);
        mSampleHistoryChartLine.invalidate();
    }

    @Override
    public void sampleAnalysisFail(String msg) {

    }
}
