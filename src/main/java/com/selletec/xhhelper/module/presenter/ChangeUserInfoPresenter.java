/*
 * Saves edited profile fields through UserModel, showing a dialog while the request runs, then
 * passes the server message to editsuccess or the error to fail. onCreate must run before
 * editUserInfo, because it creates the model.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.contact.ChangeUserInfoContact;
import com.selletec.xhhelper.module.model.UserModel;

public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoContact.View> implements ChangeUserInfoContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void editUserInfo(String portrait, String real_name, String sex, String company, String position, String phone, String code) {
        mView.showDialog();
        // Fields are forwarded unchanged in the order portrait, real_name, sex, company, position,
        // phone, code. The response status is not checked, so any reply that reaches onSuccess
        // counts as saved.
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
