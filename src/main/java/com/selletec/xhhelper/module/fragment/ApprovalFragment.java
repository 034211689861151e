/*
 * Shows one approval record and lets the user pass or refuse it, and also switches the approval
 * push notice on or off. The record comes in through the constructor or the argument bundle.
 * onActivityCreated fills the views from it according to its type and whether it is already
 * checked, then asks the presenter for the push setting. Clicks go through onViewClicked to the
 * presenter, whose callbacks update the views: success(String) for a verdict,
 * success(PushSettingBean) and pushSetSuccess for the switch, and fail. The status field carries
 * the chosen verdict from the click to success(String), which then posts "viewpager_next" on the
 * bus.
 */
package com.selletec.xhhelper.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.LookApprovalActivity;
import com.selletec.xhhelper.module.activity.SimilarClientListActivity;
import com.selletec.xhhelper.module.activity.UpdateApprovalActivity;
import com.selletec.xhhelper.module.bean.ApprovalBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.contact.ApprovalDetailContact;
import com.selletec.xhhelper.module.presenter.ApprovalDetailPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.TextUtil;

public class ApprovalFragment extends BaseFragment<ApprovalDetailPresenter> implements ApprovalDetailContact.View {

    @BindView(R.id.tv_approval_type)
    TextView tvApprovalType;
    @BindView(R.id.tv_originator_name)
    TextView tvOriginatorName;
    @BindView(R.id.tv_change_desc)
    TextView tvChangeDesc;
    @BindView(R.id.tv_approval_time)
    TextView tvApprovalTime;
    @BindView(R.id.tv_add_name_title)
    TextView tv_add_name_title;
    @BindView(R.id.tv_status_msg)
    TextView tvStatusMsg;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_change_duty)
    TextView tvChangeDuty;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    @BindView(R.id.tv_collaborators)
    TextView tvCollaborators;
    @BindView(R.id.tv_change_collaborator)
    TextView tvChangeCollaborator;
    @BindView(R.id.ll_collaborators)
    LinearLayout llCollaborators;
    @BindView(R.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_submit_name_title)
    TextView tvSubmitNameTitle;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.cb_notify)
    ImageView cbNotify;
    @BindView(R.id.ll_notify)
    LinearLayout llNotify;


    /**
     * Record on screen; after an accepted verdict its status and isCheck are changed in place, so
     * a later onActivityCreated on the same object shows the checked state.
     */
    private ApprovalBean approvalBean;
    private int positon;
    private String customer_name;
    /**
     * Local copy of the push switch: it is set from the server in success(PushSettingBean) and
     * flipped only in pushSetSuccess, so the icon changes only after the server confirms.
     */
    private boolean isOpen;
    /**
     * Verdict sent last, 1 for pass and 2 for refuse; success(String) reads it to choose the tag,
     * so it must be set before approval_verify is called.
     */
    private int status;

    public ApprovalFragment() {
    }

    /**
     * Besides setting the fields, the values are stored in the arguments so that onActivityCreated
     * can read them back through mBundle when the no-argument constructor was used and
     * approvalBean is still null.
     */
    public ApprovalFragment(ApprovalBean approvalBean, int positon) {
        this.approvalBean = approvalBean;
        this.positon = positon;
        Bundle args = new Bundle();
        args.putSerializable("approvalBean", approvalBean);
        args.putInt("positon", positon);
        setArguments(args);

    }


    /**
     * The duty name prefers real_name, then name, then phone; for example, with real_name and name
     * both empty the phone number is shown. The collaborators string is shown as given.
     */
    public void setData(MannagerContactListBean.DataBean dataBean, String collaborators_ids) {
        tvDuty.setText(TextUtil.isEmpty(dataBean.real_name) ? TextUtils.isEmpty(dataBean.name) ? dataBean.phone : dataBean.name : dataBean.real_name);
        tvCollaborators.setText(collaborators_ids);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the no-argument constructor path reaches this, so the record is restored from the
        // bundle before any view uses it.
        if (approvalBean == null) {
            approvalBean = (ApprovalBean) mBundle.getSerializable("approvalBean");
            positon = mBundle.getInt("positon");
        }
        tvApprovalType.setText(approvalBean.type_msg);
        // The originator phone stands in when the originator name is empty.
        customer_name = TextUtil.isEmpty(approvalBean.originator_name) ? approvalBean.originator_phone : approvalBean.originator_name;
        tvOriginatorName.setText(customer_name);

        tvChangeDesc.setText(approvalBean.change_desc);
        tvApprovalTime.setText(approvalBean.add_time);
        tvStatusMsg.setText(approvalBean.status_msg);
        tvDuty.setText(approvalBean.duty_user);

        tvCollaborators.setText(approvalBean.collaborators);

        // tv_look is hidden first so that only types "2" and "4" show it, each with its own label;
        // onViewClicked tells them apart by type "2" against anything else.
        tv_look.setVisibility(View.GONE);
        // A type outside "1" to "4" leaves the title and the duty and collaborator rows as the
        // layout defines them; only type "4" makes those two rows visible.
        switch (approvalBean.type) {
            case "1":
                tv_add_name_title.setText("添加人");
                break;
            case "2":
                tv_add_name_title.setText("客户名称");
                tv_look.setVisibility(View.VISIBLE);
                tv_look.setText("[点击查看]");
                break;
            case "3":
                tv_add_name_title.setText("删除人");
                break;
            case "4":
                tv_add_name_title.setText("客户名称");
                llCollaborators.setVisibility(View.VISIBLE);
                llDuty.setVisibility(View.VISIBLE);
                tv_look.setVisibility(View.VISIBLE);
                tv_look.setText("[发现相似]");
                break;
        }
        // Only team roles "1" and "3" see the notice switch.
        boolean isManager = "1".equals(AppConst.getTeamRole()) || "3".equals(AppConst.getTeamRole());
        if (isManager) {
            llNotify.setVisibility(View.VISIBLE);
        } else {
            llNotify.setVisibility(View.GONE);
        }

        // A record that was already decided gets the same look success(String) gives after a new
        // verdict: grey change links, a tag, and hidden buttons. Status "1" counts as passed and
        // any other value as refused.
        if (approvalBean.isCheck) {
            tvChangeDuty.setTextColor(getResources().getColor(R.color.color999999));
            tvChangeCollaborator.setTextColor(getResources().getColor(R.color.color999999));
            ivStatus.setVisibility(View.VISIBLE);
            if ("1".equals(approvalBean.status)) {
                ivStatus.setImageResource(R.mipmap.icon_tag_tongguo);
                tvStatusMsg.setText("已通过");
            } else {
                ivStatus.setImageResource(R.mipmap.icon_tag_jujue);
                tvStatusMsg.setText("已拒绝");
            }
            llBtn.setVisibility(View.GONE);
        } else {
            llBtn.setVisibility(View.VISIBLE);
        }
        // The answer arrives in success(PushSettingBean) and sets isOpen.
        mPresenter.getPushSetting();


    }

    @Override
    public ApprovalDetailPresenter initPresenter() {
        return new ApprovalDetailPresenter();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @OnClick({R.id.tv_no_pass, R.id.tv_pass, R.id.tv_change_duty, R.id.tv_change_collaborator, R.id.tv_look, R.id.cb_notify})
    public void onViewClicked(View view) {
        // Clicks that CommonUtil.throttleFirst rejects are dropped before any request or screen
        // change.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_pass://拒绝
                if (approvalBean != null) {
                    // The verdict is kept in status before the request so that success(String) can
                    // later show the matching tag and store it in the record.
                    status = 2;
                    mPresenter.approval_verify(approvalBean.approval_id, status + "");
                }
                break;
            case R.id.tv_pass://同意
                if (approvalBean != null) {
                    status = 1;
                    mPresenter.approval_verify(approvalBean.approval_id, status + "");
                }
                break;
            case R.id.tv_change_duty://更改责任人
            case R.id.tv_change_collaborator://更改协作者
                // Duty and collaborators can only be changed while the record is undecided. The
                // screen is started for a result with request code 1 on the hosting activity, so
                // the result goes to that activity and not to this fragment.
                if (!approvalBean.isCheck) {
                    Bundle bundle = new Bundle();
                    bundle.putString("approval_id", approvalBean.approval_id);
                    ActivityUtils.startActivityForResult(bundle, getActivity(), UpdateApprovalActivity.class, 1);
                }
                break;
            case R.id.tv_look:
                // Type "2" opens the approval details; every other type, in practice "4", opens
                // the similar-client list, searching by the record's change_desc.
                if ("2".equals(approvalBean.type)) {//查看审批详情
                    Bundle bundle = new Bundle();
                    bundle.putString("approval_id", approvalBean.approval_id);
                    ActivityUtils.startActivity(bundle, LookApprovalActivity.class);
                } else {//查看相似客户
                    Bundle bundle = new Bundle();
                    bundle.putString("customer_name", approvalBean.change_desc);
                    ActivityUtils.startActivity(bundle, SimilarClientListActivity.class);
                }
                break;
            case R.id.cb_notify://改变状态
                // The request asks for the opposite of the current state, "1" when off and "0"
                // when on; isOpen itself is not changed until pushSetSuccess.
                mPresenter.pushSetting("auth_approval", !isOpen ? "1" : "0");
                break;
        }
    }

    @Override
    public void success(PushSettingBean pushSettingBean) {
        // Any nonzero auth_approval counts as switched on.
        isOpen = pushSettingBean.auth_approval != 0;
        cbNotify.setSelected(isOpen);
    }

    @Override
    public void pushSetSuccess(String message) {
        isOpen = !isOpen;
        cbNotify.setSelected(isOpen);
    }

    /**
     * Called after the server accepts a verdict. It shows the matching tag, writes the verdict
     * into the record (for example status 2 becomes "2" with isCheck true), hides the buttons, and
     * posts "viewpager_next" on the bus.
     */
    @Override
    public void success(String message) {
        toast(message);
        tvChangeDuty.setTextColor(getResources().getColor(R.color.color999999));
        tvChangeCollaborator.setTextColor(getResources().getColor(R.color.color999999));
        ivStatus.setVisibility(View.VISIBLE);
        if (status == 1) {
            ivStatus.setImageResource(R.mipmap.icon_tag_tongguo);
            tvStatusMsg.setText("已通过");
        } else {
            ivStatus.setImageResource(R.mipmap.icon_tag_jujue);
            tvStatusMsg.setText("已拒绝");
        }
        approvalBean.status = status + "";
        approvalBean.isCheck = true;
        llBtn.setVisibility(View.GONE);
        BusUtils.post("viewpager_next");
    }

    @Override
    public void fail(String message) {
        toast(message);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_approval;
    }
}
