/*
 * Presenter for DataContact views whose only state is a UserModel, created in onCreate.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.contact.DataContact;
import com.selletec.xhhelper.module.model.UserModel;

public class DataPresenter extends BasePresenter<DataContact.View>  implements DataContact.Presenter {
    private UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void dataClientData() {

    }
}
