/*
 * Presenter for the common-contacts screen: it lists contacts and adds or removes top contacts
 * through one model created in onCreate. Listing runs without a dialog and hands the whole bean to
 * the view. Add and remove show a dialog first and hide it in both callbacks. Results reach the
 * view only when isAttach() is true. Failures pass just the message, and the error code is
 * discarded.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.contact.AddCommonContactContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class AddCommonContactPresenter extends BasePresenter<AddCommonContactContact.View> implements AddCommonContactContact.Presenter{

    MannagerModel mannagerModel;

    /**
     * Must run before any request method, otherwise the model field is still null.
     */
    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Uses the model's contacts_list_guish variant rather than a plain list call. No dialog is
     * shown, so a failure only reports the message.
     */
    @Override
    public void contacts_list(String token) {
        mannagerModel.contacts_list_guish(token,new DataCallback<MannagerContactListBean>() {
            @Override
            public void onSuccess(MannagerContactListBean mannagerContactListBean) {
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
     * On success the server message from NoDataModel is forwarded to addSuccess.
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
     * Mirrors add_top_contacts, but reports success through deleteSuccess so the view can react
     * differently to a removal.
     */
    @Override
    public void del_top_contacts(String token) {
        mView.showDialog();
        mannagerModel.del_top_contacts(token,new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel mannagerContactListBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.deleteSuccess(mannagerContactListBean.getMsg());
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
