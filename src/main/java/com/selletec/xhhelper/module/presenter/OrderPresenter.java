/*
 * Presenter for order analysis. It forwards form, status, page and condition to
 * UserModel.orderData and reports the OrderDataBean or the error message through
 * orderAnalysisSuccess and orderAnalysisFail while the view is attached.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.OrderDataBean;
import com.selletec.xhhelper.module.contact.OrderContact;
import com.selletec.xhhelper.module.model.UserModel;

/**
 * @Description: 商品订单分析 pressenter
 */
public class OrderPresenter extends BasePresenter<OrderContact.View> implements OrderContact.Presenter {

    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void orderAnalysis(String order_form, int order_status,int page,String cond) {
        // All four arguments go through unchanged and no dialog is shown. onCreate must have run,
        // or userModel is null.
        userModel.orderData(order_form, order_status,page, cond, new DataCallback<OrderDataBean>() {
            @Override
            public void onSuccess(OrderDataBean data) {
                if (isAttach())
                    mView.orderAnalysisSuccess(data);
            }

            @Override
            public void onFailure(String msg, int type) {
                if (isAttach())
                    mView.orderAnalysisFail(msg);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
