/*
 * Sends the phone and key to LoginModel.getCode and turns the reply into a success or fail message
 * for the view. A reply that arrives through onSuccess can still be reported as a failure, because
 * its status decides. onCreate must create the LoginModel before getCode is called.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.contact.RegiestContact;
import com.selletec.xhhelper.module.model.LoginModel;

public class RegiestPresenter extends BasePresenter<RegiestContact.View> implements RegiestContact.Presenter {

    LoginModel loginModel;
    @Override
    public void onCreate() {
        loginModel = new LoginModel();

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void getCode(String phone,String key) {
        loginModel.getCode(phone,key, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if (isAttach()) {
                    // Status 0 is the only success value: a reply with status 0 goes to
                    // mView.success, while status 1 or -1 goes to mView.fail, both with getMsg().
                    if (model.getStatus()==0)
                        mView.success(model.getMsg());
                    else
                        mView.fail(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Failures from the callback itself pass msg on directly; code is ignored.
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }
}
