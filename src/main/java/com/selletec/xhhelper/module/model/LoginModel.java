/*
 * Drives the phone-code account flows: requesting a code, checking it, registering, logging in and
 * closing the account. Each is one request through a shared ApiService, with results passed to a
 * DataCallback. getCode, verify_code and logOutUser run on the io scheduler, switch to the main
 * thread and check the reply status themselves. register and login pass their reply through
 * RxHelper.handleResult() instead. Only logOutUser sends the stored user id. getCode and
 * verify_code send no sign, while the other three compute it from their own map with SignUtils.
 */
package com.selletec.xhhelper.module.model;

import com.blankj.utilcode.util.AppUtils;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.common.ApiServiceManager;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.common.RxHelper;
import com.selletec.xhhelper.common.RxObserver;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.model.service.ApiService;
import com.selletec.xhhelper.utils.SignUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginModel {

    private ApiService sService;

    {
        sService = ApiServiceManager.getInstance().create(ApiService.class);
    }


    /**
     * Requests a verification code for phone. codeType goes out unchanged as the type field, and
     * the reply is judged by its status in doNext below.
     */
    public void getCode(String phone, String codeType, DataCallback<NoDataModel> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("type", codeType);
        hashMap.put("timestamp", System.currentTimeMillis()+"");
        sService.sendRegisterCode(hashMap, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 is the only value treated as success. Any other status goes to
                        // onFailure with the server's message, and the status is used as the code.
                        // The exception is AppConst.LOGOUT, for which neither callback is invoked.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else {
                            if (model.getStatus() == AppConst.LOGOUT)
                                return;
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }

    /**
     * Same status handling as getCode. The code and type are sent with the phone and a timestamp,
     * without a sign.
     */
    public void verify_code(String phone, String code, String codeType, DataCallback<NoDataModel> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("code", code);
        hashMap.put("type", codeType);
        hashMap.put("timestamp", System.currentTimeMillis()+"");
        sService.verify_code(hashMap, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel model) {
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else {
                            if (model.getStatus() == AppConst.LOGOUT)
                                return;
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    public void logOutUser(String code, String phone, DataCallback<NoDataModel> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("code", code);
        hashMap.put("phone", phone);
        hashMap.put("timestamp", System.currentTimeMillis()+"");
        // The sign is computed from the map as it stands at this point, so its input is code,
        // phone and timestamp but not user_id, which is added after. Moving the user_id put above
        // the sign computation changes the signed input.
        hashMap.put("sign", SignUtils.getAppSign(hashMap));
        hashMap.put("user_id", AppConst.getUserId());
        sService.logOutUser(hashMap, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel model) {
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else {
                            if (model.getStatus() == AppConst.LOGOUT)
                                return;
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    public void register(String phone, String code, String role, DataCallback<RegistBean> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        // register sends a fixed cmd and source value alongside the role. All of these, plus
        // timestamp, are in the map before the sign is taken from it.
        hashMap.put("cmd", "register");
        hashMap.put("phone", phone);
        hashMap.put("code", code);
        hashMap.put("role", role);
        hashMap.put("source", "1");
        hashMap.put("timestamp", System.currentTimeMillis()+"");
        hashMap.put("sign", SignUtils.getAppSign(hashMap));
        sService.register(hashMap, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<RegistBean>() {
                    @Override
                    protected void doNext(RegistBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    /**
     * Logs in with phone and code. The RegistBean handed to the callback carries the phone used,
     * because doNext sets bean.phone before passing it on.
     */
    public void login(String mobile, String code,  String device,
                      DataCallback<RegistBean> callback) {
        HashMap<String, String> lsds = new HashMap<>();
        lsds.put("phone", mobile);
        lsds.put("code", code);
        lsds.put("device", device);
        lsds.put("timestamp", System.currentTimeMillis()+"");
        lsds.put("sign", SignUtils.getAppSign(lsds));
        sService.login(lsds, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<RegistBean>() {
                    @Override
                    protected void doNext(RegistBean bean) {
                        // The phone comes from the login arguments, not the reply, so onSuccess
                        // always sees the number that was sent.
                        bean.phone = mobile;
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


}
