/*
 * Loads the list of approvals through MannagerModel, shows a dialog while waiting, and passes the
 * list or the error message to the view. onCreate must run before approval_list, because it
 * creates the model.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ApprovalBean;
import com.selletec.xhhelper.module.contact.ApprovalContact;
import com.selletec.xhhelper.module.model.MannagerModel;

import java.util.List;

public class ApprovalPresenter extends BasePresenter<ApprovalContact.View> implements ApprovalContact.Presenter{
    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel=new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void approval_list() {
        // Both callbacks hide the dialog, but only while isAttach() holds; a late response after
        // that leaves the view untouched.
        mView.showDialog();
        mannagerModel.approval_list(new DataCallback<List<ApprovalBean>>() {
            @Override
            public void onSuccess(List<ApprovalBean> data) {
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
