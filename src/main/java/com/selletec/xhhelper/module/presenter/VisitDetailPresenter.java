/*
 * Loads visit details for a map of request parameters through a TaskMode instance, and creates a
 * UserModel alongside it. onCreate must run before visitDetail. The request shows a dialog and,
 * while isAttach() is true, hides it and hands the VisitDetailBean to success or the message to
 * fail.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.VisitDetailBean;
import com.selletec.xhhelper.module.contact.VisitDetailContact;
import com.selletec.xhhelper.module.model.TaskMode;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.Map;

/**
 * 拜访详情
 */

public class VisitDetailPresenter extends BasePresenter<VisitDetailContact.View> implements VisitDetailContact.Presenter {

    TaskMode taskModel;
    UserModel userModel;


    @Override
    public void onCreate() {
        taskModel = new TaskMode();
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void visitDetail(Map<String, String> params) {
        mView.showDialog();
        // params is passed to visit_details as given. A detached view receives no reply and no
        // hideDialog call.
        taskModel.visit_details(params, new DataCallback<VisitDetailBean>() {
            @Override
            public void onSuccess(VisitDetailBean data) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.success(data);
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
