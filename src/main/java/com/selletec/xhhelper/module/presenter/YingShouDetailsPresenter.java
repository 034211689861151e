/*
 * Loads order details, edits an invoice, cancels an order and submits collection or payment
 * requests. Each is one UserModel call whose callback forwards to the view only while isAttach()
 * holds. Several requests share view callbacks, so the view cannot tell them apart by method: both
 * detail loads use yingShouDetailsSuccess and yingShouDetailsFail, and the collection and payment
 * submissions both use zheRangSuccess and zheRangFail. userModel is created only in onCreate,
 * which must run before any request.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.YingShouDetailsBean;
import com.selletec.xhhelper.module.contact.YingShouDetailsContact;
import com.selletec.xhhelper.module.model.UserModel;

public class YingShouDetailsPresenter extends BasePresenter<YingShouDetailsContact.View> implements YingShouDetailsContact.Presenter {

    private UserModel userModel;

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void yingShouDetailsData(int subscibe, String order_id) {
        // The model takes order_id before subscibe, the reverse of this method's parameter order,
        // so the two arguments are reordered here to match.
        userModel.yingshouDetails(order_id, subscibe,new DataCallback<YingShouDetailsBean>() {
            @Override
            public void onSuccess(YingShouDetailsBean yingShouDetailsBean) {
                if (isAttach()){
                    mView.yingShouDetailsSuccess(yingShouDetailsBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.yingShouDetailsFail(msg);
                }
            }
        });
    }

    @Override
    public void yingfuDetailsData(int order_id) {
        // Uses the same bean type and view callbacks as yingShouDetailsData, so the view renders
        // either response the same way.
        userModel.yingfuDetails(order_id, new DataCallback<YingShouDetailsBean>() {
            @Override
            public void onSuccess(YingShouDetailsBean yingFuDetailsBean) {
                if (isAttach()){
                    mView.yingShouDetailsSuccess(yingFuDetailsBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.yingShouDetailsFail(msg);
                }
            }
        });
    }

    @Override
    public void faPiaoBianJi(int order_id, int type, String invoice_title) {
        // Success and failure both go to fapiaoSuccessOrFail with a plain string. The view
        // receives the server text on success and the error message on failure through that one
        // method.
        userModel.fapiao(order_id, type, invoice_title, new DataCallback<String>() {
            @Override
            public void onSuccess(String string) {
                if (isAttach()){
                    mView.fapiaoSuccessOrFail(string);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.fapiaoSuccessOrFail(msg);
                }
            }
        });
    }

    @Override
    public void chexiaoDismiss(int order_id, String cancel_reason) {
        userModel.chexiaoDismiss(order_id, cancel_reason, new DataCallback<String>() {
            // Like the invoice edit, cancellation reports both outcomes through a single view
            // method, and cancel_reason is passed unchanged.
            @Override
            public void onSuccess(String string) {
                if (isAttach()){
                    mView.chexiaoDismissSuccessOrFail(string);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.chexiaoDismissSuccessOrFail(msg);
                }
            }
        });
    }

    @Override
    public void zheRangShouKuan(String title, int customer_id, String total_price, String buyer, String remark) {
        // Arguments are reordered for the model as customer_id, total_price, title, buyer, remark.
        // total_price stays a String and is not parsed here.
        userModel.shoukuan(customer_id, total_price, title, buyer, remark, new DataCallback<String>() {
            @Override
            public void onSuccess(String string) {
                if (isAttach()){
                    mView.zheRangSuccess(string);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.zheRangFail(msg);
                }
            }
        });
    }

    @Override
    public void fukuan(int order_id, String pay_name, String total_price, String payee, String apply_reason) {
        // Payment reuses the collection callbacks zheRangSuccess and zheRangFail.
        userModel.fukuan(order_id, pay_name, total_price, payee, apply_reason,new DataCallback<String>() {
            @Override
            public void onSuccess(String string) {
                if (isAttach()){
                    mView.zheRangSuccess(string);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.zheRangFail(msg);
                }
            }
        });
    }
}
