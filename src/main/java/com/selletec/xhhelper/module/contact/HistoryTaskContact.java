/*
 * Pairs a View receiving a SampleHistoryBean list or a failure with a Presenter whose one request
 * takes a map of string fields, the same signature as task_stuff_record in ChatMemberContact.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;

import java.util.List;
import java.util.Map;

public interface HistoryTaskContact {
    interface View extends BaseView{

        void successHis(List<SampleHistoryBean> customerBean);
        void fail(String msg);
    }
    interface Presenter{
        void task_stuff_record(Map<String,String> bean);
    }
}
