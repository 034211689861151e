/*
 * Pairs a View whose success and fail callbacks carry no data with a Presenter whose one call
 * takes no arguments.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;

public interface DataContact {

    interface View extends BaseView{

        void dataClientDataSuccess();
        void dataClientDataFail();
    }
    interface Presenter{
        void dataClientData();
    }
}
