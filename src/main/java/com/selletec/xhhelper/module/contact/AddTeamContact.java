/*
 * Pairs a View that receives a JoinTeamBean or a failure message with a Presenter whose one
 * request joins a team from a single string.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.JoinTeamBean;

public interface AddTeamContact {
    interface View extends BaseView{

        void success(JoinTeamBean reportBean);
        void fail(String msg);
    }
    interface Presenter{
        void join_team(String bean);
    }
}
