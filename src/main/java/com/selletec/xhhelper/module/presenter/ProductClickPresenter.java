/*
 * Presenter that only creates a UserModel in onCreate and saves nothing in onSaveInstanceState; it
 * defines no request methods of its own.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.contact.ProductClickContact;
import com.selletec.xhhelper.module.model.UserModel;

/**
 * @Description: pressenter
 */
public class ProductClickPresenter extends BasePresenter<ProductClickContact.View> implements ProductClickContact.Presenter {

    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
