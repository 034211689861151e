/*
 * Requests a contract export and contract regulations through one TaskModel built in onCreate,
 * which must run before either request. Neither request shows a dialog, and results reach the view
 * only while isAttach() is true.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ContractExampleBean;
import com.selletec.xhhelper.module.contact.SetContractContact;
import com.selletec.xhhelper.module.model.TaskModel;

import java.util.Map;

public class SetContractPresenter extends BasePresenter<SetContractContact.View> implements SetContractContact.Presenter {
    TaskModel taskModel;

    @Override
    public void onCreate() {
        taskModel = new TaskModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void outMpdf(Map<String, String> map) {
        // The result is typed only as Object, so the view's success overload is chosen for an
        // Object argument rather than a specific bean type.
        taskModel.outMpdf(map, new DataCallback<Object>() {

            @Override
            public void onSuccess(Object data) {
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
    public void getRegulations(Map<String, String> map) {
        // Regulations come back as a ContractExampleBean; both requests share fail for errors, and
        // the response code is dropped.
        taskModel.getRegulations(map, new DataCallback<ContractExampleBean>() {

            @Override
            public void onSuccess(ContractExampleBean data) {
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
}
