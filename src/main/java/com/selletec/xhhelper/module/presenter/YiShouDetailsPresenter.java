/*
 * Loads one task's history for a customer and deletes a task through UserModel. Each request
 * reports its outcome to the attached view through its own success and failure method. userModel
 * is created in onCreate, which must run before either request.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;
import com.selletec.xhhelper.module.contact.YiShouDetailsContact;
import com.selletec.xhhelper.module.model.UserModel;

public class YiShouDetailsPresenter extends BasePresenter<YiShouDetailsContact.View> implements YiShouDetailsContact.Presenter {

    private UserModel userModel;

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void taskData(String customer_id,String task_id) {
        // Responses are forwarded only while isAttach() is true. Failure codes are discarded and
        // only the message reaches the view.
        userModel.taskData(customer_id,task_id, new DataCallback<HistoryTaskBean>() {
            @Override
            public void onSuccess(HistoryTaskBean historyTaskBean) {
                if (isAttach()){
                    mView.taskDataSuccess(historyTaskBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.taskDataFail(msg);
                }
            }
        });
    }

    @Override
    public void deleteTask(String customer_id,String task_id) {
        userModel.deleteTask(customer_id,task_id, new DataCallback<String>() {
            @Override
            public void onSuccess(String string) {
                if (isAttach()){
                    // Delete yields no data object, only the string the model hands back, which is
                    // passed to the view as is.
                    mView.deleteTaskSuccess(string);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.deleteTaskFail(msg);
                }
            }
        });
    }
}
