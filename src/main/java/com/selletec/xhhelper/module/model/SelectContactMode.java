/*
 * Collects contact, collaborator, member and stock requests, each a single call through a shared
 * ApiService that ends in a DataCallback. Most methods send user_id, a millisecond timestamp and
 * the stored sign together with the app version code. The last three instead build an
 * Object-valued map with user_id and sign only, and pass no version code. Calls whose reply is a
 * bare NoDataModel set the io and main-thread schedulers themselves and forward every reply to
 * onSuccess. The others pass through RxHelper.handleResult().
 */
package com.selletec.xhhelper.module.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.common.ApiServiceManager;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.common.RxHelper;
import com.selletec.xhhelper.common.RxObserver;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CreateStockBean;
import com.selletec.xhhelper.module.bean.UpdateCreateStockBean;
import com.selletec.xhhelper.module.model.service.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectContactMode {

    private ApiService sService;

    {
        sService = ApiServiceManager.getInstance().create(ApiService.class);
    }


    /**
     * Caller args are copied first, so the fixed user_id, timestamp and sign written after them
     * win over any of the same keys in args.
     */
    public void task_contacts(Map<String, String> args, DataCallback<ContactsBean> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(args);
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        sService.task_contacts(hashMap, AppUtils.getAppVersionCode() + "").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<ContactsBean>() {
                    @Override
                    protected void doNext(ContactsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    /**
     * Same request and threading as ChatMemberMode.del_task_member: the io scheduler for the call,
     * the main thread for the callback, and no status check before onSuccess.
     */
    public void del_task_member(Map<String, String> args, DataCallback<NoDataModel> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(args);
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        sService.del_task_member(hashMap, AppUtils.getAppVersionCode() + "")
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


    /**
     * Takes no arguments. The type field is fixed at 1, and the list is fetched from the
     * contactsListGuish endpoint.
     */
    public void contacts_list(DataCallback<ContactsBean> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("type", "1");
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        sService.contactsListGuish(hashMap, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<ContactsBean>() {
                    @Override
                    protected void doNext(ContactsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    /**
     * Search terms come only from args. The reply is a flat list of ContactsBean.DataBean rather
     * than a whole ContactsBean.
     */
    public void get_contacts_search(Map<String, String> args, DataCallback<List<ContactsBean.DataBean>> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(args);
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        // Like the other list calls, this one leaves threading to RxHelper.handleResult() rather
        // than setting it here.
        sService.get_contacts_search(hashMap, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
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


    public void add_collaborator(Map<String, String> args, DataCallback<NoDataModel> callback) {
        // Declared as Map rather than HashMap, but built the same way: a copy of args overlaid
        // with user_id, timestamp and sign.
        Map<String, String> arg = new HashMap<>();
        arg.putAll(args);
        arg.put("user_id", AppConst.getUserId());
        arg.put("timestamp", System.currentTimeMillis() + "");
        arg.put("sign", AppConst.getSign());
        sService.add_collaborator(arg, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel model) {
                        // Every reply, whatever its status, is forwarded to onSuccess.
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    /**
     * Lists members with num fixed at -1, sent as the string -1. No paging argument is exposed to
     * the caller.
     */
    public void member_list(DataCallback<ContactsBean> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("sign", AppConst.getSign());
        hashMap.put("num", "-1");
        sService.getMemberList(hashMap, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<ContactsBean>() {
                    @Override
                    protected void doNext(ContactsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }



    public void yingShouSetting(boolean autoCheckOffLoanIn, String keeperIds, DataCallback<String> callback) {
        // Values are Objects here, so autoCheckOffLoanIn is stored as a Boolean rather than turned
        // into a string as in the String maps above.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("sign", AppConst.getSign());
        params.put("autoCheckOffLoanIn", autoCheckOffLoanIn);
        // TextUtils.isEmpty is true for both null and the empty string, so either leaves the
        // keeperIds key out entirely. For example, true with empty ids sends just user_id, sign
        // and autoCheckOffLoanIn.
        if (!TextUtils.isEmpty(keeperIds)) {
            params.put("keeperIds", keeperIds);
        }
        // This service method takes only the map, so no version code goes with it.
        sService.yingShouSetting(params)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    /**
     * Needs no caller input. The request is just user_id and sign, and the reply is a single
     * CreateStockBean.
     */
    public void getCreateStock(DataCallback<CreateStockBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("sign", AppConst.getSign());
        sService.getCreateStock(params)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<CreateStockBean>() {
                    @Override
                    protected void doNext(CreateStockBean result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }



    /**
     * Same two-field request as getCreateStock, but the reply is typed as a list of
     * UpdateCreateStockBean.
     */
    public void getStock(DataCallback<List<UpdateCreateStockBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("sign", AppConst.getSign());
        sService.getStock(params)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<UpdateCreateStockBean>>() {
                    @Override
                    protected void doNext(List<UpdateCreateStockBean> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }




}
