/*
 * Presenter that checks goods through TaskModel.check_good with a caller-built parameter map. It
 * reports the GoodBean or the error message to the view while attached, and onCreate creates the
 * model, so it must come first.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.GoodBean;
import com.selletec.xhhelper.module.contact.MoreSampleContact;
import com.selletec.xhhelper.module.model.TaskModel;

import java.util.Map;

/**
 * @Description: pressenter
 */
public class MoreSamplePresenter extends BasePresenter<MoreSampleContact.View> implements MoreSampleContact.Presenter{

    TaskModel taskModel ;

    @Override
    public void onCreate(){
    	taskModel = new TaskModel();

    }

    @Override
    public void checkGood(Map<String,String> map) {
        // The map is handed straight to the model; its keys and values are whatever the caller put
        // in, with no checking here, and no dialog is shown.
        taskModel.check_good(map, new DataCallback<GoodBean>() {
            @Override
            public void onSuccess(GoodBean bean) {
                if (isAttach())
                    mView.success(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach())
                    mView.fail(msg);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
