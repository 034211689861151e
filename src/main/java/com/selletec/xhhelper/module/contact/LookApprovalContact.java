/*
 * Pairs a View receiving an ApprovalDetailBean or a failure with a Presenter whose one call takes
 * an approval id.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ApprovalDetailBean;

public interface LookApprovalContact {

    interface View extends BaseView{
        void success(ApprovalDetailBean approvalDetailBean);
        void fail(String msg);
    }
    interface Presenter{
        void approval_contrast(String id);
    }
}
