/*
 * Pairs a View of overloaded success callbacks, an edit callback and a fail callback with a
 * Presenter that adds or edits a visit from a map of string fields.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.CustomerListBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

public interface AddVisiteContact {
    interface View extends BaseView{

        /**
         * The argument's static type picks the success overload at compile time. A bare null
         * argument does not compile against these, because the String and List forms both accept
         * it and neither is more specific.
         */
        void success(CustomerBean customerBean);
        void success(List<CustomerBean> customerBean);
        void success(CustomerListBean customerListBean);
        void success(UserInfoBean userInfoBean);
        void fail(String msg);
        void success(String bean);
        void editsuccess(String bean);
    }
    interface Presenter{
        void addVisite(Map<String,String> bean);
        void editVisite(Map<String,String> bean);
    }
}
