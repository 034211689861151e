/*
 * Defines the task detail contract. The Presenter uploads images or files and reopens a task from
 * a string map. The View has success overloads for the detail bean, a code, an upload result and a
 * note entry.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;

import java.io.File;
import java.util.Map;

public interface TaskDetailContact {
    interface View extends BaseView {
        void success(TaskDetailBean data);
        /**
         * The parameter is named code, yet it shares the String overload. A reopen result instead
         * goes to reOpenTaskSuccess, so the two stay apart.
         */
        void success(String code);
        void success(UploadImgBean uploadImgBean);
        void success(NotepadBean.DataBean data);
        void reOpenTaskSuccess(String code);
        void fail(String msg);
    }

    interface Presenter {
        void uploadImageFile(File file);
        void uploadFile(File file);
        void reopenTask(Map<String, String> params);

    }
}
