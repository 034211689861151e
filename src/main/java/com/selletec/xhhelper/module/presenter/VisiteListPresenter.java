/*
 * Loads a filtered visit list through TaskModel and reads or changes push notification settings
 * through UserModel, passing every result to the same view. All three requests report success
 * through overloads of mView.success, chosen by argument type: VisiteBean for the list, a message
 * String for a settings change and PushSettingBean for the current settings. Every failure goes to
 * mView.fail with only the message. onCreate must run before any request, since both models are
 * created only there.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.VisiteBean;
import com.selletec.xhhelper.module.contact.VisiteListContact;
import com.selletec.xhhelper.module.model.TaskModel;
import com.selletec.xhhelper.module.model.UserModel;

public class VisiteListPresenter extends BasePresenter<VisiteListContact.View> implements VisiteListContact.Presenter {
    TaskModel taskModel;
    UserModel userModel;
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        taskModel=new TaskModel();
        userModel=new UserModel();
    }

    @Override
    public void visite_list( String customer_id, String new_type, String start_time, String end_time, String keyword) {
        // The five filter strings are passed through unchanged and in the same order. This method
        // does no checking, so null or empty values reach the model as given.
        taskModel.visite_list(customer_id,new_type, start_time, end_time,  keyword, new DataCallback<VisiteBean>() {
            @Override
            public void onSuccess(VisiteBean visiteBean) {
                if(isAttach())
                    mView.success(visiteBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                if(isAttach())
                    mView.fail(msg);
            }
        });
    }

    @Override
    public void pushSetting(String isOpen, String typeName) {
        userModel.user_push_setting_new(isOpen, typeName, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                if (isAttach()){
                    // Only the server's message text is forwarded, so this callback alone does not
                    // tell the view which setting changed.
                    mView.success(noDataModel.getMsg());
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
    public void getPushSetting() {
        userModel.getPushSetting(new DataCallback<PushSettingBean>() {
            @Override
            public void onSuccess(PushSettingBean pushSettingBean) {
                if (isAttach()){
                    mView.success(pushSettingBean);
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
}
