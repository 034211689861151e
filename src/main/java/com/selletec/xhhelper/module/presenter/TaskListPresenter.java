/*
 * Drives the task list screen by forwarding each request to a TaskModel or UserModel and handing
 * the results back to the attached view. onCreate must run before any request method, because it
 * creates both models and the fields stay null until then. Each request passes an anonymous
 * DataCallback whose onSuccess and onFailure touch mView only while isAttach() is true, so a reply
 * that arrives after the view is gone is dropped. Requests that show a progress dialog hide it in
 * both callbacks, and the write operations turn a reply with a nonzero status into a failure
 * message.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.TaskListContact;
import com.selletec.xhhelper.module.model.TaskModel;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;
import java.util.Map;

public class TaskListPresenter extends BasePresenter<TaskListContact.View> implements TaskListContact.Presenter {
    /**
     * Both models are set in onCreate and reused by every request below.
     */
    TaskModel taskModel;
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
        taskModel = new TaskModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void task_module(String uid) {
        // The dialog goes up before the request is sent. Both callbacks hide it, but only inside
        // the attach check, so a detached view never gets the hide call.
        mView.showDialog();
        taskModel.task_module(uid, new DataCallback<TaskTabBean>() {
            @Override
            public void onSuccess(TaskTabBean data) {
                // Guards against a view that was detached while the request was in flight. Without
                // it, mView would be used after the screen is gone.
                if (isAttach()){
                    mView.hideDialog();
                    // Results of different requests all go to success, so the view tells a tab
                    // result, a list result, an upload result or a plain message apart by the
                    // argument's type.
                    mView.success(data);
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



    @Override
    public void task_list(String app_key) {
        // No dialog is shown here, so list loads give the view no showDialog and hideDialog pair.
        taskModel.task_list(app_key, "",new DataCallback<TaskListBean>() {
            @Override
            public void onSuccess(TaskListBean data) {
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

    /**
     * Marks tasks as read. Unlike the other write operations, it shows no dialog.
     */
    @Override
    public void task_read(String task_ids, String msgId) {
        taskModel.task_read(task_ids, msgId, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()){
                    // A reply can reach onSuccess and still carry an error. Status 0 counts as
                    // success, while any other value, for example 1, sends the server's message to
                    // fail instead.
                    if (data.getStatus()==0){
                        mView.success(data.getMsg());
                    }else {
                        mView.fail(data.getMsg());
                    }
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

    /**
     * Follows the same pattern as change_task_status and finish_task: show the dialog, call the
     * model, then hide the dialog and check the status before reporting the message.
     */
    @Override
    public void del_task(Map<String, String> params) {
        mView.showDialog();
        taskModel.del_task(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                if (isAttach()){
                    mView.hideDialog();
                    if (noDataModel.getStatus()==0){
                        mView.success(noDataModel.getMsg());
                    }else {
                        mView.fail(noDataModel.getMsg());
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

    /**
     * Differs from del_task only in the model method it calls. params is handed over as given.
     */
    @Override
    public void del_history_task(Map<String, String> params) {
        mView.showDialog();
        taskModel.del_history_task(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                if (isAttach()){
                    mView.hideDialog();
                    if (noDataModel.getStatus()==0){
                        mView.success(noDataModel.getMsg());
                    }else {
                        mView.fail(noDataModel.getMsg());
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

    /**
     * The map's keys and values go to the model unchanged, and this presenter adds nothing to
     * them.
     */
    public void change_task_status(Map<String ,String> map) {
        mView.showDialog();
        taskModel.change_task_status(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()){
                    mView.hideDialog();
                    if (data.getStatus()==0){
                        mView.success(data.getMsg());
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

    public void finish_task(Map<String, String> params) {
        mView.showDialog();
        taskModel.finish_task(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                if (isAttach()){
                    mView.hideDialog();
                    if (noDataModel.getStatus()==0){
                        mView.success(noDataModel.getMsg());
                    }else {
                        mView.fail(noDataModel.getMsg());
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

    /**
     * Sends the file through taskModel.uploadFile, while uploadFile below uses upload_file. Both
     * report an UploadImgBean through the same success call, so the view cannot tell from the
     * callback alone which upload produced it.
     */
    @Override
    public void uploadImageFile(File file) {
        mView.showDialog();
        taskModel.uploadFile(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean uploadImgBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.success(uploadImgBean);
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

    @Override
    public void uploadFile(File file) {
        mView.showDialog();
        taskModel.upload_file(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean uploadImgBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.success(uploadImgBean);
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

    /**
     * There is no status check here: any message that arrives in onSuccess goes to pushSetSuccess.
     * That callback keeps push-setting replies apart from the success callbacks used by other
     * requests.
     */
    @Override
    public void pushSetting(String pushKey, String pushValue) {
        userModel.user_push_setting_new(pushKey, pushValue, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                if (isAttach()){
                    mView.pushSetSuccess(noDataModel.getMsg());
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
    public void getPushSetting() {
        // Reads the settings without a dialog, and the PushSettingBean goes to the shared success
        // callback.
        userModel.getPushSetting(new DataCallback<PushSettingBean>() {
            @Override
            public void onSuccess(PushSettingBean pushSettingBean) {
                if (isAttach()){
                    mView.success(pushSettingBean);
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
