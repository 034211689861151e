/*
 * Pairs a View receiving a ClientBean.DataBean list or a failure with a Presenter that fetches
 * customers by page or searches them, all arguments as strings.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientBean;

import java.util.List;

public interface ClientPermissContact {
    interface View extends BaseView{

        void success(List<ClientBean.DataBean> list);
        void fail(String msg);
    }
    interface Presenter{
        void get_auth_customer(String member_id,String page,String id);
        /**
         * Search text comes first here, before the member id, the reverse of the same-named call
         * in AddPermissionClientContact.
         */
        void get_member_customer_search(String search,String member_id,String manager_id,String all);
    }
}
