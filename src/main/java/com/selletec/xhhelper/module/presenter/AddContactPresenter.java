/*
 * Presenter for the add-contact screen. It searches contacts, and adds general contacts, top
 * contacts or members, all through one model created in onCreate. The two searches run without a
 * dialog and deliver lists of ContactsBean.DataBean to the same success callback. The three add
 * operations show a dialog and report the server message through the shared addSuccess. Every
 * callback is guarded by isAttach(), and failures forward only the message.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.contact.AddContactContact;
import com.selletec.xhhelper.module.model.MannagerModel;

import java.util.List;

public class AddContactPresenter extends BasePresenter<AddContactContact.View> implements AddContactContact.Presenter {

    MannagerModel mannagerModel;

    /**
     * Must be called before any request method, since it is what assigns mannagerModel.
     */
    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Adds a general contact and hides the dialog on both outcomes before reporting.
     */
    @Override
    public void add_general_contacts(String token) {
        mView.showDialog();
        mannagerModel.add_general_contacts(token, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel mannagerContactListBean) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.addSuccess(mannagerContactListBean.getMsg());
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
     * Searches by contact id. The result list goes straight to success, and no dialog is shown, so
     * the view should expect results without a loading state.
     */
    @Override
    public void get_contacts_search(String contact_id, String token) {
        mannagerModel.get_contacts_search(contact_id, token, new DataCallback<List<ContactsBean.DataBean>>() {
            @Override
            public void onSuccess(List<ContactsBean.DataBean> mannagerContactListBean) {
                if (isAttach()){
                    mView.success(mannagerContactListBean);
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
     * Same flow as add_general_contacts, with the same addSuccess callback; the view learns which
     * add ran only from its own context.
     */
    @Override
    public void add_top_contacts(String token) {
        mView.showDialog();
        mannagerModel.add_top_contacts(token,new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel mannagerContactListBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.addSuccess(mannagerContactListBean.getMsg());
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
     * Shares the success callback with get_contacts_search, so the view receives both result lists
     * the same way and cannot tell which search produced them.
     */
    @Override
    public void invite_contacts_search(String token) {
        mannagerModel.invite_contacts_search(token, new DataCallback<List<ContactsBean.DataBean>>() {
            @Override
            public void onSuccess(List<ContactsBean.DataBean> mannagerContactListBean) {
                if (isAttach()){
                    mView.success(mannagerContactListBean);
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
     * Adds a member and reports through addSuccess, like the other add operations.
     */
    @Override
    public void add_member(String token) {
        mView.showDialog();
        mannagerModel.add_member(token,new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel mannagerContactListBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.addSuccess(mannagerContactListBean.getMsg());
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
