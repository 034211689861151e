/*
 * Pairs a View for verify results, push settings and failures with a Presenter that verifies an
 * approval by id and reads or writes push settings as strings.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.PushSettingBean;

public interface ApprovalDetailContact {

    interface View extends BaseView{
        void success(String msg);
        void fail(String msg);
        void success(PushSettingBean pushSettingBean);
        void pushSetSuccess(String msg);
    }
    interface Presenter{
        void approval_verify(String id,String verify);
        void getPushSetting();
        void pushSetting(String mannger,String task);
    }
}
