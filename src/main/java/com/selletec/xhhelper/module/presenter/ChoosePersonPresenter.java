/*
 * Looks up people to choose from by a search key through MannagerModel. getKeHuData asks
 * customer_list and hands the whole MannagerClientListBean to keHuSuccess. getGongYingShangData
 * asks supplier_list and hands its list to gongYingShangSuccess. Both show no dialog and reach the
 * view only when isAttach() is true.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;
import com.selletec.xhhelper.module.contact.ChoosePersonContact;
import com.selletec.xhhelper.module.model.MannagerModel;

import java.util.List;

public class ChoosePersonPresenter extends BasePresenter<ChoosePersonContact.View> implements ChoosePersonContact.Presenter {
    /**
     * Null until onCreate runs; both lookups use this one instance, so calling either one earlier
     * throws a NullPointerException.
     */
    private MannagerModel mannagerModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void getKeHuData(String key) {
        mannagerModel.customer_list(key, new DataCallback<MannagerClientListBean>() {
            @Override
            public void onSuccess(MannagerClientListBean data) {
                if (isAttach()) {
                    mView.keHuSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    // Errors from either lookup arrive at the same fail method with the code
                    // dropped, so the view cannot tell which search failed from the callback
                    // alone.
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getGongYingShangData(String key) {
        mannagerModel.supplier_list(key, new DataCallback<List<GongYingSearchBean>>() {
            @Override
            public void onSuccess(List<GongYingSearchBean> data) {
                if (isAttach()) {
                    mView.gongYingShangSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }
}
