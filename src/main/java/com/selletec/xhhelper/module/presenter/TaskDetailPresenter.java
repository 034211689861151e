/*
 * Backs the task detail page by wrapping TaskMode operations on a single task and UserModel
 * uploads, then handing each result to the attached view. onCreate is the only place the two model
 * fields are set, so it must be called before any request. Each callback does nothing unless
 * isAttach() is true, and every method that opens the dialog closes it in both callbacks. Mutating
 * calls count a delivered reply as success only when its status is 0; any other status is reported
 * through fail with the server's message.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.TaskDetailContact;
import com.selletec.xhhelper.module.model.TaskMode;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;
import java.util.Map;

public class TaskDetailPresenter extends BasePresenter<TaskDetailContact.View> implements TaskDetailContact.Presenter {

    /**
     * Handles every task operation here, while userModel is used only by the two upload methods.
     */
    TaskMode taskModel;
    UserModel userModel;

    @Override
    public void onCreate() {
        taskModel = new TaskMode();
        userModel = new UserModel();
    }

    /**
     * Shows the dialog, then delivers the TaskDetailBean to success, or the failure message to
     * fail with the code discarded.
     */
    public void task_details(Map<String, String> params) {
        mView.showDialog();
        taskModel.task_details(params, new DataCallback<TaskDetailBean>() {
            @Override
            public void onSuccess(TaskDetailBean bean) {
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

    /**
     * Marks the given ids as read for the given type without a dialog, so neither callback hides
     * one. Its confirmation travels through the same success and fail calls that finish_task and
     * del_task use.
     */
    public void task_read(String ids, String type) {
        taskModel.task_read(ids, type, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if(isAttach()){
                    // Status 0 passes the server message to success; a non-zero value, for example
                    // 2, passes that message to fail instead.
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
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Finishes a task behind a dialog. The dialog is closed before the status branch, so it closes
     * whether the server accepts or refuses the request.
     */
    public void finish_task(Map<String, String> params) {
        mView.showDialog();
        taskModel.finish_task(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if(isAttach()){
                    mView.hideDialog();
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

    /**
     * Deletes a task with the same dialog and status handling as finish_task.
     */
    public void del_task(Map<String, String> params) {
        mView.showDialog();
        taskModel.del_task(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if(isAttach()){
                    mView.hideDialog();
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

    /**
     * Removes a task from the history list with the same dialog and status handling as
     * finish_task.
     */
    public void del_history_task(Map<String, String> params) {
        mView.showDialog();
        taskModel.del_history_task(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if(isAttach()){
                    mView.hideDialog();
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

    /**
     * Leaves the task, using the same dialog and status-0 check as the other mutating calls.
     */
    public void leave_task(Map<String, String> params) {
        mView.showDialog();
        taskModel.leave_task(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if(isAttach()){
                    mView.hideDialog();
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

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Uploads an image file through upload_imgFile behind a dialog. Both this method and
     * uploadFile deliver an UploadImgBean to success, so the view receives the same type for
     * either upload and must keep track of which one it started.
     */
    @Override
    public void uploadImageFile(File files) {
        mView.showDialog();
        userModel.upload_imgFile(files, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean bean) {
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

    /**
     * Sends a general file through upload_file; apart from the model method it calls, it matches
     * uploadImageFile step for step.
     */
    @Override
    public void uploadFile(File file) {
        mView.showDialog();
        userModel.upload_file(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean bean) {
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

    /**
     * 重开任务
     * @param params
     */
    @Override
    public void reopenTask(Map<String, String> params) {
        mView.showDialog();
        taskModel.reOpenTask(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if(isAttach()){
                    mView.hideDialog();
                    // Unlike the other mutating calls, success here goes to reOpenTaskSuccess
                    // rather than success, so the view can tell a reopen apart from a finish or
                    // delete confirmation.
                    if(model.getStatus() == 0){
                        mView.reOpenTaskSuccess(model.getMsg());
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

    /**
     * Fetches chat content as a NotepadBean.DataBean without a dialog and hands it to the shared
     * success method.
     */
    public void chat_content(Map<String, String> params) {
        taskModel.chat_content(params, new DataCallback<NotepadBean.DataBean>() {
            @Override
            public void onSuccess(NotepadBean.DataBean bean) {
                if(isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if(isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }
}
