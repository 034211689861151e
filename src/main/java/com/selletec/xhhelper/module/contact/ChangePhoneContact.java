/*
 * Pairs a View for edit, code, verify and failure results with a Presenter that requests and
 * verifies a code and edits user info, whose seven string fields include the phone and code.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;

public interface ChangePhoneContact {
    interface View extends BaseView{

        void editsuccess(String bean);
        void fail(String msg);
        void success(String bean);
        void verifySuccess(String bean);
    }
    interface Presenter{
        void editUserInfo(String portrait, String real_name, String sex, String company, String position, String phone, String code);
        void getCode(String phone,String member_id);
        void verify_code(String phone,String codestr,String member_id);
    }
}
