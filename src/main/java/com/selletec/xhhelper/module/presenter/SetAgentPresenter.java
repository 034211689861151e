/*
 * Loads a team's contacts or the member list and sets a user's agent flag, all through one
 * MannagerModel built in onCreate, which must run before any request. Results reach the view only
 * while isAttach() is true, and the response code from onFailure is dropped.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.contact.SetAgentContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class SetAgentPresenter extends BasePresenter<SetAgentContact.View> implements SetAgentContact.Presenter {
    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void contacts_list(String teamId) {
        // Both contacts_list and member_list deliver a MannagerContactListBean to the same success
        // overload, so the callback alone does not show which list arrived.
        mannagerModel.contacts_list(teamId, new DataCallback<MannagerContactListBean>() {
            @Override
            public void onSuccess(MannagerContactListBean data) {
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
    public void member_list() {
        // Unlike contacts_list, no team id is passed to the model.
        mannagerModel.member_list(new DataCallback<MannagerContactListBean>() {
            @Override
            public void onSuccess(MannagerContactListBean data) {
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
    public void setAgent(String team_id, String user_id, String is_agent) {
        // Only this request shows a progress dialog, and each callback hides it before reporting.
        mView.showDialog();
        mannagerModel.setting_agent(team_id, user_id, is_agent, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // The status field is not checked, so any delivered response passes its
                    // message to success; the three string arguments were passed to the model
                    // unchanged.
                    mView.success(data.getMsg());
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
