/*
 * Requests one page of client data through a UserModel and reports the ClientDataBean, or the
 * error message, to the DataClientContact.View. onCreate must create userModel before dataClient
 * is called.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ClientDataBean;
import com.selletec.xhhelper.module.contact.DataClientContact;
import com.selletec.xhhelper.module.model.UserModel;

public class DataClientPresenter extends BasePresenter<DataClientContact.View> implements DataClientContact.presenter {
    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void dataClient(String clientId, int page, int pageSize, String date) {
        // clientId, page, pageSize and date are forwarded unchanged. This class keeps no page
        // counter, so the caller has to track which page it asked for.
        userModel.clientData(clientId, page, pageSize, date, new DataCallback<ClientDataBean>() {
            @Override
            public void onSuccess(ClientDataBean response) {
                if (!isAttach()) return;
                mView.dataClientSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Only errorMsg is passed on; errorCode is dropped.
                if (!isAttach()) return;
                mView.dataClientFail(errorMsg);
            }
        });
    }
}
