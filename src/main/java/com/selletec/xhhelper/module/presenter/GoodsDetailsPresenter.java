/*
 * Serves a goods stock screen through one UserModel: it loads a page of stock details, cancels a
 * stock detail entry for a stock and job id, and loads the change history of a stock. The three
 * requests are independent. Each has its own success and failure method on the
 * GoodsDetailsContact.View, reached only while isAttach() holds. onCreate must create userModel
 * before any of them runs.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.CancelStockBean;
import com.selletec.xhhelper.module.bean.ChangeHistoryBean;
import com.selletec.xhhelper.module.bean.GoodsDetailsBean;
import com.selletec.xhhelper.module.contact.GoodsDetailsContact;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsContact.View> implements GoodsDetailsContact.Presenter {
    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void getStockDetail(int stockId, String type, int page, int pageSize) {
        // type, page and pageSize are forwarded unchanged, so paging is kept entirely by the
        // caller.
        userModel.goodsStockDetails(stockId, type, page, pageSize, new DataCallback<GoodsDetailsBean>() {
            @Override
            public void onSuccess(GoodsDetailsBean response) {
                if (!isAttach()) return;
                mView.stockDetailSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.stockDetailFail(errorMsg);
            }
        });
    }

    @Override
    public void cancelStockDetails(int stockId, int jobId) {
        // The cancel result comes back as a CancelStockBean. No details are reloaded here after
        // cancelling, so the view must call getStockDetail again if it wants fresh data.
        userModel.cancelStockDetails(stockId, jobId, new DataCallback<CancelStockBean>() {
            @Override
            public void onSuccess(CancelStockBean response) {
                if (!isAttach()) return;
                mView.cancelStockDetailsSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.cancelStockDetailsFail(errorMsg);
            }
        });
    }

    @Override
    public void lookChangeHistoryList(String stockId, String type) {
        // stockId is a String here but an int in the two methods above, so callers must convert it
        // themselves.
        userModel.lookStockHistoryList(stockId, type, new DataCallback<List<ChangeHistoryBean>>() {
            @Override
            public void onSuccess(List<ChangeHistoryBean> response) {
                if (!isAttach()) return;
                mView.lookChangeHistorySuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.lookChangeHistoryFail(errorMsg);
            }
        });
    }


}
