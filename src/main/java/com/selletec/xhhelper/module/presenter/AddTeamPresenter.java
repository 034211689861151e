/*
 * Sends an invite code through MannagerModel to join a team and reports either the JoinTeamBean or
 * the error message to the view, showing a dialog while the request runs. onCreate must run first,
 * since it creates the model.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.JoinTeamBean;
import com.selletec.xhhelper.module.contact.AddTeamContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class AddTeamPresenter extends BasePresenter<AddTeamContact.View> implements AddTeamContact.Presenter {
    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void join_team(String invite_code) {
        // Shown here and hidden again in either callback while isAttach() holds.
        mView.showDialog();
        mannagerModel.join_team(invite_code, new DataCallback<JoinTeamBean>() {
            @Override
            public void onSuccess(JoinTeamBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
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
