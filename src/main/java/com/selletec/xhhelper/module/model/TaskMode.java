/*
 * Wraps the task, customer and upload endpoints of ApiService in callback-style methods. Each
 * method builds a request, subscribes to the RxJava stream that comes back and passes the outcome
 * to a DataCallback. Most methods copy a map from the caller, add user_id, a millisecond timestamp
 * and AppConst.getSign(), and send the app version code as a separate string argument. Each
 * RxObserver sends doNext to callback.onSuccess and doError to callback.onFailure, passing the
 * message and integer code unchanged. Methods whose callback takes NoDataModel set their own
 * threads; the others pass the stream through RxHelper.handleResult() instead. The only shared
 * state is the sService proxy, and the methods need no particular call order.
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
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.CustomerListBean;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.bean.VisitDetailBean;
import com.selletec.xhhelper.module.model.service.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TaskMode {

    /**
     * Created once per TaskMode instance as the object is built, through the ApiServiceManager
     * singleton; every method below sends its request through this one proxy.
     */
    private ApiService sService = ApiServiceManager.getInstance().create(ApiService.class);

    /**
     * Needs no input from the caller, so the map holds only user_id, timestamp and sign. The model
     * reaches the callback as returned.
     */
    public void user_info(final DataCallback<UserInfoBean> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp",System.currentTimeMillis()+"");
        map.put("sign", AppConst.getSign());
        // AppUtils.getAppVersionCode() returns a number, and the +"" turns it into the string the
        // service method expects, so version 42 is sent as "42". Most calls below use the same
        // idiom.
        sService.user_info(map, AppUtils.getAppVersionCode()+"").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<UserInfoBean>() {

                    @Override
                    protected void doNext(UserInfoBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * The caller's map is copied before the three standard keys are added, so the caller's own map
     * is never changed.
     */
    public void task_chatlog(Map<String, String> map, final DataCallback<TaskChartLogBean> callback) {
        Map<String,String> param = new HashMap<>();
        // putAll runs before the three puts. If the caller's map already holds user_id, timestamp
        // or sign, those values are overwritten: {"task_id":"5","user_id":"9"} becomes task_id 5
        // with user_id replaced by AppConst.getUserId().
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        // The sign is read fresh on each call, not cached in a field, so whatever value AppConst
        // holds at that moment is the one sent.
        param.put("sign", AppConst.getSign());
        sService.task_chartlog(param,AppUtils.getAppVersionCode()+"").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<TaskChartLogBean>() {

                    @Override
                    protected void doNext(TaskChartLogBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }



    /**
     * The search type is sent as its decimal string, so type 2 becomes "2". value is put into the
     * map as given, even when it is null or empty.
     */
    public void get_customer_search(String value,int type, final DataCallback<List<CustomerBean>> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("value",value);
        map.put("type",type+"");
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp",System.currentTimeMillis()+"");
        map.put("sign", AppConst.getSign());
        sService.customer_search(map,AppUtils.getAppVersionCode()+"").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<CustomerBean>>() {
                    // The list produced by the handleResult transformer is handed to the callback
                    // without filtering or copying.
                    @Override
                    protected void doNext(List<CustomerBean> listBaseModel) {
                        callback.onSuccess(listBaseModel);
                    }

                    // Inside this handler the name type refers to the error code from the
                    // observer, which hides the method's search-type parameter. Code here that
                    // needs the search type would get the error code instead.
                    @Override
                    protected void doError(String message, int type) {
                        callback.onFailure(message, type);
                    }
                });
    }

    /**
     * Differs from its neighbours: the map is typed Map<String, Object>, it has no timestamp key,
     * and no version code argument is passed to gongYingSearch. Only keyword, user_id and sign are
     * sent.
     */
    public void gongYingSearch(String keyword, final DataCallback<List<GongYingSearchBean>> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("keyword",keyword);
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        // The service method takes a single map argument here, unlike the two-argument calls
        // elsewhere in this class.
        sService.gongYingSearch(map).compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<GongYingSearchBean>>() {
                    @Override
                    protected void doNext(List<GongYingSearchBean> listBaseModel) {
                        callback.onSuccess(listBaseModel);
                    }

                    @Override
                    protected void doError(String message, int type) {
                        callback.onFailure(message, type);
                    }
                });
    };


    /**
     * Sends the customer name under the key customer_name, and the single CustomerListBean from
     * the response goes straight to the callback.
     */
    public void check_customer(String customerName, final DataCallback<CustomerListBean> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("customer_name",customerName);
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp",System.currentTimeMillis()+"");
        map.put("sign", AppConst.getSign());
        // Uses the same transformer as the other lookups, so the caller only ever sees the
        // unwrapped CustomerListBean or an error message and code.
        sService.check_customer(map,AppUtils.getAppVersionCode()+"").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<CustomerListBean>() {

                    @Override
                    protected void doNext(CustomerListBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * The caller's fields are copied and the session keys added, in the same order as
     * task_chatlog, so caller values for user_id, timestamp or sign never reach the server. The
     * resulting CustomerBean is passed on.
     */
    public void fast_customer_member(Map<String, String> map, final DataCallback<CustomerBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.fast_customer_member(param,AppUtils.getAppVersionCode()+"").compose(RxHelper.handleResult())
                .subscribe(new RxObserver<CustomerBean>() {

                    @Override
                    protected void doNext(CustomerBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * One of the NoDataModel calls: instead of handleResult, the stream is set up by hand. The
     * request runs on the io scheduler and the observer is called on the Android main thread.
     */
    public void del_task_member(Map<String, String> map, final DataCallback<NoDataModel> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        // subscribeOn(Schedulers.io()) keeps the network call off the calling thread, and
        // observeOn(AndroidSchedulers.mainThread()) makes the callback run where UI code can be
        // touched. Removing either changes which thread the callback runs on.
        sService.del_task_member(param,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }

    /**
     * Gets a NotepadBean.DataBean, the nested type rather than the outer bean, so callers receive
     * only the data part.
     */
    public void chat_content(Map<String, String> map, final DataCallback<NotepadBean.DataBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.chat_content(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<NotepadBean.DataBean>() {

                    @Override
                    protected void doNext(NotepadBean.DataBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Built the same way as del_task_member: the caller's map is copied, the session keys are
     * added, and the call runs on io with the result observed on the main thread.
     */
    public void del_chart_content(Map<String, String> map, final DataCallback<NoDataModel> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        // No handleResult here, so whatever RxObserver does with the raw NoDataModel response
        // decides success or failure for this call.
        sService.del_chart_content(param,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }

    /**
     * Adds the session keys to the caller's map and sends it to add_collaborator. The callback
     * gets a NoDataModel on the Android main thread.
     */
    public void add_collaborator(Map<String, String> map, final DataCallback<NoDataModel> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.add_collaborator(param,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }

    /**
     * Takes a single mod_id rather than a map, puts it in a fresh map next to the session keys,
     * and returns the collaborator data as a ContactsBean.DataBean.
     */
    public void task_collaborator(String mod_id, final DataCallback<ContactsBean.DataBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.put("mod_id",mod_id);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.task_collaborator(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<ContactsBean.DataBean>() {

                    @Override
                    protected void doNext(ContactsBean.DataBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }


    /**
     * Calls the reopen_task endpoint with the caller's fields plus the session keys. The request
     * runs on io and the result arrives on the main thread.
     */
    public void reOpenTask(Map<String, String> map, final DataCallback<NoDataModel> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        // The public name reOpenTask and the service name reopen_task differ, so a search for one
        // name will not find the other.
        sService.reopen_task(param,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }

    /**
     * Same shape as reOpenTask, aimed at finish_task. The caller's keys are kept unless they clash
     * with the three standard keys, which always win.
     */
    public void finish_task(Map<String, String> map, final DataCallback<NoDataModel> callback) {

        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.finish_task(param,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }

    /**
     * Uses a HashMap-typed local where most siblings use Map. The content sent is the same: the
     * caller's entries plus user_id, timestamp and sign.
     */
    public void del_task(Map<String, String> map, final DataCallback<NoDataModel> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.del_task(param,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }

    /**
     * Sends the caller's entries plus the session keys to del_history_task. The callback receives
     * a NoDataModel on the main thread, or the error message and code.
     */
    public void del_history_task(Map<String, String> map, final DataCallback<NoDataModel> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.del_history_task(param,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }

    /**
     * Sends the caller's entries plus the session keys to leave_task, with the same io and
     * main-thread setup as the other NoDataModel calls.
     */
    public void leave_task(Map<String, String> map, final DataCallback<NoDataModel> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.leave_task(param,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }


    /**
     * Starts the group of create/modify pairs (sample, proofing, develop, complain, order). Each
     * pair copies the caller's map, adds the session keys and expects a SampleTaskBean back.
     */
    public void create_sample(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.create_sample(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Differs from create_sample only in the service method it calls, so the caller's map must
     * carry whatever identifies the record being changed.
     */
    public void modify_sample(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.modify_sample(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Returns a TaskDetailBean for the fields the caller supplies. The method adds nothing of its
     * own except the three session keys.
     */
    public void task_details(Map<String, String> map, final DataCallback<TaskDetailBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.task_details(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<TaskDetailBean>() {

                    @Override
                    protected void doNext(TaskDetailBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Same request shape as task_details, but it calls visit_details and returns a
     * VisitDetailBean.
     */
    public void visit_details(Map<String, String> map, final DataCallback<VisitDetailBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.visit_details(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<VisitDetailBean>() {

                    @Override
                    protected void doNext(VisitDetailBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Builds its map from two explicit arguments. mod_id and task_id are put in after user_id, but
     * none of the keys clash, so order does not matter here.
     */
    public void task_read(String mod_id, String task_id, final DataCallback<NoDataModel> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("user_id",AppConst.getUserId());
        map.put("mod_id",mod_id);
        map.put("task_id",task_id);
        map.put("timestamp",System.currentTimeMillis()+"");
        map.put("sign", AppConst.getSign());
        // Handled like the delete and leave calls: the scheduler is set here, without
        // handleResult, and the callback gets a NoDataModel.
        sService.task_read(map,AppUtils.getAppVersionCode()+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {

            @Override
            protected void doNext(NoDataModel model) {
                callback.onSuccess(model);
            }

            @Override
            protected void doError(String s, int code) {
                callback.onFailure(s,code);
            }
        });
    }

    /**
     * Calls create_proofing with the caller's fields and the session keys, and passes the returned
     * SampleTaskBean to the callback.
     */
    public void create_proofing(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.create_proofing(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * The modify counterpart of create_proofing. The request body and result type are the same;
     * only the service method differs.
     */
    public void modify_proofing(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.modify_proofing(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Calls create_develop with the copied map and session keys. Failures reach the callback with
     * the message and code unchanged.
     */
    public void create_develop(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.create_develop(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * The modify counterpart of create_develop. Like the other modify calls, it relies on the
     * caller's map to say which record changes.
     */
    public void modify_develop(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.modify_develop(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Calls create_complain with the copied map and session keys, and returns a SampleTaskBean
     * like the other create calls.
     */
    public void create_complain(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.create_complain(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * The modify counterpart of create_complain, with the same param building and the same
     * SampleTaskBean result.
     */
    public void modify_complain(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.modify_complain(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }


    /**
     * Calls create_order with the caller's fields and the session keys, and hands the resulting
     * SampleTaskBean to the callback.
     */
    public void create_order(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.create_order(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * The modify counterpart of create_order and the last of the create/modify pairs. It is built
     * exactly like modify_complain.
     */
    public void modify_order(Map<String, String> map, final DataCallback<SampleTaskBean> callback) {
        Map<String,String> param = new HashMap<>();
        param.putAll(map);
        param.put("user_id", AppConst.getUserId());
        param.put("timestamp",System.currentTimeMillis()+"");
        param.put("sign", AppConst.getSign());
        sService.modify_order(param,AppUtils.getAppVersionCode()+"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<SampleTaskBean>() {

                    @Override
                    protected void doNext(SampleTaskBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Sends the file as a multipart request and reports the UploadImgBean result. The session
     * values travel as separate text parts instead of a query map.
     */
    public void uploadFile(File file, final DataCallback<UploadImgBean> callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",AppConst.getUserId());
        map.put("timestamp",System.currentTimeMillis()+"");
        map.put("sign",AppConst.getSign());
        map.put("file",file);

        // The file goes out as raw bytes with the generic octet-stream type whatever its real
        // format. RequestBody.create reads the File only when the request body is written, not at
        // this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form field is named file and uses the file's own name, so photo.jpg on disk reaches
        // the server as filename photo.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestFile);

        // Each text/plain part holds one value as a string, so the server reads user_id,
        // timestamp, sign and version code as ordinary form fields beside the file.
        RequestBody body_user_id = RequestBody.create(MediaType.parse("text/plain"),AppConst.getUserId());
        // This timestamp is taken from a separate System.currentTimeMillis() call, not a shared
        // variable, so each call sends a fresh value.
        RequestBody body_timestamp = RequestBody.create(MediaType.parse("text/plain"),System.currentTimeMillis()+"");
        RequestBody body_sign = RequestBody.create(MediaType.parse("text/plain"),AppConst.getSign());
        RequestBody body_version_code = RequestBody.create(MediaType.parse("text/plain"),AppUtils.getAppVersionCode()+"");

        // The argument order (part, user id, timestamp, sign, version code) must match the
        // ApiService method signature, because the parts are passed by position.
        sService.uploadFile(part,body_user_id,body_timestamp,body_sign,body_version_code)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<UploadImgBean>() {

                    @Override
                    protected void doNext(UploadImgBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }

    /**
     * Calls upload_voice rather than uploadFile, and sends only the file, user id and sign. No
     * timestamp or version code part is sent, unlike uploadFile above.
     */
    public void upload_file(File file, final DataCallback<UploadImgBean> callback) {
        // Built the same way as in uploadFile: octet-stream content under the form field file,
        // with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestFile);

        RequestBody body_user_id = RequestBody.create(MediaType.parse("text/plain"),AppConst.getUserId());
        RequestBody body_sign = RequestBody.create(MediaType.parse("text/plain"),AppConst.getSign());

        // Three positional arguments here against five in uploadFile. Adding a field means
        // changing this call and the ApiService signature together.
        sService.upload_voice(part,body_user_id,body_sign)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<UploadImgBean>() {
                    @Override
                    protected void doNext(UploadImgBean model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    protected void doError(String s, int code) {
                        callback.onFailure(s,code);
                    }
                });
    }


}
