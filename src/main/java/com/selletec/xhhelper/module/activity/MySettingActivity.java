/*
 * Runs the settings screen, which has a notification toggle and three confirmation flows: logout
 * by SMS code, account cancellation and exit. Each flow ends either in a presenter request or in a
 * local logout. ButterKnife binds the views in onCreate and sends all four clicks to
 * onViewClicked, which first has to pass a CommonUtil throttle check. The presenter answers
 * through the SettingContact.View callbacks. When logoutSuccess is called it clears the session
 * and restarts at LoginActivity, and logoutSendSmsSuccess passes the phone number on to
 * RegiestInPutCodeActivity. The phone number is read once in initData and reused for the SMS
 * request and for the next screen.
 */
package com.selletec.xhhelper.module.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.SettingBean;
import com.selletec.xhhelper.module.contact.SettingContact;
import com.selletec.xhhelper.module.presenter.SettingPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MySettingActivity extends BaseActivity<SettingPresenter> implements SettingContact.View {


    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.cb_notify)
    ImageView cbNotify;
    private String phone;

    /**
     * Notification toggle state, kept only in memory; true means stopped and is drawn as an
     * unselected icon. It starts as false on every creation of the activity, so the icon always
     * starts selected.
     */
    private boolean iStop=false;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }


    @Override
    protected void initData() {
        topBar.setTitle(getString(R.string.setting));
        // Maps iStop onto the icon's selected state; onViewClicked repeats the same mapping after
        // each toggle.
        if (iStop){
            cbNotify.setSelected(false);
        }else {
            cbNotify.setSelected(true);
        }

        // Cached here so that showLogOutDialog and jumpLogOutActivity send the same number.
        phone = AppConst.getPhone();
    }


    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              MySettingActivity.this.finish();
            }
        });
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
    public void fail(String msg) {

    }

    @Override
    public void success(String msg) {

    }

    @Override
    public void success(List<SettingBean> beans) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method through
        // MySettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cb_notify, R.id.tv_log_out, R.id.rl_cancle, R.id.tv_exit})
    public void onViewClicked(View view) {
        // Drops the click when CommonUtil.throttleFirst returns false, in addition to the
        // debouncing listener that the binding class installs.
        if (!CommonUtil.throttleFirst())return;
        switch (view.getId()) {
            case R.id.cb_notify:
                // Flips the in-memory flag and redraws the icon; nothing is stored or sent to the
                // presenter.
                iStop = !iStop;
                if (iStop){
                    cbNotify.setSelected(false);
                }else {
                    cbNotify.setSelected(true);
                }
                break;
            case R.id.tv_log_out:
                showLogOutDialog();
                break;
            case R.id.rl_cancle:
                // Account cancellation: the positive button records the current phone number in a
                // comma-separated preference and then logs out locally, without any presenter
                // call.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.determine_cancle));
                builder.setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(getResources().getString(R.string.zhuxiao), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //开始账号注销的流程
                        String account_cancellation = SPUtils.getInstance().getString("account_cancellation");
                        String tag;
                        if (!TextUtils.isEmpty(account_cancellation)){
                            tag = account_cancellation+","+AppConst.getPhone();
                        }else{
                            tag = AppConst.getPhone();
                        }
                        SPUtils.getInstance().put("account_cancellation",tag);
                        // Runs after the preference is saved, because logout() ends the session
                        // and finishes every activity.
                        logout();
                    }
                });
                builder.create(R.layout.custom_dialog_layout).show();
                break;
            case R.id.tv_exit:
                // Exit: only asks the presenter to log out; the local cleanup runs later, and only
                // if logoutSuccess is called.
                CustomDialog.Builder builder_ = new CustomDialog.Builder(this);
                builder_.setTitle(getResources().getString(R.string.determine_exit));
                builder_.setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder_.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.logout();
                        dialog.dismiss();
                    }
                });
                builder_.create(R.layout.custom_dialog_layout).show();
                break;
        }
    }

    /**
     * Logout confirmation. The positive button asks the presenter to send an SMS with the cached
     * phone and type "7", and the answer comes back through logoutSendSmsSuccess or
     * logoutSendSmsFail.
     */
    private void showLogOutDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sure_logout_user));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.logout_Send_Sms(phone,"7");
                dialog.dismiss();
            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }


    @Override
    public void logoutSuccess(String msg) {
       logout();
    }

    /**
     * Clears the stored session through AppConst, removes the push alias for the user id, closes
     * every open activity and opens LoginActivity as the only screen.
     */
    private void logout() {
        AppConst.logout();
        MiPushClient.unsetAlias(this, AppConst.getUserId(), null);
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(LoginActivity.class);

    }

    /**
     * Passes the phone and type "7" as extras so that the code-input screen continues the same SMS
     * flow, then closes this screen.
     */
    public void jumpLogOutActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("type", "7");
        ActivityUtils.startActivity(bundle, RegiestInPutCodeActivity.class);
        finish();
    }

    @Override
    public void logoutSendSmsSuccess(String msg) {
        // Opens the code-input screen first and then shows the server message as a toast.
        jumpLogOutActivity();
        toast(msg);
        finish();
    }

    @Override
    public void logoutSendSmsFail(String msg) {
        toast(msg);
    }

    /**
     * Back simply finishes the activity; no toggle or dialog state is kept.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
