/*
 * Loads an approval's title and content, and saves edits to them, through a MannagerModel created
 * in onCreate, which must come before both calls. Both requests show a progress dialog first and
 * hide it in whichever callback runs, provided the view is still attached. Loaded data arrives as
 * an UpdateApprovalBean on success, while a save reports only the reply message.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.UpdateApprovalBean;
import com.selletec.xhhelper.module.contact.UpdateApprovalContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class UpdateApprovalPresenter extends BasePresenter<UpdateApprovalContact.View> implements UpdateApprovalContact.Presenter {

    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void get_approval_content(String approval_id) {//获取审批内容
        mView.showDialog();
        mannagerModel.get_approval_content(approval_id, new DataCallback<UpdateApprovalBean>() {
            @Override
            public void onSuccess(UpdateApprovalBean data) {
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

    @Override
    public void change_approval_content(String approval_id, String approval_title, String approval_content) {
        mView.showDialog();
        // Any reply that reaches onSuccess goes to success with its message, whatever its status;
        // TaskListPresenter, by contrast, checks for status 0.
        mannagerModel.change_approval_content(approval_id,approval_title,approval_content, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()){
                    mView.hideDialog();
                    // success gets a String here and the bean in the load above, so the view
                    // separates the two results by argument type.
                    mView.success(data.getMsg());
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
