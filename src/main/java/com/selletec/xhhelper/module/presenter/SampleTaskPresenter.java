/*
 * Presenter that turns actions on task screens into asynchronous requests and passes each reply
 * back to mView. Every request method hands its arguments to TaskMode or UserModel along with an
 * anonymous DataCallback. That callback forwards the reply bean or the error text to
 * mView.success, mView.fail or mView.pushSetSuccess. Both model fields are created in onCreate, so
 * it has to run before any request method. Every callback reaches mView only while isAttach()
 * returns true, so a reply that arrives otherwise is dropped with no view update.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.CustomerListBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.contact.SampleTaskContact;
import com.selletec.xhhelper.module.model.TaskMode;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * success receives many payload types: beans, a List of customers and plain message Strings. Any
 * change to a reply type here has to be matched by the view contract in SampleTaskContact.
 */
public class SampleTaskPresenter extends BasePresenter<SampleTaskContact.View> implements SampleTaskContact.Presenter {

    /**
     * Model behind every call except the two push-setting methods, and it even fetches user info.
     * It is null until onCreate runs, so calling a request method earlier throws a
     * NullPointerException.
     */
    TaskMode sampleMode;


    /**
     * Model used only by pushSetting and getPushSetting; it is also created in onCreate.
     */
    UserModel userModel;

    /**
     * Calling this again replaces both models. Callbacks already passed to the old instances still
     * report to this presenter, because they read isAttach() and mView from it.
     */
    @Override
    public void onCreate() {
        sampleMode = new TaskMode();
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Fetches user info through the task model rather than userModel; a UserInfoBean goes to
     * success and no dialog is opened.
     */
    public void getUserInfo(){
        sampleMode.user_info(new DataCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean response) {
                // When isAttach() is false the reply is discarded; nothing else in the presenter
                // changes.
                if(isAttach()){
                    mView.success(response);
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
     * The caller-built map is passed to the model as the request parameters, and the
     * TaskChartLogBean reply goes straight to success without a dialog.
     */
    @Override
    public void chatLog(Map<String, String> map) {
        sampleMode.task_chatlog(map, new DataCallback<TaskChartLogBean>() {
            @Override
            public void onSuccess(TaskChartLogBean response) {
                if(isAttach()){
                    mView.success(response);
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
     * Search by term and type; success receives a List of CustomerBean. No dialog is opened, so
     * overlapping searches leave no show and hide pairs to balance, and their replies reach the
     * view in whatever order the callbacks fire.
     */
    public void get_customer_search(String term, int type) {
        sampleMode.get_customer_search(term, type, new DataCallback<List<CustomerBean>>() {
            @Override
            public void onSuccess(List<CustomerBean> response) {
                if(isAttach()){
                    mView.success(response);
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
     * Loads customers of the given type. Like every method that opens the dialog, it uses mView
     * directly on entry, before any isAttach() check, so mView has to be set when the method is
     * called.
     */
    public void check_customer(String type) {
        // Each showDialog here is matched by a hideDialog in both onSuccess and onFailure, as long
        // as the view is still attached when the reply comes.
        mView.showDialog();
        sampleMode.check_customer(type, new DataCallback<CustomerListBean>() {
            @Override
            public void onSuccess(CustomerListBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * Sends the map and passes the single CustomerBean reply to success, with no dialog.
     */
    public void fast_customer_member(Map<String, String> map) {
        sampleMode.fast_customer_member(map, new DataCallback<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean response) {
                if(isAttach()){
                    mView.success(response);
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
     * NoDataModel carries only a status and a message. The outcome shown to the user therefore
     * depends on the status field, not just on which callback fires.
     */
    public void del_task_member(Map<String, String> map) {
        mView.showDialog();
        sampleMode.del_task_member(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel response) {
                if(isAttach()){
                    mView.hideDialog();
                    // Status 0 counts as success. A reply with status 0 and message M calls
                    // success(M), while status 1 with message M calls fail(M) even though the
                    // request itself returned through onSuccess.
                    if (response.getStatus() == 0) {
                        mView.success(response.getMsg());
                    } else {
                        mView.fail(response.getMsg());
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
     * 根据ID获取记事内容
     *
     * @param map
     */
    public void chat_content(Map<String, String> map) {
        // The reply type is the nested NotepadBean.DataBean, not the outer NotepadBean.
        sampleMode.chat_content(map, new DataCallback<NotepadBean.DataBean>() {
            @Override
            public void onSuccess(NotepadBean.DataBean response) {
                if(isAttach()){
                    mView.success(response);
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
     * 删除记事数据
     *
     * @param map
     */
    public void del_chart_content(Map<String, String> map) {
        mView.showDialog();
        sampleMode.del_chart_content(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel response) {
                // Early-return form of the attach guard. hideDialog runs only after the guard
                // passes, the same as in the other callbacks.
                if (!isAttach()) return;
                mView.hideDialog();
                if (response.getStatus() == 0) {
                    mView.success(response.getMsg());
                } else {
                    mView.fail(response.getMsg());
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
     * Uses the same status rule as del_task_member. Status 0 sends the server message to success;
     * any other value sends it to fail.
     */
    public void add_collaborator(Map<String, String> map) {
        mView.showDialog();
        sampleMode.add_collaborator(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel response) {
                if (!isAttach()) return;
                mView.hideDialog();
                if (response.getStatus() == 0) {
                    mView.success(response.getMsg());
                } else {
                    mView.fail(response.getMsg());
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
     * Only the task id is sent, and the ContactsBean.DataBean reply goes to success without a
     * dialog.
     */
    public void task_collaborator(String task_id) {
        sampleMode.task_collaborator(task_id, new DataCallback<ContactsBean.DataBean>() {
            @Override
            public void onSuccess(ContactsBean.DataBean response) {
                if(isAttach()){
                    mView.success(response);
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

    public void finish_task(Map<String, String> map) {
        mView.showDialog();
        sampleMode.finish_task(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel response) {
                if (!isAttach()) return;
                // hideDialog is called in each branch instead of once before the check. Either way
                // the dialog is closed before success or fail receives the message.
                if (response.getStatus() == 0) {
                    mView.hideDialog();
                    mView.success(response.getMsg());
                } else {
                    mView.hideDialog();
                    mView.fail(response.getMsg());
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
     * Deletes a task under the same status rule. The else has no braces, so only the fail call
     * belongs to it.
     */
    public void del_task(Map<String, String> map) {
        mView.showDialog();
        sampleMode.del_task(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel response) {
                if (isAttach()) {
                    mView.hideDialog();
                    if (response.getStatus() == 0) {
                        mView.success(response.getMsg());
                    } else
                        mView.fail(response.getMsg());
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

    /**
     * 新建样品任务
     *
     * @param map
     */
    public void create_sample(Map<String, String> map) {
        // The create and modify methods for sample, proofing, develop, complain and order tasks
        // all follow this pattern. Each opens the dialog, sends the map to the matching model call
        // and closes the dialog. Then it passes a SampleTaskBean to success or the error text to
        // fail. Unlike the NoDataModel calls, no status field is checked here.
        mView.showDialog();
        sampleMode.create_sample(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(response);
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
     * 修改样品任务
     */
    public void modify_sample(Map<String, String> map) {
        // This differs from create_sample only in the model method it calls. As a result, success
        // gets the same SampleTaskBean type for a create and an edit, and the view cannot tell
        // them apart by payload type.
        mView.showDialog();
        sampleMode.modify_sample(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(response);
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
     * Loads task details. It is a read, but it still opens the dialog, so a hideDialog follows in
     * either callback before the TaskDetailBean or error reaches the view.
     */
    public void task_details(Map<String, String> map) {
        mView.showDialog();
        sampleMode.task_details(map, new DataCallback<TaskDetailBean>() {
            @Override
            public void onSuccess(TaskDetailBean response) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(response);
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
     * 新建打样任务
     */
    public void create_proofing(Map<String, String> map){
        // Proofing version of create_sample; only the model method differs.
        mView.showDialog();
        sampleMode.create_proofing(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * Edits a proofing task with the same dialog and reply handling as create_proofing.
     */
    public void modify_proofing(Map<String, String> map) {
        mView.showDialog();
        sampleMode.modify_proofing(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * 新建开发任务
     *
     * @param map
     */
    public void create_develop(Map<String, String> map) {
        // Develop-task version of create_sample; the map goes to create_develop unchanged from
        // here.
        mView.showDialog();
        sampleMode.create_develop(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * Edits a develop task; the reply type and view calls match create_develop.
     */
    public void modify_develop(Map<String, String> map) {
        mView.showDialog();
        sampleMode.modify_develop(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * 新建客诉任务
     */
    public void create_complain(Map<String, String> map) {
        // Complaint-task version of create_sample, with the same SampleTaskBean reply.
        mView.showDialog();
        sampleMode.create_complain(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * Edits a complaint task; same flow as create_complain.
     */
    public void modify_complain(Map<String, String> map) {
        mView.showDialog();
        sampleMode.modify_complain(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * 新建下单任务
     *
     * @param map
     */
    public void create_order(Map<String, String> map) {
        // Order-task version of create_sample, with the same SampleTaskBean reply.
        mView.showDialog();
        sampleMode.create_order(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * Edits an order task; same flow as create_order.
     */
    public void modify_order(Map<String, String> map) {
        mView.showDialog();
        sampleMode.modify_order(map, new DataCallback<SampleTaskBean>() {
            @Override
            public void onSuccess(SampleTaskBean response) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(response);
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
     * The interface upload calls the model's uploadFile, while uploadFile below calls upload_file.
     * Both return UploadImgBean to success, so the view cannot tell from the payload which path
     * produced a reply.
     */
    @Override
    public void uploadImageFile(File file) {
        mView.showDialog();
        sampleMode.uploadFile(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean response) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.success(response);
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
     * Not an interface override. It has the same dialog and reply handling as uploadImageFile but
     * uses a different model method.
     */
    public void uploadFile(File file) {
        mView.showDialog();
        sampleMode.upload_file(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean response) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(response);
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

    /**
     * Sends one push option as a type and value pair through userModel, with no dialog.
     */
    @Override
    public void pushSetting(String type, String val) {
        userModel.user_push_setting_new(type, val, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel response) {
                if(isAttach()){
                    // The status field is not read here, so any reply that reaches onSuccess is
                    // reported through pushSetSuccess with the server message, whatever its
                    // status.
                    mView.pushSetSuccess(response.getMsg());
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
     * The PushSettingBean arrives through the shared success method, while replies to pushSetting
     * use pushSetSuccess. This lets the view tell a settings read from a settings write.
     */
    @Override
    public void getPushSetting() {
        userModel.getPushSetting(new DataCallback<PushSettingBean>() {
            @Override
            public void onSuccess(PushSettingBean response) {
                if(isAttach()){
                    mView.success(response);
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
