/*
 * Asks a ChatMemberMode for history records described by a map of request parameters. A dialog is
 * shown while the request is pending, and the SampleHistoryBean list or the error message is
 * passed to the HistoryTaskContact.View.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;
import com.selletec.xhhelper.module.contact.HistoryTaskContact;
import com.selletec.xhhelper.module.model.ChatMemberMode;

import java.util.List;
import java.util.Map;

public class HistoryTaskPresenter extends BasePresenter<HistoryTaskContact.View> implements HistoryTaskContact.Presenter {
    ChatMemberMode sampleMode;

    @Override
    public void onCreate() {
        sampleMode = new ChatMemberMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void task_stuff_record(Map<String, String> map) {
        // The dialog is shown before the call and hidden in both callbacks. If the view detaches
        // first, the callbacks return before hideDialog runs.
        mView.showDialog();
        sampleMode.task_stuff_record(map, new DataCallback<List<SampleHistoryBean>>() {

            @Override
            public void onSuccess(List<SampleHistoryBean> response) {
                if (!isAttach()) return;
                mView.hideDialog();
                mView.successHis(response);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (!isAttach()) return;
                mView.hideDialog();
                mView.fail(errorMsg);
            }
        });
    }
}
