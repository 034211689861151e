/*
 * Defines the team management contract. The Presenter removes agents, members or aides, creates or
 * dissolves a team, or leaves it. The View reports each outcome through its own named method, and
 * failures go to fail.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.CreateTeamBean;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;

public interface MannagerTeamContact {
    interface View extends BaseView {
        void success(MannagerTeamListBean mannagerClientListBean);
        /**
         * Overloads success(MannagerTeamListBean), so a bare success(null) is ambiguous and will
         * not compile without a cast.
         */
        void success(String msg);
        void deleteAgentSuccess(String msg);
        void deleteMemberSuccess(String msg);
        void createTeamsuccess(CreateTeamBean bean);
        void dissolveTeamSuccess(String msg);
        void leaveTeamSuccess(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void team_list();
        void del_agent(String agent_id);
        void del_member(String user_id);
        void create_team();
        /**
         * Takes a user_id like del_member, and its outcome has no dedicated View method.
         */
        void del_aide(String user_id);
        void dismiss_team();
        void leave_team();
    }
}
