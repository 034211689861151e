/*
 * Lists customers for a member, sets a customer's follow status and deletes a customer, all
 * through one MannagerModel built in onCreate. customer_list updates the view without a dialog.
 * The two requests that change data show a dialog first and hide it in whichever callback runs.
 * Every callback leaves the view alone unless isAttach() is true, and a failure from any of the
 * three is reported through the same fail method.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;
import com.selletec.xhhelper.module.contact.MannagerClientContact;
import com.selletec.xhhelper.module.model.MannagerModel;

public class MannagerClientPresenter extends BasePresenter<MannagerClientContact.View> implements MannagerClientContact.Presenter {

    MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }


    /**
     * The returned bean goes to success whole, and the failure code is dropped.
     */
    @Override
    public void customer_list(String member_id) {
        mannagerModel.customer_list(member_id, new DataCallback<MannagerClientListBean>() {
            @Override
            public void onSuccess(MannagerClientListBean list) {
                if (isAttach()){
                    mView.success(list);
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
     * Only the reply's msg is shown, with no status check; follow_status is forwarded as given.
     */
    @Override
    public void follow_customer(String customer_id, String follow_status) {
        mView.showDialog();
        mannagerModel.follow_customer(customer_id, follow_status, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel list) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.focusSuccess(list.getMsg());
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

    /**
     * Reports through focusSuccess and fail, the same view methods follow_customer uses. The view
     * therefore gets only the reply message, not which action produced it.
     */
    @Override
    public void delete_customer(String customer_id) {
        mView.showDialog();
        mannagerModel.delete_customer(customer_id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel list) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.focusSuccess(list.getMsg());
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
