/*
 * Fetches the history task list for the current user and hands the resulting HistoryTaskBean to a
 * DataCallback. finish_task_list copies the caller's query map and adds user_id, a millisecond
 * timestamp and AppConst.getSign(). It then calls ApiService.history_task_list with the app
 * version code and forwards the RxObserver's doNext and doError to onSuccess and onFailure.
 */
package com.selletec.xhhelper.module.model;

import com.blankj.utilcode.util.AppUtils;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.common.ApiServiceManager;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.common.RxHelper;
import com.selletec.xhhelper.common.RxObserver;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;
import com.selletec.xhhelper.module.model.service.ApiService;

import java.util.HashMap;
import java.util.Map;

public class TaskFinishModel {
    private ApiService sService;

    public TaskFinishModel() {
        this.sService = ApiServiceManager.getInstance().create(ApiService.class);
    }

    public void finish_task_list(Map<String, String> queryMap, DataCallback<HistoryTaskBean> callback) {
        Map<String, String> queries = new HashMap<>();
        queries.putAll(queryMap);
        // Added after putAll, so these common fields replace any caller entries with the same
        // keys.
        queries.put("user_id", AppConst.getUserId());
        queries.put("timestamp", System.currentTimeMillis() + "");
        queries.put("sign", AppConst.getSign());
        sService.history_task_list(queries, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<HistoryTaskBean>() {
                    @Override
                    protected void doNext(HistoryTaskBean tab) {
                        callback.onSuccess(tab);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }
}
