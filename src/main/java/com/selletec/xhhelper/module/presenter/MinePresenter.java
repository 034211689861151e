/*
 * Presenter for the user's own page, issuing two independent UserModel requests: user info and app
 * version. Both successes go to overloads of mView.success, told apart by UserInfoBean or
 * VersionBean. Failures go to fail and to versionFail respectively, so a failed version check is
 * handled apart from a failed user info load. onCreate must run before either request.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.contact.MineContact;
import com.selletec.xhhelper.module.contact.VersionBean;
import com.selletec.xhhelper.module.model.UserModel;

/**
 * @Description: pressenter
 */
public class MinePresenter extends BasePresenter<MineContact.View> implements MineContact.Presenter {

    UserModel userModel ;

    @Override
    public void onCreate(){
    	userModel = new UserModel();

    }

    @Override
    public void getUserInfo() {
        // No dialog is shown; the UserInfoBean goes to the matching success overload.
        userModel.user_info(new DataCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                if (isAttach())
                    mView.success(data);
            }

            @Override
            public void onFailure(String msg, int type) {
                if (isAttach())
                    mView.fail(msg);
            }
        });
    }

    @Override
    public void version() {
        userModel.app_version(new DataCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                // Resolves to the success overload taking VersionBean.
                if (isAttach())
                    mView.success(data);
            }

            @Override
            public void onFailure(String msg, int type) {
                if (isAttach())
                    mView.versionFail(msg);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
