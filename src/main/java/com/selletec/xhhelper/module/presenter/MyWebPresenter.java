/*
 * Presenter that loads one article's details by id through UserModel and passes the
 * ArticleBean.DataBean, or the failure message, to the view while it is attached.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ArticleBean;
import com.selletec.xhhelper.module.contact.MyWebContact;
import com.selletec.xhhelper.module.model.UserModel;

/**
 * @Description: pressenter
 */
public class MyWebPresenter extends BasePresenter<MyWebContact.View> implements MyWebContact.Presenter {

    UserModel userModel ;

    @Override
    public void onCreate(){
    	userModel = new UserModel();

    }

    @Override
    public void getArticleDetail(String id) {
        // The callback is typed on the inner DataBean, so the view receives the article data
        // itself rather than the enclosing ArticleBean; no dialog is shown.
        userModel.getArticleDetail(id, new DataCallback<ArticleBean.DataBean>() {
            @Override
            public void onSuccess(ArticleBean.DataBean data) {
                if (isAttach())
                    mView.success(data);
            }

            @Override
            public void onFailure(String msg, int type) {
                if (isAttach())
                    mView.fail(msg);
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
