/*
 * Loads the finished-task history list through TaskFinishModel and deletes history entries through
 * TaskModel, passing each result to the attached view. Both model fields are assigned only in
 * onCreate, which must run before either request. Every callback does nothing once isAttach() is
 * false, and the dialog opened at the start of each request is closed on both outcomes.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;
import com.selletec.xhhelper.module.contact.TaskFinishContact;
import com.selletec.xhhelper.module.model.TaskFinishModel;
import com.selletec.xhhelper.module.model.TaskModel;

import java.util.Map;

public class TaskFinishPresenter extends BasePresenter<TaskFinishContact.View> implements TaskFinishContact.Presenter {

    /**
     * The list request goes to finishMode, and the history delete goes to taskModel, which is of
     * type TaskModel.
     */
    TaskFinishModel finishMode;
    TaskModel taskModel;

    @Override
    public void onCreate() {
        finishMode = new TaskFinishModel();
        taskModel = new TaskModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Delivers the HistoryTaskBean to success, or sends only the failure message to fail while
     * ignoring the code.
     */
    @Override
    public void finish_task_list(Map<String, String> params) {
        mView.showDialog();
        finishMode.finish_task_list(params, new DataCallback<HistoryTaskBean>() {
            @Override
            public void onSuccess(HistoryTaskBean bean) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void del_history_task(Map<String, String> params) {
        mView.showDialog();
        taskModel.del_history_task(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if(isAttach()){
                    mView.hideDialog();
                    // Status 0 sends the server message to success; any other status, such as 1,
                    // sends the same message to fail, so a refused delete is reported like a
                    // network error.
                    if(model.getStatus() == 0){
                        mView.success(model.getMsg());
                    }else{
                        mView.fail(model.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }
}
