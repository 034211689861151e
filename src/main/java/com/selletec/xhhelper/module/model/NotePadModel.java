/*
 * Reads, sends and deletes notepad entries for the logged-in user through a shared ApiService.
 * Each method builds a map with user_id, timestamp and the stored sign plus its own fields, sends
 * it with the app version code, and reports to a DataCallback. The list and content calls rely on
 * RxHelper.handleResult(). del_notepad sets the io and main-thread schedulers itself and checks
 * the reply status, posting a LOGOUT bus event when the server reports that state.
 */
package com.selletec.xhhelper.module.model;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.common.ApiServiceManager;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.common.RxHelper;
import com.selletec.xhhelper.common.RxObserver;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.model.service.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class NotePadModel {

    private ApiService sService;

    {
        sService = ApiServiceManager.getInstance().create(ApiService.class);
    }


    /**
     * Fetches one page of entries. etime is sent under the key time, and page and num go through
     * unchanged as strings, so paging is decided by the caller.
     */
    public void getNotepad(String etime, String page, String num, DataCallback<NotepadBean> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis()+"");
        hashMap.put("sign", AppConst.getSign());
        hashMap.put("time", etime);
        hashMap.put("page", page);
        hashMap.put("num", num);
        sService.get_notepad(hashMap, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<NotepadBean>() {
                    @Override
                    protected void doNext(NotepadBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    /**
     * Sends an entry's type, content and content_ext unchanged. The server's reply comes back as a
     * single NotepadBean.DataBean.
     */
    public void notepad_content(String type, String content, String content_ext, DataCallback<NotepadBean.DataBean> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis()+"");
        hashMap.put("sign", AppConst.getSign());
        hashMap.put("type", type);
        hashMap.put("content", content);
        hashMap.put("content_ext", content_ext);
        sService.notepad_content(hashMap, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<NotepadBean.DataBean>() {
                    @Override
                    protected void doNext(NotepadBean.DataBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


    public void del_notepad(String id, DataCallback<NoDataModel> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", AppConst.getUserId());
        hashMap.put("timestamp", System.currentTimeMillis()+"");
        hashMap.put("sign", AppConst.getSign());
        // id picks the entry and is sent as given, with no check for empty.
        hashMap.put("id", id);
        sService.del_notepad(hashMap, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 means success. Any other status goes to onFailure, except
                        // AppConst.LOGOUT, which is posted as a bus event and skips both
                        // callbacks.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else {
                            if (model.getStatus() == AppConst.LOGOUT){
                                // BusUtils delivers by this tag string, so subscribers must
                                // register under exactly LOGOUT.
                                BusUtils.post("LOGOUT");
                                return;
                            }
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure(msg, code);
                    }
                });
    }


}
