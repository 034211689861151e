/*
 * Loads and saves push-notification settings, logs the user out and requests an SMS code for the
 * logout flow. UserModel serves the settings and logout calls and LoginModel the SMS request; both
 * are built in onCreate, which must run before any request. Results reach the view only while
 * isAttach() is true, and each callback hides the dialog before reporting.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.SettingBean;
import com.selletec.xhhelper.module.contact.SettingContact;
import com.selletec.xhhelper.module.model.LoginModel;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;

public class SettingPresenter extends BasePresenter<SettingContact.View> implements SettingContact.Presenter {
    UserModel userModel;
    /**
     * Used only by logout_Send_Sms.
     */
    private LoginModel loginModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
        loginModel = new LoginModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void getPushSettingList() {
        mView.showDialog();
        // The settings arrive as a List of SettingBean and go to the list form of success.
        userModel.getUserPushList(new DataCallback<List<SettingBean>>() {
            @Override
            public void onSuccess(List<SettingBean> data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(error);
                }
            }
        });
    }

    @Override
    public void editPushSettingList(String info) {
        // The info string is passed to the model as given, and the reply's message goes to success
        // without a status check.
        userModel.user_push_settings(info, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data.getMsg());
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(error);
                }
            }
        });
    }

    @Override
    public void logout() {
        mView.showDialog();
        userModel.logout(new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // Logout success has its own view callback, but a failed logout reports
                    // through the general fail like the settings requests.
                    mView.logoutSuccess(data.getMsg());
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(error);
                }
            }
        });
    }

    @Override
    public void logout_Send_Sms(String phone, String type) {
        mView.showDialog();
        // Requests a code for the given phone, with type passed through unchanged.
        loginModel.getCode(phone, type, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // Status 0 means the code was sent; any other status, for example 1, sends the
                    // server message to logoutSendSmsFail instead.
                    if (data.getStatus() == 0) {
                        mView.logoutSendSmsSuccess(data.getMsg());
                    } else {
                        mView.logoutSendSmsFail(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    // Unlike the other requests, a network or server failure here also goes to
                    // logoutSendSmsFail, so every SMS outcome stays within the two SMS callbacks.
                    mView.logoutSendSmsFail(error);
                }
            }
        });
    }

}
