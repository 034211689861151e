/*
 * Pairs a View receiving an add message, a MannagerContactListBean or a failure message with a
 * Presenter that adds a member and lists contacts by member id.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;

public interface AddMemberContact {
    interface View extends BaseView{

        void addSuccess(String msg);
        void success(MannagerContactListBean mannagerContactListBean);
        void fail(String msg);
    }
    interface Presenter{
        void add_member(String bean);
        void contacts_list(String member_id);
    }
}
