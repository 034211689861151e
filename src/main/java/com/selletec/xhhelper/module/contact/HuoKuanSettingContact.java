/*
 * Pairs a View for a ContactsBean team result, setting results and failures with a Presenter that
 * fetches members and applies a boolean setting for a member id.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ContactsBean;

public interface HuoKuanSettingContact {

    interface View extends BaseView {
        void teamSuccess(ContactsBean contactsBeanList);
        void teamFail(String msg);
        void yingShouSettingFail(String s);
        void yingShouSettingSuccess(String s);
    }

    interface Presenter {
        void getMemberList();
        void yingShouSetting(boolean isCheck,String member_id);
    }
}
