/*
 * Pairs a View of overloaded success callbacks for a record, a single record entry or a message
 * with a Presenter that fetches records by member, team and date, or one detail by id.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ApprovalRecordBean;

public interface ApprovalRecordContact {

    interface View extends BaseView{
        void success(ApprovalRecordBean recordBean);
        void success(ApprovalRecordBean.DataBean recordBean);
        void fail(String msg);
        void success(String msg);
    }
    interface Presenter{
        void approval_record(String member,String team,String date);
        void approval_detail(String id,String mark);
    }
}
