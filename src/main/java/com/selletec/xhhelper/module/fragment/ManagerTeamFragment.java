/*
 * Runs a team-management screen: it asks its presenter for the team list and redraws the member
 * list, the pending-approval badge, the agent and assistant rows and role-dependent controls from
 * the reply. Results come back through the contract callbacks. success(MannagerTeamListBean)
 * stores the team role in AppConst and keeps the agent and aide ids in fields that the click
 * handler reads later. A member-removal edit mode is shared by the item click listener, the
 * popup's remove callback, the cancel button and showOrHide, with isEdit and selectedList as the
 * shared state. The adapter is built in onActivityCreated, which runs before onResume sends the
 * first request.
 */
package com.selletec.xhhelper.module.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddAssistantActivity;
import com.selletec.xhhelper.module.activity.AddContactActivity;
import com.selletec.xhhelper.module.activity.AddTeamActivity;
import com.selletec.xhhelper.module.activity.ApprovalListActivity;
import com.selletec.xhhelper.module.activity.ApprovalRecordActivity;
import com.selletec.xhhelper.module.activity.LoginActivity;
import com.selletec.xhhelper.module.activity.MemberInfoActivity;
import com.selletec.xhhelper.module.activity.TeamDetailsActivity;
import com.selletec.xhhelper.module.adapter.TeamListAdapter;
import com.selletec.xhhelper.module.bean.CreateTeamBean;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;
import com.selletec.xhhelper.module.contact.MannagerTeamContact;
import com.selletec.xhhelper.module.presenter.MannagerTeamPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.NetUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.MorePopupWindow;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.selletec.xhhelper.widget.dialog.CustomDialogAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for MorePopupWindow's exit and remove-member
 * actions. Every server change (leave, delete, agent removal) ends in requestData, so the screen
 * is always redrawn from a fresh list.
 */
public class ManagerTeamFragment extends BaseFragment<MannagerTeamPresenter> implements MannagerTeamContact.View, MorePopupWindow.Listener {
    @BindView(R.id.tv_create_team)
    TextView tvCreateTeam;
    @BindView(R.id.tv_approval_num)
    TextView tvApprovalNum;
    @BindView(R.id.ll_approval)
    LinearLayout llApproval;
    @BindView(R.id.ll_assistant)
    LinearLayout llAssistant;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.recy_member)
    RecyclerView recyMember;
    @BindView(R.id.ll_member)
    LinearLayout ll_member;
    @BindView(R.id.ll_client)
    LinearLayout mLlClient;
    @BindView(R.id.ll_caiwu)
    LinearLayout mLlCaiwu;
    @BindView(R.id.tv_add_team)
    TextView tvAddTeam;
    @BindView(R.id.ll_no_team)
    LinearLayout llNoTeam;
    @BindView(R.id.iv_team_more)
    ImageView ivTeamMore;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.tv_agent_realname)
    TextView tvAgentRealname;
    @BindView(R.id.tv_assistant_name)
    TextView tvAssistantName;
    @BindView(R.id.tv_add_member)
    TextView tv_add_member;
    @BindView(R.id.tv_member_identity)
    TextView tv_member_identity;
    @BindView(R.id.rl_bottom)
    View rl_bottom;
    @BindView(R.id.ll_add_remove)
    View ll_add_remove;
    @BindView(R.id.tv_cancle_delete_member)
    TextView tv_cancle_delete_member;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    /**
     * Created in initMemberAdapter; success() and the edit-mode code write into it, so it must
     * exist before any result arrives.
     */
    private TeamListAdapter teamListAdapter;
    /**
     * True while members are being picked for removal. It changes how an item click behaves, and
     * showOrHide mirrors it into the adapter and the bottom bars.
     */
    private boolean isEdit;
    /**
     * Copied from the last list response. When empty, a tap on the agent row goes straight to the
     * add screen; otherwise it offers change or delete.
     */
    private String agent_id;
    /**
     * Same role as agent_id but for the assistant row; passed to del_aide when the user chooses
     * delete.
     */
    private String aide_id;

    /**
     * Builds the adapter and the listeners once per view creation, so later callbacks can assume
     * teamListAdapter is set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        BusUtils.register(this);
    }

    /**
     * Public entry that only refetches the team list, with the same effect as a pull-to-refresh.
     */
    public void pushMessage() {
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * Refetches on every resume while the network is up, so changes made on the add, approval or
     * agent screens show on return. When offline, the previous data stays on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NetUtil.isNetworkAvailable()) {
            requestData();
        }
    }

    /**
     * Only pull-to-refresh is used here; load-more is switched off in initListener.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            requestData();
        }
    };

    private void initListener() {
        smartRefreshView.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshView.setDragRate(1);//显示下拉高度/手指真实下拉高度=阻尼效果
        // SmartRefreshLayout takes this height in dp.
        smartRefreshView.setHeaderHeight(50f);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // The client and finance rows open the same TeamDetailsActivity, told apart only by the
        // int extra "type": 1 here and 2 below.
        mLlClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TeamDetailsActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        mLlCaiwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TeamDetailsActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * The empty view must be set after initMemberAdapter, because it is attached to the adapter
     * that call creates; the adapter shows it while the member list is empty.
     */
    public void initView() {
        initMemberAdapter();
        teamListAdapter.setEmptyView(getEmptyView());
    }

    /**
     * The presenter may not be attached yet, so the call is skipped rather than failing. Its
     * answer arrives in success(MannagerTeamListBean) or fail.
     */
    public void requestData() {
        if (mPresenter != null) {
            mPresenter.team_list();
        }
    }

    /**
     * One adapter serves both normal browsing and removal mode; the click listener decides what a
     * tap means by reading isEdit.
     */
    private void initMemberAdapter() {
        teamListAdapter = new TeamListAdapter(R.layout.item_mannager_team_item);
        recyMember.setAdapter(teamListAdapter);
        recyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        teamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter being filled only through setNewData with the
                // response's member beans.
                MannagerTeamListBean.DataBean bean = (MannagerTeamListBean.DataBean) adapter.getData().get(position);
                // In edit mode a tap flips the bean's flag, redraws the whole list and rebuilds
                // the selection count. Otherwise it opens MemberInfoActivity, passing the bean's
                // user_id as "member_id".
                if (isEdit) {
                    bean.isSelected = !bean.isSelected;
                    adapter.notifyDataSetChanged();
                    changeBottomView();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("member_id", bean.user_id);
                    ActivityUtils.startActivity(bundle, MemberInfoActivity.class);
                }
            }
        });
    }

    /**
     * Rebuilds selectedList from scratch by scanning every adapter bean, so it follows list order
     * and never holds duplicates. Example: four members with the second and fourth selected give a
     * size of 2, which is formatted into the selected_member string; a size of 0 shows the
     * placeholder text instead.
     */
    private void changeBottomView() {
        selectedList.clear();
        for (MannagerTeamListBean.DataBean dataBean : teamListAdapter.getData()) {
            if (dataBean.isSelected) {
                selectedList.add(dataBean);
            }
        }
        tv_select_num.setText(selectedList.size() == 0 ? "请选择" : String.format(getString(R.string.selected_member), selectedList.size() + ""));
    }

    @Override
    public MannagerTeamPresenter initPresenter() {
        return new MannagerTeamPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mannager_team;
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
    public void showError(String msg) {
    }

    /**
     * Member count from the last response, handed to MorePopupWindow when it is opened.
     */
    private int memberNumber;
    /**
     * Starts false, so the first tap on the member header shows the list and the next tap hides
     * it.
     */
    private boolean localExpand;
    private boolean progressExpand;

    /**
     * One handler for all bound ids; the throttle check first drops a rapid second tap on any of
     * them.
     */
    @OnClick({R.id.tv_create_team, R.id.ll_agent, R.id.ll_assistant, R.id.ll_approval, R.id.iv_team_more, R.id.tv_add_team, R.id.ll_member, R.id.tv_remove_member, R.id.tv_add_member, R.id.tv_cancle_delete_member})
    public void onViewClicked(View view) {
        if (!CommonUtil.throttleFirst()) {//防二次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_team:
                ActivityUtils.startActivity(AddTeamActivity.class);
                break;
            // Users with role "0" get no popup; everyone else gets the exit and remove options,
            // built with the current member count.
            case R.id.iv_team_more:
                //0创建企业  1创建者  2运营总监 3审核员  4录入员
                if(!"0".equals(AppConst.getTeamRole())){
                    MorePopupWindow morePopupWindow = new MorePopupWindow(memberNumber, getActivity());
                    morePopupWindow.setListener(this);
                    morePopupWindow.showPopupWindow(view);
                }
                break;
            // Creation only starts after confirmation. When it succeeds, createTeamsuccess logs
            // the user out.
            case R.id.tv_create_team:
                new CustomDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.create_team_notify))
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.confirm_create), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.create_team();
                                dialog.dismiss();
                            }
                        }).create(R.layout.custom_dialog_layout)
                        .show();
                break;
            // With no agent, a tap opens the add screen with type "1". Otherwise a dialog offers
            // change (the same add screen) or delete, and del_agent's success callback refetches
            // the list.
            case R.id.ll_agent:
                if (TextUtil.isEmpty(agent_id)) {
                    toAddAgent("1");
                } else {
                    new CustomDialogAgent.Builder(getContext())
                            .setTitle(String.format(getResources().getString(R.string.change_notify), "代理主管"))
                            .setNegativeButton(getResources().getString(R.string.change), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    toAddAgent("1");
                                }
                            })
                            .setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mPresenter.del_agent(agent_id);
                                }
                            }).create(R.layout.custom_dialog_layout_change_agent)
                            .show();
                }
                break;

            // Mirrors the agent case for the assistant, using type "2" and del_aide with aide_id.
            case R.id.ll_assistant:
                if (TextUtil.isEmpty(aide_id)) {
                    toAddAgent("2");
                } else {
                    new CustomDialogAgent.Builder(getContext())
                            .setTitle(String.format(getResources().getString(R.string.change_notify), "资料专员"))
                            .setNegativeButton(getResources().getString(R.string.change), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    toAddAgent("2");
                                }
                            })
                            .setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mPresenter.del_aide(aide_id);
                                }
                            }).create(R.layout.custom_dialog_layout_change_agent)
                            .show();
                }
                break;
            // Roles "1" and "3" open the approval list. Every other role opens
            // ApprovalRecordActivity with the string type "2".
            case R.id.ll_approval:
                //0创建企业  1创建者  2运营总监 3审核员  4录入员
                if ("1".equals(AppConst.getTeamRole()) || "3".equals(AppConst.getTeamRole())) {
                    ActivityUtils.startActivity(ApprovalListActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    ActivityUtils.startActivity(bundle, ApprovalRecordActivity.class);
                }
                break;
            // Only collapses or expands the list; the data is untouched.
            case R.id.ll_member:
                localExpand = !localExpand;
                recyMember.setVisibility(localExpand ? View.VISIBLE : View.GONE);
                break;
            // selectedList is kept current by changeBottomView after each tap, so an empty list
            // here means nothing is ticked and no request is sent.
            case R.id.tv_remove_member:
                if (selectedList != null && selectedList.size() > 0) {
                    new CustomDialog.Builder(getContext())
                            .setTitle(getResources().getString(R.string.sure_remove_member))
                            .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(getResources().getString(R.string.remove), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    delete_member();
                                }
                            }).create(R.layout.custom_dialog_layout)
                            .show();
                } else {
                    ToastUtils.showShort("请选择需要删除的成员");
                }

                break;

            // Role "0" calls create_team at once, without the confirmation used by tv_create_team.
            // Other roles open AddContactActivity with an int "type" of 1, unlike the string
            // "type" extras used elsewhere.
            case R.id.tv_add_member:
                //0创建企业  1创建者  2运营总监 3审核员  4录入员
                if ("0".equals(AppConst.getTeamRole())) {
                    mPresenter.create_team();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityUtils.startActivity(bundle, AddContactActivity.class);
                }

                break;
            case R.id.tv_cancle_delete_member:
                // Leaves edit mode, clears the beans' isSelected flags and empties selectedList.
                isEdit = false;
                for (MannagerTeamListBean.DataBean dataBean : teamListAdapter.getData()) {
                    dataBean.isSelected = false;
                }
                // Run after the flags are cleared, this empties selectedList and resets the
                // counter text to the placeholder.
                changeBottomView();
                teamListAdapter.notifyDataSetChanged();
                showOrHide();
                break;
        }
    }

    /**
     * The type string tells AddAssistantActivity which slot to fill: "1" from the agent row, "2"
     * from the assistant row.
     */
    public void toAddAgent(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ActivityUtils.startActivity(bundle, AddAssistantActivity.class);
    }

    /**
     * Sends the selected members' user ids as one JSON array string. Example: selected beans with
     * ids "7" and "9" give ["7","9"], which is passed to del_member.
     */
    private void delete_member() {
        List<String> list = new ArrayList<>();
        for (MannagerTeamListBean.DataBean dataBean : selectedList) {
            list.add(dataBean.user_id);
        }
        String result = GsonUtils.toJson(list);
        mPresenter.del_member(result);
    }

    /**
     * Created with the fragment and never reassigned, so it is never null; it is only cleared and
     * refilled.
     */
    private List<MannagerTeamListBean.DataBean> selectedList = new ArrayList<>();

    @Override
    public void success(MannagerTeamListBean bean) {
        // Ends the pull-to-refresh spinner after a 200 ms delay; this runs on every load, whether
        // or not it was started by a pull.
        smartRefreshView.finishRefresh(200);
        // The role is stored before the views are updated, so the click handlers and the exit
        // dialog, which read AppConst.getTeamRole, act on the new value.
        AppConst.setTeamRole(bean.team_role);
        teamListAdapter.setNewData(bean.memberData);
        // The badge is hidden for a count of zero or less; the number is set either way.
        tvApprovalNum.setVisibility(bean.approval_num > 0 ? View.VISIBLE : View.GONE);
        tvApprovalNum.setText(bean.approval_num + "");
        memberNumber = bean.memberData.size();
        //0创建企业  1创建者  2运营总监 3审核员  4录入员
        switch (Integer.valueOf(bean.team_role)) {
            case 0:
                tvApproval.setText("提交审批记录");
                llAgent.setVisibility(View.GONE);
                llAssistant.setVisibility(View.GONE);
                break;
            case 1:
                ivTeamMore.setVisibility(View.VISIBLE);
                tvApproval.setText("审批");
                break;
            case 2:
                tvApproval.setText("提交审批记录");
                llAgent.setVisibility(View.GONE);
                llAssistant.setVisibility(View.GONE);
                break;
            case 3:
                tvApproval.setText("审批");
                llAgent.setVisibility(View.GONE);
                llAssistant.setVisibility(View.GONE);
                break;
            case 4:
                tvApproval.setText("提交审批记录");
                llAgent.setVisibility(View.GONE);
                llAssistant.setVisibility(View.GONE);
                break;
        }
        tv_member_identity.setText("成员管理");
        // Stored for onViewClicked, which chooses between adding and changing or deleting based on
        // whether these are empty.
        agent_id = bean.agent_id;
        aide_id = bean.aide_id;
        if (!TextUtils.isEmpty(bean.agent_id)) {
            // Saves the agent's phone, not its id, in SPUtils under the key "agent_id". The shown
            // name falls back to the phone when the real name is empty.
            SPUtils.getInstance().put("agent_id", bean.agent_phone);
            tvAgentRealname.setText(TextUtils.isEmpty(bean.agent_realname) ? bean.agent_phone : bean.agent_realname);
        } else {
            tvAgentRealname.setText("");
        }
        if (!TextUtils.isEmpty(bean.aide_id)) {
            tvAssistantName.setText(TextUtils.isEmpty(bean.aide_realname) ? bean.aide_phone : bean.aide_realname);
        } else {
            tvAssistantName.setText("");
        }
        // Role "0" swaps the member area for the no-team panel and relabels the add button, whose
        // tap then creates a team.
        if ("0".equals(bean.team_role)) {
            tv_add_member.setText("创建企业");
            llNoTeam.setVisibility(View.VISIBLE);
            smartRefreshView.setVisibility(View.GONE);
        } else {
            tv_add_member.setText("添加");
            llNoTeam.setVisibility(View.GONE);
            smartRefreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refetches after leaving, so the new role and the member list replace the old ones.
     */
    @Override
    public void leaveTeamSuccess(String msg) {
        toast(msg);
        requestData();
    }

    /**
     * Dissolving ends the session: the stored login is cleared, the whole activity stack is
     * finished and the app restarts at the login screen.
     */
    @Override
    public void dissolveTeamSuccess(String msg) {
        toast(msg);
        AppConst.logout();
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * Resets edit mode the same way the cancel button does, then refetches. The fresh beans
     * replace the old ones, so their selection flags start false.
     */
    @Override
    public void deleteMemberSuccess(String msg) {
        toast(msg);
        isEdit = false;
        selectedList.clear();
        tv_select_num.setText("请选择");
        showOrHide();
        requestData();
    }

    @Override
    public void success(String msg) {
        toast(msg);
    }

    /**
     * The reply bean is not read; a successful creation always forces logout and a new login.
     */
    @Override
    public void createTeamsuccess(CreateTeamBean bean) {
        ToastUtils.showShort("创建企业成功");
        AppConst.logout();
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * Refetches without a toast, so the cleared agent or assistant row is redrawn from the
     * server's data.
     */
    @Override
    public void deleteAgentSuccess(String msg) {
        requestData();
    }

    /**
     * Stops the refresh spinner here too; otherwise a failed pull would leave the header spinning.
     */
    @Override
    public void fail(String msg) {
        smartRefreshView.finishRefresh(200);
        toast(msg);
    }

    /**
     * The dialog title and the confirmed action both depend on the stored role: role "1" dissolves
     * the team, and any other role leaves it.
     */
    @Override
    public void onExitTeamListener() {
        new CustomDialog.Builder(getContext())
                .setTitle(getResources().getString("1".equals(AppConst.getTeamRole()) ? R.string.sure_dissolve_team : R.string.sure_leave_team))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if ("1".equals(AppConst.getTeamRole())) {
                            mPresenter.dismiss_team();
                        } else {
                            mPresenter.leave_team();
                        }
                    }
                }).create(R.layout.custom_dialog_layout)
                .show();
    }

    /**
     * Enters removal mode and forces the list visible even if the header had collapsed it;
     * localExpand is not changed.
     */
    @Override
    public void onRemoveMemberListener() {
        isEdit = true;
        recyMember.setVisibility(View.VISIBLE);
        showOrHide();
    }

    /**
     * Mirrors isEdit into the adapter and switches between the removal bar and the add/remove bar.
     * It is called after every change to isEdit.
     */
    public void showOrHide() {
        teamListAdapter.setEdit(isEdit);
        rl_bottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ll_add_remove.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        tv_cancle_delete_member.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }


}
