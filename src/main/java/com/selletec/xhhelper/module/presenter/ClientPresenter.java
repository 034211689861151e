/*
 * Handles customer requests through MannagerModel: paged listing, filtered search, sending a chat
 * message for a customer, following a customer and deleting one. Every request first calls
 * mView.showDialog(). Each callback then calls hideDialog() before success, focusSuccess or fail,
 * but only while isAttach() is true. onCreate must run before any request so that mannagerModel
 * exists.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.contact.ClientContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class ClientPresenter extends BasePresenter<ClientContact.View> implements ClientContact.Presenter{

    MannagerModel mannagerModel;
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void getClientList(String token, String as,String pageIndex) {
        // mView is dereferenced here without an isAttach() check, so every request method in this
        // class expects the view to be set when it is called.
        mView.showDialog();
        // pageIndex is a String passed as is; any paging arithmetic is left to the model.
        mannagerModel.getClientList(token, as,pageIndex, new DataCallback<ClientBean>() {
            @Override
            public void onSuccess(ClientBean result) {
                if (isAttach()) {
                    // hideDialog sits inside the attach check. When isAttach() is false on return,
                    // this code neither hides the dialog nor delivers a result.
                    mView.hideDialog();
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void searchClient(String token, String status, String page, String pageLen) {
        mView.showDialog();
        // searchClient maps to the model's getClientSearch, and status, page and pageLen keep
        // their order.
        mannagerModel.getClientSearch(token, status, page,pageLen, new DataCallback<ClientBean>() {
            @Override
            public void onSuccess(ClientBean result) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(result);

                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);

                }
            }
        });
    }

    @Override
    public void sendChatMessage(String customer_id, String type, String content, String content_ext) {
        mView.showDialog();
        mannagerModel.customer_chart_content(customer_id, type, content, content_ext, new DataCallback<NotepadBean.DataBean>() {
            @Override
            public void onSuccess(NotepadBean.DataBean result) {
                if(isAttach()){
                    mView.hideDialog();
                    // result is a NotepadBean.DataBean, so Java overload resolution calls a
                    // success method accepting that type, not the ClientBean one used by the list
                    // requests.
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void follow_customer(String token, String customer_id) {
        mView.showDialog();
        mannagerModel.follow_customer(token, customer_id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel result) {
                if(isAttach()){
                    mView.hideDialog();
                    // Only the message text from NoDataModel is passed on; focusSuccess receives a
                    // String, not the result object.
                    mView.focusSuccess(result.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Unlike follow_customer, no token is sent; customer_id is the only argument given to the
     * model.
     */
    @Override
    public void delete_customer(String customer_id) {
        mView.showDialog();
        mannagerModel.delete_customer(customer_id,new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel result) {
                if(isAttach()){
                    mView.hideDialog();
                    // Deletion reports through focusSuccess, the same view method as
                    // follow_customer, so the view gets the message but not which action
                    // succeeded.
                    mView.focusSuccess(result.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }
}
