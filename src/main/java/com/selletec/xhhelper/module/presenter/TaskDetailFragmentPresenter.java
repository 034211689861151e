/*
 * Drives a task detail screen: each request method sends one call through TaskMode or UserModel
 * and passes the asynchronous answer back to the attached view. Both model fields are set only in
 * onCreate, so onCreate must run before any request method, or that method would dereference null.
 * Every callback first checks isAttach(), so a response that arrives after the view is detached is
 * dropped without touching it. Methods that open a progress dialog close it in both the success
 * and the failure callback before reporting the result.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.contact.TaskDetailFragmentContact;
import com.selletec.xhhelper.module.model.TaskMode;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.Map;

public class TaskDetailFragmentPresenter extends BasePresenter<TaskDetailFragmentContact.View> implements TaskDetailFragmentContact.Presenter {

    /**
     * Serves every task request in this presenter, while userModel serves the two push-setting
     * calls; both stay null until onCreate.
     */
    TaskMode taskModel;
    UserModel userModel;

    @Override
    public void onCreate() {
        taskModel = new TaskMode();
        userModel = new UserModel();
    }

    /**
     * Loads the full task record behind a dialog. The parsed TaskDetailBean goes to success, and a
     * failure passes only its message to fail, dropping the numeric code.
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
     * Shows no dialog, unlike the task_details and delete calls, so neither callback has a dialog
     * to hide. The log arrives as a TaskChartLogBean through the same success method that other
     * result types use.
     */
    public void chatLog(Map<String, String> params) {
        taskModel.task_chatlog(params, new DataCallback<TaskChartLogBean>() {
            @Override
            public void onSuccess(TaskChartLogBean bean) {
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

    /**
     * A delivered response is still checked before it counts as success, because the server can
     * reply normally yet refuse the removal.
     */
    public void del_task_member(Map<String, String> params) {
        mView.showDialog();
        taskModel.del_task_member(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if(isAttach()){
                    mView.hideDialog();
                    // Status 0 sends the server message to success, while any other value, such as
                    // 1, sends the same message to fail. A refusal therefore reaches the view by
                    // the same route as a network failure.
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
     * Follows the same pattern as del_task_member, with a dialog and a branch on status, but sends
     * the request to del_chart_content instead.
     */
    public void del_chart_content(Map<String, String> params) {
        mView.showDialog();
        taskModel.del_chart_content(params, new DataCallback<NoDataModel>() {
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
     * Adds a collaborator with the same handling as the delete calls: the dialog is closed first,
     * then the result is chosen by status.
     */
    public void add_collaborator(Map<String, String> params) {
        mView.showDialog();
        taskModel.add_collaborator(params, new DataCallback<NoDataModel>() {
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
     * Sends the chosen push type and status through UserModel without a dialog. A delivered reply
     * goes to pushSetSuccess without its status field being read, and a failure goes to the shared
     * fail.
     */
    @Override
    public void pushSetting(String type, String status) {
        userModel.user_push_setting_new(type, status, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if (isAttach()) {
                    mView.pushSetSuccess(model.getMsg());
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

    /**
     * Reads the current push settings without a dialog. Because TaskDetailBean, TaskChartLogBean,
     * String messages and this PushSettingBean all reach the view through success, the view must
     * tell results apart by their type.
     */
    @Override
    public void getPushSetting() {
        userModel.getPushSetting(new DataCallback<PushSettingBean>() {
            @Override
            public void onSuccess(PushSettingBean bean) {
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
