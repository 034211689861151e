/*
 * Pairs a View for a RoleBean list, a token message or a failure with a Presenter that fetches
 * roles and sends a token together with an is_memner string.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.RoleBean;

import java.util.List;

public interface MainContact {
    interface View extends BaseView{

        void roleSuccess(List<RoleBean> roleBeans);
        void tokenSuccess(String msg);
        void roleFail(String msg);
    }
    interface Presenter{
        void getRole();
        void modify_push_token(String is_memner,String token);
    }
}
