/*
 * Loads the GongYingShangBean.SupplierListBean entries for a date through a UserModel and hands
 * the list, or the error message, to the GongYingShangContact.View. onCreate must run before
 * dataList.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.GongYingShangBean;
import com.selletec.xhhelper.module.contact.GongYingShangContact;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;

public class GongYingShangePresenter extends BasePresenter<GongYingShangContact.View> implements GongYingShangContact.Presenter {
    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void dataList(String date) {
        // The model yields the inner SupplierListBean list, so the view receives that list
        // directly rather than the wrapping GongYingShangBean. The date string is forwarded
        // without any formatting.
        userModel.gongyingList(date, new DataCallback<List<GongYingShangBean.SupplierListBean>>() {
            @Override
            public void onSuccess(List<GongYingShangBean.SupplierListBean> response) {
                if (!isAttach()) return;
                mView.dataSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.dataFail(errorMsg);
            }
        });
    }
}
