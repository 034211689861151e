/*
 * Sends the app's task, visit, module and file-upload requests to ApiService and hands each result
 * to a DataCallback. Each public method builds a fresh parameter map or multipart parts, adds the
 * current user id and AppConst.getSign(), calls one endpoint, and subscribes an RxObserver whose
 * doNext feeds onSuccess and whose doError feeds onFailure. Calls returning a data bean are
 * composed with RxHelper.handleResult(). Every call returning NoDataModel sets the IO scheduler
 * and Android main thread itself. The only shared state is the service built in the constructor,
 * so calls are independent and need no order.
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
import com.selletec.xhhelper.module.bean.ContractExampleBean;
import com.selletec.xhhelper.module.bean.GoodBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.VisiteBean;
import com.selletec.xhhelper.module.model.service.ApiService;
import com.selletec.xhhelper.utils.TextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TaskModel {
    /**
     * One ApiService proxy per model instance, set only in the constructor and reused by every
     * request method below.
     */
    private ApiService sService;

    public TaskModel() {
        this.sService = ApiServiceManager.getInstance().create(ApiService.class);
    }

    /**
     * Requests the TaskTabBean for type; the query holds type, user_id, timestamp and sign. The
     * app's version code travels as a separate string argument, so version code 12 is passed as
     * "12".
     */
    public void task_module(String type, DataCallback<TaskTabBean> callback) {
        Map<String, String> queries = new HashMap<>();
        queries.put("type", type);
        queries.put("user_id", AppConst.getUserId());
        // The timestamp is the current time in milliseconds, turned into a decimal string by
        // concatenating an empty string.
        queries.put("timestamp", System.currentTimeMillis() + "");
        queries.put("sign", AppConst.getSign());
        // No scheduler is set here, so any threading or result unwrapping for this request comes
        // from RxHelper.handleResult().
        sService.task_module(queries, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<TaskTabBean>() {
                    @Override
                    protected void doNext(TaskTabBean tab) {
                        callback.onSuccess(tab);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Posts the module list as the module_json string for type; unlike the other NoDataModel
     * calls, success is decided here from the returned bean's status.
     */
    public void modify_module(String modules, String type, DataCallback<NoDataModel> callBack) {
        Map<String, String> bodys = new HashMap<>();
        bodys.put("user_id", AppConst.getUserId());
        bodys.put("type", type);
        bodys.put("module_json", modules);
        bodys.put("timestamp", System.currentTimeMillis() + "");
        bodys.put("sign", AppConst.getSign());
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so callBack runs on the main thread.
        sService.modify_module(bodys, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel baseBean) {
                        // Only status 0 counts as success; any other status goes to onFailure with
                        // the bean's own message and status, so a bean with status 3 and msg "x"
                        // yields onFailure("x", 3).
                        if (baseBean != null && baseBean.getStatus() == 0)
                            callBack.onSuccess(baseBean);
                        else
                            callBack.onFailure(baseBean.getMsg(), baseBean.getStatus());
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callBack.onFailure(msg, code);
                    }
                });
    }


    /**
     * Requests the TaskListBean of module modId, sending user_id, mod_id and sign in the query.
     */
    public void task_list(String modId, String rollId, DataCallback<TaskListBean> callback) {
        Map<String, String> queries = new HashMap<>();
        queries.put("user_id", AppConst.getUserId());
        queries.put("mod_id", modId);
        queries.put("sign", AppConst.getSign());
        // analysisRoll is added only when rollId is neither null nor empty per TextUtils.isEmpty,
        // so an empty rollId leaves the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(rollId)) {
            queries.put("analysisRoll", rollId);
        }

        sService.task_list(queries, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<TaskListBean>() {
                    @Override
                    protected void doNext(TaskListBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Requests a page of visits: type is sent as mod_id, and serPage and serNum go unchanged as
     * page and num, so page arithmetic stays with the caller.
     */
    public void visite_list(String type, String serPage, String serNum, String val, String companyVal, DataCallback<VisiteBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("mod_id", type);
        // The date and keyword filters are optional and added only when TextUtil.isEmpty reports
        // them non-empty; otherwise the request carries no datetime or keyword key.
        if (!TextUtil.isEmpty(val))
            params.put("datetime", val);
        if (!TextUtil.isEmpty(companyVal))
            params.put("keyword", companyVal);
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("page", serPage);
        params.put("num", serNum);
        sService.visite_list(params, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<VisiteBean>() {
                    @Override
                    protected void doNext(VisiteBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Reports task taskId of module modId as read, posting user_id, mod_id, task_id, timestamp and
     * sign.
     */
    public void task_read(String modId, String taskId, DataCallback<NoDataModel> callback) {

        Map<String, String> parmas = new HashMap<>();
        parmas.put("user_id", AppConst.getUserId());
        parmas.put("mod_id", modId);
        parmas.put("task_id", taskId);
        parmas.put("timestamp", System.currentTimeMillis() + "");
        parmas.put("sign", AppConst.getSign());
        sService.task_read(parmas, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel data) {
                        // The returned NoDataModel is passed straight to onSuccess without looking
                        // at its status.
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Removes a task described by the caller's fields.
     */
    public void del_task(Map<String, String> queryMap, DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        // The caller's entries are copied into a new HashMap, so the map passed in is left
        // unchanged by the puts below.
        params.putAll(queryMap);
        // These puts come after putAll and overwrite caller entries with the same keys; a caller
        // map {task_id=7, user_id=9} is sent with task_id 7 and the user_id from
        // AppConst.getUserId().
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.del_task(params, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Same request shape as del_task, with caller fields plus user_id, timestamp and sign, where
     * the common fields win on key clashes; it targets the del_history_task endpoint instead.
     */
    public void del_history_task(Map<String, String> queryMap, DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(queryMap);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.del_history_task(params, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Sends the caller's fields to change_task_status; the fields that pick the task and its new
     * status must already be in queryMap, since only user_id, timestamp and sign are added here.
     */
    public void change_task_status(Map<String, String> queryMap, DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(queryMap);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.change_task_status(params, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Submits the caller's fields to finish_task with the common fields added after the copy,
     * delivering the NoDataModel to the callback on the main thread.
     */
    public void finish_task(Map<String, String> queryMap, DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(queryMap);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.finish_task(params, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Uploads file as a multipart request in which the signing fields travel as separate
     * text/plain parts passed to ApiService.uploadFile.
     */
    public void uploadFile(File file, DataCallback<UploadImgBean> callback) {
        Map<String, String> queries = new HashMap<>();
        queries.put("user_id", AppConst.getUserId());
        queries.put("timestamp", System.currentTimeMillis() + "");
        queries.put("sign", AppConst.getSign());

        // The file content is sent as application/octet-stream inside a form part named "file"
        // that carries the file's own name, so photo.jpg arrives with filename photo.jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // User id, timestamp, sign and version code each become their own text/plain part, passed
        // positionally in the order ApiService.uploadFile declares them.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), AppConst.getUserId());
        RequestBody timeStamp = RequestBody.create(MediaType.parse("text/plain"), System.currentTimeMillis() + "");
        RequestBody sign = RequestBody.create(MediaType.parse("text/plain"), AppConst.getSign());
        RequestBody versionCode = RequestBody.create(MediaType.parse("text/plain"), AppUtils.getAppVersionCode() + "");

        // Each part is built from its own read of the clock and AppConst, so the multipart
        // timestamp is taken at this call.
        sService.uploadFile(body, userId, timeStamp, sign, versionCode)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<UploadImgBean>() {
                    @Override
                    protected void doNext(UploadImgBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Uploads file through the upload_voice endpoint with three parts only: the file part named
     * "file", the user id and the sign, with no timestamp or version code part.
     */
    public void upload_file(File file, DataCallback<UploadImgBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), AppConst.getUserId());
        RequestBody sign = RequestBody.create(MediaType.parse("text/plain"), AppConst.getSign());
        sService.upload_voice(body, userId, sign)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<UploadImgBean>() {
                    @Override
                    protected void doNext(UploadImgBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Creates a visit from the caller's fields through create_visit; the common fields are added
     * after the copy, so they win over caller keys.
     */
    public void addVisite(Map<String, String> queryMap, DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(queryMap);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());

        sService.create_visit(params, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel data) {
                        // Any NoDataModel that reaches doNext is reported as success; failures
                        // reach the callback only through doError.
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Edits a visit through modify_visit; the request and result handling match addVisite, with
     * only the endpoint differing.
     */
    public void modify_visit(Map<String, String> queryMap, DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(queryMap);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());

        sService.modify_visit(params, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Sends the caller's fields to modify_send_type with user_id, timestamp and sign added, and
     * delivers the result on the main thread.
     */
    public void modify_send_type(Map<String, String> queryMap, DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(queryMap);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.modify_send_type(params, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doNext(NoDataModel data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }
    /**
     * Calls outMpdf with the caller's fields through the handleResult pipeline and hands whatever
     * object it emits to onSuccess untyped, so the caller must cast it.
     */
    public void outMpdf(Map<String, String> queryMap,DataCallback<Object> callback) {
        Map<String, String> queries = new HashMap<>();
        queries.putAll(queryMap);
        queries.put("user_id", AppConst.getUserId());
        queries.put("timestamp", System.currentTimeMillis() + "");
        queries.put("sign", AppConst.getSign());
        sService.outMpdf(queries, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    protected void doNext(Object standBookBean) {
                        callback.onSuccess(standBookBean);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Fetches a ContractExampleBean; the method is named getRegulations but calls the
     * get_regulations endpoint, which is the name to search for when tracing the request.
     */
    public void getRegulations(Map<String, String> queryMap, DataCallback<ContractExampleBean> callback) {
        Map<String, String> queries = new HashMap<>();
        queries.putAll(queryMap);
        queries.put("user_id", AppConst.getUserId());
        queries.put("timestamp", System.currentTimeMillis() + "");
        queries.put("sign", AppConst.getSign());
        sService.get_regulations(queries, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<ContractExampleBean>() {
                    @Override
                    protected void doNext(ContractExampleBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

    /**
     * Requests a GoodBean from check_good with the caller's fields plus the common ones, through
     * the same handleResult pipeline as the other bean-returning calls.
     */
    public void check_good(Map<String, String> queryMap, DataCallback<GoodBean> callback) {
        Map<String, String> queries = new HashMap<>();
        queries.putAll(queryMap);
        queries.put("user_id", AppConst.getUserId());
        queries.put("timestamp", System.currentTimeMillis() + "");
        queries.put("sign", AppConst.getSign());
        sService.check_good(queries, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<GoodBean>() {
                    @Override
                    protected void doNext(GoodBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String msg, int status) {
                        callback.onFailure(msg, status);
                    }
                });
    }

}
