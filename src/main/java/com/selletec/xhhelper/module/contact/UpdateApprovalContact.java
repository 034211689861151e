/*
 * Defines the approval content contract. The Presenter reads content for an order type or changes
 * it for an order, and the View receives an UpdateApprovalBean or a message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.UpdateApprovalBean;

public interface UpdateApprovalContact {
    interface View extends BaseView {
        void success(String msg);
        void success(UpdateApprovalBean data);
        void fail(String msg);
    }

    interface Presenter {
        void change_approval_content(String content,String order_type,String order_id);

        void get_approval_content(String order_type);
    }
}
