/*
 * Presenter that submits a shipment through UserModel.outOrderProduct. It reports the SendBean or
 * the error message through sendSuccess and sendFail while the view is attached, and the model is
 * created in onCreate.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.SendBean;
import com.selletec.xhhelper.module.contact.OutContact;
import com.selletec.xhhelper.module.model.UserModel;

/**
 * @Description: 发货pressenter
 */
public class OutPresenter extends BasePresenter<OutContact.View> implements OutContact.Presenter {

    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void sendOut(String order_info_ids, String product_ids, int type,String number,
                        String buyer_remark, String seller_remark, int is_financial, long pay_at) {
        // All eight arguments go through unchanged, including pay_at as a long; no dialog is shown
        // around the request.
        userModel.outOrderProduct(order_info_ids, product_ids, type, number, buyer_remark,
                seller_remark, is_financial, pay_at, new DataCallback<SendBean>() {
                    @Override
                    public void onSuccess(SendBean data) {
                        if (isAttach())
                            mView.sendSuccess(data);
                    }

                    // Inside this callback the int parameter named type hides the enclosing
                    // method's type argument, and it is not used.
                    @Override
                    public void onFailure(String msg, int type) {
                        if (isAttach())
                            mView.sendFail(msg);
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
