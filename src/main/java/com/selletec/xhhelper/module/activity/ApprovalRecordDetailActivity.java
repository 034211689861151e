/*
 * Shows one approval record's details. It first renders the bean passed in the launch extras, then
 * renders again from the presenter's detail reply. initData reads type, bean and approval_id,
 * requests the detail only when the id is non-empty, and renders the passed bean at once if there
 * is one. success(DataBean) replaces dataBean and renders again, so the fetched data wins.
 * showView fills the text fields, colours the status according to dataBean.status, and adjusts
 * labels and visible rows according to dataBean.type.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.ApprovalRecordBean;
import com.selletec.xhhelper.module.contact.ApprovalRecordContact;
import com.selletec.xhhelper.module.presenter.ApprovalRecordPresenter;
import com.selletec.xhhelper.widget.TopBar;

public class ApprovalRecordDetailActivity extends BaseActivity<ApprovalRecordPresenter> implements ApprovalRecordContact.View {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_approval_title)
    TextView tvApprovalTitle;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_originator_name)
    TextView tvOriginatorName;
    @BindView(R.id.tv_change_desc)
    TextView tvChangeDesc;
    @BindView(R.id.tv_approval_time)
    TextView tvApprovalTime;
    @BindView(R.id.tv_status_msg)
    TextView tvStatusMsg;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    @BindView(R.id.tv_collaborators)
    TextView tvCollaborators;
    @BindView(R.id.ll_collaborators)
    LinearLayout llCollaborators;
    @BindView(R.id.tv_submit_name_title)
    TextView tvSubmitNameTitle;
    @BindView(R.id.tv_add_name_title)
    TextView tvAddNameTitle;
    @BindView(R.id.tv_change_duty)
    TextView tvChangeDuty;
    @BindView(R.id.tv_change_collaborator)
    TextView tvChangeCollaborator;
    @BindView(R.id.tv_approval_type)
    TextView tvApprovalType;


    /**
     * The record currently shown. It is set from the extras, overwritten by the fetched detail,
     * and read when the look link is tapped.
     */
    private ApprovalRecordBean.DataBean dataBean;

    @Override
    protected ApprovalRecordPresenter initPresenter() {
        return new ApprovalRecordPresenter();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_record_detail;
    }

    @Override
    protected void initData() {
        topBar.setTitle("查看审批");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
            dataBean = (ApprovalRecordBean.DataBean) bundle.getSerializable("bean");
            String approval_id = bundle.getString("approval_id");
            // A null or empty id skips the fetch, so only the bean from the extras is ever shown.
            if (!TextUtils.isEmpty(approval_id)) {
                mPresenter.approval_detail(type, approval_id);
            }
            // A type of "1" selects one heading; any other value, including null, selects the
            // other.
            tvApprovalTitle.setText("1".equals(type) ? "我审批的" : "我提交的审批");
            if (dataBean != null) {
                showView();
            }
        }
    }

    private void showView() {
        tvApprovalType.setText(dataBean.type_msg);
        tvOriginatorName.setText(dataBean.name);
        tvChangeDesc.setText(dataBean.change_desc);
        tvApprovalTime.setText(dataBean.add_time);
        tvStatusMsg.setText(dataBean.status_msg);
        tvDuty.setText(dataBean.duty_user);
        tvCollaborators.setText(dataBean.collaborators);
        // Status "1" gets color0099FF; every other value, null included, gets colorE92B17.
        if ("1".equals(dataBean.status)) {
            tvStatusMsg.setTextColor(getResources().getColor(R.color.color0099FF));
        } else {
            tvStatusMsg.setTextColor(getResources().getColor(R.color.colorE92B17));
        }

        // Each type changes only some views, and a type outside "1" to "4" leaves the labels at
        // their layout defaults. Nothing is reset here, so visibility set by an earlier showView
        // call stays in place on the next one.
        switch (dataBean.type) {
            case "1":
                tvAddNameTitle.setText("添加人");
                break;
            case "2":
                tvAddNameTitle.setText("客户名称");
                // Only type "2" reveals the look link that opens LookApprovalActivity.
                tvLook.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvAddNameTitle.setText("删除人");
                break;
            case "4":
                // For type "4" the submitter label depends on the team_role stored in shared
                // preferences: "2" or "4" selects one title, and any other stored value selects
                // the other.
                String team_role = SPUtils.getInstance().getString("team_role");
                if ("2".equals(team_role) || "4".equals(team_role)) {
                    tvSubmitNameTitle.setText("审批人");
                } else {
                    tvSubmitNameTitle.setText("发起人");
                }
                tvAddNameTitle.setText("客户名称");
                // Only type "4" shows the collaborator and duty rows; their text was already
                // filled above for every type.
                llCollaborators.setVisibility(View.VISIBLE);
                llDuty.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_look)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Uses the approval_id of whichever bean is current, which is the fetched one once the
        // detail reply has arrived.
        bundle.putString("approval_id", dataBean.approval_id);
        ActivityUtils.startActivity(bundle, LookApprovalActivity.class);
    }

    @Override
    public void success(ApprovalRecordBean.DataBean bean) {
        dataBean = bean;
        showView();
    }


    @Override
    public void success(ApprovalRecordBean bean) {

    }

    @Override
    public void success(String msg) {

    }

    @Override
    public void fail(String msg) {

    }
}
