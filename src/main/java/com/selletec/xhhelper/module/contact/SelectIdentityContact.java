/*
 * Defines the identity selection contract. register takes a user name, password and role as plain
 * Strings, and create_team reports back through createTeamsuccess.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.CreateTeamBean;
import com.selletec.xhhelper.module.bean.RegistBean;

public interface SelectIdentityContact {
    interface View extends BaseView {
        void success(RegistBean registBean);
        void createTeamsuccess(CreateTeamBean bean);
        void fail(String msg);
    }

    interface Presenter {
        void register(String user_name,String pwd,String role);
        void create_team();
    }
}
