/*
 * Defines the finished task contract. Listing and deleting history tasks both take string maps,
 * and the View gets a HistoryTaskBean or a message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;

import java.util.Map;

public interface TaskFinishContact {
    interface View extends BaseView {
        void success(HistoryTaskBean taskListBean);
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void finish_task_list(Map<String, String> params);
        void del_history_task(Map<String, String> params);
    }
}
