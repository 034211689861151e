/*
 * Pairs a View that receives an ApprovalBean list, a message or a failure with a Presenter that
 * requests the approval list without arguments.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ApprovalBean;

import java.util.List;

public interface ApprovalContact {

    interface View extends BaseView{

        void success(List<ApprovalBean> approvalBeans);
        void fail(String msg);
        void success(String msg);
    }
    interface Presenter{
        void approval_list();
    }
}
