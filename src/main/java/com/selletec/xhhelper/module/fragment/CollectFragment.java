/*
 * Shows the receivable tasks of one module in collapsible lists with a total, optionally filtered
 * by a team member picked from a popup. Every load goes through mPresenter.taskListData(mod_id,
 * analysisRoll): at start, on pull-to-refresh, and after a person is chosen or cleared. The
 * presenter answers through taskSuccess or taskFail. initView sends the first request with
 * whatever mod_id holds at that point, so setMod_id must come first for that request to carry it.
 * user and analysisRoll hold the current filter, which the popup and every reload share.
 */
package com.selletec.xhhelper.module.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.CollectDetailsActivity;
import com.selletec.xhhelper.module.activity.YiShouDetailsActivity;
import com.selletec.xhhelper.module.adapter.CollectWeiShouAdapter;
import com.selletec.xhhelper.module.adapter.CollectYingShouAdapter;
import com.selletec.xhhelper.module.bean.CollectBean;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.contact.CollectContact;
import com.selletec.xhhelper.module.dialogs.ChangePersonPopWindow;
import com.selletec.xhhelper.module.presenter.CollectPresenter;
import com.selletec.xhhelper.utils.TextUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CollectFragment extends BaseFragment<CollectPresenter> implements CollectContact.View {
    @BindView(R.id.collect_all_tv)
    TextView mCollectAllTv;
    @BindView(R.id.expire_rv)
    RecyclerView mExpireRv;
    @BindView(R.id.ll_expire)
    LinearLayout mLlExpire;
    @BindView(R.id.no_expire_rv)
    RecyclerView mNoExpireRv;
    @BindView(R.id.ll_no_expire)
    LinearLayout mLlNoExpire;
    @BindView(R.id.finish_rv)
    RecyclerView mFinishRv;
    @BindView(R.id.ll_finish)
    LinearLayout mLlFinish;
    @BindView(R.id.change_person_img)
    ImageView mChangePersonImg;
    @BindView(R.id.daoqi_img)
    ImageView mDaoQiImg;
    @BindView(R.id.weidaoqi_img)
    ImageView mWeiDaoQiImg;
    @BindView(R.id.jiesuan_img)
    ImageView mJieSuanImg;
    @BindView(R.id.daoqi_tv)
    TextView mDaoqiTv;
    @BindView(R.id.weidaoqi_tv)
    TextView mWeidaoqiTv;
    @BindView(R.id.jiesuan_tv)
    TextView mJiesuanTv;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;


    /**
     * Module id sent with every task request and passed to the finished-items screen.
     */
    private String mod_id;
    private CollectYingShouAdapter collectYingShouAdapter;
    private CollectWeiShouAdapter collectWeiShouAdapter;
    private CollectWeiShouAdapter collectWeiShouAdapter2;

    private List<RoleBean> roleBeans;
    private ChangePersonPopWindow changePersonPopWindow;

    @Override
    public CollectPresenter initPresenter() {
        return new CollectPresenter();
    }

    /**
     * Stores the id for all later requests. The presenter check skips the follow-up when no
     * presenter exists yet.
     */
    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
        spl("切换tab2=" + mod_id);
        if (mPresenter != null) {
            getVisiteList();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    /**
     * user is the selected person's id, handed to the popup to mark the current choice.
     * analysisRoll is the same id as text for the request, and an empty string means no person
     * filter. Example: picking person 42 sets user to 42 and analysisRoll to "42".
     */
    private int user = 100000;
    private String analysisRoll = "";

    private void initView() {
        mPresenter.taskListData(mod_id, analysisRoll);

        // Only pull-down refresh is used. The header is 50 dp tall, and a drag rate of 1 moves it
        // one-to-one with the finger.
        smartRefreshView.setEnableLoadMore(false);
        smartRefreshView.setDragRate(1.0f);
        smartRefreshView.setHeaderHeight(50.f);

        // The team list is read as JSON from teamData in the team preferences. If the key is
        // missing, getString returns null, Gson yields null for roleBeans, and that null is passed
        // on to the popup as is.
        SharedPreferences sp = getContext().getSharedPreferences("team", Context.MODE_PRIVATE);
        String team = sp.getString("teamData", null);
        Gson gson = new Gson();
        roleBeans = gson.fromJson(team, new TypeToken<List<RoleBean>>() {
        }.getType());
        changePersonPopWindow = new ChangePersonPopWindow(getContext(), roleBeans, mChangePersonImg);

        // Expired tasks go to mExpireRv and not-yet-due tasks to mNoExpireRv, each with its own
        // adapter and a vertical list layout.
        collectYingShouAdapter = new CollectYingShouAdapter(R.layout.item_yingshou);
        mExpireRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mExpireRv.setAdapter(collectYingShouAdapter);

        collectWeiShouAdapter = new CollectWeiShouAdapter(R.layout.item_yingshou);
        mNoExpireRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoExpireRv.setAdapter(collectWeiShouAdapter);

        collectWeiShouAdapter2 = new CollectWeiShouAdapter(R.layout.item_yingshou);
    }

    private void initClick() {
        // A refresh repeats the request with the current module and person filter. taskSuccess and
        // taskFail both end the refresh animation.
        smartRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.taskListData(mod_id, analysisRoll);
            }
        });
        mChangePersonImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangePerson();
            }
        });

        // Each header tap toggles its list between VISIBLE and GONE and swaps the arrow to match:
        // right for collapsed, down for expanded.
        mDaoqiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpireRv.getVisibility() == View.VISIBLE) {
                    mDaoQiImg.setImageResource(R.mipmap.arrow_right_icon);
                    mExpireRv.setVisibility(View.GONE);
                } else {
                    mDaoQiImg.setImageResource(R.mipmap.arrow_down_black);
                    mExpireRv.setVisibility(View.VISIBLE);
                }
            }
        });
        mWeidaoqiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoExpireRv.getVisibility() == View.VISIBLE) {
                    mWeiDaoQiImg.setImageResource(R.mipmap.arrow_right_icon);
                    mNoExpireRv.setVisibility(View.GONE);
                } else {
                    mWeiDaoQiImg.setImageResource(R.mipmap.arrow_down_black);
                    mNoExpireRv.setVisibility(View.VISIBLE);
                }
            }
        });
        // The item's data is cast to TaskListBean.DataBean, so each adapter must hold that type.
        // position indexes the adapter's current list.
        collectYingShouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean collectBeanList = (TaskListBean.DataBean) adapter.getData().get(position);
                showDetails(collectBeanList);
            }
        });
        collectWeiShouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean collectBeanList = (TaskListBean.DataBean) adapter.getData().get(position);
                showDetails(collectBeanList);
            }
        });
        collectWeiShouAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean collectBeanList = (TaskListBean.DataBean) adapter.getData().get(position);
                showDetails(collectBeanList);
            }
        });
        // Tapping the finished section opens a separate screen keyed by module id, not a single
        // task.
        mLlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YiShouDetailsActivity.class);
                intent.putExtra("modId", mod_id);
                startActivity(intent);
            }
        });
    }

    /**
     * The details screen gets only the task id, passed under the key taskId.
     */
    private void showDetails(TaskListBean.DataBean collectBeanList) {
        Intent i = new Intent(getActivity(), CollectDetailsActivity.class);
        i.putExtra("taskId", collectBeanList.task_id);
        startActivity(i);
    }

    /**
     * setUserId runs each time the popup opens so it shows the latest choice. The listener is also
     * replaced each time with one that captures this fragment.
     */
    private void showChangePerson() {
        changePersonPopWindow.show();
        changePersonPopWindow.setUserId(user);
        changePersonPopWindow.setChangePersonListener(new ChangePersonPopWindow.ChangePersonListener() {
            @Override
            public void getPersonData(int data) {
                // Choosing a person narrows the list: both forms of the id are stored, the list
                // reloads with that filter and the popup closes.
                user = data;
                analysisRoll = String.valueOf(data);
                mPresenter.taskListData(mod_id, analysisRoll);
                changePersonPopWindow.dismiss();
            }

            @Override
            public void getAllData(String mid) {
                // Choosing everyone clears the filter to the empty string and reloads. The mid
                // argument is not used.
                user = 10000;
                analysisRoll = "";
                mPresenter.taskListData(mod_id, analysisRoll);
                changePersonPopWindow.dismiss();
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_collect;
    }


    private void getVisiteList() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void collectDataSuccess(CollectBean collectBean) {

    }

    @Override
    public void collectDataFail(String message) {
        toast(message);
    }

    @Override
    public void taskSuccess(TaskListBean data) {
        // Ends any running pull-to-refresh before updating the lists.
        smartRefreshView.finishRefresh();
        // When TextUtil.isEmpty reports the total as empty, the previous text stays. For example,
        // a reload that returns an empty totalMoney keeps the last amount shown.
        if (!TextUtil.isEmpty(data.totalMoney)) {
            mCollectAllTv.setText(data.totalMoney);
        }
        // setNewData replaces each list wholesale: back fills the expired list, wait fills the
        // not-yet-due list and finish fills the third adapter.
        collectYingShouAdapter.setNewData(data.back);
        collectWeiShouAdapter.setNewData(data.wait);
        collectWeiShouAdapter2.setNewData(data.finish);
    }

    @Override
    public void taskFail(String message) {
        // A failure also stops the refresh header, so the user can pull again, and shows the
        // message.
        smartRefreshView.finishRefresh();
        toast(message);
    }
}
