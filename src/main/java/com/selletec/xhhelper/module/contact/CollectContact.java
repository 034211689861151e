/*
 * Pairs a View that has separate success and fail callbacks for task data and for collect data
 * with a Presenter of two queries, the task query taking both a date and a day.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.CollectBean;
import com.selletec.xhhelper.module.bean.TaskListBean;

public interface CollectContact {
    interface View extends BaseView{

        void taskSuccess(TaskListBean taskListBean);
        void collectDataSuccess(CollectBean collectBeanList);
        void taskFail(String msg);
        void collectDataFail(String msg);
    }
    interface Presenter{
        void taskListData(String date,String day);
        void collectData(String date);
    }
}
