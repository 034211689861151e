/*
 * Pairs a View receiving a ContactsBean.DataBean list, a SampleHistoryBean list, messages or
 * failures with a Presenter of five requests, each taking one map of string fields.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;

import java.util.List;
import java.util.Map;

public interface ChatMemberContact {
    interface View extends BaseView{

        void successSet(String customerBean);
        /**
         * success(List) and success(String) are both candidates for a bare null argument, so such
         * a call does not compile. Pass a typed value or cast it.
         */
        void success(List<ContactsBean.DataBean> customerBean);
        void successHis(List<SampleHistoryBean> customerBean);
        void fail(String msg);
        void success(String msg);
    }
    interface Presenter{
        void get_member_search(Map<String,String> bean);
        void task_member_open(Map<String,String> bean);
        void del_task_member(Map<String,String> bean);
        void task_member(Map<String,String> bean);
        void task_stuff_record(Map<String,String> bean);
    }
}
