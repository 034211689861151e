/*
 * Defines the quotation contract. The Presenter lists quotations for a customer or edits one from
 * a string map. The View gets either the list or a message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.QuotationBean;

import java.util.List;
import java.util.Map;

public interface QuotationContact {
    interface View extends BaseView {
        /**
         * Overloads success(String), so the List and String results go to different methods by
         * static type.
         */
        void success(List<QuotationBean> quotationBean);
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void getQuotationList(String customer_id);
        void editQuotation(Map<String,String> map);
    }
}
