/*
 * Loads the team member list and submits a receivable setting, passing both requests to
 * SelectContactMode and relaying each result to the attached view. onCreate must run first,
 * because it builds the models that every request method uses; calling a request before then
 * throws NullPointerException. Each callback checks isAttach(), so a result that arrives while the
 * view is detached is dropped.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.contact.HuoKuanSettingContact;
import com.selletec.xhhelper.module.model.SelectContactMode;
import com.selletec.xhhelper.module.model.UserModel;

public class HuoKuanSettingPresenter extends BasePresenter<HuoKuanSettingContact.View> implements HuoKuanSettingContact.Presenter {

    private SelectContactMode selectContactMode;
    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
        selectContactMode = new SelectContactMode();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * Delegates to member_list. The resulting ContactsBean goes to teamSuccess, and a failure
     * message goes to teamFail.
     */
    @Override
    public void getMemberList() {
        selectContactMode.member_list(new DataCallback<ContactsBean>() {
            @Override
            public void onSuccess(ContactsBean teamBean) {
                if (isAttach()){
                    mView.teamSuccess(teamBean);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()){
                    mView.teamFail(message);
                }
            }
        });
    }

    /**
     * Passes isOwnerChanged and the data string through unchanged. The view receives the returned
     * string on success or the failure message on error; the failure code is dropped.
     */
    @Override
    public void yingShouSetting(boolean isOwnerChanged, String data) {
        selectContactMode.yingShouSetting(isOwnerChanged, data, new DataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (isAttach()){
                    mView.yingShouSettingSuccess(s);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.yingShouSettingFail(msg);
                }
            }
        });
    }
}
