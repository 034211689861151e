/*
 * Shows the signed-in user's profile screen with avatar, name, company, role and app version, plus
 * rows that open settings, messages, help or profile details, or start an update check. Each
 * onResume asks MinePresenter for user info, and the success(UserInfoBean) callback fills the
 * views and also stores the team role, hotline and real name so they persist beyond this screen.
 * Lifecycle and visibility callbacks are forwarded to an ImmersionProxy, which calls back
 * onVisible, onInvisible and initImmersionBar to switch the status bar style.
 */
package com.selletec.xhhelper.module.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.AppUpdateService;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.HelpActivity;
import com.selletec.xhhelper.module.activity.MessageActivity;
import com.selletec.xhhelper.module.activity.MySettingActivity;
import com.selletec.xhhelper.module.activity.UserInfoActivity;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.contact.MineContact;
import com.selletec.xhhelper.module.contact.VersionBean;
import com.selletec.xhhelper.module.presenter.MinePresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.UnitUtil;
import com.selletec.xhhelper.widget.CircleImageView;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContact.View, ImmersionOwner {

    @BindView(R.id.iv_head_icon)
    CircleImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_check_version)
    RelativeLayout rlCheckVersion;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Created with this fragment as its ImmersionOwner; the overrides below forward their
     * lifecycle and visibility callbacks to it, and it calls onVisible, onInvisible and
     * initImmersionBar in turn.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        // UnitUtil.getVersion supplies the version text from the context; it is not refreshed in
        // onResume.
        tvVersionName.setText(UnitUtil.getVersion(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @OnClick({R.id.rl_check_version, R.id.rl_setting,
            R.id.rl_message, R.id.rl_help, R.id.rl_info})
    public void onViewClicked(View view) {
        // Returns early whenever throttleFirst reports false, which drops the tap; this check
        // comes on top of the debouncing in the binding's listeners.
        if (!CommonUtil.throttleFirst()) return;

        switch (view.getId()) {

            case R.id.rl_check_version:
                // Update checking goes through the AppUpdateService singleton rather than the
                // presenter.
                AppUpdateService.getInstance(getContext()).getUpdate();
                break;
            case R.id.rl_setting:
                ActivityUtils.startActivity(MySettingActivity.class);
                break;
            case R.id.rl_message:
                ActivityUtils.startActivity(MessageActivity.class);
                break;

            case R.id.rl_help:
                ActivityUtils.startActivity(HelpActivity.class);
                break;

            case R.id.rl_info:
                ActivityUtils.startActivity(UserInfoActivity.class);
                break;

        }
    }

    @Override
    public void success(String o) {

    }

    @Override
    public void success(UserInfoBean o) {
        // TextUtils.isEmpty is true for both null and "", and in either case ivHeadIcon keeps
        // whatever image it already shows; no placeholder is set here.
        if (!TextUtils.isEmpty(o.portrait)) {
            GlideUtils.displayImageNormal(o.portrait, ivHeadIcon);
        }
        // Team role and hotline are stored before the labels are set, in AppConst and in SPUtils
        // storage respectively.
        AppConst.setTeamRole(o.team_role);
        SPUtils.getInstance().put("hotline", o.hotline);

        tvName.setText(o.real_name);
        // The real name is both shown and saved under the key "realName".
        SharedPreUtil.putString(mContext, "realName", o.real_name);
        tvCompanyName.setText(o.company);
        tvRoleName.setText(o.position);
    }

    @Override
    public void success(VersionBean o) {
        builder.setMessage(o.content);
        builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void versionFail(String msg) {
        builder.setMessage(R.string.alerdy_new_version);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void fail(String msg) {
    }

    @Override
    public void onVisible() {
        setMainStatus();
    }

    @Override
    public void onInvisible() {
        setWhiteStatus();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        setMainStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }
}
