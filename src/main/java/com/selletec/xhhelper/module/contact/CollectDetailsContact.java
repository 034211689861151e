/*
 * Pairs a View receiving a CollectDetailsBean list or a failure message with a Presenter whose one
 * query takes a day string.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.CollectDetailsBean;

import java.util.List;

public interface CollectDetailsContact {
    interface View extends BaseView{

        void taskDetailsSuccess(List<CollectDetailsBean> collectDetailsBeanList);
        void taskDetailsFail(String msg);
    }
    interface Presenter{
        void taskDetails(String day);
    }
}
