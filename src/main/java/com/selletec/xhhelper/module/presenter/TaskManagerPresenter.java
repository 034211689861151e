/*
 * Loads task modules, and renames one, through a TaskModel created in onCreate, which must run
 * before either request. The callbacks touch the view only while isAttach() is true. Only the
 * rename shows a progress dialog, hiding it on either outcome. It routes a reply with status 0 to
 * modifySuccess and any other status to fail, so the view receives a server-side rejection through
 * the same path as a request failure.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.contact.TaskManagerContact;
import com.selletec.xhhelper.module.model.TaskModel;

public class TaskManagerPresenter extends BasePresenter<TaskManagerContact.View> implements TaskManagerContact.Presenter {

    TaskModel taskModel;

    @Override
    public void onCreate() {
        taskModel = new TaskModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void task_module(String app_key) {
        // Passes app_key straight through. There is no dialog, so a slow reply leaves the screen
        // without a loading indicator.
        taskModel.task_module(app_key, new DataCallback<TaskTabBean>() {
            @Override
            public void onSuccess(TaskTabBean data) {
                if (isAttach()){
                    mView.success(data);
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

    @Override
    public void modify_module(String module_id, String modileName) {
        mView.showDialog();
        taskModel.modify_module(module_id, modileName, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()){
                    mView.hideDialog();
                    // Status 0 is the only value reported as a successful rename, and every other
                    // status carries the server's message to fail.
                    if (data.getStatus()==0){
                        mView.modifySuccess(data.getMsg());
                    }else {
                        mView.fail(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }


}
