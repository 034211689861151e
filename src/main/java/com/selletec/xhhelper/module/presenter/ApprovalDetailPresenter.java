/*
 * Drives an approval detail screen: it approves or rejects an approval, and it reads and changes
 * push settings. Approval calls go through MannagerModel and push-setting calls through UserModel,
 * both created in onCreate, which must run first. Only approval_verify shows a dialog. The
 * push-setting calls report through pushSetSuccess or success without one.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.contact.ApprovalDetailContact;
import com.selletec.xhhelper.module.model.MannagerModel;
import com.selletec.xhhelper.module.model.UserModel;

public class ApprovalDetailPresenter extends BasePresenter<ApprovalDetailContact.View> implements ApprovalDetailContact.Presenter {
    MannagerModel mannagerModel;
    UserModel userModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void approval_verify(String approval_id, String status) {
        // status here is the decision string sent to the server; inside onFailure, the callback's
        // own int status parameter shadows it.
        mView.showDialog();
        mannagerModel.approval_verify(approval_id, status, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data.getMsg());
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(message);
                }
            }
        });
    }

    @Override
    public void pushSetting(String flag, String value) {
        // flag and value are forwarded unchanged, and the view learns of success through
        // pushSetSuccess with the server message.
        userModel.user_push_setting_new(flag, value, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.pushSetSuccess(data.getMsg());
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.fail(message);
                }
            }
        });
    }

    @Override
    public void getPushSetting() {
        // A fetched PushSettingBean goes to success, while a change goes to pushSetSuccess, so the
        // view can tell a load from a save.
        userModel.getPushSetting(new DataCallback<PushSettingBean>() {
            @Override
            public void onSuccess(PushSettingBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String message, int status) {
                if (isAttach()) {
                    mView.fail(message);
                }
            }
        });
    }

}
