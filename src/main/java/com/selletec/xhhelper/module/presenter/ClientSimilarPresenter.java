/*
 * Fetches customers similar to a given customer_id through MannagerModel. It shows the view's
 * dialog before the request. If isAttach() holds when the callback runs, it hides the dialog and
 * passes the List<ClientBean.DataBean> to success or the message to fail. onCreate must run first
 * to create mannagerModel.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.contact.ClientSimilarContact;
import com.selletec.xhhelper.module.model.MannagerModel;

import java.util.List;

/**
 * @Package: com.selletec.xhhelper.module.presenter
 * @ClassName: ClientSimilarPresenter
 * @Description: 相似客户
 */
public class ClientSimilarPresenter extends BasePresenter<ClientSimilarContact.View> implements ClientSimilarContact.Presenter{
    MannagerModel  mannagerModel;
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
    }

    @Override
    public void get_similar_customer(String customer_id) {
        // Called on mView with no attach check, so the view must be set before
        // get_similar_customer runs.
        mView.showDialog();
        mannagerModel.get_similar_customer(customer_id, new DataCallback<List<ClientBean.DataBean>>() {
            @Override
            public void onSuccess(List<ClientBean.DataBean> result) {
                // The dialog is hidden only inside this check; if isAttach() is false, the
                // callback does nothing.
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }
}
