/*
 * Pairs a View for edit success or failure with a Presenter whose one call edits the profile from
 * seven strings, the same signature as in ChangePhoneContact.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;

public interface ChangeUserInfoContact {
    interface View extends BaseView{

        void editsuccess(String bean);
        void fail(String msg);
    }
    interface Presenter{
        void editUserInfo(String portrait, String real_name, String sex, String company, String position, String phone, String code);
    }
}
