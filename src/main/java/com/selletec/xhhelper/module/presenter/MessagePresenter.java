/*
 * Presenter that fetches one page of messages through UserModel and passes the MessageBean or the
 * failure message to the view while it is attached. The model is created in onCreate, which must
 * come first.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.MessageBean;
import com.selletec.xhhelper.module.contact.MessageContact;
import com.selletec.xhhelper.module.model.UserModel;

/**
 * @Description: pressenter
 */
public class MessagePresenter extends BasePresenter<MessageContact.View> implements MessageContact.Presenter{

    UserModel userModel ;

    @Override
    public void onCreate(){
    	userModel = new UserModel();

    }

    @Override
    public void getMessageList(int page, int pageSize) {
        // The int page and size are turned into strings by concatenation: page 2 and pageSize 20
        // become "2" and "20". No dialog is shown for this load.
        userModel.getMessageList(page + "", pageSize + "", new DataCallback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                if (isAttach())
                    mView.success(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach())
                    mView.fail(msg);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
