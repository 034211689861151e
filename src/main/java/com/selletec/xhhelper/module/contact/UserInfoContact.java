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
         * Edit results arrive here, not through success(String).
         */
        void editsuccess(String msg);
    }

    interface Presenter {
        void uploadImageFile(File file);
        void getUserInfo();
        /**
         * Seven String arguments in a fixed order, with user_age as text. A swapped pair compiles
         * without warning.
         */
        void editUserInfo(String user_name,String user_sex,String user_age,String user_company,String user_address,
                          String phone,String profile);
    }
}
