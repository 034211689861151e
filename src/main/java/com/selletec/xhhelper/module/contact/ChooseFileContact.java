/*
 * Pairs a View that receives an UploadImgBean or a failure message with a Presenter whose one call
 * uploads a java.io.File.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.UploadImgBean;

import java.io.File;

public interface ChooseFileContact {

    interface View extends BaseView{

        void uploadSuccess(UploadImgBean bean);
        void uploadFail(String msg);
    }
    interface Presenter{

        void uploadFile(File file);
    }
}
