/*
 * Shows a paged, searchable list of visit records for one module id, along with a visit-reminder
 * switch stored as a push setting. request reads the date text and the search box and asks
 * VisiteListPresenter for one page of num records. The result comes back through
 * success(VisiteBean), which replaces the list on page 1 and appends otherwise; fail rolls the
 * page back. Refresh, search, date pick, tab change and resume all reset page to 1 before
 * requesting, while load-more increments it. No list request is sent while mod_id is empty.
 */
package com.selletec.xhhelper.module.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.adapter.VisitListAdapter;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.VisiteBean;
import com.selletec.xhhelper.module.contact.VisiteListContact;
import com.selletec.xhhelper.module.presenter.VisiteListPresenter;
import com.selletec.xhhelper.utils.BasisTimesUtils;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.selletec.xhhelper.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Locale;

public class VisiteFragment extends BaseFragment<VisiteListPresenter> implements VisiteListContact.View, VisitListAdapter.Listener {
    @BindView(R.id.edit_search)
    IconCenterEditText editSearch;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    /**
     * Sets only the date the picker first shows. It is not changed when a date is picked, so the
     * picker always opens on the date this fragment was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private String mod_id;
    /**
     * Page numbers start at 1. The page is rolled back when a later page comes back empty or
     * fails.
     */
    private int page = 1;
    /**
     * Page size, sent to the presenter as text.
     */
    private int num = 20;
    private VisitListAdapter visitListAdapter;
    /**
     * Mirrors the visit_remind push setting. success(PushSettingBean) sets it and a child click in
     * the list flips it.
     */
    private boolean isCheck;
    /**
     * Overwritten by request with the current text of tvTime.
     */
    private String time;

    public VisiteFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_visite;
    }

    @Override
    public VisiteListPresenter initPresenter() {
        return new VisiteListPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is requested here, and onResume then runs and requests page 1 again.
        initView();
        getVisiteList();
    }

    private void initView() {
        initAdapter();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 reloads the first page, replacing any pages appended by load-more.
        page = 1;
        getVisiteList();
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
        spl("切换tab2=" + mod_id);
        // While mPresenter is still null, only the id is stored, and the first request made after
        // view setup uses it.
        if (mPresenter != null) {
            page = 1;
            getVisiteList();
        }
    }

    public void getVisiteList() {
        // The reminder setting is fetched again on every call, alongside the list.
        mPresenter.getPushSetting();
        request();
    }

    public void request() {
        time = tvTime.getText().toString();
        // The search text is trimmed, so input of only spaces searches for an empty string.
        String search = editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(mod_id)) {
            // Page and size go out as text; for example, page 3 with num 20 sends "3" and "20".
            mPresenter.visite_list(mod_id, page + "", num + "", time, search);
        }
    }

    private void initAdapter() {
        smartRefreshView.setDragRate(1f);
        smartRefreshView.setHeaderHeight(50);
        smartRefreshView.setEnableLoadMore(true);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        visitListAdapter = new VisitListAdapter(R.layout.item_visit_item);
        recyList.addItemDecoration(new RecycleViewDivider(getContext(), 1, ConvertUtils.dp2px(1), getResources().getColor(R.color.colorEAEAEA)));
        recyList.setAdapter(visitListAdapter);
        recyList.setLayoutManager(new LinearLayoutManager(getContext()));
        visitListAdapter.setEmptyView(getEmptyView(R.layout.task_empty_view, R.mipmap.empty_search, "暂无数据"));
        // A tapped row opens VisiteDetailActivity with its visit_id under the key "id".
        visitListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VisiteBean.DataBean datum = (VisiteBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", datum.getVisit_id());
                ActivityUtils.startActivity(bundle, VisiteDetailActivity.class);
            }
        });
        visitListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch flips locally and the new value is sent and shown in the adapter
                // without waiting for the server to answer.
                isCheck = !isCheck;
                mPresenter.pushSetting("visit_remind", isCheck ? "1" : "0");
                visitListAdapter.setPush(isCheck);
            }
        });
        visitListAdapter.setListener(VisiteFragment.this);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    request();
                    KeyboardUtils.hideSoftInput(getActivity());
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void success(VisiteBean bean) {

        // Page 1 replaces the list. A later page is appended when it has rows. An empty later page
        // undoes the increment from onLoadMore, so the next load-more asks for the same page; for
        // example, an empty page 2 sets page back to 1 and the next load-more requests 2 again.
        if (page == 1) {
            visitListAdapter.setNewData(bean.list);
        } else {
            if (bean.list.size() > 0)
                visitListAdapter.addData(bean.list);
            else
                page--;
        }
        // Both finish calls run because the same response may answer either a refresh or a
        // load-more.
        smartRefreshView.finishRefresh();
        smartRefreshView.finishLoadMore();
    }

    @Override
    public void success(PushSettingBean bean) {
        // Any nonzero visit_remind means reminders are on.
        isCheck = bean.visit_remind != 0;
        visitListAdapter.setPush(isCheck);
    }

    @Override
    public void success(String bean) {

    }

    @Override
    public void fail(String message) {
        // Only pages above 1 are rolled back, so page never drops below 1.
        if (page > 1) page--;
        smartRefreshView.finishRefresh();
        smartRefreshView.finishLoadMore();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        if (!CommonUtil.throttleFirst()) return;
        // A theme id of 0 lets DatePickerDialog use the activity's default dialog theme.
        showDatePickerDialog(getActivity(), 0, calendar);
    }

    public void showDatePickerDialog(Activity activity, int themeResId, Calendar calendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The month (i1) arrives zero-based, following Calendar, together with year i and
                // day i2. A new date also restarts paging from page 1.
                time = BasisTimesUtils.yearAndMonthAndDay(i, i1, i2);
                tvTime.setText(time);
                page = 1;
                request();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void checkedChangeListener(boolean isOn) {
        mPresenter.pushSetting("visit_remind", isOn ? "1" : "0");//是否提醒0关1开
    }


    /**
     * Created with the fragment and attached in initAdapter. Load-more and refresh both go through
     * request, so they share its mod_id check.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is raised before the request. success and fail lower it again on an empty
            // or failed page.
            page++;
            request();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A pull-to-refresh clears both the date and search filters, so page 1 is fetched with
            // empty filters.
            tvTime.setText("");
            editSearch.setText(null);
            page = 1;
            request();
        }
    };

}
