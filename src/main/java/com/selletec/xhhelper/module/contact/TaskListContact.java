/*
 * Defines the task list contract. The Presenter lists tasks by status, manages push settings,
 * deletes current or history tasks, loads modules, marks a task read, and uploads files. The View
 * sorts results into typed success overloads, with pushSetSuccess and fail kept separate.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;

import java.io.File;
import java.util.Map;

public interface TaskListContact {
    interface View extends BaseView {
        void success(TaskListBean taskListBean);
        /**
         * Overloads the bean variants, so the compiler picks the method by the argument's static
         * type and a bare success(null) will not compile.
         */
        void success(String msg);

        void success(TaskTabBean taskTabBean);
        void success(PushSettingBean pushSettingBean);
        void success(UploadImgBean uploadImgBean);
        void pushSetSuccess(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void task_list(String task_status);

        void getPushSetting();
        void pushSetting(String moduleId,String status);

        void del_history_task(Map<String, String> params);
        void del_task(Map<String, String> params);

        void task_module(String type);

        /**
         * Both task_id and task_type are Strings, so their order is not checked by the compiler.
         */
        void task_read(String task_id,String task_type);

        void uploadFile(File file);
        void uploadImageFile(File file);
    }
}
