/*
 * Defines the task detail fragment contract. The Presenter only reads and changes push settings,
 * while the View also accepts task details and chart logs.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;

public interface TaskDetailFragmentContact {
    interface View extends BaseView {
        void success(TaskDetailBean data);

        void success(TaskChartLogBean taskChartLogBean);

        void success(PushSettingBean pushSettingBean);

        /**
         * Kept apart from success(String) so that push-setting confirmations are not mixed with
         * other string results.
         */
        void pushSetSuccess(String msg);

        void success(String code);

        void fail(String msg);
    }

    interface Presenter {
        void getPushSetting();

        void pushSetting(String moduleId, String status);
    }
}
