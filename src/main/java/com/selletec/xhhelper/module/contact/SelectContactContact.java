/*
 * Defines the contact selection contract. The Presenter lists contacts or members, searches, or
 * sets task contacts with string maps. The View receives a ContactsBean, a list of its DataBean
 * items, or a message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ContactsBean;

import java.util.List;
import java.util.Map;

public interface SelectContactContact {
    interface View extends BaseView {
        void success(ContactsBean contactListBean);

        /**
         * After erasure this List overload still differs from success(ContactsBean) and
         * success(String) by parameter type.
         */
        void success(List<ContactsBean.DataBean> dataBeans);

        void success(String msg);

        void fail(String msg);
    }

    interface Presenter {
        void contacts_list();

        void member_list();

        void get_contacts_search(Map<String, String> params);

        void task_contacts(Map<String, String> params);
    }
}
