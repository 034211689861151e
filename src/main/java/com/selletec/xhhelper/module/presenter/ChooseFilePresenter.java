/*
 * Uploads one chosen file through UserModel.upload_file and reports the UploadImgBean or the error
 * message to the view, with no dialog shown. onCreate must run before uploadFile, which uses the
 * model it creates.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.ChooseFileContact;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;

public class ChooseFilePresenter extends BasePresenter<ChooseFileContact.View> implements ChooseFileContact.Presenter {
    private UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void uploadFile(File filePath) {
        userModel.upload_file(filePath, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean data) {
                // Both outcomes reach the view only while isAttach() is true; the int error code
                // is dropped and only the message is passed on.
                if (isAttach()) {
                    mView.uploadSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.uploadFail(msg);
                }
            }
        });
    }

}
