/*
 * Wraps the backend's HTTP endpoints as callback-style calls for the rest of the app. Each public
 * method fills a parameter map (or, for uploads, multipart parts) with its arguments plus the
 * session's user id and sign from AppConst. It then calls the matching ApiService method and
 * subscribes an RxObserver that passes the result to DataCallback.onSuccess, or the error message
 * and code to onFailure. Most calls run through RxHelper.handleResult(), which unpacks the
 * response into the payload type. The NoDataModel calls instead subscribe on an IO thread, observe
 * on the Android main thread and read the status code themselves. The only state is the service
 * proxy built in the constructor, so calls can be made in any order and several can be in flight
 * at once.
 */
package com.selletec.xhhelper.module.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.common.ApiServiceManager;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.common.RxHelper;
import com.selletec.xhhelper.common.RxObserver;
import com.selletec.xhhelper.module.bean.ArticleBean;
import com.selletec.xhhelper.module.bean.CancelStockBean;
import com.selletec.xhhelper.module.bean.CangKuDetailsBean;
import com.selletec.xhhelper.module.bean.ChangeHistoryBean;
import com.selletec.xhhelper.module.bean.ClientDataBean;
import com.selletec.xhhelper.module.bean.ClientDetailsBean;
import com.selletec.xhhelper.module.bean.CollectBean;
import com.selletec.xhhelper.module.bean.CollectDetailsBean;
import com.selletec.xhhelper.module.bean.CreateKuBean;
import com.selletec.xhhelper.module.bean.GongYingShangBean;
import com.selletec.xhhelper.module.bean.GongYingShangDetailsBean;
import com.selletec.xhhelper.module.bean.GongYingTaskBean;
import com.selletec.xhhelper.module.bean.GoodsDetailsBean;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;
import com.selletec.xhhelper.module.bean.HuoKuanBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.MessageBean;
import com.selletec.xhhelper.module.bean.OrderDataBean;
import com.selletec.xhhelper.module.bean.ProductDataBean;
import com.selletec.xhhelper.module.bean.ProductDetailsBean;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.QuotationBean;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.bean.RuKuDialogBean;
import com.selletec.xhhelper.module.bean.SampleDataBean;
import com.selletec.xhhelper.module.bean.SendBean;
import com.selletec.xhhelper.module.bean.SettingBean;
import com.selletec.xhhelper.module.bean.StockDetailsBean;
import com.selletec.xhhelper.module.bean.StockInOutBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.bean.VisitDataBean;
import com.selletec.xhhelper.module.bean.YiShouBean;
import com.selletec.xhhelper.module.bean.YingShouBean;
import com.selletec.xhhelper.module.bean.YingShouDetailsBean;
import com.selletec.xhhelper.module.contact.VersionBean;
import com.selletec.xhhelper.module.model.service.ApiService;
import com.selletec.xhhelper.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModel {

    /**
     * Service proxy that every request in this class goes through. It is assigned once in the
     * constructor and never reassigned, so all calls on one UserModel share it.
     */
    private ApiService sService;

    /**
     * Gets the proxy from the ApiServiceManager singleton. Building a UserModel sends nothing; a
     * request starts only when one of the methods below subscribes to its service call.
     */
    public UserModel() {
        sService = ApiServiceManager.getInstance().create(ApiService.class);
    }

    /**
     * 获取用户信息
     */
    public void user_info(final DataCallback<UserInfoBean> callback) {
        // This is the only method that uses a Map<String, String>, so every value here must
        // already be a string. The timestamp is the current epoch milliseconds turned into a
        // decimal string by appending "".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        // The app's version code is passed to the service as its own argument next to the map,
        // turned into a string the same way.
        sService.user_info(map, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.<UserInfoBean>handleResult())
                .subscribe(new RxObserver<UserInfoBean>() {
                    // By this point handleResult has already turned the raw response into a
                    // UserInfoBean. It is handed to the caller unchanged, with no null check here.
                    @Override
                    protected void doNext(UserInfoBean bean) {
                        callback.onSuccess(bean);
                    }

                    // The message and numeric code come from RxObserver and reach the caller's
                    // onFailure as they are. The same pattern repeats in the observers below.
                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }


    /**
     * 获取版本信息
     */
    public void app_version(final DataCallback<VersionBean> callback) {
        // Unlike user_info, this map carries the version name under "version", not the version
        // code. No separate version argument goes to the service.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        // A fixed literal sent on every version check; the caller cannot change it.
        map.put("type", "1");
        map.put("version", AppUtils.getAppVersionName() + "");
        sService.app_version(map)
                .compose(RxHelper.<VersionBean>handleResult())
                .subscribe(new RxObserver<VersionBean>() {
                    @Override
                    protected void doNext(VersionBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }


    /**
     * 图片上传
     */
    public void upload_imgFile(File file, final DataCallback<UploadImgBean> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());

        // The file's bytes become an application/octet-stream body in a form part named "file",
        // with the file's own name as the upload filename. OkHttp reads the file when the request
        // body is written, so the file must still exist and be readable at that point.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // 添加描述
        RequestBody userBody = RequestBody.create(MediaType.parse("text/plain"), AppConst.getUserId());
        // Each text field becomes its own text/plain part. They go to upload_file in the order its
        // parameters expect: user, time, sign, version code. The time is read at this moment, as
        // epoch milliseconds in decimal.
        RequestBody timeBody = RequestBody.create(MediaType.parse("text/plain"), System.currentTimeMillis() + "");
        RequestBody signBody = RequestBody.create(MediaType.parse("text/plain"), AppConst.getSign());
        RequestBody versionBody = RequestBody.create(MediaType.parse("text/plain"), AppUtils.getAppVersionCode() + "");

        // The part and the four text bodies are passed positionally, so reordering these arguments
        // would send values under the wrong fields.
        sService.upload_file(part, userBody, timeBody, signBody, versionBody)
                .compose(RxHelper.<UploadImgBean>handleResult())
                .subscribe(new RxObserver<UploadImgBean>() {
                    @Override
                    protected void doNext(UploadImgBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }


    /**
     * Builds the same "file" part as upload_imgFile but sends it to upload_voice with only the
     * user id and sign as text parts. No timestamp or version code go with it.
     */
    public void upload_file(File file, final DataCallback<UploadImgBean> callback) {

        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // 添加描述
        RequestBody userBody = RequestBody.create(MediaType.parse("text/plain"), AppConst.getUserId());
        RequestBody signBody = RequestBody.create(MediaType.parse("text/plain"), AppConst.getSign());

        sService.upload_voice(part, userBody, signBody)
                .compose(RxHelper.<UploadImgBean>handleResult())
                .subscribe(new RxObserver<UploadImgBean>() {
                    @Override
                    protected void doNext(UploadImgBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Profile update where every field is optional: a field is put in the map only when it is
     * neither null nor empty. As a result, this method cannot send a blank value to clear a field.
     * For example, real_name "abc" with sex "" sends real_name and leaves the sex key out.
     */
    public void modify_user(String portrait, String real_name, String sex, String company, String position, String phone, String code, final DataCallback<NoDataModel> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        if(!TextUtils.isEmpty(portrait))
            map.put("portrait", portrait);
        if(!TextUtils.isEmpty(real_name))
            map.put("real_name", real_name);
        if(!TextUtils.isEmpty(sex))
            map.put("sex", sex);
        if(!TextUtils.isEmpty(company))
            map.put("company", company);
        if(!TextUtils.isEmpty(position))
            map.put("position", position);
        if(!TextUtils.isEmpty(phone))
            map.put("phone", phone);
        if(!TextUtils.isEmpty(code))
            map.put("code", code);

        // This call does not use handleResult. It moves the request to the IO scheduler and
        // delivers results on the main thread itself, and doNext gets the raw NoDataModel so it
        // can branch on the status code.
        sService.modify_user(map, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }

                    // Handles the three outcomes of a raw response: status 0 is success, the
                    // logout status is broadcast, and anything else is passed to the caller as a
                    // failure.
                    @Override
                    protected void doNext(NoDataModel bean) {
                        // A status of 0 is the only value treated as success.
                        if (null != bean && bean.getStatus() == 0 ) {
                            callback.onSuccess(bean);
                        } else if (bean.getStatus() == AppConst.LOGOUT){
                            BusUtils.post("LOGOUT");
                        } else {
                            // Any other status is reported with the server's message and the
                            // status number used as the error code.
                            callback.onFailure(bean.getMsg(), bean.getStatus());
                        }
                    }
                });
    }

    /**
     * 获取消息数据
     */
    public void getMessageList(String page, String num, final DataCallback<MessageBean> callback) {
        // page and num are passed through as strings without validation. Paging, and what happens
        // past the last page, are left to the server.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        map.put("page", page);
        map.put("num", num);
        sService.user_news(map, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.<MessageBean>handleResult())
                .subscribe(new RxObserver<MessageBean>() {
                    @Override
                    protected void doNext(MessageBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Takes no arguments beyond the session fields. The payload is a list of SettingBean, which
     * handleResult types as List<SettingBean>.
     */
    public void getUserPushList(final DataCallback<List<SettingBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        sService.user_push_list(map, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.<List<SettingBean>>handleResult())
                .subscribe(new RxObserver<List<SettingBean>>() {
                    @Override
                    protected void doNext(List<SettingBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * setting_json is sent as a single field exactly as given. This method neither builds nor
     * checks the JSON. Status handling matches modify_user: 0 succeeds, the logout status is
     * broadcast, other statuses fail.
     */
    public void user_push_settings(String setting_json, final DataCallback<NoDataModel> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        map.put("setting_json", setting_json);

        // Uses the same explicit IO/main-thread pair as modify_user, because the raw NoDataModel
        // is read here, not through handleResult.
        sService.user_push_settings(map, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }

                    @Override
                    protected void doNext(NoDataModel bean) {
                        if (null != bean && bean.getStatus() == 0 ) {
                            callback.onSuccess(bean);
                        } else if (bean.getStatus() == AppConst.LOGOUT){
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(bean.getMsg(), bean.getStatus());
                        }
                    }
                });
    }

    /**
     * Sends only the session fields. If the server answers with the logout status, the bus event
     * is posted and the callback is skipped, the same as in the other NoDataModel calls.
     */
    public void logout(final DataCallback<NoDataModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        sService.logout(map, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }

                    @Override
                    protected void doNext(NoDataModel bean) {
                        if (null != bean && bean.getStatus() == 0 ) {
                            callback.onSuccess(bean);
                        } else if (bean.getStatus() == AppConst.LOGOUT){
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(bean.getMsg(), bean.getStatus());
                        }
                    }
                });
    }

    /**
     * Requests page "1" with num "20". There is no paging argument, so only that first page can be
     * fetched through this method.
     */
    public void getArticleList(final DataCallback<ArticleBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        map.put("page", "1");
        map.put("num", "20");
        sService.article_list(map, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.<ArticleBean>handleResult())
                .subscribe(new RxObserver<ArticleBean>() {
                    @Override
                    protected void doNext(ArticleBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The detail is typed as ArticleBean.DataBean, the same nested type used for list entries. The
     * article id goes through as a string.
     */
    public void getArticleDetail(String articleId, final DataCallback<ArticleBean.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        map.put("article_id", articleId);
        sService.article_details(map, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.<ArticleBean.DataBean>handleResult())
                .subscribe(new RxObserver<ArticleBean.DataBean>() {
                    @Override
                    protected void doNext(ArticleBean.DataBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Registers the device and push token. Unlike modify_user, a logout status here produces no
     * callback and no bus event; the response is simply dropped.
     */
    public void modify_push_token(String device, String push_token, final DataCallback<NoDataModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        map.put("device", device);
        map.put("push_token", push_token);

        sService.modify_push_token(map, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }

                    @Override
                    protected void doNext(NoDataModel bean) {
                        // Only status 0 reaches onSuccess. For every other status except the
                        // logout one, onFailure gets the server message and status.
                        if (null != bean && bean.getStatus() == 0 ) {
                            callback.onSuccess(bean);
                        } else if (bean.getStatus() != AppConst.LOGOUT){
                            // 10012（登录态失效）时不回调
                            callback.onFailure(bean.getMsg(), bean.getStatus());
                        }
                    }
                });
    }

    /**
     * Toggles one push setting identified by key, with is_open passed as the caller's string. A
     * logout status is dropped without a callback or bus post, as in modify_push_token.
     */
    public void user_push_setting_new(String key, String is_open, final DataCallback<NoDataModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        map.put("key", key);
        map.put("is_open", is_open);

        sService.user_push_setting_new(map, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }

                    @Override
                    protected void doNext(NoDataModel bean) {
                        if (null != bean && bean.getStatus() == 0 ) {
                            callback.onSuccess(bean);
                        } else if (bean.getStatus() != AppConst.LOGOUT){
                            // 10012（登录态失效）时不回调
                            callback.onFailure(bean.getMsg(), bean.getStatus());
                        }
                    }
                });
    }

    /**
     * Reads the push settings as one PushSettingBean through the user_push_setting_list endpoint.
     * getUserPushList, by contrast, returns a list of SettingBean.
     */
    public void getPushSetting(final DataCallback<PushSettingBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());

        sService.user_push_setting_list(map, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.<PushSettingBean>handleResult())
                .subscribe(new RxObserver<PushSettingBean>() {
                    @Override
                    protected void doNext(PushSettingBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends customer_id as the caller's string. The result is typed as a list of QuotationBean.
     */
    public void getQuotationList(String customer_id, final DataCallback<List<QuotationBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        map.put("customer_id", customer_id);
        sService.getQuotationList(map, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.<List<QuotationBean>>handleResult())
                .subscribe(new RxObserver<List<QuotationBean>>() {
                    @Override
                    protected void doNext(List<QuotationBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Writes the session fields into the caller's own map instead of a copy. Any existing user_id,
     * timestamp or sign entries are overwritten, and the caller's map keeps these keys after the
     * call. The map must be mutable; an immutable one makes put throw
     * UnsupportedOperationException before any request is sent.
     */
    public void editQuotation(Map<String, String> map, final DataCallback<NoDataModel> callback) {
        map.put("user_id", AppConst.getUserId());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sign", AppConst.getSign());
        sService.editQuotation(map, AppUtils.getAppVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }

                    @Override
                    protected void doNext(NoDataModel bean) {
                        if (null != bean && bean.getStatus() == 0 ) {
                            callback.onSuccess(bean);
                        } else if (bean.getStatus() == AppConst.LOGOUT){
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(bean.getMsg(), bean.getStatus());
                        }
                    }
                });
    }

    /**
     * Sends year and month as Integer values together with all four "recent months" windows. Only
     * the customer window comes from the caller; the order, visit and sample windows are fixed at
     * "3". For example, setCustomerMonth "6" sends setCustomerMonth=6 and the other three as 3. No
     * timestamp key is included.
     */
    public void clientData(String analysisRoll, int year, int month, String setCustomerMonth, final DataCallback<ClientDataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("month", month);

        map.put("setCustomerMonth", setCustomerMonth);//客户设置最近几个月
        map.put("setOrderMonth", "3");
        map.put("setVisitMonth", "3");
        map.put("setSampleMonth", "3");
        map.put("sign", AppConst.getSign());

        // Of the analysis calls this one also passes the version code. orderData, visitData,
        // sampleData and productData call their service methods with the map alone.
        sService.getClientData(map, AppUtils.getAppVersionCode() + "")
                .compose(RxHelper.<ClientDataBean>handleResult())
                .subscribe(new RxObserver<ClientDataBean>() {
                    @Override
                    protected void doNext(ClientDataBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same four windows as clientData, but here only setOrderMonth comes from the caller and the
     * customer, visit and sample windows are fixed at "3".
     */
    public void orderData(String analysisRoll, int year, int month, String setOrderMonth, final DataCallback<OrderDataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("month", month);

        map.put("setCustomerMonth", "3");
        map.put("setOrderMonth", setOrderMonth);//订单设置最近几个月
        map.put("setVisitMonth", "3");
        map.put("setSampleMonth", "3");
        map.put("sign", AppConst.getSign());

        sService.getOrderData(map)
                .compose(RxHelper.<OrderDataBean>handleResult())
                .subscribe(new RxObserver<OrderDataBean>() {
                    @Override
                    protected void doNext(OrderDataBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same pattern again: only setVisitMonth is the caller's value, and the other three windows
     * are sent as "3".
     */
    public void visitData(String analysisRoll, int year, int month, String setVisitMonth, final DataCallback<VisitDataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("month", month);

        map.put("setCustomerMonth", "3");
        map.put("setOrderMonth", "3");
        map.put("setVisitMonth", setVisitMonth); //拜访设置最近几个月
        map.put("setSampleMonth", "3");
        map.put("sign", AppConst.getSign());

        sService.getVisitData(map)
                .compose(RxHelper.<VisitDataBean>handleResult())
                .subscribe(new RxObserver<VisitDataBean>() {
                    @Override
                    protected void doNext(VisitDataBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Only setSampleMonth comes from the caller; the customer, order and visit windows are fixed
     * at "3".
     */
    public void sampleData(String analysisRoll, int year, int month, String setSampleMonth, final DataCallback<SampleDataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("month", month);

        map.put("setCustomerMonth", "3");
        map.put("setOrderMonth", "3");
        map.put("setVisitMonth", "3");
        map.put("setSampleMonth", setSampleMonth); //样品设置最近几个月
        map.put("sign", AppConst.getSign());

        sService.getSampleData(map)
                .compose(RxHelper.<SampleDataBean>handleResult())
                .subscribe(new RxObserver<SampleDataBean>() {
                    @Override
                    protected void doNext(SampleDataBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Adds a fifth window, setProductMonth, taken from the caller, while the other four are fixed
     * at "3".
     */
    public void productData(String analysisRoll, int year, int month, String setProductMonth, final DataCallback<ProductDataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("month", month);

        map.put("setCustomerMonth", "3");
        map.put("setOrderMonth", "3");
        map.put("setVisitMonth", "3");
        map.put("setSampleMonth", "3");
        map.put("setProductMonth", setProductMonth); //产品设置最近几个月
        map.put("sign", AppConst.getSign());

        sService.getProductData(map)
                .compose(RxHelper.<ProductDataBean>handleResult())
                .subscribe(new RxObserver<ProductDataBean>() {
                    @Override
                    protected void doNext(ProductDataBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Like the next three list queries, this sends only the user id, analysisRoll and sign. No
     * period or timestamp is included, so the server picks the time range.
     */
    public void getNeverClientList(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getNeverClientList(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same three fields as getNeverClientList, sent to a different endpoint, with the same
     * List<ClientDetailsBean> result type.
     */
    public void getOneClientList(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getOneClientList(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same minimal parameter set, roll filter only.
     */
    public void getRepeatedClient(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getRepeatedClient(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same minimal parameter set, roll filter only.
     */
    public void getLossClient(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getLossClient(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Carries the full period: year and month as Integers plus the caller's setCustomerMonth
     * window, alongside the roll filter.
     */
    public void getYearAddClient(int year, int month, String setCustomerMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("month", month);
        map.put("setCustomerMonth", setCustomerMonth);
        map.put("sign", AppConst.getSign());

        sService.getYearAddClient(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends only the customer window and roll filter, with no year or month.
     */
    public void getNewClientNum(String setCustomerMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("setCustomerMonth", setCustomerMonth);
        map.put("sign", AppConst.getSign());

        sService.getNewClientNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same parameters as getNewClientNum, sent to the old-client endpoint.
     */
    public void getOldClientNum(String setCustomerMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("setCustomerMonth", setCustomerMonth);
        map.put("sign", AppConst.getSign());

        sService.getOldClientNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same customer-window parameters, for the money figure of the recent period.
     */
    public void getLashMonthClientMoney(String setCustomerMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("setCustomerMonth", setCustomerMonth);
        map.put("sign", AppConst.getSign());

        sService.getLashMonthClientMoney(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same customer-window parameters, restricted on the server side to old clients.
     */
    public void getLashMonthOldClientMoney(String setCustomerMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("setCustomerMonth", setCustomerMonth);
        map.put("sign", AppConst.getSign());

        sService.getLashMonthOldClientMoney(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends no window field at all, only the user, roll filter and sign.
     */
    public void getOrderLashMonthMoney(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getOrderLashMonthMoney(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The window is put after the sign. HashMap does not keep insertion order, so the order of
     * these puts has no effect on the request.
     */
    public void getNewOrderNum(String setOrderMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());
        map.put("setOrderMonth", setOrderMonth);
        sService.getNewOrderNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same parameters as getNewOrderNum, for the money figure.
     */
    public void getNewOrderMoney(String setOrderMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());
        map.put("setOrderMonth", setOrderMonth);
        sService.getNewOrderMoney(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Minimal parameter set: user, roll filter and sign.
     */
    public void getAlreadyOrderNum(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getAlreadyOrderNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Minimal parameter set: user, roll filter and sign.
     */
    public void getOneOrder(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getOneOrder(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Minimal parameter set: user, roll filter and sign.
     */
    public void getContinuedOrderNum(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getContinuedOrderNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Minimal parameter set: user, roll filter and sign.
     */
    public void getLostOrder(String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("sign", AppConst.getSign());

        sService.getLostOrder(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends the year as an Integer with no month, so the server counts the whole year.
     */
    public void getYearVisitNum(int year, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("sign", AppConst.getSign());

        sService.getYearVisitNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends both year and month as Integers. Any previous-month arithmetic is left to the caller
     * or server; this method passes the values as given.
     */
    public void getLastMonthVisitNum(int year, int month, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("month", month);
        map.put("sign", AppConst.getSign());

        sService.getLastMonthVisitNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The caller's setVisitMonth window is the only period field sent.
     */
    public void getLongTimeNoVisitClient(String setVisitMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("setVisitMonth", setVisitMonth);
        map.put("sign", AppConst.getSign());

        sService.getLongTimeNoVisitClient(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends only the session fields. The response is a list of RoleBean.
     */
    public void getTeamRole(final DataCallback<List<RoleBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());

        sService.getTeamRole(map)
                .compose(RxHelper.<List<RoleBean>>handleResult())
                .subscribe(new RxObserver<List<RoleBean>>() {
                    @Override
                    protected void doNext(List<RoleBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The result is a bare String payload that this method does not interpret.
     */
    public void getExcel(final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());

        sService.getExcel(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The id goes out as stockId and the name as stockName. The String result is passed through
     * untouched.
     */
    public void getCangkuExcel(int id, String name, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("stockId", id);
        map.put("stockName", name);
        map.put("sign", AppConst.getSign());

        sService.getCangkuExcel(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The two int flags are sent as Integers exactly as given; this method checks neither them nor
     * the address.
     */
    public void createStock(String stockName, String keeperIds, int autoCheckoffOrder, int autoCheckoffMaterial, String stockInfoAddress, final DataCallback<CreateKuBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockName", stockName);
        map.put("keeperIds", keeperIds);
        map.put("autoCheckoffOrder", autoCheckoffOrder);
        map.put("autoCheckoffMaterial", autoCheckoffMaterial);
        map.put("stockInfoAddress", stockInfoAddress);
        sService.createStock(map)
                .compose(RxHelper.<CreateKuBean>handleResult())
                .subscribe(new RxObserver<CreateKuBean>() {
                    @Override
                    protected void doNext(CreateKuBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Carries a filePath field instead of an address, and no stockId, so the stock is identified
     * here by stockName. The response is a list of KuCunBean.
     */
    public void editStock(String stockName, String keeperIds, int autoCheckoffOrder, int autoCheckoffMaterial, String filePath, final DataCallback<List<KuCunBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockName", stockName);
        map.put("keeperIds", keeperIds);
        map.put("autoCheckoffOrder", autoCheckoffOrder);
        map.put("autoCheckoffMaterial", autoCheckoffMaterial);
        map.put("filePath", filePath);
        sService.editStock(map)
                .compose(RxHelper.<List<KuCunBean>>handleResult())
                .subscribe(new RxObserver<List<KuCunBean>>() {
                    @Override
                    protected void doNext(List<KuCunBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends both the name and the id of the stock to delete. The String result is passed through.
     */
    public void deleteStock(String stockName, int stockId, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockName", stockName);
        map.put("stockId", stockId);
        sService.deleteStock(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * goodsName is optional: null or an empty string leaves the key out, which the server can
     * treat as no name filter.
     */
    public void stockList(String stockName, int stockId, String goodsName, final DataCallback<List<CangKuDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockName", stockName);
        map.put("stockId", stockId);
        if(!TextUtils.isEmpty(goodsName))
            map.put("goodsName", goodsName);
        sService.stockList(map)
                .compose(RxHelper.<List<CangKuDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<CangKuDetailsBean>>() {
                    @Override
                    protected void doNext(List<CangKuDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * keyword is put unconditionally, unlike stockList's goodsName, so an empty or null keyword is
     * still handed to the service.
     */
    public void queryStock(String stockName, int stockId, String keyword, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockName", stockName);
        map.put("stockId", stockId);
        map.put("keyword", keyword);
        sService.queryStock(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * tag and taskId are sent as Integers next to the stock's name and id. The result is one
     * GoodsDetailsBean.
     */
    public void goodsStockDetails(int tag, String stockName, int stockId, int taskId, final DataCallback<GoodsDetailsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockName", stockName);
        map.put("stockId", stockId);
        map.put("tag", tag);
        map.put("taskId", taskId);
        sService.goodsStockDetails(map)
                .compose(RxHelper.<GoodsDetailsBean>handleResult())
                .subscribe(new RxObserver<GoodsDetailsBean>() {
                    @Override
                    protected void doNext(GoodsDetailsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Identifies the record only by tag and taskId; no stock fields are sent.
     */
    public void cancelStockDetails(int tag, int taskId, final DataCallback<CancelStockBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("tag", tag);
        map.put("taskId", taskId);
        sService.cancelStockDetails(map)
                .compose(RxHelper.<CancelStockBean>handleResult())
                .subscribe(new RxObserver<CancelStockBean>() {
                    @Override
                    protected void doNext(CancelStockBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * History is looked up by goods name and stock name strings; no ids are sent.
     */
    public void lookStockHistoryList(String goodsName, String stockName, final DataCallback<List<ChangeHistoryBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("goodsName", goodsName);
        map.put("stockName", stockName);
        sService.lookStockHistoryList(map)
                .compose(RxHelper.<List<ChangeHistoryBean>>handleResult())
                .subscribe(new RxObserver<List<ChangeHistoryBean>>() {
                    @Override
                    protected void doNext(List<ChangeHistoryBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Like queryStock, keyword is always put, even when empty. The result here is typed as a list
     * of RuKuDialogBean, not a String.
     */
    public void orderQueryStockGoods(String stockName, int stockId, String keyword, final DataCallback<List<RuKuDialogBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockId", stockId);
        map.put("stockName", stockName);
        map.put("keyword", keyword);
        sService.orderQueryStockGoods(map)
                .compose(RxHelper.<List<RuKuDialogBean>>handleResult())
                .subscribe(new RxObserver<List<RuKuDialogBean>>() {
                    @Override
                    protected void doNext(List<RuKuDialogBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The stock, tag, goods, change amount, unit, timestamp and goodsId are always sent. The
     * timestamp is the caller's long, not the current time. Every field from stockChangePlan to
     * remark is optional and skipped when null or empty. For example, price "" with remark "x"
     * sends remark and no price key.
     */
    public void createInOrder(int tag, String stockName, int stockId, String goodsName, String stockChange, String unit, long timestamp, int goodsId, String stockChangePlan, String price, String baseMaterial, String supplierName, String supplierGoods, String supplierPerson, String supplierPhone, String supplierAddress, String remark, final DataCallback<List<StockInOutBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockId", stockId);
        map.put("stockName", stockName);
        map.put("tag", tag);
        map.put("goodsName", goodsName);
        map.put("stockChange", stockChange);
        map.put("unit", unit);
        map.put("timestamp", timestamp);
        map.put("goodsId", goodsId);
        if(!TextUtils.isEmpty(stockChangePlan))
        map.put("stockChangePlan", stockChangePlan);
        if(!TextUtils.isEmpty(price))
            map.put("price", price);
        if(!TextUtils.isEmpty(baseMaterial))
            map.put("baseMaterial", baseMaterial);
        if(!TextUtils.isEmpty(supplierName))
            map.put("supplierName", supplierName);
        if(!TextUtils.isEmpty(supplierGoods))
            map.put("supplierGoods", supplierGoods);
        if(!TextUtils.isEmpty(supplierPerson))
            map.put("supplierPerson", supplierPerson);
        if(!TextUtils.isEmpty(supplierPhone))
            map.put("supplierPhone", supplierPhone);
        if(!TextUtils.isEmpty(supplierAddress))
            map.put("supplierAddress", supplierAddress);
        if(!TextUtils.isEmpty(remark))
            map.put("remark", remark);

        // The response is a list of StockInOutBean.
        sService.createInOrder(map)
                .compose(RxHelper.<List<StockInOutBean>>handleResult())
                .subscribe(new RxObserver<List<StockInOutBean>>() {
                    @Override
                    protected void doNext(List<StockInOutBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Posts to the same createInOrder service method as createInOrder, so the server tells the two
     * apart only from the map contents, such as tag. This version sends no plan, price, material
     * or supplier fields, and only remark is optional.
     */
    public void createOutOrder(int tag, String stockName, int stockId, String goodsName, String stockChange, String unit, long timestamp, String remark, int goodsId, final DataCallback<List<StockInOutBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockId", stockId);
        map.put("stockName", stockName);
        map.put("tag", tag);
        map.put("goodsName", goodsName);
        map.put("goodsId", goodsId);
        map.put("stockChange", stockChange);
        map.put("unit", unit);
        map.put("timestamp", timestamp);
        if(!TextUtils.isEmpty(remark))
            map.put("remark", remark);

        // Shares the createInOrder endpoint and its List<StockInOutBean> result type.
        sService.createInOrder(map)
                .compose(RxHelper.<List<StockInOutBean>>handleResult())
                .subscribe(new RxObserver<List<StockInOutBean>>() {
                    @Override
                    protected void doNext(List<StockInOutBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends the caller's sample window and the roll filter.
     */
    public void yearSampleNum(String setSampleMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("analysisRoll", analysisRoll);
        map.put("setSampleMonth", setSampleMonth);
        sService.yearSampleNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same parameters as yearSampleNum, sent to a different endpoint.
     */
    public void alreadySampleNum(String setSampleMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("analysisRoll", analysisRoll);
        map.put("setSampleMonth", setSampleMonth);
        sService.alreadySampleNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Same parameters again, with the same List<ClientDetailsBean> result.
     */
    public void noSampleNum(String setSampleMonth, String analysisRoll, final DataCallback<List<ClientDetailsBean>> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("analysisRoll", analysisRoll);
        map.put("setSampleMonth", setSampleMonth);
        sService.noSampleNum(map)
                .compose(RxHelper.<List<ClientDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<ClientDetailsBean>>() {
                    @Override
                    protected void doNext(List<ClientDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The argument named setSampleMonth is sent under setProductMonth, while the setSampleMonth
     * key itself is fixed at "3" like the other windows. The product string selects the item.
     */
    public void productDetails(String analysisRoll, int year, int month, String setSampleMonth, String product, final DataCallback<ProductDetailsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", analysisRoll);
        map.put("year", year);
        map.put("month", month);

        map.put("setCustomerMonth", "3");
        map.put("setOrderMonth", "3");
        map.put("setVisitMonth", "3");
        map.put("setSampleMonth", "3");
        map.put("setProductMonth", setSampleMonth); //产品设置最近几个月
        map.put("product", product);
        map.put("sign", AppConst.getSign());

        sService.productDetails(map)
                .compose(RxHelper.<ProductDetailsBean>handleResult())
                .subscribe(new RxObserver<ProductDetailsBean>() {
                    @Override
                    protected void doNext(ProductDetailsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Keys use snake_case here. analysisRoll is fixed at Integer 0 regardless of caller.
     * stuff_json must already be serialized by the caller, and timestamp is the caller's long.
     */
    public void outOrderProduct(String modId, String collaborators, int task_id, String stuff_json, String orderName, String orderNum, int sendType, long timestamp, final DataCallback<SendBean> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("analysisRoll", 0);
        map.put("mod_id", modId);
        map.put("collaborators", collaborators);
        map.put("task_id", task_id );
        map.put("stuff_json", stuff_json);
        map.put("order_name", orderName);
        map.put("order_num", orderNum);
        map.put("send_type", sendType);
        map.put("sign", AppConst.getSign());
        map.put("timestamp", timestamp);

        sService.outOrderProduct(map)
                .compose(RxHelper.<SendBean>handleResult())
                .subscribe(new RxObserver<SendBean>() {
                    @Override
                    protected void doNext(SendBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The goods are identified by both name and id. The result is one StockDetailsBean.
     */
    public void queryStockDetails(String goodsName, int goodsId, final DataCallback<StockDetailsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("goodsName", goodsName);
        map.put("goodsId", goodsId);

        sService.queryStockDetails(map)
                .compose(RxHelper.<StockDetailsBean>handleResult())
                .subscribe(new RxObserver<StockDetailsBean>() {
                    @Override
                    protected void doNext(StockDetailsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });

    }

    /**
     * Both strings are sent as they are, even when empty. The String result is not parsed here.
     */
    public void getBaseMaterial(String stockChangePlan, String baseMaterial, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("stockChangePlan",stockChangePlan);
        map.put("baseMaterial",baseMaterial);

        sService.getBaseMaterial(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends the keyword as given, with a String result.
     */
    public void cailiaoQuery(String keyword, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("keyword",keyword);

        sService.cailiaoQuery(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The roll filter is optional; when it is empty the key is left out.
     */
    public void collectData(String analysisRoll, final DataCallback<CollectBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        if(!TextUtils.isEmpty(analysisRoll))
            map.put("analysisRoll",analysisRoll);

        sService.collectData(map)
                .compose(RxHelper.<CollectBean>handleResult())
                .subscribe(new RxObserver<CollectBean>() {
                    @Override
                    protected void doNext(CollectBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends only the session fields.
     */
    public void huokuanData(final DataCallback<HuoKuanBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());

        sService.huokuanData(map)
                .compose(RxHelper.<HuoKuanBean>handleResult())
                .subscribe(new RxObserver<HuoKuanBean>() {
                    @Override
                    protected void doNext(HuoKuanBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Optional roll filter, left out when empty. The result type is YingShouBean.
     */
    public void yingshouData(String analysisRoll, final DataCallback<YingShouBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        if(!TextUtils.isEmpty(analysisRoll))
            map.put("analysisRoll", analysisRoll);

        sService.yingshouData(map)
                .compose(RxHelper.<YingShouBean>handleResult())
                .subscribe(new RxObserver<YingShouBean>() {
                    @Override
                    protected void doNext(YingShouBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * All three filters are optional and each is left out when null or empty. For example, only
     * year_month given sends user_id, sign and year_month.
     */
    public void yishouData(String analysisRoll, String keyword, String year_month, final DataCallback<List<YiShouBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        if(!TextUtils.isEmpty(analysisRoll))
            map.put("analysisRoll", analysisRoll);
        if(!TextUtils.isEmpty(keyword))
            map.put("keyword",keyword);
        if(!TextUtils.isEmpty(year_month))
            map.put("year_month",year_month);

        sService.yishouData(map)
                .compose(RxHelper.<List<YiShouBean>>handleResult())
                .subscribe(new RxObserver<List<YiShouBean>>() {
                    @Override
                    protected void doNext(List<YiShouBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Uses the same YingShouBean payload type as yingshouData but takes no filter at all.
     */
    public void yingfuData(final DataCallback<YingShouBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());

        sService.yingfuData(map)
                .compose(RxHelper.<YingShouBean>handleResult())
                .subscribe(new RxObserver<YingShouBean>() {
                    @Override
                    protected void doNext(YingShouBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Shares the List<YiShouBean> result type with yishouData but sends only the session fields.
     */
    public void yifuData(final DataCallback<List<YiShouBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());

        sService.yifuData(map)
                .compose(RxHelper.<List<YiShouBean>>handleResult())
                .subscribe(new RxObserver<List<YiShouBean>>() {
                    @Override
                    protected void doNext(List<YiShouBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Calls the createYiShou service method. The timestamp is the caller's string, passed through
     * unchanged.
     */
    public void createYingShou(int customer_id, String loan, String timestamp, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("customer_id", customer_id);
        map.put("loan", loan);
        map.put("timestamp", timestamp);
        sService.createYiShou(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The supplier is identified by both id and name; loan and timestamp are the caller's strings.
     */
    public void createYingfu(int supplier_id, String supplier_name, String loan, String timestamp, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("supplier_id", supplier_id);
        map.put("supplier_name", supplier_name);
        map.put("loan", loan);
        map.put("timestamp", timestamp);
        sService.createYingFu(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * confirm is reduced to a presence flag: any non-empty string, even "false", is sent as
     * Boolean true, and null or "" leaves the key out. So the server never receives an explicit
     * false from here.
     */
    public void shoukuan(int customer_id, String customer_name, String get_loan, String timestamp, String confirm, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("customer_id", customer_id);
        map.put("get_loan", get_loan);
        map.put("customer_name", customer_name);
        map.put("timestamp", timestamp);
        if(!TextUtils.isEmpty(confirm))
            map.put("confirm", true);
        sService.shouKuan(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Applies the same confirm rule as shoukuan: a non-empty string becomes true and an empty one
     * is left out. It targets suppliers instead of customers.
     */
    public void fukuan(int supplier_id, String supplier_name, String get_loan, String timestamp, String confirm, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("supplier_id", supplier_id);
        map.put("get_loan", get_loan);
        map.put("supplier_name", supplier_name);
        map.put("timestamp", timestamp);
        if(!TextUtils.isEmpty(confirm))
        map.put("confirm", true);
        sService.fukuan(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Optional roll filter, left out when empty. The task id is always sent, as an Integer under
     * task_id.
     */
    public void yingshouDetails(String analysisRoll, int taskId, final DataCallback<YingShouDetailsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        if(!TextUtils.isEmpty(analysisRoll))
            map.put("analysisRoll", analysisRoll);
        map.put("task_id", taskId);
        sService.yingshouDetails(map)
                .compose(RxHelper.<YingShouDetailsBean>handleResult())
                .subscribe(new RxObserver<YingShouDetailsBean>() {
                    @Override
                    protected void doNext(YingShouDetailsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Takes no roll filter but otherwise matches yingshouDetails, sharing its YingShouDetailsBean
     * result type.
     */
    public void yingfuDetails(int taskId, final DataCallback<YingShouDetailsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("task_id", taskId);
        sService.yingfuDetails(map)
                .compose(RxHelper.<YingShouDetailsBean>handleResult())
                .subscribe(new RxObserver<YingShouDetailsBean>() {
                    @Override
                    protected void doNext(YingShouDetailsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Unlike the other write calls, the timestamp is not supplied by the caller but derived inside
     * the method from TimeUtils.
     */
    public void fapiao(int taskId, int customerId, String invoice,  final DataCallback<String> callback) {
        // Builds the timestamp in two steps: TimeUtils produces a date string, and dateToStamp
        // converts it into a numeric stamp.
        String dayTime = TimeUtils.getDayTime();
        long stringToStamp;
        try {
            stringToStamp = TimeUtils.dateToStamp(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // If the date string cannot be parsed, the stack trace is printed and the timestamp
            // falls back to 0. The request still goes out, with timestamp "0".
            stringToStamp = 0;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("task_id", taskId);
        map.put("customer_id", customerId);
        map.put("invoice", invoice);
        // The numeric stamp is sent as its decimal string, not as a Long.
        map.put("timestamp", String.valueOf(stringToStamp));
        sService.fapiao(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Calls the chexiaoyingshou service method with the task id and the caller's timestamp string.
     */
    public void chexiaoDismiss(int taskId, String timestamp, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("task_id", taskId);
        map.put("timestamp", timestamp);
        sService.chexiaoyingshou(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends the amount, customer id and name and the caller's timestamp, with no confirm flag,
     * unlike shoukuan.
     */
    public void zheRangShouKuan(String get_loan, int customer_id, String customer_name, String timestamp, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("get_loan", get_loan);
        map.put("customer_id", customer_id);
        map.put("customer_name", customer_name);
        map.put("timestamp", timestamp);

        sService.zheRangShouKuan(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Calls the service's list method. The value filter is optional and left out when empty. The
     * result is typed as the nested SupplierListBean list.
     */
    public void gongyingList(String value, final DataCallback<List<GongYingShangBean.SupplierListBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());

        if(!TextUtils.isEmpty(value))
            map.put("value", value);
        sService.list(map)
                .compose(RxHelper.<List<GongYingShangBean.SupplierListBean>>handleResult())
                .subscribe(new RxObserver<List<GongYingShangBean.SupplierListBean>>() {
                    @Override
                    protected void doNext(List<GongYingShangBean.SupplierListBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * The supplier is identified by both name and id.
     */
    public void gongYingShangDetails(String supplier_name, int supplier_id, final DataCallback<GongYingShangDetailsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("supplier_name", supplier_name);
        map.put("supplier_id", supplier_id);

        sService.gongYingShangDetails(map)
                .compose(RxHelper.<GongYingShangDetailsBean>handleResult())
                .subscribe(new RxObserver<GongYingShangDetailsBean>() {
                    @Override
                    protected void doNext(GongYingShangDetailsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Deletes by supplier id alone. The String result is passed through.
     */
    public void deleteGongYingShang(int supplier_id, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("supplier_id", supplier_id);
        sService.deleteGongYingShang(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Sends only the supplier id beyond the session fields.
     */
    public void gongYingTask(int supplier_id, final DataCallback<GongYingTaskBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("supplier_id", supplier_id);
        sService.gongYingTask(map)
                .compose(RxHelper.<GongYingTaskBean>handleResult())
                .subscribe(new RxObserver<GongYingTaskBean>() {
                    @Override
                    protected void doNext(GongYingTaskBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * task_id is taken as a String here, whereas yingshouDetails and yingfuDetails take an int.
     */
    public void collectDetails(String task_id, final DataCallback<List<CollectDetailsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("task_id", task_id);
        sService.collectDetails(map)
                .compose(RxHelper.<List<CollectDetailsBean>>handleResult())
                .subscribe(new RxObserver<List<CollectDetailsBean>>() {
                    @Override
                    protected void doNext(List<CollectDetailsBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * mod_id is always sent; keyword is optional and left out when empty.
     */
    public void taskData(String mod_id, String keyword, final DataCallback<HistoryTaskBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("mod_id", mod_id);
        if(!TextUtils.isEmpty(keyword))
            map.put("keyword", keyword);
        sService.taskData(map)
                .compose(RxHelper.<HistoryTaskBean>handleResult())
                .subscribe(new RxObserver<HistoryTaskBean>() {
                    @Override
                    protected void doNext(HistoryTaskBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }

    /**
     * Both ids are sent as the caller's strings. The String result is passed through.
     */
    public void deleteTask(String mod_id, String task_id, final DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppConst.getUserId());
        map.put("sign", AppConst.getSign());
        map.put("mod_id", mod_id);
        map.put("task_id", task_id);
        sService.deleteTask(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void doNext(String bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String errorMessage, int errorCode) {
                        callback.onFailure(errorMessage, errorCode);
                    }
                });
    }


}
