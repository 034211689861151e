/*
 * Defines the agent assignment contract. The Presenter lists contacts for an agent, lists members,
 * or sets an agent for an order type, with results as a list bean or a message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;

public interface SetAgentContact {
    interface View extends BaseView {
        void success(MannagerContactListBean mannagerContactListBean);
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void contacts_list(String agent_id);
        /**
         * Three positional Strings, so swapping user_id and agent_id would compile.
         */
        void setAgent(String user_id,String agent_id,String order_type);
        void member_list();
    }
}
