/*
 * Loads the tab data for a task module through a TaskModel created in onCreate. It hands the
 * TaskTabBean or the failure message to the view, but only while isAttach() holds.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.contact.MannagerContact;
import com.selletec.xhhelper.module.model.TaskModel;

public class MannagerPresenter extends BasePresenter<MannagerContact.View> implements MannagerContact.Presenter {

    TaskModel taskModel;

    @Override
    public void onCreate() {
        taskModel = new TaskModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }


    /**
     * module_type is passed through unchanged and no dialog is shown; the failure code is dropped.
     */
    @Override
    public void task_module(String module_type) {
        taskModel.task_module(module_type, new DataCallback<TaskTabBean>() {
            @Override
            public void onSuccess(TaskTabBean list) {
                if (isAttach()){
                    mView.success(list);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }
}
