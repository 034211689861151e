/*
 * Defines the verification code contract. getCode takes a phone and a key, and the outcome is only
 * a success or fail message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;

public interface RegiestContact {
    interface View extends BaseView {
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void getCode(String phone,String key);
    }
}
