/*
 * Defines the team detail contract. Team data and agent setting each have their own Success and
 * Fail pair, and finance takes a customer id.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;

public interface TeamDetailsContact {
    interface View extends BaseView {
        void teamDataSuccess(MannagerTeamListBean mbean);
        void teamDataFail(String msg);
        void agentSuccess(String msg);
        void agentFail(String msg);
    }

    interface Presenter {
        void team_list();
        void setting_agent(String agent_id);
        void finance(String customer_id);
    }
}
