/*
 * Loads a customer's chat log and sets the customer's follow state through MannagerModel.
 * customer_chartlog queries by customer id plus start and end values. chatLog passes a prebuilt
 * map to task_chatlog. Both deliver a TaskChartLogBean to the same success call without a dialog.
 * follow_customer shows a dialog, hides it in either callback and passes the reply message on.
 * onCreate must run first to build the models.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.contact.ClientDetailFragmentContact;
import com.selletec.xhhelper.module.model.MannagerModel;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.Map;

public class ClientDetailFragmentPresenter extends BasePresenter<ClientDetailFragmentContact.View> implements ClientDetailFragmentContact.Presenter {
    MannagerModel mannagerModel;
    UserModel userModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void customer_chartlog(String customer_id, String started_at, String ended_at) {
        mannagerModel.customer_chartlog(customer_id, started_at, ended_at, new DataCallback<TaskChartLogBean>() {
            @Override
            public void onSuccess(TaskChartLogBean data) {
                if (isAttach()) {
                    // Reached only while isAttach() is true; an error reply goes to fail(msg)
                    // instead and its int code is not passed on.
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    public void chatLog(Map<String, String> mparams) {

        // The map goes to task_chatlog unchanged, and its result lands on the same
        // success(TaskChartLogBean) as customer_chartlog, so only the caller knows which query
        // produced it.
        mannagerModel.task_chatlog(mparams, new DataCallback<TaskChartLogBean>() {
            @Override
            public void onSuccess(TaskChartLogBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }


    @Override
    public void follow_customer(String customer_id, String type) {
        mView.showDialog();
        mannagerModel.follow_customer(customer_id, type, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // No status is checked here: any reply that reaches onSuccess is reported
                    // through focusSuccess with its message, whatever that reply's status field
                    // holds.
                    mView.focusSuccess(data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }
}
