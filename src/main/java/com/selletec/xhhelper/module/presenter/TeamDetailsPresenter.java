/*
 * Fetches the team list and assigns the agent or finance role to a user through a MannagerModel
 * built in onCreate, which has to run before any request. None of the requests shows a dialog.
 * Each callback returns early when isAttach() is not true, so nothing reaches the view after it
 * detaches. Otherwise the list goes to teamDataSuccess or teamDataFail.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;
import com.selletec.xhhelper.module.contact.TeamDetailsContact;
import com.selletec.xhhelper.module.model.MannagerModel;
import com.selletec.xhhelper.module.model.UserModel;

public class TeamDetailsPresenter extends BasePresenter<TeamDetailsContact.View> implements TeamDetailsContact.Presenter {


    private UserModel userModel;

    private MannagerModel mannagerModel;


    @Override
    public void onCreate() {
        userModel = new UserModel();
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }



    @Override
    public void team_list() {
        mannagerModel.team_list(new DataCallback<MannagerTeamListBean>() {
            @Override
            public void onSuccess(MannagerTeamListBean data) {
                // This early return is the same attach guard the other presenters use, written
                // inverted. The reply data is passed on without a status check.
                if (isAttach() != true) {
                    return;
                }
                mView.teamDataSuccess(data);

            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach() != true) {
                    return;
                }
                mView.teamDataFail(msg);
            }
        });
    }

    @Override
    public void setting_agent(String user_id) {
        // The message in the reply goes to agentSuccess as it is, and its status is not inspected.
        mannagerModel.team_setting_agent(user_id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach() != true) {
                    return;
                }
                mView.agentSuccess(data.getMsg());
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach() != true) {
                    return;
                }
                mView.agentFail(msg);
            }
        });
    }

    @Override
    public void finance(String user_id) {
        // Calls setting_financer but reports through agentSuccess and agentFail, the same pair
        // setting_agent uses, so the view cannot tell from the callback which role change
        // finished.
        mannagerModel.setting_financer(user_id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()!=true){
                    return;
                }
                mView.agentSuccess(data.getMsg());
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()!=true){
                    return;
                }
                mView.agentFail(msg);
            }
        });
    }
}
