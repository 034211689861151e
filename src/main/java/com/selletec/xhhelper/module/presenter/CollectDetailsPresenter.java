/*
 * Fetches a list of CollectDetailsBean for an id through a UserModel and hands the list, or the
 * error message, to the attached CollectDetailsContact.View. onCreate must run before taskDetails,
 * because userModel stays null until then.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.CollectDetailsBean;
import com.selletec.xhhelper.module.contact.CollectDetailsContact;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;

public class CollectDetailsPresenter extends BasePresenter<CollectDetailsContact.View> implements CollectDetailsContact.Presenter {
    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void taskDetails(String id) {
        // The result is not returned; it arrives later through one of the two callback methods, by
        // which time the view may be gone.
        userModel.collectDetails(id, new DataCallback<List<CollectDetailsBean>>() {
            @Override
            public void onSuccess(List<CollectDetailsBean> response) {
                // When isAttach() is false the callback returns without touching mView.
                if (!isAttach()) {
                    return;
                }
                mView.taskDetailsSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Only the message reaches the view; errorCode is dropped, so the view cannot tell
                // failures apart by code.
                if (!isAttach()) {
                    return;
                }
                mView.taskDetailsFail(errorMsg);
            }
        });
    }
}
