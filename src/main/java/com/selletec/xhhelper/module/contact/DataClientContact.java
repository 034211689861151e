/*
 * Pairs a View for a ClientDataBean or a failure message with a one-query Presenter.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientDataBean;

public interface DataClientContact {

    interface View extends BaseView{

        void dataClientSuccess(ClientDataBean clientDataBean);
        void dataClientFail(String msg);
    }
    /**
     * Declared in lower case, so implementers must write DataClientContact.presenter, since Java
     * names are case-sensitive.
     */
    interface presenter{
        void dataClient(String date,int page,int customer_id,String yoycm);
    }
}
