/*
 * Pairs a View that has separate callbacks for code, login, verify, register and logout outcomes
 * with a Presenter whose register call takes the same three strings as login.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.RegistBean;

public interface LoginContact {
    interface View extends BaseView{

        /**
         * success(RegistBean) and success(String) share one name, so the argument's static type at
         * the call site picks which one runs.
         */
        void success(RegistBean registBean);
        void success(String bean);
        void fail(String msg);
        void verifySuccess(String msg);
        void loginFail(String msg);
        void registerFail(String msg);
        void registerSuccess(RegistBean registBean);
        void logOutUserSuccess(String string);
        void logOutUserFail(String msg);
    }
    interface Presenter{
        void getCode(String phone,String member_id);
        void login(String account,String credential,String option);
        void verify_code(String phone,String codestr,String member_id);
        void register(String account,String credential,String option);
        void logOutUser(String type,String id);
    }
}
