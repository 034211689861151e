/*
 * Routes HuoKuan details actions to two models. A UserModel serves the yingshou, yishou, yingfu
 * and yifu data and the create and settle calls, while a TaskMode serves the two keyword searches.
 * Several methods share view callbacks: yingfu results arrive as yingshou ones, yifu as yishou,
 * fukuan as shouKuan, and both create calls go through createSuccess and createFail. Every
 * callback checks isAttach() and passes only the error message on failure. onCreate must run
 * before any request, since both models are created there.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.YiShouBean;
import com.selletec.xhhelper.module.bean.YingShouBean;
import com.selletec.xhhelper.module.contact.HuoKuanDetailsContact;
import com.selletec.xhhelper.module.model.TaskMode;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;

public class HuoKuanDetailsPresenter extends BasePresenter<HuoKuanDetailsContact.View> implements HuoKuanDetailsContact.Presenter {
    private UserModel userModel;
    TaskMode sampleMode;

    @Override
    public void onCreate() {
        userModel = new UserModel();
        sampleMode = new TaskMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void yingshouData(String date) {
        // The date is the only filter passed. yingfuData below takes none, yet feeds the same view
        // methods.
        userModel.yingshouData(date, new DataCallback<YingShouBean>() {
            @Override
            public void onSuccess(YingShouBean response) {
                if (!isAttach()) return;
                mView.yingshouSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.yingshouFail(errorMsg);
            }
        });
    }

    @Override
    public void yishouData(String startTime, String endTime, String supplierId) {
        // startTime, endTime and supplierId are forwarded unchanged; no range check is made here.
        userModel.yishouData(startTime, endTime, supplierId, new DataCallback<List<YiShouBean>>() {
            @Override
            public void onSuccess(List<YiShouBean> response) {
                if (!isAttach()) return;
                mView.yishouSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.yishouFail(errorMsg);
            }
        });
    }

    @Override
    public void getKeHuSearch(String key_word) {
        // The constant 3 is passed to get_customer_search as given. CustomerBean results go to
        // searchKeHuSuccess, while failures share searchFail with get_customer_search below.
        sampleMode.get_customer_search(key_word, 3, new DataCallback<List<CustomerBean>>() {
            @Override
            public void onSuccess(List<CustomerBean> response) {
                if (!isAttach()) return;
                mView.searchKeHuSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.searchFail(errorMsg);
            }
        });
    }

    @Override
    public void yingfuData() {
        // Reuses yingshouSuccess and yingshouFail, so the callback alone does not tell the view
        // whether a YingShouBean came from yingshouData or yingfuData. The view has to track which
        // request it made.
        userModel.yingfuData(new DataCallback<YingShouBean>() {
            @Override
            public void onSuccess(YingShouBean response) {
                if (!isAttach()) return;
                mView.yingshouSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.yingshouFail(errorMsg);
            }
        });
    }

    @Override
    public void yifuData() {
        // Results land in yishouSuccess and yishouFail, the same methods yishouData uses.
        userModel.yifuData(new DataCallback<List<YiShouBean>>() {
            @Override
            public void onSuccess(List<YiShouBean> response) {
                if (!isAttach()) return;
                mView.yishouSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.yishouFail(errorMsg);
            }
        });
    }

    @Override
    public void get_customer_search(String key_word) {
        // This calls TaskMode.gongYingSearch, not a customer search, and reports
        // GongYingSearchBean results through searchSuccess.
        sampleMode.gongYingSearch(key_word, new DataCallback<List<GongYingSearchBean>>() {
            @Override
            public void onSuccess(List<GongYingSearchBean> response) {
                if (!isAttach()) return;
                mView.searchSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.searchFail(errorMsg);
            }
        });
    }

    @Override
    public void createYiShou(int customer_id, String amount, String mark) {
        // createYiShou maps to UserModel.createYingShou, and the String result is handed on
        // unparsed.
        userModel.createYingShou(customer_id, amount, mark, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (!isAttach()) return;
                mView.createSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.createFail(errorMsg);
            }
        });
    }

    @Override
    public void createYingfu(int supplier_id, String jie_status, String amount, String pay_time) {
        // Shares createSuccess and createFail with createYiShou, so the view must remember which
        // create it started.
        userModel.createYingfu(supplier_id, jie_status, amount, pay_time, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (!isAttach()) return;
                mView.createSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.createFail(errorMsg);
            }
        });
    }

    @Override
    public void shouKuan(int id, String pay_type, String receipt_amount, String pay_time) {
        // An empty string is always passed as the fifth argument to shoukuan, so callers of this
        // method cannot set it.
        userModel.shoukuan(id, pay_type, receipt_amount, pay_time,"", new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (!isAttach()) return;
                mView.shouKuanSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.shouKuanFail(errorMsg);
            }
        });
    }

    @Override
    public void fukuan(int id, String pay_type, String receipt_amount, String pay_time) {
        // Builds the same arguments as shouKuan but calls fukuan, and reports through the shouKuan
        // view methods, so both settle flows look alike to the view.
        userModel.fukuan(id, pay_type, receipt_amount, pay_time,"", new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (!isAttach()) return;
                mView.shouKuanSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.shouKuanFail(errorMsg);
            }
        });
    }
}
