/*
 * Pairs a View that takes a ClientBean.DataBean list, a message or a failure with a Presenter
 * whose one call fetches similar customers for a customer id.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientBean;

import java.util.List;

public interface ClientSimilarContact {
    interface View extends BaseView{

        void success(List<ClientBean.DataBean> list);
        void fail(String msg);
        void success(String msg);
    }
    interface Presenter{
        void get_similar_customer(String customer_id);
    }
}
