/*
 * Pairs a View taking add confirmations, client lists, member lists or failure messages with a
 * Presenter that searches customers, adds a customer relation and fetches related users, all by
 * string ids.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.MemberBean;

import java.util.List;

public interface AddPermissionClientContact {
    interface View extends BaseView{

        void addClientSuccess(String msg);
        void success(List<ClientBean.DataBean> list);
        void memberListSuccess(List<MemberBean> memberBeanList);
        void fail(String msg);
    }
    interface Presenter{
        /**
         * Argument order: member id comes before the search text here, the reverse of
         * get_member_customer_search in ClientPermissContact.
         */
        void get_member_customer_search(String member_id,String search,String manager_id,String all);
        void add_customer_relation(String member_id,String customer_id,String type);
        void get_relation_user(String customer_id,String member_id);
    }
}
