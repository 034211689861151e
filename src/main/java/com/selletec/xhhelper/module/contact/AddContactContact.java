/*
 * Pairs a View that takes add confirmations, a ContactsBean.DataBean list or failure messages with
 * a Presenter of add, search and invite requests, all returning void.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ContactsBean;

import java.util.List;

public interface AddContactContact {
    interface View extends BaseView{

        void addSuccess(String msg);
        void success(List<ContactsBean.DataBean> list);
        void fail(String msg);
    }
    interface Presenter{
        void add_member(String bean);
        void add_general_contacts(String bean);
        void add_top_contacts(String bean);
        /**
         * Member id and search text arrive as two separate strings, unlike the single-string add
         * and invite calls around it.
         */
        void get_contacts_search(String member_id,String search);
        void invite_contacts_search(String bean);
    }
}
