/*
 * Shows a paged list of finished tasks for the module id passed in the "mapkey" extra, filtered by
 * an optional date range and keyword. Every list request goes through getFinishTask, which writes
 * the module id, the page, optional start and end times and a page size of 20 into one shared map
 * and passes it to the presenter. The HistoryTaskBean success callback replaces the list on page 1
 * and appends on later pages. A null response or a failure moves the page back. onResume,
 * pull-to-refresh, keyword edits, the search action and a complete date range all reset to page 1
 * before loading. Deleting an item asks for confirmation first, and a string success result shows
 * a toast and reloads from page 1.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.HistoryTaskListAdapter;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.contact.TaskFinishContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.dialogs.DateDialog;
import com.selletec.xhhelper.module.presenter.TaskFinishPresenter;
import com.selletec.xhhelper.utils.BasisTimesUtils;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:完成任务的筛选和查询
 */
public class SearchFinishTaskActivity extends BaseActivity<TaskFinishPresenter> implements TaskFinishContact.View {

    /**
     * The bound fields are not private because the generated binder assigns them directly.
     */
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.recy_finish_task)
    RecyclerView recyEnd;
    @BindView(R.id.finish_edit)
    EditText mFinishEdit;
    @BindView(R.id.ll_finish_edit)
    LinearLayout mLlFinishEdit;
    @BindView(R.id.finish_search_img)
    ImageView mFinishSearchImg;
    //模块id
    private String mod_id;
    private HistoryTaskListAdapter endTaskListAdapter;
    //开始日期、结束日期
    private String startDate = "", endDate = "";
    /**
     * dateType is 1 for the start date and 2 for the end date. It is set before the dialog opens
     * so that the shared callback knows which field to fill.
     */
    private int year, mon, day, dateType;
    /**
     * Starts at 1. Load-more raises it before the request, and a null result or failure lowers it
     * again.
     */
    private int page = 1;
    /**
     * Query parameters shared by every list request. Once "keyword" is set it stays in later
     * requests, including pull-to-refresh, until the search text is cleared.
     */
    private Map map = new HashMap();
    private List<HistoryTaskBean.DataBean> finishList = new ArrayList<>();

    @Override
    protected TaskFinishPresenter initPresenter() {
        return new TaskFinishPresenter();
    }


    @Override
    protected void initData() {

        headBack();
        setHeadName("完成任务");

        Intent intent = getIntent();
        // This module id goes into the adapter, every list query, the delete request and the
        // screens opened from the list.
        mod_id = intent.getStringExtra("mapkey");

        initEndAdapter();
        smartRefreshView.setEnableLoadMore(true);
        smartRefreshView.setDragRate(1);
        smartRefreshView.setHeaderHeight(50);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity comes back to the foreground, for example after
        // returning from the detail screen.
        page = 1;
        getFinishTask();
    }



    private void initEndAdapter() {
        endTaskListAdapter = new HistoryTaskListAdapter(R.layout.item_task_finish, 4, mod_id);
        recyEnd.setAdapter(endTaskListAdapter);
        recyEnd.setLayoutManager(new LinearLayoutManager(this));
        endTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's current data, which holds the rows from the
                // latest responses.
                HistoryTaskBean.DataBean bean = (HistoryTaskBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_task_content:
                    // Both the content row and the time label open the detail screen (type 2).
                    case R.id.tv_finish_time:

                        jumpSampleTask(bean.task_id, 2);
                        break;

                    case R.id.iv_delete:
                        deleteLocalPos = position;
                        showConfirmDialog(bean.task_id, 4);
                        break;

                    default:
                        break;
                }
            }
        });
        endTaskListAdapter.setNewData(finishList);
        endTaskListAdapter.setEmptyView(getEmptyView(R.layout.task_empty_view,
                R.mipmap.empty_search, "抱歉，没有任务记录~"));
    }

    private void showConfirmDialog(String taskId, int i) {

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(getString(R.string.sure_delete_task), getString(R.string.sure));
        dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {

                // Uses its own map, separate from the shared list query, so delete parameters
                // never end up in later list requests.
                Map<String, String> map = new HashMap<>();
                map.put("mod_id", mod_id);
                map.put("task_id", taskId);
                mPresenter.del_history_task(map);
            }
        });
    }



    private void jumpSampleTask(TaskListBean.DataBean bean) {

        SampleTaskBean sampleTask = new SampleTaskBean();
        sampleTask.setMod_id(mod_id);
        sampleTask.setTask_id(bean.task_id);
        IntentUtil.jump(CreateModifyTaskActivity.class, sampleTask, 0);
    }

    private void jumpSampleTask(String taskId, int type) {

        SampleTaskBean bean = new SampleTaskBean();
        // The module id is stored in shared preferences under "mod_id" as well as passed in the
        // bean.
        SharedPreUtil.putString(this, "mod_id", mod_id);
        bean.setMod_id(mod_id);
        bean.setTask_id(taskId);
        // Type 1 opens the create/modify screen and type 2 opens the detail screen; any other
        // value opens nothing.
        if (type == 1) {
            IntentUtil.jump(CreateModifyTaskActivity.class, bean, 0);

        } else if (type == 2) {

            IntentUtil.jump(TaskDetailActivity.class, bean, 0);

        }
    }
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

            // The page is advanced before the request, so a failure has to roll it back.
            page++;
            getFinishTask();

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

            // Refresh clears the date filters and their labels but keeps any keyword already in
            // the shared map.
            page = 1;
            finishList.clear();
            startDate = "";
            endDate = "";
            tv_end_date.setText("");
            tv_start_date.setText("");
            getFinishTask();
        }
    };

    @Override
    protected void initListener() {
        mFinishEdit.setOnEditorActionListener(editorActionListener);
        mFinishSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between VISIBLE and INVISIBLE, so the search row keeps its space in the
                // layout while hidden.
                if(mLlFinishEdit.getVisibility()==View.VISIBLE){
                    mLlFinishEdit.setVisibility(View.INVISIBLE);
                }else{
                    mLlFinishEdit.setVisibility(View.VISIBLE);
                }
            }
        });
        mFinishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sends a request at once. Clearing the text removes the keyword.
                if(!TextUtil.isEmpty(s.toString())){
                    map.put("keyword",s.toString());
                    page = 1;
                    getFinishTask();
                } else if (map.containsKey("keyword")) {
                    map.remove("keyword");
                    page = 1;
                    getFinishTask();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed. Empty text leaves any earlier keyword in place,
            // and the keyboard is hidden either way.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtil.isEmpty(v.getText().toString())) {
                    map.put("keyword", v.getText().toString());
                    page = 1;
                    getFinishTask();
                }
                KeyboardUtils.hideSoftInput(SearchFinishTaskActivity.this);
                return true;
            }
            return false;
        }
    };

    /**
     * 展示弹框
     */
    @Override
    public void showDialog() {

        displayDialog();

    }

    /**
     * 隐藏弹框
     */
    @Override
    public void hideDialog() {
        dissmissDialog();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {

        // When throttleFirst returns false the click is dropped, so rapid repeated taps cannot
        // open several dialogs.
        if (!CommonUtil.throttleFirst()) {

            return;
        }

        switch (view.getId()) {
            case R.id.tv_start_date:
                dateType = 1;
                selectDate(year, mon, day);
                break;
            case R.id.tv_end_date:
                dateType = 2;
                selectDate(year, mon, day);
                break;
            default:
                break;
        }
    }

    private void selectDate(int year, int month, int day) {

        DateDialog dialog = null;
        dialog = new DateDialog(SearchFinishTaskActivity.this, dateType == 1 ? "开始日期" : "截止日期",
                year, month, day, 2, new DateDialog.InterfaceDateDialog() {
            @Override
            public void getTime(String date) {

                if (dateType == 1) {
                    // The start must be strictly earlier than an existing end, so picking the same
                    // day as the end is rejected because the two times are equal.
                    Long longTimeOfYMD = BasisTimesUtils.getLongTimeOfYMD(date);

                    if (!TextUtil.isEmpty(endDate)) {
                        if (BasisTimesUtils.getLongTimeOfYMD(endDate) > longTimeOfYMD) {
                            startDate = date;
                            tv_start_date.setText(startDate);
                        } else {
                            toast("开始日期应小于截止日期");
                        }
                    } else {

                        startDate = date;
                        tv_start_date.setText(startDate);
                    }
                } else if (dateType == 2) {
                    Long longTimeOfYMD = BasisTimesUtils.getLongTimeOfYMD(date);

                    if (!TextUtil.isEmpty(startDate)) {

                        Long startTime = BasisTimesUtils.getLongTimeOfYMD(startDate);
                        // The end must be strictly later than the start; an equal time shows the
                        // error toast and keeps the old end.
                        if (longTimeOfYMD > startTime) {
                            endDate = date;
                            tv_end_date.setText(endDate);
                        } else {
                            toast("截止日期应大于开始日期");
                        }
                    } else {
                        endDate = date;
                        tv_end_date.setText(endDate);
                    }
                }

                // A request is sent here only once both bounds are set. A single bound just
                // updates its label, though any later request still includes it.
                if (!startDate.isEmpty() && !endDate.isEmpty()) {

                    page = 1;
                    finishList.clear();
                    getFinishTask();
                }
            }
        });
        dialog.show();
    }
    private int deleteLocalPos ;

    private void getFinishTask() {

        // The map is reused across calls, so the keyword stays in it. The time keys are removed
        // when their dates are empty, so bounds cleared by refresh are not sent again.
        map.put("mod_id", mod_id);
        map.put("page", page);
        if (!TextUtil.isEmpty(startDate)) {

            Long longTimeOfYMD = BasisTimesUtils.getLongTimeOfYMD(startDate);
            map.put("start_time", longTimeOfYMD);
        } else {
            map.remove("start_time");
        }
        if (!TextUtil.isEmpty(endDate)) {

            Long longTimeOfYMD = BasisTimesUtils.getLongTimeOfYMD(endDate);
            map.put("end_time", longTimeOfYMD);
        } else {
            map.remove("end_time");
        }
        // Page size: each request asks for 20 rows.
        map.put("num", 20);

        mPresenter.finish_task_list(map);
    }

    @Override
    public void success(HistoryTaskBean bean) {
        if (bean != null) {

            // Page 1 replaces the adapter's data and later pages append to it.
            if (page == 1) {
                endTaskListAdapter.setNewData(bean.list);
            } else {

                endTaskListAdapter.addData(bean.list);
            }
        } else {
            // Example: a null result while loading page 3 sets the page back to 2, so the next
            // load-more asks for page 3 again.
            if (page > 1) {
                page--;
            }
        }
        // Both refresh and load-more are finished whichever gesture started the request, each
        // after a 200 ms delay.
        smartRefreshView.finishRefresh(200);
        smartRefreshView.finishLoadMore(200);
    }

    @Override
    public void success(String s) {

        toast(s);
        page = 1;
        getFinishTask();
    }

    @Override
    public void fail(String s) {
        toast(s);
        // The same rollback as a null result: the failed page is asked for again on the next
        // load-more.
        if (page > 1) {
            page--;
        }
        smartRefreshView.finishRefresh(200);
        smartRefreshView.finishLoadMore(200);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_search;
    }

}
