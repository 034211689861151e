/*
 * Defines the user profile contract. The Presenter uploads an avatar image, loads user info and
 * edits the profile, and the View receives an upload bean, user info or messages.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;

import java.io.File;

public interface UserInfoContact {
    interface View extends BaseView {
        void success(UploadImgBean bean);
        void success(UserInfoBean userInfoBean);
        void success(String msg);
        void fail(String msg);
        /**
         * Has its own name, so an edit confirmation never reaches success(String).
         */
        void editsuccess(String msg);
    }

    interface Presenter {
        void uploadImageFile(File file);
        void getUserInfo();
        /**
         * Seven String arguments in a fixed order. A swapped pair compiles without warning.
         */
        void editUserInfo(String portrait, String real_name, String sex, String company, String position, String phone, String code);
    }
}
