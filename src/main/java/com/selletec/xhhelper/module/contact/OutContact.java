/*
 * Defines the send-out contract. sendOut carries the contact, customer, goods and delivery
 * details, and the View receives a SendBean or a failure text.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.SendBean;

public interface OutContact {
    interface View extends BaseView {
        void sendSuccess(SendBean sendBean);
        void sendFail(String msg);
    }

    interface Presenter {
        /**
         * goods_id is an int while both other ids are Strings, send_way is an int, and send_time
         * is a long.
         */
        void sendOut(String contact_id,
                     String customer_id,
                     int goods_id,
                     String goods_name,
                     String tel,
                     String address,
                     int send_way,
                     long send_time);
    }
}
