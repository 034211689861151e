/*
 * Defines the sample task contract. The View declares twelve success overloads plus pushSetSuccess
 * and fail, while the Presenter covers push settings, image upload and chat log requests. With
 * this many overloads, the compiler picks a method by the argument's static type. A bare
 * success(null) is ambiguous, and an argument typed only as Object matches none of them.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.CustomerListBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface SampleTaskContact {
    interface View extends BaseView {
        void success(SampleTaskBean taskBean);
        void success(UserInfoBean userInfoBean);
        void success(TaskDetailBean taskDetailBean);
        void success(PushSettingBean pushSettingBean);
        /**
         * Has its own name, so a push-setting confirmation never falls into success(String).
         */
        void pushSetSuccess(String msg);
        void success(CustomerListBean customerListBean);
        /**
         * ContactsBean.DataBean and NotepadBean.DataBean are distinct nested types, so these two
         * overloads do not clash.
         */
        void success(ContactsBean.DataBean data);
        void success(NotepadBean.DataBean data);
        /**
         * Generics erase to List, so a second success(List<...>) overload could not be added
         * alongside this one.
         */
        void success(List<CustomerBean> customerBeans);
        void success(CustomerBean customerBean);
        void success(String msg);
        void success(UploadImgBean bean);
        void success(TaskChartLogBean taskChartLogBean);
        void fail(String msg);
    }

    interface Presenter {
        void getPushSetting();
        void pushSetting(String moduleId,String status);

        void uploadImageFile(File file);

        /**
         * The request fields travel as a string map, and the chart log result comes back as a
         * TaskChartLogBean.
         */
        void chatLog(Map<String,String> map);

    }
}
