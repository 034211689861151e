/*
 * Fetches visit analysis data for one month and member through UserModel and passes either the
 * result or the error message to the attached view. onCreate must run before visitAnalysis,
 * because the request dereferences userModel, which is only assigned there.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.VisitDataBean;
import com.selletec.xhhelper.module.contact.VisitContact;
import com.selletec.xhhelper.module.model.UserModel;

public class VisitPresenter extends BasePresenter<VisitContact.View> implements VisitContact.Presenter {

    private UserModel userModel;

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void visitAnalysis(String visit_month,int accompany,int order,String member_id) {
        // Both callbacks check isAttach() before touching mView, so a response that arrives after
        // the view detaches is dropped. The failure code is never forwarded; the view only
        // receives the message.
        userModel.visitData(visit_month, accompany, order,member_id, new DataCallback<VisitDataBean>() {
            @Override
            public void onSuccess(VisitDataBean visitDataBean) {
                if (isAttach()){
                    mView.visitAnalysisSuccess(visitDataBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.visitAnalysisFail(msg);
                }
            }
        });
    }
}
