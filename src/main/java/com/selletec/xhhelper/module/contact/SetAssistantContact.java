/*
 * Defines the assistant setting contract, whose results are only success or fail messages.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;

public interface SetAssistantContact {
    interface View extends BaseView {
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter {
        /**
         * Takes agent_type as its second parameter, unlike SetAgentContact's setAgent(user_id,
         * agent_id, order_type).
         */
        void setAgent(String agent_id,String agent_type,String order_type);
        void setAssistant(String user_id);
    }
}
