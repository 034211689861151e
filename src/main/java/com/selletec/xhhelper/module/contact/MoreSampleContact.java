/*
 * Defines the sample check contract. checkGood sends a map of string parameters, and the View
 * receives a GoodBean or a failure text.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.GoodBean;

import java.util.Map;

public interface MoreSampleContact {
    interface View extends BaseView {
        void success(GoodBean goodBean);
        void fail(String msg);
    }

    interface Presenter {
        void checkGood(Map<String,String> map);
    }
}
