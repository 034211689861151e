/*
 * Serves a GongYingShang details screen through one shared UserModel. It loads the details for a
 * customer id and type, loads task data for a supplier id, and deletes a GongYingShang record by
 * id. The three calls are independent, and each reports to its own success or failure method on
 * the GongYingDetailsContact.View, but only while isAttach() is true. onCreate must run first so
 * that userModel is not null.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.GongYingShangDetailsBean;
import com.selletec.xhhelper.module.bean.GongYingTaskBean;
import com.selletec.xhhelper.module.contact.GongYingDetailsContact;
import com.selletec.xhhelper.module.model.UserModel;

public class GongYingShangDetailsPresenter extends BasePresenter<GongYingDetailsContact.View> implements GongYingDetailsContact.Presenter {
    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void gongYingDetails(String customerId, int type) {
        // customerId is a String and type an int, and both are forwarded as given.
        userModel.gongYingShangDetails(customerId, type, new DataCallback<GongYingShangDetailsBean>() {
            @Override
            public void onSuccess(GongYingShangDetailsBean response) {
                if (!isAttach()) return;
                mView.gongYingDetailsSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.gongYingDetailsFail(errorMsg);
            }
        });
    }

    @Override
    public void gongYingTask(int supplierId) {
        // This request takes an int supplierId, unlike the String customerId above. Its results go
        // to the view's taskSuccess and taskFail methods.
        userModel.gongYingTask(supplierId, new DataCallback<GongYingTaskBean>() {
            @Override
            public void onSuccess(GongYingTaskBean response) {
                if (!isAttach()) return;
                mView.taskSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.taskFail(errorMsg);
            }
        });
    }

    @Override
    public void deleteGongYingShang(int id) {
        // The delete result is a plain String handed straight to deleteSuccess. Nothing is
        // reloaded here afterwards, so the view must request details or tasks again if it wants
        // fresh data.
        userModel.deleteGongYingShang(id, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (!isAttach()) return;
                mView.deleteSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.deleteFail(errorMsg);
            }
        });
    }
}
