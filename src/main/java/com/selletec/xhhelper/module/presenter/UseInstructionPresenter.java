/*
 * Fetches an article list through a UserModel made in onCreate, which must run first. The
 * ArticleBean goes to success and a failure message goes to fail, each only while isAttach() is
 * true. No dialog is shown.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ArticleBean;
import com.selletec.xhhelper.module.contact.UseInstructionContact;
import com.selletec.xhhelper.module.model.UserModel;

public class UseInstructionPresenter extends BasePresenter<UseInstructionContact.View> implements UseInstructionContact.Presenter {

    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void getArticleList() {
        // The presenter does not inspect the bean, so what it contains is left to the view.
        userModel.getArticleList(new DataCallback<ArticleBean>() {
            @Override
            public void onSuccess(ArticleBean data) {
                if (isAttach()){
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }
}
