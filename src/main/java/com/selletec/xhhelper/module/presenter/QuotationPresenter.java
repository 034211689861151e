/*
 * Loads the quotation list and submits quotation edits through one UserModel, reporting both
 * outcomes through the view's success and fail methods. After a load, success receives a
 * List<QuotationBean>. After an edit, it receives the reply's message string. Both failure paths
 * pass only the message to fail.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.QuotationBean;
import com.selletec.xhhelper.module.contact.QuotationContact;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;
import java.util.Map;

public class QuotationPresenter extends BasePresenter<QuotationContact.View> implements QuotationContact.Presenter {

    /**
     * Package-private and assigned in onCreate; both request methods use it, so neither may run
     * before onCreate.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void getQuotationList(String token) {
        userModel.getQuotationList(token, new DataCallback<List<QuotationBean>>() {
            @Override
            public void onSuccess(List<QuotationBean> model) {
                if (isAttach()) {
                    mView.success(model);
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
    public void editQuotation(Map<String, String> param) {
        // The param map is handed straight to the model as the request fields; its keys and values
        // are not checked here.
        userModel.editQuotation(param, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                // Any reply delivered to onSuccess is shown as a success using model.getMsg(), and
                // only while the view is attached.
                if (isAttach()) {
                    mView.success(model.getMsg());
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
}
