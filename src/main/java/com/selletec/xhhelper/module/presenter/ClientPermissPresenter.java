/*
 * Fetches member-customer lists through MannagerModel and passes the returned
 * List<ClientBean.DataBean> to the view's success, or the failure message to fail. Either call is
 * made only when isAttach() holds as the callback runs. onCreate must run first to create
 * mannagerModel. Both queries end in the same success method, so the view cannot tell a plain
 * listing from a keyword search.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.contact.ClientPermissContact;
import com.selletec.xhhelper.module.model.MannagerModel;

import java.util.List;

/**
 * @Package: com.selletec.xhhelper.module.presenter
 * @ClassName: ClientPermissPresenter
 * @Description: 指定客户权限
 */
public class ClientPermissPresenter extends BasePresenter<ClientPermissContact.View> implements ClientPermissContact.Presenter {


    /**
     * Package-private and null until onCreate assigns it.
     */
    MannagerModel mannagerModel;
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void get_auth_customer(String token, String all, String customer_id) {
        // get_auth_customer calls the model's get_member_customer, not a method of its own name;
        // token, all and customer_id go through in the same order.
        mannagerModel.get_member_customer(token, all, customer_id, new DataCallback<List<ClientBean.DataBean>>() {
            @Override
            public void onSuccess(List<ClientBean.DataBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void get_member_customer_search(String token, String all, String customer_id, String key) {
        // Same as get_auth_customer, with the search key as a fourth argument. key is forwarded
        // without trimming or a null check.
        mannagerModel.get_member_customer_search(token, all, customer_id,key, new DataCallback<List<ClientBean.DataBean>>() {
            @Override
            public void onSuccess(List<ClientBean.DataBean> result) {
                if(isAttach()){
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if(isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }
}
