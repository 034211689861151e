/*
 * Fetches product analysis data through UserModel.productData and hands the result to the view.
 * The view gets productAnalysisSuccess with the ProductDataBean, or productAnalysisFail with the
 * error message. The UserModel is built in onCreate, so productAnalysis depends on onCreate having
 * been called first.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ProductDataBean;
import com.selletec.xhhelper.module.contact.ProductContact;
import com.selletec.xhhelper.module.model.UserModel;

public class ProductPresenter extends BasePresenter<ProductContact.View> implements ProductContact.Presenter {

    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * 获取产品数据分析
     * @param token
     * @param page
     * @param pageSize
     * @param keyword
     */
    @Override
    public void productAnalysis(String token, int page, int pageSize, String keyword) {

        // The four arguments go to productData unchanged and in the same order; this presenter
        // does no paging or validation of its own.
        userModel.productData(token,page, pageSize,  keyword, new DataCallback<ProductDataBean>(){
            @Override
            public void onSuccess(ProductDataBean model) {
                if (isAttach()) {
                    mView.productAnalysisSuccess(model);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // The numeric code from onFailure is discarded, and the view receives only msg,
                // provided it is still attached.
                if (isAttach()) {
                    mView.productAnalysisFail(msg);

                }
            }
        });
    }
}
