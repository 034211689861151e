/*
 * Passes a product-details request from the view to UserModel and routes the asynchronous result
 * back. On success the view gets the ProductDetailsBean, and on failure it gets only the message.
 * onCreate must run first, because it creates the UserModel that productDetails calls; until then
 * the field is null and a call would throw NullPointerException.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ProductDetailsBean;
import com.selletec.xhhelper.module.contact.ProductDetailsContact;
import com.selletec.xhhelper.module.model.UserModel;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsContact.View>
        implements ProductDetailsContact.Presenter {

    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void productDetails(String token, int page, int pageSize, String keyword,String productId) {

        userModel.productDetails(token, page, pageSize, keyword,productId, new DataCallback<ProductDetailsBean>(){
            @Override
            public void onSuccess(ProductDetailsBean model) {
                // The view is notified only when isAttach() is true, so a reply that arrives after
                // the view has detached is dropped.
                if (isAttach()) {
                    mView.productDetailsSuccess(model);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.productDetailsFail(msg);

                }
            }
        });
    }
}
