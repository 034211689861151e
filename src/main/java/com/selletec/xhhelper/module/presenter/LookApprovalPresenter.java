/*
 * Fetches one approval's detail by id through MannagerModel and shows a loading dialog while the
 * request runs. The dialog is shown before the call and hidden in both callbacks, but only when
 * isAttach() holds. The view then receives either the ApprovalDetailBean or the failure message.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ApprovalDetailBean;
import com.selletec.xhhelper.module.contact.LookApprovalContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class LookApprovalPresenter extends BasePresenter<LookApprovalContact.View> implements LookApprovalContact.Presenter {

    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * The id is passed through unchanged, and the failure code is dropped.
     */
    @Override
    public void approval_contrast(String approval_id) {
        mView.showDialog();
        mannagerModel.approval_contrast(approval_id, new DataCallback<ApprovalDetailBean>() {
            @Override
            public void onSuccess(ApprovalDetailBean list) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.success(list);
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
