/*
 * Loads a user profile, uploads an image file and saves profile edits through a UserModel built in
 * onCreate, which has to run before any of them. Every callback reaches the view only while
 * isAttach() is true. The upload and the edit wrap the request in showDialog and hideDialog, while
 * the profile load runs without a dialog.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.contact.UserInfoContact;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;

public class UserInfoPresenter extends BasePresenter<UserInfoContact.View> implements UserInfoContact.Presenter {

    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void getUserInfo() {
        // The profile bean and the upload bean share the success callback, so the view tells them
        // apart by argument type. Edits use editsuccess instead.
        userModel.user_info(new DataCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                if (isAttach()){
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void uploadImageFile(File file) {
        mView.showDialog();
        userModel.upload_imgFile(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean data) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }

            }
        });
    }

    @Override
    public void editUserInfo(String portrait, String real_name, String sex, String company, String position, String phone, String code) {
        mView.showDialog();
        // The seven strings go to modify_user in the order they arrive. The reply message goes to
        // editsuccess without a status check.
        userModel.modify_user(portrait, real_name, sex, company, position, phone, code, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.editsuccess(data.getMsg());
                }
            }

            // Inside onFailure, the int code parameter hides the String code argument of
            // editUserInfo. An anonymous class may do this, but a lambda could not redeclare the
            // name.
            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }

            }
        });
    }

}
