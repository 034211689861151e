/*
 * Handles two main-screen requests through a UserModel made in onCreate: registering a push token
 * for a user and loading the team's role list. Each success is passed to the view only while
 * isAttach() holds.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.contact.MainContact;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContact.View> implements MainContact.Presenter {

    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }


    /**
     * Only the reply's msg reaches tokenSuccess, and its status is not checked. On failure the
     * view is not called at all.
     */
    @Override
    public void modify_push_token(String userId, String pushToken) {
        userModel.modify_push_token(userId, pushToken, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel list) {
                if (isAttach()){
                    mView.tokenSuccess(list.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){

                }
            }
        });
    }

    /**
     * Delegates to getTeamRole, and the resulting list of RoleBean goes to roleSuccess as
     * received.
     */
    @Override
    public void getRole() {
        userModel.getTeamRole(new DataCallback<List<RoleBean>>() {
            @Override
            public void onSuccess(List<RoleBean> list) {
                if (isAttach()){
                    mView.roleSuccess(list);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.roleFail(msg);
                }
            }
        });
    }
}
