/*
 * Wraps five member- and record-related server calls behind callback methods. Every method copies
 * the caller's arguments into a fresh map and overwrites user_id, timestamp and sign with the
 * current login values. It then sends the map with the app version code through one ApiService and
 * reports the outcome through the given DataCallback. Calls return at once and results arrive
 * later. For the list calls the result first passes through RxHelper.handleResult(). The two
 * NoDataModel calls run their request on the io scheduler and deliver on the Android main thread.
 */
package com.selletec.xhhelper.module.model;

import com.blankj.utilcode.util.AppUtils;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.common.ApiServiceManager;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.common.RxHelper;
import com.selletec.xhhelper.common.RxObserver;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;
import com.selletec.xhhelper.module.model.service.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMemberMode {


    private ApiService sService;

    {
        // Runs on every construction, so each instance calls ApiServiceManager's create again
        // before any method can use sService.
        sService = ApiServiceManager.getInstance().create(ApiService.class);
    }


    /**
     * Sends to the service's get_member_search endpoint, the same one get_member_search below
     * uses, so given the same args both methods build the same request.
     */
    public void task_member(Map<String, String> args, DataCallback<List<ContactsBean.DataBean>> callback) {
        // Copying into a new map leaves the caller's map unchanged. The puts that follow replace
        // any user_id, timestamp or sign the caller supplied. For example, args {user_id=5,
        // name=a} goes out with the current user id in place of 5.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(args);
        hashMap.put("user_id", AppConst.getUserId());
        // Current epoch time in milliseconds, as a decimal string.
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        sService.get_member_search(hashMap, AppUtils.getAppVersionCode() + "").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<ContactsBean.DataBean>>() {
                    @Override
                    protected void doNext(List<ContactsBean.DataBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    /**
     * Same request shape as task_member, but sent to task_stuff_record, with the reply typed as a
     * list of SampleHistoryBean.
     */
    public void task_stuff_record(Map<String, String> args, DataCallback<List<SampleHistoryBean>> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(args);
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        sService.task_stuff_record(hashMap, AppUtils.getAppVersionCode() + "").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<SampleHistoryBean>>() {
                    @Override
                    protected void doNext(List<SampleHistoryBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    public void get_member_search(Map<String, String> args, DataCallback<List<ContactsBean.DataBean>> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(args);
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        sService.get_member_search(hashMap, AppUtils.getAppVersionCode() + "").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<ContactsBean.DataBean>>() {
                    @Override
                    protected void doNext(List<ContactsBean.DataBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    public void del_task_member(Map<String, String> args, DataCallback<NoDataModel> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(args);
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        // Unlike the list calls, this one sets its threads itself. The request runs on the io
        // scheduler and doNext/doError run on the Android main thread, so the callback may touch
        // views.
        sService.del_task_member(hashMap, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Any parsed reply reaches onSuccess as is. Its status field is not
                        // checked here, so the caller must read it.
                        callback.onSuccess(model);
                    }


                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    /**
     * Same flow as del_task_member, against the task_member_open endpoint.
     */
    public void task_member_open(Map<String, String> args, DataCallback<NoDataModel> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(args);
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        sService.task_member_open(hashMap, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {

                    @Override
                    protected void doNext(NoDataModel model) {
                        callback.onSuccess(model);
                    }


                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


}
