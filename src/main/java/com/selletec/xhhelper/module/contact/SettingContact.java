/*
 * Defines the settings contract for push settings and account logout. The logout SMS step reports
 * through its own logoutSendSmsSuccess and logoutSendSmsFail pair.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.SettingBean;

import java.util.List;

public interface SettingContact {
    interface View extends BaseView {
        void success(List<SettingBean> settingBeans);
        void success(String msg);
        void logoutSuccess(String msg);
        void logoutSendSmsSuccess(String msg);
        void logoutSendSmsFail(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void getPushSettingList();
        /**
         * The whole module list is passed as a single String rather than a collection.
         */
        void editPushSettingList(String moduleList);
        void logout();
        /**
         * Takes both phone and timestamp as Strings.
         */
        void logout_Send_Sms(String phone, String timestamp);
    }
}
