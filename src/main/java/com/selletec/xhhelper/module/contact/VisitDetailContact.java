/*
 * Defines the visit detail contract. visitDetail sends a string map, and the View receives a
 * VisitDetailBean or a message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.VisitDetailBean;

import java.util.Map;

public interface VisitDetailContact {
    interface View extends BaseView {
        void success(String msg);
        void success(VisitDetailBean visitDetailBean);
        void fail(String msg);
    }

    interface Presenter {
        void visitDetail(Map<String,String> map);
    }
}
