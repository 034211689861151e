/*
 * Defines the order analysis contract. orderAnalysis takes a time string, int year and month, and
 * an agent id, and reports through its own named Success and Fail methods.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.OrderDataBean;

public interface OrderContact {
    interface View extends BaseView {
        void orderAnalysisSuccess(OrderDataBean orderDataBean);
        void orderAnalysisFail(String msg);
    }

    interface Presenter {
        void orderAnalysis(String time,int year,int month,String agent_id);
    }
}
