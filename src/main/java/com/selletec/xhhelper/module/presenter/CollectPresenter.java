/*
 * Issues two independent requests: collect data through a UserModel, and a task list through a
 * TaskModel. Each outcome goes to its own success or failure method on the CollectContact.View.
 * Both models are built in onCreate, which has to run before either request method. Every callback
 * checks isAttach() first and, on failure, passes only the error message, dropping the error code.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.CollectBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.contact.CollectContact;
import com.selletec.xhhelper.module.model.TaskModel;
import com.selletec.xhhelper.module.model.UserModel;

public class CollectPresenter extends BasePresenter<CollectContact.View> implements CollectContact.Presenter {
    private UserModel userModel;
    private TaskModel taskModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
        taskModel = new TaskModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void collectData(String id) {
        // The id is passed to the model unchanged, and the CollectBean result is handed to the
        // view as it comes.
        userModel.collectData(id, new DataCallback<CollectBean>() {
            @Override
            public void onSuccess(CollectBean response) {
                if (!isAttach()) return;
                mView.collectDataSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.collectDataFail(errorMsg);
            }
        });
    }

    @Override
    public void taskListData(String customer_id, String type) {
        // customer_id and type go to task_list unchanged. This request shares no state with
        // collectData, so the two can be started in either order.
        taskModel.task_list(customer_id, type, new DataCallback<TaskListBean>() {
            @Override
            public void onSuccess(TaskListBean response) {
                if (!isAttach()) return;
                mView.taskSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // The same attach check as above keeps a failure from reaching a view that is no
                // longer attached.
                if (!isAttach()) return;
                mView.taskFail(errorMsg);
            }
        });
    }
}
