/*
 * Fetches sample analysis data through UserModel.sampleData and delivers it to the view. The view
 * gets sampleAnalysisSuccess with the SampleDataBean, or sampleAnalysisFail with the error
 * message. onCreate must create the UserModel before sampleAnalysis is called, or the call fails
 * on a null field.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.SampleDataBean;
import com.selletec.xhhelper.module.contact.SampleContact;
import com.selletec.xhhelper.module.model.UserModel;

public class SamplePresenter extends BasePresenter<SampleContact.View> implements SampleContact.Presenter {

    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    /**
     * Nothing is written to the bundle; the only state this presenter holds is the UserModel made
     * in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * 获取样品数据分析
     * @param token
     * @param page
     * @param pageSize
     * @param keyword
     */
    @Override
    public void sampleAnalysis(String token, int page, int pageSize, String keyword) {

        userModel.sampleData(token, page, pageSize,  keyword, new DataCallback<SampleDataBean>(){
            @Override
            public void onSuccess(SampleDataBean model) {
                // The attach check keeps late replies from reaching a view that is no longer
                // attached.
                if (isAttach()) {
                    mView.sampleAnalysisSuccess(model);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.sampleAnalysisFail(msg);

                }
            }
        });
    }
}
