/*
 * Loads one HuoKuanBean through a UserModel and forwards it, or the error message, to the
 * HuoKuanContact.View. onCreate must run before huokuanData. huokuanData takes no parameters, so
 * any filtering is left to the model.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.HuoKuanBean;
import com.selletec.xhhelper.module.contact.HuoKuanContact;
import com.selletec.xhhelper.module.model.UserModel;

public class HuoKuanPresenter extends BasePresenter<HuoKuanContact.View>  implements HuoKuanContact.Presenter{
    private UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void huokuanData() {
        userModel.huokuanData(new DataCallback<HuoKuanBean>() {
            @Override
            public void onSuccess(HuoKuanBean response) {
                if (!isAttach()) return;
                mView.huokuanSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // errorCode is dropped here, so a view that needs to tell failures apart only gets
                // the message text.
                if (!isAttach()) return;
                mView.huokuanFail(errorMsg);
            }
        });
    }
}
