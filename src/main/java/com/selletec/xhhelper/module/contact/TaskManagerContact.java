/*
 * Defines the task module management contract. task_module loads tabs by type, and modify_module
 * sets a module's status, reporting through modifySuccess.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.TaskTabBean;

public interface TaskManagerContact {
    interface View extends BaseView {
        void success(TaskTabBean taskTabBean);
        void modifySuccess(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void task_module(String type);
        void modify_module(String id,String status);
    }
}
