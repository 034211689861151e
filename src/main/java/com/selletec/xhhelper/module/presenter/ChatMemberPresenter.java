/*
 * Connects a chat member screen to ChatMemberMode. Each method passes its request map to the model
 * method of the same name and turns the reply into view calls. onCreate must run first, because it
 * builds the sampleMode field that every request uses. Four of the five requests call showDialog
 * before sending and hideDialog in both callbacks. Every callback touches the view only when
 * isAttach() returns true.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;
import com.selletec.xhhelper.module.contact.ChatMemberContact;
import com.selletec.xhhelper.module.model.ChatMemberMode;

import java.util.List;
import java.util.Map;

public class ChatMemberPresenter extends BasePresenter<ChatMemberContact.View> implements ChatMemberContact.Presenter {
    /**
     * Created in onCreate and shared by every request, so a request made before onCreate throws a
     * NullPointerException on this null field.
     */
    ChatMemberMode sampleMode;

    @Override
    public void onCreate() {
        sampleMode = new ChatMemberMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void task_member(Map<String, String> parameters) {
        mView.showDialog();
        sampleMode.task_member(parameters, new DataCallback<List<ContactsBean.DataBean>>() {
            @Override
            public void onSuccess(List<ContactsBean.DataBean> data) {
                // The view is touched only when isAttach() is true; otherwise the result is
                // dropped, and hideDialog is skipped along with it.
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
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

    @Override
    public void task_stuff_record(Map<String, String> parameters) {
        mView.showDialog();
        sampleMode.task_stuff_record(parameters, new DataCallback<List<SampleHistoryBean>>() {
            @Override
            public void onSuccess(List<SampleHistoryBean> data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // History records go to successHis rather than success, while errors share
                    // fail(msg) with the other requests and the int code is dropped.
                    mView.successHis(data);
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

    @Override
    public void get_member_search(Map<String, String> map) {
        // Unlike task_member, no dialog is shown, yet the results reach the same success(List)
        // call, so the view cannot tell a search result from a full member list by the callback
        // alone.
        sampleMode.get_member_search(map, new DataCallback<List<ContactsBean.DataBean>>() {
            @Override
            public void onSuccess(List<ContactsBean.DataBean> data) {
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
    public void del_task_member(Map<String, String> map) {
        mView.showDialog();
        sampleMode.del_task_member(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // A reply that reaches onSuccess still counts as failed unless its status is
                    // 0. With status 0 the message goes to success(String); with any other status,
                    // say 1, the same message goes to fail.
                    if (data.getStatus() == 0) {
                        mView.success(data.getMsg());
                    } else {
                        mView.fail(data.getMsg());
                    }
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

    @Override
    public void task_member_open(Map<String, String> map) {
        mView.showDialog();
        sampleMode.task_member_open(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // Same status rule as del_task_member, but a status of 0 goes to successSet
                    // instead, so the view can tell this request's result apart from a delete.
                    if (data.getStatus() == 0) {
                        mView.successSet(data.getMsg());
                    } else {
                        mView.fail(data.getMsg());
                    }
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
