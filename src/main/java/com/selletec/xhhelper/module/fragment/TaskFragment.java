/*
 * Shows the task lists of one module, chosen by mod_id ("1" to "5"), in four sections (local,
 * processing, feedback and end), each backed by its own LocalTaskListAdapter and filled from
 * TaskListPresenter through the success callbacks. Row taps open the editor or the detail screen,
 * and confirm dialogs send delete, status-change or finish requests. msgType, deleteType and
 * deleteLocalPos record which request is pending, so the shared success(String) knows whether to
 * drop one row or reload everything. Three notification switches send per-module push keys and
 * then fetch the settings again to redraw themselves. initView must run before any load, because
 * it creates the adapters the callbacks write into and registers with EventBus; onDestroyView
 * unregisters.
 */
package com.selletec.xhhelper.module.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.activity.SearchFinishTaskActivity;
import com.selletec.xhhelper.module.activity.TabManagerActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.adapter.LocalTaskListAdapter;
import com.selletec.xhhelper.module.bean.ImageItem;
import com.selletec.xhhelper.module.bean.MsgEvent;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.TaskListContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.presenter.TaskListPresenter;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.utils.CacheUtil;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.UnitUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment<TaskListPresenter> implements TaskListContact.View {

    @BindView(R.id.tv_stastic)
    TextView tv_stastic;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.recy_local)
    RecyclerView recy_local;
    @BindView(R.id.ll_local)
    LinearLayout llLocal;
    @BindView(R.id.tv_local_title)
    TextView tv_local_title;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.tv_processing_title)
    TextView tvProcessingTitle;
    @BindView(R.id.recy_processing)
    RecyclerView recyProcessing;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.tv_feedback_title)
    TextView tvFeedbackTitle;
    @BindView(R.id.recy_feedback)
    RecyclerView recyFeedback;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.tv_end_title)
    TextView tvEndTitle;
    @BindView(R.id.recy_end)
    RecyclerView recyEnd;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.ll_end_notify)
    LinearLayout llEndNotify;
    @BindView(R.id.ll_feedback_notify)
    LinearLayout llFeedbackNotify;
    @BindView(R.id.ll_processing_notify)
    LinearLayout llProcessingNotify;

    @BindView(R.id.tv_end_notify_title)
    TextView tvEndNotifyTitle;
    @BindView(R.id.tv_feedback_notify_title)
    TextView tvFeedbackNotifyTitle;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;

    @BindView(R.id.cb_feedback_notify)
    ImageView cbFeedbackNotify;
    @BindView(R.id.cb_processing_notify)
    ImageView cbProcessingNotify;
    @BindView(R.id.cb_end_notify)
    ImageView cbEndNotify;
    /**
     * Holds the last push-setting key chosen in onViewClicked. It keeps its value between clicks,
     * so a mod_id outside 1 to 5 sends whatever key was chosen last.
     */
    private String key = "";

    /**
     * For the local and processing sections, a true flag means the section's list is hidden:
     * onViewClicked sets it to GONE when the flag is true.
     */
    private boolean localExpand, progressExpand, feedBackExpand, endExpand, isShowLocal;
    /**
     * One adapter per section, built with section numbers 1 (local), 2 (processing), 3 (feedback)
     * and 4 (end) and the mod_id current at creation.
     */
    private LocalTaskListAdapter localTaskListAdapter, progressTaskListAdapter, feedBackTaskListAdapter, endTaskListAdapter;
    private List<TaskTabBean.DataBean> tabList = new ArrayList<>();
    /**
     * msgType marks which request success(String) answers: 1 delete, 2 status change, 3 finish, 0
     * none. deleteType is 1 for the local list and 4 for the end list. deleteLocalPos is the
     * adapter row to remove.
     */
    private int msgType, deleteType, deleteLocalPos;
    private View emptyView, inviteView;
    private TaskTabBean tabBean;
    private List<TaskListBean.DataBean> emptyList = new ArrayList<>();
    /**
     * Copies of the server's read counts, adjusted locally by setRead until the next list load
     * overwrites them.
     */
    private int unread, read;
    /**
     * State of the processing, feedback and end notification switches, filled by
     * success(PushSettingBean); a click sends the opposite of this value.
     */
    private boolean isOpenNotify1, isOpenNotify2, isOpenNotify3;
    private String mod_id = "";
    private String input = "";
    private Uri contentUri;
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private int picType;
    private ImageItem latestImage;
    private String imageUrl;
    private boolean started = false;
    private static final int PHOTO_TK = 2;
    private int content_ext;
    private String filePath;
    private boolean isRecordAudio;
    private CustomPopWindow popInviteMember;
    private AudioRecoderUtils utils;
    private boolean touched = false;
    private boolean cancelled = false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_task;
    }

    /**
     * initView comes first: it creates the adapters that the list callbacks fill and registers for
     * events before any request is sent.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        getTaskList();
        setItemTitle(mod_id);
    }

    /**
     * Reloads the lists and relabels the sections each time the fragment returns, so changes made
     * in the editor or detail screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        setItemTitle(mod_id);
        getTaskList();
    }

    /**
     * Can be called before the presenter exists; then it only stores the id, and the lifecycle
     * calls load it later. Titles are not relabelled here, only on the next resume or refresh.
     */
    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
        spl("切换tab2=" + mod_id);
        if (mPresenter != null) {
            getTaskList();
        }
    }

    private int type = 1;

    /**
     * Only a click event with non-empty search text reloads the lists; every other event is logged
     * and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(MsgEvent event) {
        boolean isClick = event.isClick();
        String search = event.getSearch();
        spl("刷新任务列表=" + search);
        if (isClick && !search.isEmpty()) {
            isShowLocal = true;
            getTaskList();
        }
    }

    /**
     * With no module id set, falls back to the id saved in preferences and posts a MsgEvent for
     * other subscribers. The list request is skipped while the id is still empty, but push
     * settings are always requested.
     */
    private void getTaskList() {
        spl("根据mod_id获取任务列表=" + mod_id);
        if (TextUtils.isEmpty(mod_id)) {
            mod_id = SharedPreUtil.getString(getActivity(), "mod_id");
            MsgEvent msgEvent = new MsgEvent(50, 50, "刷新");
            EventBus.getDefault().post(msgEvent);
        }
        if (!TextUtils.isEmpty(mod_id))
            mPresenter.task_list(mod_id);
        mPresenter.getPushSetting();
    }

    /**
     * Only pull-to-refresh is enabled; load-more is turned off. EventBus registration here is
     * paired with the unregister in onDestroyView.
     */
    public void initView() {
        initLocalAdapter();
        initProgressAdapter();
        initFeedBackAdapter();
        initEndAdapter();
        localTaskListAdapter.setEmptyView(getEmptyView());
        progressTaskListAdapter.setEmptyView(getEmptyView());
        feedBackTaskListAdapter.setEmptyView(getEmptyView());
        endTaskListAdapter.setEmptyView(getEmptyView());
        smartRefreshView.setEnableLoadMore(false);
        smartRefreshView.setDragRate(1.0f);
        smartRefreshView.setHeaderHeight(50f);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        EventBus.getDefault().register(this);

        initListener();
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        }

        // Without a module id, the refresh waits 3000 ms, stops the spinner, and only stores the
        // saved id and posts an event; the lists load on a later getTaskList call. With an id, it
        // reloads and relabels at once.
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (TextUtils.isEmpty(mod_id)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshView.finishRefresh();
                        mod_id = SharedPreUtil.getString(getActivity(), "mod_id");
                        MsgEvent msgEvent = new MsgEvent(50, 50, "刷新");
                        EventBus.getDefault().post(msgEvent);
                    }
                }, 3000);
                return;
            }
            getTaskList();
            setItemTitle(mod_id);

        }
    };

    /**
     * First hides the amount line and its divider, then relabels per module. For a number outside
     * 1 to 5 only that hiding happens. Modules 3 and 4 hide the feedback section and leave the end
     * section's visibility as it was.
     */
    private void setItemTitle(String mod_id) {
        if (TextUtils.isEmpty(mod_id)) {
            return;
        }
        int mod = UnitUtil.toInt(mod_id);
        tv_stastic.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        switch (mod) {
            case 1://样品管理
                llEndNotify.setVisibility(View.GONE);
                tvFeedbackNotifyTitle.setText("发出通知");
                tvProcessingTitle.setText("样品处理中");
                tvFeedbackTitle.setText("样品完成");
                llFeedback.setVisibility(View.VISIBLE);
                tvEndTitle.setText(getString(R.string.history_task));
                llEnd.setVisibility(View.GONE);
                break;
            case 2://打版设计
                llEndNotify.setVisibility(View.GONE);
                tvFeedbackNotifyTitle.setText("完成通知");
                tvProcessingTitle.setText("打版进行中");
                tvFeedbackTitle.setText("打版完成");
                llFeedback.setVisibility(View.VISIBLE);
                llEnd.setVisibility(View.GONE);
                tvEndTitle.setText(getString(R.string.history_task));
                break;
            case 3://开发
                llEndNotify.setVisibility(View.GONE);
                tvFeedbackNotifyTitle.setText("结束通知");
                tvProcessingTitle.setText("开发进行中");
                tvEndTitle.setText("开发完成");
                llFeedback.setVisibility(View.GONE);
                break;
            case 4://客诉
                llEndNotify.setVisibility(View.GONE);
                tvFeedbackNotifyTitle.setText("结束通知");
                tvProcessingTitle.setText("未解决的客诉");
                tvEndTitle.setText("已解决");
                llFeedback.setVisibility(View.GONE);
                break;
            case 5://订单跟进
                // Only module 5 turns on the amount line; it is turned off above for
                // other modules.
                tv_stastic.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                llEndNotify.setVisibility(View.GONE);
                tvFeedbackNotifyTitle.setText("发出通知");
                tvProcessingTitle.setText("订单进行中");
                tvFeedbackTitle.setText("订单完成");
                llFeedback.setVisibility(View.VISIBLE);
                tvEndTitle.setText(getString(R.string.history_task));
                llEnd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Tapping a local row marks it read and opens the editor (jump type 1). The child click
     * records the row position and asks to delete through del_task (type 1).
     */
    private void initLocalAdapter() {
        localTaskListAdapter = new LocalTaskListAdapter(R.layout.item_task_finish,
                1, mod_id);
        recy_local.setAdapter(localTaskListAdapter);
        recy_local.setLayoutManager(new LinearLayoutManager(getContext()));
        localTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean bean = (TaskListBean.DataBean) adapter.getData().get(position);
                setRead(localTaskListAdapter, bean);
                jumpSampleTask(bean.task_id, 1);
            }
        });
        localTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean bean = (TaskListBean.DataBean) adapter.getData().get(position);
                deleteLocalPos = position;
                showConfirmDialog(bean.task_id, 1);
            }
        });
    }

    private void initProgressAdapter() {
        progressTaskListAdapter = new LocalTaskListAdapter(R.layout.item_task_finish,
                2, mod_id);
        recyProcessing.setAdapter(progressTaskListAdapter);
        recyProcessing.setLayoutManager(new LinearLayoutManager(getContext()));
        progressTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean bean = (TaskListBean.DataBean) adapter.getData().get(position);
                setRead(progressTaskListAdapter, bean);
                jumpSampleTask(bean.task_id, 2);
            }
        });
        // Picks the dialog text and the type for showFinishDialog. Since && binds before ||, the
        // first test reads (send_type 0 and module 1 or 5) or send_type 10. Example: module 2 with
        // send_type 0 skips that branch, sets type -1, and confirming calls change_task_status.
        // Module 3 sets showType 3, so confirming calls finish_task. send_type 10 in any module
        // asks for shipping details, and confirming opens the editor instead of calling the
        // server.
        progressTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean bean = (TaskListBean.DataBean) adapter.getData().get(position);
                int type = bean.send_type;
                String content = "";
                String leftContent = "返回";
                String rightContent = "确认完成";
                int showType = 2;
                if (type == 0 && UnitUtil.toInt(mod_id) != 2 && UnitUtil.toInt(mod_id) != 3 && UnitUtil.toInt(mod_id) != 4 || type == 10) {
                    content = type == 10 ? "请填写快递单号" : "请填写发送方式";
                    leftContent = "暂不填写";
                    rightContent = "立即填写";
                    showType = 2;
                } else if (UnitUtil.toInt(mod_id) == 1) {
                    content = "样品处理完成？";
                    type = 2;
                    showType = 2;
                } else if (UnitUtil.toInt(mod_id) == 2) {
                    content = "确认打版完成？";
                    type = -1;
                    leftContent = "返回";
                    rightContent = "确认完成";
                    showType = 2;
                } else if (UnitUtil.toInt(mod_id) == 5) {
                    type = 2;
                    content = "确认订单完成？";
                    showType = 2;
                } else if (UnitUtil.toInt(mod_id) == 3 || UnitUtil.toInt(mod_id) == 4) {
                    type = 3;
                    content = "您确定要关闭该任务";
                    leftContent = "取消";
                    rightContent = "确定";
                    showType = 3;
                }
                showFinishDialog(bean.task_id, content, type, showType, leftContent, rightContent);
            }
        });
    }

    /**
     * Acts only on unread rows, so tapping the same row again does not lower the count twice. The
     * counts and row change before task_read answers.
     */
    private void setRead(LocalTaskListAdapter listAdapter, TaskListBean.DataBean bean) {
        if (bean.is_read == 0) {
            unread--;
            read++;
            setReadCount(unread, read);
            bean.is_read = 1;
            listAdapter.notifyDataSetChanged();
            mPresenter.task_read(mod_id, bean.task_id);//标记已读
        }
    }

    /**
     * Saves mod_id to preferences so getTaskList's fallback finds it later. Type 1 opens the
     * editor, type 2 the detail screen, and any other value opens nothing.
     */
    private void jumpSampleTask(String task_id, int type) {
        SampleTaskBean bean = new SampleTaskBean();
        SharedPreUtil.putString(getActivity(), "mod_id", mod_id);
        bean.setMod_id(mod_id);
        bean.setTask_id(task_id);
        if (type == 1) {
            IntentUtil.jump(CreateModifyTaskActivity.class, bean, 0);
        } else if (type == 2) {
            IntentUtil.jump(TaskDetailActivity.class, bean, 0);
        }
    }

    private void jumpSampleTaskForImg(String url) {
        SampleTaskBean bean = new SampleTaskBean();
        bean.setMod_id(mod_id);
        bean.setImage(url);
        IntentUtil.jump(CreateModifyTaskActivity.class, bean, 0);
    }

    /**
     * The feedback section's child click always offers to close the task; showType 3 makes the
     * confirm call finish_task.
     */
    private void initFeedBackAdapter() {
        feedBackTaskListAdapter = new LocalTaskListAdapter(R.layout.item_task_item,
                3, mod_id);
        recyFeedback.setAdapter(feedBackTaskListAdapter);
        recyFeedback.setLayoutManager(new LinearLayoutManager(getContext()));
        feedBackTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean bean = (TaskListBean.DataBean) adapter.getData().get(position);
                setRead(feedBackTaskListAdapter, bean);
                jumpSampleTask(bean.task_id, 2);
            }
        });
        feedBackTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean bean = (TaskListBean.DataBean) adapter.getData().get(position);
                showFinishDialog(bean.task_id, "您确定要关闭该任务", 1, 3, "取消", "确定");
            }
        });
    }

    /**
     * The end section sets no row click listener; instead the child view id decides. Content, time
     * and contact open the detail screen, and the delete icon goes to del_history_task through
     * type 4.
     */
    private void initEndAdapter() {
        endTaskListAdapter = new LocalTaskListAdapter(R.layout.item_task_finish, 4, mod_id);
        recyEnd.setAdapter(endTaskListAdapter);
        recyEnd.setLayoutManager(new LinearLayoutManager(getContext()));
        endTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.DataBean bean = (TaskListBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_task_content:
                    case R.id.tv_finish_time:
                    case R.id.ll_contact:
                        setRead(endTaskListAdapter, bean);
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
    }


    @Override
    public TaskListPresenter initPresenter() {
        return new TaskListPresenter();
    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @Override
    public void showError(String obj) {
        toastLong(obj);
    }

    /**
     * Type 1 calls del_task and any other type calls del_history_task. msgType and deleteType are
     * set only on confirm, so cancelling leaves them as they were. The row itself is removed later
     * in success(String), using deleteLocalPos saved at click time.
     */
    private void showConfirmDialog(String task_id, int type) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show(getString(R.string.sure_delete_task), getString(R.string.sure));
        confirmDialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                Map<String, String> map = new HashMap<>();
                map.put("mod_id", mod_id);
                map.put("task_id", task_id);
                msgType = 1;
                deleteType = type;
                if (type == 1) {
                    mPresenter.del_task(map);
                } else {
                    mPresenter.del_history_task(map);
                }
            }
        });

    }

    /**
     * For showType 2 with type 0 or 10, nothing goes to the server: the editor opens with a
     * ListsBean of status 99 and request code 99. Other types call change_task_status, and
     * showType 3 calls finish_task; any other showType does nothing on confirm.
     */
    private void showFinishDialog(String task_id, String content, int type, int showType, String leftContent, String rightContent) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show(content, leftContent, rightContent);
        confirmDialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                Map<String, String> map = new HashMap<>();
                map.put("mod_id", mod_id);
                map.put("task_id", task_id);
                if (showType == 2) {
                    if (type == 0 || type == 10) {
                        TaskDetailBean.ListsBean item = new TaskDetailBean.ListsBean();
                        item.setMod_id(UnitUtil.toInt(mod_id));
                        item.setTask_id(UnitUtil.toInt(task_id));
                        item.setStatus(99);
                        IntentUtil.jump(CreateModifyTaskActivity.class, item, 99);

                    } else {
                        msgType = 2;
                        mPresenter.change_task_status(map);
                    }
                } else if (showType == 3) {
                    msgType = 3;
                    mPresenter.finish_task(map);
                }
            }
        });
    }


    /**
     * throttleFirst drops rapid repeat clicks. A switch sends "0" when it is on and "1" when it is
     * off, and pushSetSuccess then refetches the settings to redraw it. The feedback and end
     * headers and the search text all open the search screen with mod_id.
     */
    @OnClick({R.id.tv_search_time, R.id.ll_local, R.id.ll_processing, R.id.ll_feedback, R.id.ll_end,
            R.id.cb_processing_notify, R.id.cb_feedback_notify, R.id.cb_end_notify})
    public void onViewClicked(View view) {
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cb_processing_notify:

                switch (UnitUtil.toInt(mod_id)) {
                    case 1:
                        key = "new_sample";
                        break;
                    case 2:
                        key = "new_proofing";
                        break;
                    case 3:
                        key = "new_develop";
                        break;
                    case 4:
                        key = "new_complain";
                        break;
                    case 5:
                        key = "new_order";
                        break;
                }
                mPresenter.pushSetting(key, isOpenNotify1 ? "0" : "1");
                break;
            case R.id.cb_feedback_notify:
                switch (UnitUtil.toInt(mod_id)) {
                    case 1:
                        key = "sample_send";
                        break;
                    case 2:
                        key = "proofing_finish";
                        break;
                    case 3:
                        key = "develop_end";
                        break;
                    case 4:
                        key = "complain_end";
                        break;
                    case 5:
                        key = "order_send";
                        break;
                }
                mPresenter.pushSetting(key, isOpenNotify2 ? "0" : "1");
                break;
            case R.id.cb_end_notify:
                switch (UnitUtil.toInt(mod_id)) {
                    case 1:
                        key = "sample_end";
                        break;
                    case 2:
                        key = "proofing_end";
                        break;
                    case 3:
                        key = "develop_end";
                        break;
                    case 4:
                        key = "complain_end";
                        break;
                    case 5:
                        key = "order_send";
                        break;
                }
                mPresenter.pushSetting(key, isOpenNotify3 ? "0" : "1");
                break;
            case R.id.tv_search_time:
                IntentUtil.jump(getActivity(), SearchFinishTaskActivity.class, mod_id);
                break;
            case R.id.ll_local:
                localExpand = !localExpand;
                recy_local.setVisibility(localExpand ? View.GONE : View.VISIBLE);
                // A hidden list gets the right-pointing icon; a shown list gets the down arrow.
                Drawable rightIcon = localExpand ? getResources().getDrawable(R.mipmap.task_right_icon) : getResources().getDrawable(R.mipmap.arrow_down_black);
                tv_local_title.setCompoundDrawablesWithIntrinsicBounds(rightIcon, null, null, null);
                break;
            case R.id.ll_processing:
                progressExpand = !progressExpand;
                recyProcessing.setVisibility(progressExpand ? View.GONE : View.VISIBLE);
                Drawable rightIcon2 = progressExpand ? getResources().getDrawable(R.mipmap.task_right_icon) : getResources().getDrawable(R.mipmap.arrow_down_black);
                tvProcessingTitle.setCompoundDrawablesWithIntrinsicBounds(rightIcon2, null, null, null);
                break;
            case R.id.ll_feedback:
                IntentUtil.jump(getActivity(), SearchFinishTaskActivity.class, mod_id);
                break;
            case R.id.ll_end:
                IntentUtil.jump(getActivity(), SearchFinishTaskActivity.class, mod_id);
                break;
            default:
                break;
        }
    }

    /**
     * Reached from the empty view's add button. It passes the last TaskTabBean received, with type
     * "0".
     */
    private void jumpTaskManager() {//管理
        Bundle bundle = new Bundle();
        bundle.putString("mod_id", mod_id);
        bundle.putSerializable("task_module", tabBean);
        bundle.putString("type", "0");
        ActivityUtils.startActivity(bundle, TabManagerActivity.class);
    }

    /**
     * Replaces tabList with the checked tabs sorted by module number and rewrites the "tab" cache
     * as "mod_id,value" entries. With no checked tabs, the cache is left alone and the empty view
     * is shown.
     */
    @Override
    public void success(TaskTabBean bean) {
        tabBean = bean;
        tabList.clear();
        List<TaskTabBean.DataBean> checked = bean.checked;
        tabList.addAll(checked);
        sort();
        if (tabList.size() > 0) {
            CacheUtil.clear("tab");
            for (TaskTabBean.DataBean item : tabList) {
                CacheUtil.save100(item.mod_id + "," + item.value, "tab");
            }
        } else {
            noTabEmpty();
        }

    }

    /**
     * Sorts by the numeric value of mod_id, not by its text. For example, "10", "2" and "5" sort
     * to 2, 5, 10 instead of "10", "2", "5".
     */
    private void sort() {
        Collections.sort(tabList, new Comparator<TaskTabBean.DataBean>() {
            @Override
            public int compare(TaskTabBean.DataBean o1, TaskTabBean.DataBean o2) {
                int order1 = UnitUtil.toInt(o1.mod_id);
                int order2 = UnitUtil.toInt(o2.mod_id);

                if (order1 > order2) {
                    return 1;
                } else if (order1 == order2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Inflates the empty view with an add-module button, copies llRoot's layout params, centres
     * the view and adds it to llRoot.
     */
    private void noTabEmpty() {
        emptyView = getLayoutInflater().inflate(R.layout.task_empty_view, null);
        emptyView.findViewById(R.id.iv_add_module).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTaskManager();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(llRoot.getLayoutParams());
        params.gravity = Gravity.CENTER;
        llRoot.addView(emptyView, params);
    }

    /**
     * Each adapter gets the current mod_id before its data. The server lists map as local to
     * local, wait to processing, back to feedback and finish to end. The read counts from the
     * server replace any local adjustments. The spinner stops after 200 ms even when bean is null.
     */
    @Override
    public void success(TaskListBean bean) {
        if (bean != null) {
            tv_stastic.setText(bean.totalMoney);
            localTaskListAdapter.setMod_id(mod_id, false);
            localTaskListAdapter.setNewData(bean.local);
            progressTaskListAdapter.setMod_id(mod_id, false);
            feedBackTaskListAdapter.setMod_id(mod_id, false);
            endTaskListAdapter.setMod_id(mod_id, false);
            progressTaskListAdapter.setNewData(bean.wait);
            feedBackTaskListAdapter.setNewData(bean.back);
            endTaskListAdapter.setNewData(bean.finish);

            TaskListBean.IsReadBean isRead = bean.getIs_read();
            unread = isRead.getUnread();
            read = isRead.getRead();
            setReadCount(unread, read);
        }
        smartRefreshView.finishRefresh(200);
    }

    /**
     * A count of zero or below clears and hides its badge. For example, reading the last unread
     * row takes unread from 1 to 0 and hides the unread badge.
     */
    private void setReadCount(int unread, int read) {
        if (unread > 0) {
            tv_unread.setText(unread + "");
            tv_unread.setVisibility(View.VISIBLE);
        } else {
            tv_unread.setText("");
            tv_unread.setVisibility(View.GONE);
        }
        if (read > 0) {
            tv_read.setText(read + "");
            tv_read.setVisibility(View.VISIBLE);
        } else {
            tv_read.setText("");
            tv_read.setVisibility(View.GONE);
        }
    }

    /**
     * A delete removes only the saved row with no reload. For example, confirming a delete in the
     * end section sets msgType 1 and deleteType 4, so endTaskListAdapter drops the row at
     * deleteLocalPos. Status changes and finishes reload the lists. msgType is reset so a later
     * success is not handled again.
     */
    @Override
    public void success(String obj) {
        if (msgType == 1) {
            toast(obj);
            if (deleteType == 1) {
                localTaskListAdapter.remove(deleteLocalPos);
            } else if (deleteType == 4) {
                endTaskListAdapter.remove(deleteLocalPos);
            }
        } else if (msgType == 2 || msgType == 3) {
            getTaskList();
        }
        msgType = 0;
    }

    /**
     * A successful toggle refetches all settings, so the switches show the server's state and not
     * a guessed one.
     */
    @Override
    public void pushSetSuccess(String obj) {
        mPresenter.getPushSetting();
    }

    /**
     * Stops the refresh spinner so a failed load does not leave it running.
     */
    @Override
    public void fail(String obj) {
        toast(obj);
        smartRefreshView.finishRefresh(200);
    }

    @Override
    public void success(UploadImgBean bean) {

    }


    /**
     * Ends any refresh still running, since its callback might arrive after the fragment is gone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (smartRefreshView != null)
            smartRefreshView.finishRefresh();
    }

    /**
     * A nonzero server value means on. Modules 3 and 4 set the second flag and its switch from
     * their end value, and module 5 leaves the third.
     */
    @Override
    public void success(PushSettingBean bean) {
        switch (UnitUtil.toInt(mod_id)) {
            case 1:
                isOpenNotify1 = bean.new_sample != 0;
                isOpenNotify2 = bean.sample_send != 0;
                isOpenNotify3 = bean.sample_end != 0;
                cbProcessingNotify.setSelected(isOpenNotify1);
                cbFeedbackNotify.setSelected(isOpenNotify2);
                cbEndNotify.setSelected(isOpenNotify3);
                break;
            case 2:
                isOpenNotify1 = bean.new_proofing != 0;
                isOpenNotify2 = bean.proofing_finish != 0;
                isOpenNotify3 = bean.proofing_end != 0;
                cbProcessingNotify.setSelected(isOpenNotify1);
                cbFeedbackNotify.setSelected(isOpenNotify2);
                cbEndNotify.setSelected(isOpenNotify3);
                break;
            case 3:
                isOpenNotify1 = bean.new_develop != 0;
                isOpenNotify2 = bean.develop_end != 0;
                isOpenNotify3 = bean.develop_end != 0;
                cbProcessingNotify.setSelected(isOpenNotify1);
                cbFeedbackNotify.setSelected(isOpenNotify2);
                cbEndNotify.setSelected(isOpenNotify3);
                break;
            case 4:
                isOpenNotify1 = bean.new_complain != 0;
                isOpenNotify2 = bean.complain_end != 0;
                isOpenNotify3 = bean.complain_end != 0;
                cbProcessingNotify.setSelected(isOpenNotify1);
                cbFeedbackNotify.setSelected(isOpenNotify2);
                cbEndNotify.setSelected(isOpenNotify3);
                break;
            case 5:
                isOpenNotify1 = bean.new_order != 0;
                isOpenNotify2 = bean.order_send != 0;
                cbProcessingNotify.setSelected(isOpenNotify1);
                cbFeedbackNotify.setSelected(isOpenNotify2);
                break;
        }


    }

    /**
     * Matches the register in initView; without it the bus would keep delivering events to a
     * fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    private void initListener() {
    }
}
