/*
 * Handles changing the account phone number in three steps that the view drives: request a code,
 * verify it, then save the profile with the new phone and code. Requesting and checking the code
 * go through LoginModel, and saving the profile goes through UserModel; onCreate creates both and
 * must run first. The two code steps treat an onSuccess reply as failed unless its status is 0.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.contact.ChangePhoneContact;
import com.selletec.xhhelper.module.model.LoginModel;
import com.selletec.xhhelper.module.model.UserModel;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContact.View> implements ChangePhoneContact.Presenter {
    LoginModel loginModel;
    UserModel userModel;

    @Override
    public void onCreate() {
        loginModel = new LoginModel();
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void getCode(String mobile, String token) {
        mView.showDialog();
        loginModel.getCode(mobile, token, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // A reply can reach onSuccess and still carry a non-zero status. Only status 0
                    // counts as sent; any other value sends the server message to fail.
                    if (data.getStatus() == 0) {
                        // Stores the number under the "phone" key in SPUtils shared preferences
                        // only after the code was sent, so a failed request leaves the stored
                        // value untouched.
                        SPUtils.getInstance().put("phone", mobile);
                        mView.success(data.getMsg());
                    } else {
                        mView.fail(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(message);
                }
            }
        });
    }

    @Override
    public void verify_code(String mobile, String code, String token) {
        // No dialog is shown for the check. A status of 0 calls verifySuccess, and any other
        // status calls fail with the server message.
        loginModel.verify_code(mobile, code, token, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    if (data.getStatus() == 0) {
                        mView.verifySuccess(data.getMsg());
                    } else {
                        mView.fail(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.fail(message);
                }
            }
        });
    }

    @Override
    public void editUserInfo(String portrait, String real_name, String sex, String company, String position, String phone, String code) {
        mView.showDialog();
        // All seven fields go to UserModel.modify_user unchanged; this method does not check
        // whether verify_code succeeded first.
        userModel.modify_user(portrait, real_name, sex, company, position, phone, code, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.editsuccess(data.getMsg());
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(message);
                }
            }
        });
    }
}
