/*
 * Registers a user through LoginModel and creates a team through MannagerModel, passing each
 * result to the view only while isAttach() is true. Both models are built in onCreate, which must
 * run before either request.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.CreateTeamBean;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.contact.SelectIdentityContact;
import com.selletec.xhhelper.module.model.LoginModel;
import com.selletec.xhhelper.module.model.MannagerModel;

public class SelectIdentityPresenter extends BasePresenter<SelectIdentityContact.View> implements SelectIdentityContact.Presenter {
    /**
     * Used only by register, while mannagerModel is used only by create_team.
     */
    LoginModel loginModel;
    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        loginModel = new LoginModel();
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void register(String phone, String passwd, String code) {
        // Registration results go to the general success and fail callbacks, and no progress
        // dialog is shown or hidden for this request.
        loginModel.register(phone, passwd, code, new DataCallback<RegistBean>() {
            @Override
            public void onSuccess(RegistBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                if (isAttach()) {
                    mView.fail(error);
                }
            }
        });
    }

    @Override
    public void create_team() {
        mannagerModel.create_team(new DataCallback<CreateTeamBean>() {
            @Override
            public void onSuccess(CreateTeamBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // Team creation has its own success callback, createTeamsuccess, so the view
                    // can tell it apart from a registration result; both requests share fail.
                    mView.createTeamsuccess(data);
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(error);
                }
            }
        });
    }
}
