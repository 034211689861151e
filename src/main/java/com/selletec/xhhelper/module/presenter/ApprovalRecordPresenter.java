/*
 * Fetches approval records and the details of a single approval through MannagerModel, showing a
 * dialog during each request. Both methods report to the same method name, success: one passes an
 * ApprovalRecordBean and the other its nested DataBean, so the view tells them apart by argument
 * type. onCreate must run first to create the model.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ApprovalRecordBean;
import com.selletec.xhhelper.module.contact.ApprovalRecordContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class ApprovalRecordPresenter extends BasePresenter<ApprovalRecordContact.View> implements ApprovalRecordContact.Presenter {
    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void approval_record(String user_id, String team_id, String status) {
        mView.showDialog();
        // user_id, team_id and status are forwarded unchanged; inside onFailure, the callback's
        // int status parameter shadows this String one.
        mannagerModel.approval_record(user_id, team_id, status, new DataCallback<ApprovalRecordBean>() {
            @Override
            public void onSuccess(ApprovalRecordBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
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

    @Override
    public void approval_detail(String id, String user_id) {
        mView.showDialog();
        // The result type is the nested ApprovalRecordBean.DataBean, so this call resolves to a
        // different success overload than approval_record does.
        mannagerModel.approval_detail(id, user_id, new DataCallback<ApprovalRecordBean.DataBean>() {
            @Override
            public void onSuccess(ApprovalRecordBean.DataBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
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
