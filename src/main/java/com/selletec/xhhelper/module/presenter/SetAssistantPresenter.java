/*
 * Makes a user an aide or changes an agent flag through one MannagerModel built in onCreate, which
 * must run before either request. Each request shows a progress dialog, and its callbacks hide it
 * and report to the view only while isAttach() is true.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.contact.SetAssistantContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class SetAssistantPresenter extends BasePresenter<SetAssistantContact.View> implements SetAssistantContact.Presenter {
    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void setAssistant(String userId) {
        mView.showDialog();
        // Only the user id is sent, and the reply's message goes to success without a status
        // check. Network or server failures send their error text to fail.
        mannagerModel.setting_aide(userId, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {

                if (isAttach()) {
                    mView.hideDialog();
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

    @Override
    public void setAgent(String team_id, String user_id, String is_agent) {
        mView.showDialog();
        // Same request and reporting as SetAgentPresenter.setAgent, with the three string
        // arguments passed through unchanged.
        mannagerModel.setting_agent(team_id, user_id, is_agent, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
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
