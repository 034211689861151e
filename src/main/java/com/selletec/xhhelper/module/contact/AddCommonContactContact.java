/*
 * Pairs a View that receives a MannagerContactListBean, add and delete messages or a failure
 * message with a Presenter that lists, adds and deletes entries, each call taking a single String
 * argument.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;

public interface AddCommonContactContact {
    interface View extends BaseView{

        void addSuccess(String msg);
        void success(MannagerContactListBean mannagerContactListBean);
        void fail(String msg);
        void deleteSuccess(String msg);
    }
    interface Presenter{
        void contacts_list(String member_id);
        void add_top_contacts(String bean);
        void del_top_contacts(String bean);
    }
}
