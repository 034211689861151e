/*
 * Pairs a View that receives a ClientDetailBean, a TaskChartLogBean, a follow message or a failure
 * with a Presenter that loads a customer's chart log and follows a customer.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;

public interface ClientDetailFragmentContact {
    interface View extends BaseView{

        void success(ClientDetailBean clientDetailBean);
        void success(TaskChartLogBean clientDetailBean);
        void fail(String msg);
        void focusSuccess(String msg);
    }
    interface Presenter{
        void customer_chartlog(String customer_id,String task_id,String member_id);
        void follow_customer(String member_id,String customer_id);
    }
}
