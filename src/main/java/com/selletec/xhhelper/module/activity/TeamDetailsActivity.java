/*
 * Lets a user pick team members and grant them customer-management or finance-management rights,
 * chosen by the intent extra "type". initData writes the explanatory text for that type, asks the
 * presenter for the team list and sets up the list adapter. teamDataSuccess then preselects
 * members by role and fills the adapter. Each item's isSelected flag holds the selection, and the
 * select-all row, item taps and the save button all read or write it. Save joins the selected user
 * ids and passes them to setting_agent or finance, and agentSuccess closes the screen.
 */
package com.selletec.xhhelper.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.TeamListAdapter;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;
import com.selletec.xhhelper.module.contact.TeamDetailsContact;
import com.selletec.xhhelper.module.presenter.TeamDetailsPresenter;
import com.selletec.xhhelper.widget.TopBar;

import java.util.List;

public class TeamDetailsActivity extends BaseActivity<TeamDetailsPresenter> implements TeamDetailsContact.View {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv7)
    TextView mTv7;
    @BindView(R.id.team_ry)
    RecyclerView mTeamRy;
    @BindView(R.id.select_all_img)
    ImageView mSelectAllImg;
    @BindView(R.id.select_all_text)
    TextView mSelectAllText;
    @BindView(R.id.select_all_layout)
    RelativeLayout mSelectAllLayout;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.choose_all)
    RelativeLayout mChooseAll;
    @BindView(R.id.tv)
    TextView mTv;

    /**
     * The listener callbacks share this adapter, which initData creates, so initListener must run
     * after initData.
     */
    private TeamListAdapter teamListAdapter;
    /**
     * 1 means customer-management authorization, and any other value means finance authorization.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_details;
    }

    @Override
    protected TeamDetailsPresenter initPresenter() {
        return new TeamDetailsPresenter();
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, the customer-management case.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mTopBar.setTitle("客户管理授权");
            mTv.setText("客户管理人员授权后, 将拥有以下权限与职能:");
            mTv1.setText("协助老板操作管理界面中的客户模块");
            mTv2.setText("指派每个客户对应负责的业务代表和业务助理。");
            mTv3.setText("拥有每个客户相关的操作与查看权限。");
            mTv4.setText("负责业务跟进所产生的任务。");
            mTv5.setText("建议授权给业务主管和老板助理");
            mTv6.setText("拥有查看全成员数据分析的权限");
            mTv7.setText("可以导入客户信息， 但无法导出的客户信息与数据");
        } else {
            mTopBar.setTitle("财务管理授权");
            mTv.setText("财务管理人员授权后, 将拥有以下权限与职能:");
            mTv1.setText("可以在桌面应用使用财会管理功能,生成资产负债表和损益表");
            mTv2.setText("协助老板操作管理界面中的库存，货款模块");
            mTv3.setText("创建仓库，指派所有仓库的负责人员");
            mTv4.setText("指派货款管理中应收,应付的负责人员。");
            mTv5.setText("拥有所有货款相关的操作与查看权限");
            mTv6.setText("导入库存信息和导出库存报表，客户对账单");
            // The finance text has only six points, so the seventh line is hidden.
            mTv7.setVisibility(View.GONE);
        }

        mPresenter.team_list();
        teamListAdapter = new TeamListAdapter(R.layout.item_mannager_team_item);
        teamListAdapter.setType(2);
        mTeamRy.setAdapter(teamListAdapter);
        mTeamRy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Flips the select-all icon and copies its new state to every loaded member, overriding
        // taps and the role-based preselection.
        mChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select;
                if (mSelectAllImg.isSelected()) {
                    mSelectAllImg.setSelected(false);
                    select = false;
                } else {
                    mSelectAllImg.setSelected(true);
                    select = true;
                }

                List<MannagerTeamListBean.DataBean> data = teamListAdapter.getData();


                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelected = select;
                }
                teamListAdapter.notifyDataSetChanged();


            }
        });

        teamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                MannagerTeamListBean.DataBean o = (MannagerTeamListBean.DataBean) adapter.getData().get(position);

                // Tapping a member with role 1 does nothing. team_role must be numeric text, or
                // Integer.valueOf throws NumberFormatException.
                if (Integer.valueOf(o.team_role) == 1) {
                    return;
                }

                if (o.isSelected == true) {
                    o.isSelected = false;
                } else {
                    o.isSelected = true;
                }
                teamListAdapter.notifyDataSetChanged();
            }
        });


        // Builds a comma-separated id string from the selected members. For example, selected ids
        // 7 and 9 give "7,9,", which becomes "7,9" once the trailing comma is removed.
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MannagerTeamListBean.DataBean> data = teamListAdapter.getData();

                int i1 = 0;


                StringBuffer sb = new StringBuffer();

                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected == true) {
                        i1++;
                        sb.append(data.get(i).user_id);
                        sb.append(",");
                    }
                }

                // i1 counts the selected members; if there are none, a prompt is shown and nothing
                // is sent.
                if (i1 == 0) {
                    TeamDetailsActivity.this.toast("请选择。");
                    return;
                }

                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.deleteCharAt(sb.toString().length() - 1);
                }

                // The same type read in initData decides which presenter call receives the ids.
                if (type == 1) {
                    mPresenter.setting_agent(sb.toString());
                } else {
                    mPresenter.finance(sb.toString());
                }

            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Roles 1, 2, 3 and 5 start selected and every other role starts unselected. setNewData then
     * replaces the adapter's list with these members.
     */
    @Override
    public void teamDataSuccess(MannagerTeamListBean bean) {
        for (int i = 0; i < bean.memberData.size(); i++) {
            String team_role = bean.memberData.get(i).team_role;
            if (Integer.valueOf(team_role) == 1 || Integer.valueOf(team_role) == 2 ||
                    Integer.valueOf(team_role) == 3 || Integer.valueOf(team_role) == 5) {
                bean.memberData.get(i).isSelected = true;
            } else {
                bean.memberData.get(i).isSelected = false;
            }
        }
        teamListAdapter.setNewData(bean.memberData);
    }

    @Override
    public void teamDataFail(String msg) {
        toast(msg);
    }

    /**
     * Closes the screen after a successful save. On failure, only the message is shown and the
     * screen stays open.
     */
    @Override
    public void agentSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void agentFail(String msg) {
        toast(msg);
    }
}
