/*
 * Uploads files and changes a task's send type, using TaskMode for the two uploads and TaskModel
 * for the send-type change. onCreate builds both models and must run before any request. Results
 * and errors reach the view only while isAttach() is true. Each upload shows a progress dialog
 * first and hides it in both callback branches.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.SendWayContact;
import com.selletec.xhhelper.module.model.TaskMode;
import com.selletec.xhhelper.module.model.TaskModel;

import java.io.File;
import java.util.Map;

public class SendWayPresenter extends BasePresenter<SendWayContact.View> implements SendWayContact.Presenter {
    TaskMode sampleMode;
    TaskModel taskModel;

    @Override
    public void onCreate() {
        taskModel = new TaskModel();
        sampleMode = new TaskMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void uploadImageFile(File file) {
        mView.showDialog();
        // Goes through the model's uploadFile, whereas this presenter's own uploadFile calls the
        // model's upload_file; both report an UploadImgBean to the same success, so the view
        // cannot tell which upload finished.
        sampleMode.uploadFile(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(error);
                }
            }
        });
    }

    public void uploadFile(File file) {
        mView.showDialog();
        sampleMode.upload_file(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(error);
                }
            }
        });
    }

    @Override
    public void modify_send_type(Map<String, String> map) {
        // No dialog is shown and the status field is not checked: any delivered response passes
        // its message to success, and only onFailure reaches fail.
        taskModel.modify_send_type(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.success(data.getMsg());
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                if (isAttach()) {
                    mView.fail(error);
                }
            }
        });
    }
}
