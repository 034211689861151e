package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.TaskTabBean;

public interface MannagerContact {
    interface View extends BaseView {
        /**
         * This is the only result callback, so task_module's data reaches the view only as a
         * TaskTabBean.
         */
        void success(TaskTabBean taskTabBean);
        void fail(String msg);
    }

    interface Presenter {
        void task_module(String type);
    }
}
