/*
 * Presenter for the add-member screen. It loads a contact list and adds a member through one model
 * created in onCreate. Loading shows no dialog; adding shows one and hides it in both callbacks.
 * Results reach the view only while isAttach() is true. Failures forward just the message.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.contact.AddMemberContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class AddMemberPresenter extends BasePresenter<AddMemberContact.View> implements AddMemberContact.Presenter{

    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Uses the model's contacts_list_addmember variant, and the whole bean is passed to success.
     */
    @Override
    public void contacts_list(String token) {
        mannagerModel.contacts_list_addmember(token,new DataCallback<MannagerContactListBean>() {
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
     * The server message from NoDataModel is what the view receives on success.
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
