/*
 * Defines the send-way contract. modify_send_type sends a string map, and uploadImageFile sends a
 * File. The View receives an UploadImgBean, a message or a failure text.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.UploadImgBean;

import java.io.File;
import java.util.Map;

public interface SendWayContact {
    interface View extends BaseView {
        void success(UploadImgBean modifySendWayBean);

        void success(String msg);

        void fail(String msg);
    }

    interface Presenter {
        void modify_send_type(Map<String, String> map);

        void uploadImageFile(File file);
    }
}
