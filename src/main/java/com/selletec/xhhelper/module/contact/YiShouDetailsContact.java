/*
 * Pairs a presenter that loads or deletes a task by type and id with a view that has its own
 * success and fail callback for each request. The load returns a HistoryTaskBean and the delete
 * returns a string.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;

/**
 * 协议层，把View层与Presenter的动作进行统一管理
 * 通常一个业务模块的Presenter与View的有关协议内容放在这个里面
 * 便于管理
 *
 */
public interface YiShouDetailsContact {


    interface Presenter{

        void taskData(String type,String id);

        void deleteTask(String type,String id);
    }

    interface View extends BaseView {

        void taskDataSuccess(HistoryTaskBean bean);

        void taskDataFail(String msg);

        void deleteTaskSuccess(String bean);

        void deleteTaskFail(String msg);
    }
}
