/*
 * Serves a visit form: it loads the user's info, looks up or quickly creates customers, and
 * submits new or edited visits. Lookups go through sampleMode, a TaskMode, while the two submit
 * calls go through taskModel, a TaskModel; onCreate builds both and must run before any method.
 * Most results reach the view through a method named success with a different argument type each
 * time, while an edit uses editsuccess, so the view can tell an edit from an add. Callbacks reach
 * mView only while isAttach() holds.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.CustomerListBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.contact.AddVisiteContact;
import com.selletec.xhhelper.module.model.TaskMode;
import com.selletec.xhhelper.module.model.TaskModel;

import java.util.List;
import java.util.Map;

public class AddVisitePresenter extends BasePresenter<AddVisiteContact.View> implements AddVisiteContact.Presenter {
    /**
     * Used only by editVisite and addVisite.
     */
    TaskModel taskModel;
    /**
     * Used by getUserInfo, fast_customer_member, check_customer and get_customer_search.
     */
    TaskMode sampleMode;

    @Override
    public void onCreate() {
        taskModel = new TaskModel();
        sampleMode = new TaskMode();
    }

    public void getUserInfo() {
        // Unlike check_customer, this request shows no dialog, so neither callback needs to hide
        // one.
        sampleMode.user_info(new DataCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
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

    public void fast_customer_member(Map<String, String> params) {
        // The params map is forwarded as given, with no key checks here.
        sampleMode.fast_customer_member(params, new DataCallback<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean data) {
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

    /**
     * phone is sent as given, with no format check here; the dialog covers the lookup, and both
     * branches hide it.
     */
    public void check_customer(String phone) {
        mView.showDialog();
        sampleMode.check_customer(phone, new DataCallback<CustomerListBean>() {
            @Override
            public void onSuccess(CustomerListBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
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

    public void get_customer_search(String keyword, int customer_type) {

        // customer_type is forwarded as an int. The list of CustomerBean comes back through
        // success, the same method name the other lookups use, and Java picks which success to
        // call from the argument's static type at compile time.
        sampleMode.get_customer_search(keyword, customer_type, new DataCallback<List<CustomerBean>>() {
            @Override
            public void onSuccess(List<CustomerBean> data) {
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

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void editVisite(Map<String, String> params) {
        // Shown before the request and hidden in both callbacks while the view is attached.
        mView.showDialog();

        taskModel.modify_visit(params, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // The server message goes to editsuccess, not success, so the view can react
                    // differently than it does after addVisite.
                    mView.editsuccess(data.getMsg());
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
    public void addVisite(Map<String, String> params) {
        mView.showDialog();

        taskModel.addVisite(params, new DataCallback<NoDataModel>() {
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
}
