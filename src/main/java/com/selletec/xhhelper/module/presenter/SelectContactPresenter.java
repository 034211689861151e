/*
 * Fetches contact and member lists and runs contact, task-member and collaborator changes for a
 * contact-picking screen. Every request goes through one SelectContactMode and reports to the
 * view. onCreate must run before any request method, because it builds the model that each method
 * calls. Results reach the view only while isAttach() is true. The response code passed to
 * onFailure is never forwarded.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.contact.SelectContactContact;
import com.selletec.xhhelper.module.model.SelectContactMode;

import java.util.List;
import java.util.Map;

public class SelectContactPresenter extends BasePresenter<SelectContactContact.View> implements SelectContactContact.Presenter {
    /**
     * Created in onCreate and shared by all request methods; null until then.
     */
    SelectContactMode sampleMode;

    @Override
    public void onCreate() {
        sampleMode = new SelectContactMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void member_list() {
        // Unlike the other requests, no progress dialog is shown, so neither callback hides one.
        sampleMode.member_list(new DataCallback<ContactsBean>() {
            @Override
            public void onSuccess(ContactsBean data) {
                if (isAttach()) {
                    mView.success(data);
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

    @Override
    public void task_contacts(Map<String, String> map) {
        // Shown before the request, and each callback hides it before passing on the result, so
        // the view sees hideDialog and then success or fail.
        mView.showDialog();
        sampleMode.task_contacts(map, new DataCallback<ContactsBean>() {
            @Override
            public void onSuccess(ContactsBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // success is overloaded on the view, and this is the ContactsBean form that
                    // member_list and contacts_list also feed, so the view gets the same type from
                    // all three requests.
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

    public void del_task_member(Map<String, String> map) {
        mView.showDialog();
        sampleMode.del_task_member(map, new DataCallback<NoDataModel>() {

            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // A delivered response still counts as a failure unless its status is 0:
                    // status 1 with message m goes to fail(m), while status 0 goes to success(m)
                    // as a String.
                    if (data.getStatus() == 0) {
                        mView.success(data.getMsg());
                    } else {
                        mView.fail(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error, int responseCode) {
                if (isAttach()) {
                    mView.hideDialog();
                    // Transport or server failures skip the status check and report the callback's
                    // error text.
                    mView.fail(error);
                }
            }
        });
    }

    @Override
    public void contacts_list() {
        mView.showDialog();
        sampleMode.contacts_list(new DataCallback<ContactsBean>() {
            @Override
            public void onSuccess(ContactsBean data) {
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
    public void get_contacts_search(Map<String, String> map) {
        mView.showDialog();
        // Search results arrive as a plain list of ContactsBean.DataBean rather than a whole
        // ContactsBean, so a different success overload receives them.
        sampleMode.get_contacts_search(map, new DataCallback<List<ContactsBean.DataBean>>() {
            @Override
            public void onSuccess(List<ContactsBean.DataBean> data) {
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

    /**
     * Same flow as del_task_member: status 0 means success, and any other status sends the server
     * message to fail.
     */
    public void add_collaborator(Map<String, String> map) {
        mView.showDialog();
        sampleMode.add_collaborator(map, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    if (data.getStatus() == 0) {
                        mView.success(data.getMsg());
                    } else {
                        mView.fail(data.getMsg());
                    }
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
}
