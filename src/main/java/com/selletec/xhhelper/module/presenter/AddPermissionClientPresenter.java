/*
 * Backs a screen that lists the members tied to a customer, searches customers page by page and
 * links a customer to an agent. Each request goes to one MannagerModel, and each result is handed
 * to the view. onCreate must run before any request method, because it is the only place the model
 * is created and every method dereferences it. Every callback checks isAttach() before touching
 * mView, so a response that arrives after the view is gone is dropped.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.MemberBean;
import com.selletec.xhhelper.module.contact.AddPermissionClientContact;
import com.selletec.xhhelper.module.model.MannagerModel;

import java.util.List;

public class AddPermissionClientPresenter extends BasePresenter<AddPermissionClientContact.View>
        implements AddPermissionClientContact.Presenter {
    /**
     * Shared by all three request methods; it stays null until onCreate runs.
     */
    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void get_relation_user(String user_id, String customer_id) {
        // Member list results go to memberListSuccess rather than success, so the view can tell
        // them apart from customer search results.
        mannagerModel.get_relation_user(user_id, customer_id, new DataCallback<List<MemberBean>>() {
            @Override
            public void onSuccess(List<MemberBean> data) {
                if (isAttach()) {
                    mView.memberListSuccess(data);
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.fail(message);
                }
            }
        });
    }

    @Override
    public void get_member_customer_search(String key, String page, String size, String keyword) {
        // key, page, size and keyword are forwarded unchanged as strings; no paging arithmetic
        // happens here, so the caller keeps track of the page number.
        mannagerModel.get_member_customer_search(key, page, size, keyword, new DataCallback<List<ClientBean.DataBean>>() {
            @Override
            public void onSuccess(List<ClientBean.DataBean> data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.fail(message);
                }
            }
        });
    }

    @Override
    public void add_customer_relation(String customer_id, String agent_user_id, String team_id) {
        // The dialog is shown before the request starts, and both callback branches hide it again,
        // but only while isAttach() holds.
        mView.showDialog();
        mannagerModel.add_customer_relation(customer_id, agent_user_id, team_id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.addClientSuccess(data.getMsg());
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(message);
                }
            }
        });

    }
}
