/*
 * Defines the profile screen contract. getUserInfo and version are requested separately, and
 * version failures go to versionFail instead of fail.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.UserInfoBean;

public interface MineContact {
    interface View extends BaseView {
        void success(UserInfoBean userInfoBean);
        void success(String msg);
        void fail(String msg);
        void versionFail(String msg);
        /**
         * VersionBean resolves from this same package without an import.
         */
        void success(VersionBean bean);
    }

    interface Presenter {
        void getUserInfo();
        void version();
    }
}
