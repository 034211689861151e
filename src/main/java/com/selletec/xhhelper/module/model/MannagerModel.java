/*
 * Wraps the app's remote API for clients, suppliers, contacts, teams, approvals, task chats and
 * stock tables. Each public method turns its arguments into one string-keyed parameter map and
 * fires a single request through the ApiService built in the constructor. Every map carries
 * user_id and sign from AppConst, and most also carry a millisecond timestamp and pass the app
 * version code as a separate argument. Calls typed to a bean or list route the response through
 * RxHelper.handleResult and forward it unchanged to a DataCallback. Calls typed to NoDataModel
 * instead switch threads themselves and read the status field: 0 is success, AppConst.LOGOUT posts
 * a LOGOUT bus event, and anything else is a failure.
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
import com.selletec.xhhelper.module.bean.ApprovalBean;
import com.selletec.xhhelper.module.bean.ApprovalDetailBean;
import com.selletec.xhhelper.module.bean.ApprovalRecordBean;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CreateTeamBean;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.JoinTeamBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;
import com.selletec.xhhelper.module.bean.MemberBean;
import com.selletec.xhhelper.module.bean.MemberInfoBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UpdateApprovalBean;
import com.selletec.xhhelper.module.model.service.ApiService;
import com.selletec.xhhelper.utils.TextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state: each method builds a fresh HashMap and subscribes once, so calls
 * from different screens do not share data through this object. The only field is the service
 * proxy, so one instance can be reused for any number of requests in any order.
 */
public class MannagerModel {

    /**
     * Service proxy that every request method here dispatches through. It is assigned only in the
     * constructor, so it is set before any method can run.
     */
    private ApiService sService;

    /**
     * Asks the shared ApiServiceManager instance to create an ApiService implementation. Each new
     * MannagerModel makes its own create call instead of reusing one held elsewhere in this class.
     */
    public MannagerModel() {
        sService = ApiServiceManager.getInstance().create(ApiService.class);
    }

    /**
     * Requests one page of clients for the given type from customer_list_limit. page and num are
     * forwarded as strings with no conversion or range check, so a caller wanting the second page
     * of twenty items passes "2" and "20".
     */
    public void getClientList(String type, String page, String num, final DataCallback<ClientBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("user_id", AppConst.getUserId());
        // Concatenating the current epoch time in milliseconds with an empty string gives a fresh
        // decimal value on every call. The sign beside it comes from AppConst.getSign() with no
        // arguments, so it is not computed from this map here.
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("page", page);
        params.put("num", num);
        // The version code is an int made into a string by concatenation, so 57 becomes "57". It
        // travels as its own argument rather than inside the map. The composed stream emits
        // ClientBean itself, which is what RxObserver receives.
        sService.customer_list_limit(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<ClientBean>handleResult())
                .subscribe(new RxObserver<ClientBean>() {
                    @Override
                    protected void doNext(ClientBean clientBean) {
                        // The emitted bean goes straight to the caller. This level does no
                        // filtering, copying or null check of its own.
                        callback.onSuccess(clientBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        // The message and numeric code that RxObserver supplies for a failed
                        // request are passed on as they are, so callers tell failures apart by
                        // that code.
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Sends customerName under the key customer_name to the get_similar_customer endpoint. It
     * delivers a bare list of ClientBean.DataBean, not the paged ClientBean wrapper that
     * getClientList returns, so callers read items directly without unwrapping.
     */
    public void get_similar_customer(String customerName, final DataCallback<List<ClientBean.DataBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("customer_name", customerName);
        sService.get_similar_customer(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<List<ClientBean.DataBean>>handleResult())
                .subscribe(new RxObserver<List<ClientBean.DataBean>>() {
                    @Override
                    protected void doNext(List<ClientBean.DataBean> clientBean) {
                        callback.onSuccess(clientBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Has the same request shape as getClientList, plus a value key carrying the search text, and
     * goes to get_customer_search. value is put unconditionally, unlike customer_list, which
     * leaves the key out when the text is empty.
     */
    public void getClientSearch(String value, String type, String page, String num, final DataCallback<ClientBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        params.put("type", type);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("page", page);
        params.put("num", num);
        sService.get_customer_search(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<ClientBean>handleResult())
                .subscribe(new RxObserver<ClientBean>() {
                    @Override
                    protected void doNext(ClientBean clientBean) {
                        callback.onSuccess(clientBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }


    /**
     * Fetches the manager-side client list as a MannagerClientListBean.
     */
    public void customer_list(String value, final DataCallback<MannagerClientListBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        // The search key is added only when TextUtil.isEmpty reports value as non-empty. An empty
        // search therefore sends only user_id, timestamp and sign to the same endpoint, and "abc"
        // adds value=abc to those three.
        if (!TextUtil.isEmpty(value)) {
            params.put("value", value);
        }
        sService.customer_list(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<MannagerClientListBean>handleResult())
                .subscribe(new RxObserver<MannagerClientListBean>() {
                    @Override
                    protected void doNext(MannagerClientListBean mannagerClientListBean) {
                        callback.onSuccess(mannagerClientListBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Unlike its neighbours, this call sends no timestamp. The response type is a plain List of
     * GongYingSearchBean, delivered after RxHelper.handleResult.
     */
    public void supplier_list(String value, final DataCallback<List<GongYingSearchBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("sign", AppConst.getSign());
        // android.text.TextUtils.isEmpty treats both null and "" as empty. So value null or ""
        // sends only user_id and sign, while "abc" adds value=abc. Without braces, only the single
        // put is conditional.
        if (!TextUtils.isEmpty(value))
            params.put("value", value);
        sService.supplier_list(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<List<GongYingSearchBean>>handleResult())
                .subscribe(new RxObserver<List<GongYingSearchBean>>() {
                    @Override
                    protected void doNext(List<GongYingSearchBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Uses the same optional-search pattern as customer_list, but against contacts_list, and
     * yields MannagerContactListBean. The value key is present only when TextUtil.isEmpty says the
     * text is non-empty.
     */
    public void contacts_list(String value, final DataCallback<MannagerContactListBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        if (!TextUtil.isEmpty(value)) {
            params.put("value", value);
        }
        sService.contacts_list(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<MannagerContactListBean>handleResult())
                .subscribe(new RxObserver<MannagerContactListBean>() {
                    @Override
                    protected void doNext(MannagerContactListBean mannagerContactListBean) {
                        callback.onSuccess(mannagerContactListBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Sends just the three common keys to contacts_list_guish. The response type is the same
     * MannagerContactListBean as contacts_list, so callers can handle both results with the same
     * code.
     */
    public void contacts_list_guish(String value, final DataCallback<MannagerContactListBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.contacts_list_guish(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<MannagerContactListBean>handleResult())
                .subscribe(new RxObserver<MannagerContactListBean>() {
                    @Override
                    protected void doNext(MannagerContactListBean mannagerContactListBean) {
                        callback.onSuccess(mannagerContactListBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Follows the same pattern as contacts_list_guish but targets contacts_list_addmember. The
     * request holds only user_id, timestamp and sign, and the response is again a
     * MannagerContactListBean.
     */
    public void contacts_list_addmember(String value, final DataCallback<MannagerContactListBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.contacts_list_addmember(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<MannagerContactListBean>handleResult())
                .subscribe(new RxObserver<MannagerContactListBean>() {
                    @Override
                    protected void doNext(MannagerContactListBean mannagerContactListBean) {
                        callback.onSuccess(mannagerContactListBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Takes nothing but the callback. The only identifying data sent is the user_id from AppConst,
     * so the result depends on whichever user AppConst reports at the moment of the call.
     */
    public void team_list(final DataCallback<MannagerTeamListBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.team_list(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<MannagerTeamListBean>handleResult())
                .subscribe(new RxObserver<MannagerTeamListBean>() {
                    @Override
                    protected void doNext(MannagerTeamListBean mannagerTeamList) {
                        callback.onSuccess(mannagerTeamList);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Fetches pending approvals as a List of ApprovalBean using only the three common keys. The
     * list reaches the callback unchanged after RxHelper.handleResult.
     */
    public void approval_list(final DataCallback<List<ApprovalBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.approval_list(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<List<ApprovalBean>>handleResult())
                .subscribe(new RxObserver<List<ApprovalBean>>() {
                    @Override
                    protected void doNext(List<ApprovalBean> approvalBeanList) {
                        callback.onSuccess(approvalBeanList);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Submits a decision on one approval. approvalId and status are forwarded as the caller's
     * strings without validation. This chain skips RxHelper.handleResult and does its own
     * threading and status interpretation on NoDataModel.
     */
    public void approval_verify(String approvalId, String status, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("approval_id", approvalId);
        params.put("status", status);
        // The request is subscribed on the RxJava io scheduler and observed on the Android main
        // thread. doNext, doError and therefore the callback run on the UI thread, so the caller
        // may update views directly.
        sService.approval_verify(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        // Transport-level errors reported by RxObserver reach the caller here.
                        // They never pass through the status check in doNext.
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        // Status 0 is the only value that counts as success; with status 0 the
                        // callback gets the whole NoDataModel.
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            // Any other status becomes a failure that carries the response message
                            // and uses the status itself as the code. For example, msg m with
                            // status s, where s is neither 0 nor AppConst.LOGOUT, produces
                            // onFailure(m, s).
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Loads the editable content of one approval by approval_id as an UpdateApprovalBean.
     * change_approval_content later sends changes keyed by the same approval_id.
     */
    public void get_approval_content(String approvalId, final DataCallback<UpdateApprovalBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("approval_id", approvalId);
        // This read goes through RxHelper.handleResult like the list calls, not through the manual
        // status check used by change_approval_content beside it.
        sService.get_approval_content(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<UpdateApprovalBean>handleResult())
                .subscribe(new RxObserver<UpdateApprovalBean>() {
                    @Override
                    protected void doNext(UpdateApprovalBean updateApprovalBean) {
                        callback.onSuccess(updateApprovalBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Writes changed assignment data for approval_id. duty is sent under duty_user, and
     * collaborators is passed as one caller-built string that this method neither parses nor
     * validates.
     */
    public void change_approval_content(String approvalId, String duty, String collaborators, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("approval_id", approvalId);
        params.put("duty_user", duty);
        params.put("collaborators", collaborators);
        // Uses the same io-to-main-thread switch and status handling as approval_verify: 0 calls
        // onSuccess, AppConst.LOGOUT posts the bus event, and other values call onFailure with msg
        // and status.
        sService.change_approval_content(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Sends the user's phone, the agent's phone and a code in one request. All three keys are put
     * unconditionally, with no emptiness checks, so any input checks must happen before this call.
     */
    public void setting_agent(String phone, String agentPhone, String code, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("phone", phone);
        params.put("agent_phone", agentPhone);
        params.put("code", code);
        sService.setting_agent(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Reuses the same sService.setting_agent endpoint as setting_agent but names the agent by
     * agent_id instead of the phone, agent_phone and code trio. Callers pick the variant according
     * to which identifier they hold.
     */
    public void team_setting_agent(String agentId, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("agent_id", agentId);
        sService.setting_agent(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * The id argument is sent under the key finance_id. This call omits the timestamp and calls
     * sService.setting_financer with the map alone, without the version-code argument the other
     * calls pass. It still applies the usual NoDataModel status handling on the main thread.
     */
    public void setting_financer(String agentId, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("sign", AppConst.getSign());
        params.put("finance_id", agentId);
        sService.setting_financer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * Pages through approval records of the given type. page and num are forwarded as strings
     * exactly as in getClientList, and the paged ApprovalRecordBean wrapper is delivered.
     */
    public void approval_record(String type, String page, String num, final DataCallback<ApprovalRecordBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("type", type);
        params.put("page", page);
        params.put("num", num);
        sService.approval_record(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<ApprovalRecordBean>handleResult())
                .subscribe(new RxObserver<ApprovalRecordBean>() {
                    @Override
                    protected void doNext(ApprovalRecordBean approvalRecordBean) {
                        callback.onSuccess(approvalRecordBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Fetches one record by approval_id and type. It delivers a single
     * ApprovalRecordBean.DataBean, the same element type held inside the ApprovalRecordBean that
     * approval_record returns.
     */
    public void approval_detail(String type, String approval_id, final DataCallback<ApprovalRecordBean.DataBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("type", type);
        params.put("approval_id", approval_id);
        sService.approval_detail(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<ApprovalRecordBean.DataBean>handleResult())
                .subscribe(new RxObserver<ApprovalRecordBean.DataBean>() {
                    @Override
                    protected void doNext(ApprovalRecordBean.DataBean dataBean) {
                        callback.onSuccess(dataBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Loads data for one team member, identified by member_id, into a MemberInfoBean. The
     * requesting user still comes from AppConst.getUserId().
     */
    public void team_user_info(String memberId, final DataCallback<MemberInfoBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("member_id", memberId);
        sService.team_user_info(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<MemberInfoBean>handleResult())
                .subscribe(new RxObserver<MemberInfoBean>() {
                    @Override
                    protected void doNext(MemberInfoBean memberInfoBean) {
                        callback.onSuccess(memberInfoBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Stores a note name for member_id. noteName is sent exactly as given, so any trimming or
     * length check has to happen before this call.
     */
    public void setting_note_name(String memberId, String noteName, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("member_id", memberId);
        params.put("note_name", noteName);
        sService.setting_note_name(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * member_json is sent as a single caller-built string that this method neither parses nor
     * checks. Its shape must match what the del_member endpoint expects; add_member sends the same
     * key.
     */
    public void del_member(String member_json, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("member_json", member_json);
        sService.del_member(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Calls the get_auth_customer endpoint, sending auth_type as type and teamId as team_id
     * alongside member_id. The result is a bare list of ClientBean.DataBean.
     */
    public void get_member_customer(String auth_type, String memberId, String teamId, final DataCallback<List<ClientBean.DataBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("member_id", memberId);
        params.put("type", auth_type);
        params.put("team_id", teamId);
        sService.get_auth_customer(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<List<ClientBean.DataBean>>handleResult())
                .subscribe(new RxObserver<List<ClientBean.DataBean>>() {
                    @Override
                    protected void doNext(List<ClientBean.DataBean> dataBeanList) {
                        callback.onSuccess(dataBeanList);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Search variant of get_member_customer with the search text under value. Here the team id
     * travels under select_id rather than team_id, so the two methods are not interchangeable by
     * key even though their arguments look alike.
     */
    public void get_member_customer_search(String auth_type, String memberId, String value, String team_id, final DataCallback<List<ClientBean.DataBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("member_id", memberId);
        params.put("type", auth_type);
        params.put("value", value);
        params.put("select_id", team_id);
        sService.get_member_customer_search(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<List<ClientBean.DataBean>>handleResult())
                .subscribe(new RxObserver<List<ClientBean.DataBean>>() {
                    @Override
                    protected void doNext(List<ClientBean.DataBean> dataBeanList) {
                        callback.onSuccess(dataBeanList);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Fetches a List of MemberBean for team_id and type from get_relation_user. Both keys are put
     * even when empty, since there is no emptiness check.
     */
    public void get_relation_user(String type, String teamId, final DataCallback<List<MemberBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("team_id", teamId);
        params.put("type", type);
        sService.get_relation_user(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<List<MemberBean>>handleResult())
                .subscribe(new RxObserver<List<MemberBean>>() {
                    @Override
                    protected void doNext(List<MemberBean> clientBean) {
                        callback.onSuccess(clientBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Links clients to a member: teamClientJson goes under customer_json, together with member_id
     * and type. The JSON string is forwarded without inspection, and the NoDataModel status
     * decides between success, the logout event and failure.
     */
    public void add_customer_relation(String type, String memberId, String teamClientJson, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("member_id", memberId);
        params.put("type", type);
        params.put("customer_json", teamClientJson);
        sService.add_customer_relation(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * Assigns an aide identified by the phone number in aide_phone. The matching removal,
     * del_aide, identifies the aide by aide_id instead.
     */
    public void setting_aide(String aide_phone, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("aide_phone", aide_phone);
        sService.setting_aide(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * Sends only the three common keys, so the team being left is identified solely through the
     * current user id from AppConst.
     */
    public void leave_team(final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.leave_team(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Sets the follow flag for customer_id. is_follow is an opaque string chosen by the caller;
     * this method does not look up the current state, so toggling means the caller passes the
     * opposite value itself.
     */
    public void follow_customer(String clientId, String is_follow, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("customer_id", clientId);
        params.put("is_follow", is_follow);
        sService.follow_customer(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * Deletes one client by customer_id and reports through the NoDataModel status path, with
     * results delivered on the main thread.
     */
    public void delete_customer(String clientId, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("customer_id", clientId);
        sService.delete_customer(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * Creates a client from form fields. Several arguments are renamed on the way: company_phone
     * becomes company_tel, company_work_fax becomes company_fax, billing_date becomes deadline,
     * assist_user becomes collaborators and customer_desc becomes job_desc. The first block of
     * keys is put even when empty.
     */
    public void add_customer(String customer_name, String company_phone, String company_work_fax,
                             String company_address, String customer_address, String duty_user, String assist_user,
                             String customer_desc, String payment, String billing_date,
                             String company_name, String legalperson, String mandator, String bank_account,
                             String bank_account_num, String taxpayer_num, String regulations, final DataCallback<NoDataModel> callback
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("name", customer_name);
        params.put("company_tel", company_phone);
        params.put("company_fax", company_work_fax);
        params.put("company_address", company_address);
        params.put("addr_json", customer_address);
        params.put("payment", payment);
        params.put("deadline", billing_date);
        params.put("contact_person", customer_address);
        params.put("duty_user", duty_user);
        params.put("collaborators", assist_user);
        params.put("job_desc", customer_desc);
        // The registration fields below are added only when non-empty, so a blank field sends no
        // key at all. If TextUtil.isEmpty reports company_name empty and legalperson non-empty,
        // the map gains legalperson but no company_name key.
        if (!TextUtil.isEmpty(company_name)) {
            params.put("company_name", company_name); //公司名
        }
        if (!TextUtil.isEmpty(legalperson)) {
            params.put("legalperson", legalperson); //法定代表人
        }
        if (!TextUtil.isEmpty(mandator)) {
            params.put("mandator", mandator); //获授权人
        }
        if (!TextUtil.isEmpty(bank_account)) {
            params.put("bank_account", bank_account); //公司开户行
        }
        if (!TextUtil.isEmpty(bank_account_num)) {
            params.put("bank_account_num", bank_account_num); //银行账号
        }
        if (!TextUtil.isEmpty(taxpayer_num)) {
            params.put("taxpayer_num", taxpayer_num); //纳税人识别号
        }
        if (!TextUtil.isEmpty(regulations)) {
            params.put("regulations", regulations); //经营范围
        }

        // Uses the same io scheduler and main-thread delivery as the other NoDataModel calls. A
        // status of 0 is the only path to onSuccess.
        sService.add_customer(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Creates a supplier. The contact fields are put unconditionally, and the rest are optional
     * with renamed keys: name becomes supplier_name, legal_person becomes legalperson, business
     * becomes mandator, account becomes bank_account and account_num becomes bank_account_num.
     */
    public void add_gongyingshang(String phone, String fax, String address, String c_address, String work_desc, String payMethod, String cope_stage,
                                  String name, String legal_person, String business, String account,
                                  String account_num, String taxpayer_num, String regulations, String company_name,
                                  final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("company_tel", phone);
        params.put("company_fax", fax);
        params.put("company_address", address);
        params.put("addr_json", c_address);
        params.put("job_desc", work_desc);
        params.put("payment", payMethod);
        params.put("deadline", cope_stage);
        if (!TextUtil.isEmpty(name)) {
            params.put("supplier_name", name); //供应商名
        }
        if (!TextUtil.isEmpty(legal_person)) {
            params.put("legalperson", legal_person); //法定代表人
        }
        if (!TextUtil.isEmpty(business)) {
            params.put("mandator", business); //获授权人
        }
        if (!TextUtil.isEmpty(account)) {
            params.put("bank_account", account); //公司开户行
        }
        if (!TextUtil.isEmpty(account_num)) {
            params.put("bank_account_num", account_num); //银行账号
        }
        if (!TextUtil.isEmpty(taxpayer_num)) {
            params.put("taxpayer_num", taxpayer_num); //纳税人识别号
        }
        if (!TextUtil.isEmpty(regulations)) {
            params.put("regulations", regulations); //经营范围
        }
        // company_name is checked last here, after regulations, whereas add_customer checks it
        // first. Key order in a HashMap has no effect, so only presence matters.
        if (!TextUtil.isEmpty(company_name)) {
            params.put("company_name", company_name); //公司名
        }
        sService.add_gongyingshang(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Edits an existing supplier. It sends the same keys as add_gongyingshang plus supplier_id,
     * but its map is a Map<String, Object>, the type sService.bianji_gongyingshang is called with.
     */
    public void bianji_gongyingshang(int customer_id, String phone, String fax, String address,
                                     String c_address, String work_desc, String payMethod, String cope_stage,
                                     String name, String legal_person, String business, String account,
                                     String account_num, String taxpayer_num, String regulations, String company_name,
                                     final DataCallback<NoDataModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("company_tel", phone);
        params.put("company_fax", fax);
        params.put("company_address", address);
        params.put("addr_json", c_address);
        params.put("job_desc", work_desc);
        params.put("payment", payMethod);
        params.put("deadline", cope_stage);
        // The int id is turned into a string by concatenation, so 42 becomes "42". Every value
        // placed in this map is therefore still a String despite the Object value type.
        params.put("supplier_id", customer_id + "");
        if (!TextUtil.isEmpty(name)) {
            params.put("supplier_name", name); //供应商名
        }
        if (!TextUtil.isEmpty(legal_person)) {
            params.put("legalperson", legal_person); //法定代表人
        }
        if (!TextUtil.isEmpty(business)) {
            params.put("mandator", business); //获授权人
        }
        if (!TextUtil.isEmpty(account)) {
            params.put("bank_account", account); //公司开户行
        }
        if (!TextUtil.isEmpty(account_num)) {
            params.put("bank_account_num", account_num); //银行账号
        }
        if (!TextUtil.isEmpty(taxpayer_num)) {
            params.put("taxpayer_num", taxpayer_num); //纳税人识别号
        }
        if (!TextUtil.isEmpty(regulations)) {
            params.put("regulations", regulations); //经营范围
        }
        if (!TextUtil.isEmpty(company_name)) {
            params.put("company_name", company_name); //公司名
        }

        // Threading and status handling match add_gongyingshang, so an edit and a create report
        // outcomes to the callback in the same way.
        sService.bianji_gongyingshang(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * Fetches an ApprovalDetailBean for approval_id from the approval_contrast endpoint through
     * RxHelper.handleResult.
     */
    public void approval_contrast(String approval_id, final DataCallback<ApprovalDetailBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("approval_id", approval_id);
        sService.approval_contrast(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<ApprovalDetailBean>handleResult())
                .subscribe(new RxObserver<ApprovalDetailBean>() {
                    @Override
                    protected void doNext(ApprovalDetailBean approvalDetailBean) {
                        callback.onSuccess(approvalDetailBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Removes one entry by contact_id through del_top_contacts and reports via the NoDataModel
     * status check.
     */
    public void del_top_contacts(String contactId, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("contact_id", contactId);
        sService.del_top_contacts(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Adds contacts described by the caller-built contacts_json string. By contrast,
     * add_general_contacts sends a single contact_id.
     */
    public void add_top_contacts(String contactsJson, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("contacts_json", contactsJson);
        sService.add_top_contacts(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Sends one contact_id to add_general_contacts. Its outcome arrives on the main thread through
     * the status rules shared by the NoDataModel calls.
     */
    public void add_general_contacts(String contactId, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("contact_id", contactId);
        sService.add_general_contacts(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * Searches invitable contacts by value, which is put even if empty, and delivers a List of
     * ContactsBean.DataBean.
     */
    public void invite_contacts_search(String value, final DataCallback<List<ContactsBean.DataBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("value", value);
        sService.invite_contacts_search(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<List<ContactsBean.DataBean>>handleResult())
                .subscribe(new RxObserver<List<ContactsBean.DataBean>>() {
                    @Override
                    protected void doNext(List<ContactsBean.DataBean> dataBeanList) {
                        callback.onSuccess(dataBeanList);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }


    /**
     * Loads a client's detail page. The caller's state is sent under type, and search_name is sent
     * under value.
     */
    public void customer_detail(String clientId, String page, String num, String state, String team_id, String member_id, String search_name, final DataCallback<ClientDetailBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("customer_id", clientId);
        params.put("page", page);
        params.put("num", num);
        params.put("type", state);
        // team_id, member_id and the search text are each dropped when empty. A caller without
        // team or member context passes empty strings, and the request then carries only
        // customer_id, page, num and type plus the common keys.
        if (!TextUtil.isEmpty(team_id)) {
            params.put("team_id", team_id);
        }
        if (!TextUtil.isEmpty(member_id)) {
            params.put("member_id", member_id);
        }
        if (!TextUtil.isEmpty(search_name)) {
            params.put("value", search_name);
        }
        sService.customer_detail(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<ClientDetailBean>handleResult())
                .subscribe(new RxObserver<ClientDetailBean>() {
                    @Override
                    protected void doNext(ClientDetailBean clientDetailBean) {
                        callback.onSuccess(clientDetailBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }


    /**
     * Accepts a caller-built parameter map and adds only the common keys. params must not be null,
     * because the HashMap copy constructor throws NullPointerException on null.
     */
    public void task_details(Map<String, String> params, final DataCallback<TaskDetailBean> callback) {
        // Copying leaves the caller's map untouched, so the caller can reuse it for the next
        // request. Any caller entry named user_id, timestamp or sign is overwritten below; a
        // caller map with sign "a" is sent with AppConst.getSign() instead.
        params = new HashMap<>(params);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.task_details(params, "" + AppUtils.getAppVersionCode()).compose(RxHelper.<TaskDetailBean>handleResult())
                .subscribe(new RxObserver<TaskDetailBean>() {
                    @Override
                    protected void doNext(TaskDetailBean taskDetailBean) {
                        callback.onSuccess(taskDetailBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }


    /**
     * Updates a client. It uses the same keys and optional-field rules as add_customer, plus
     * customer_id, so a blank registration field here sends no key rather than clearing a value
     * through an empty string.
     */
    public void modify_customer(String customer_id, String customer_name, String company_phone, String company_work_fax,
                                String company_address, String customer_address, String duty_user, String assist_user,
                                String customer_desc, String payment, String billing_date,
                                String company_name, String legalperson, String mandator, String bank_account,
                                String bank_account_num, String taxpayer_num, String regulations, final DataCallback<NoDataModel> callback
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("name", customer_name);
        params.put("customer_id", customer_id);
        params.put("company_tel", company_phone);
        params.put("company_fax", company_work_fax);
        params.put("company_address", company_address);
        params.put("addr_json", customer_address);
        params.put("payment", payment);
        params.put("deadline", billing_date);
        params.put("contact_person", customer_address);
        params.put("duty_user", duty_user);
        params.put("collaborators", assist_user);
        params.put("job_desc", customer_desc);
        if (!TextUtil.isEmpty(company_name)) {
            params.put("company_name", company_name); //公司名
        }
        if (!TextUtil.isEmpty(legalperson)) {
            params.put("legalperson", legalperson); //法定代表人
        }
        if (!TextUtil.isEmpty(mandator)) {
            params.put("mandator", mandator); //获授权人
        }
        if (!TextUtil.isEmpty(bank_account)) {
            params.put("bank_account", bank_account); //公司开户行
        }
        if (!TextUtil.isEmpty(bank_account_num)) {
            params.put("bank_account_num", bank_account_num); //银行账号
        }
        if (!TextUtil.isEmpty(taxpayer_num)) {
            params.put("taxpayer_num", taxpayer_num); //纳税人识别号
        }
        if (!TextUtil.isEmpty(regulations)) {
            params.put("regulations", regulations); //经营范围
        }
        // The outcome follows the NoDataModel status rules on the main thread: onSuccess only for
        // status 0, and no callback at all for AppConst.LOGOUT.
        sService.modify_customer(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }


    /**
     * Sends the caller-built member_json string to add_member, using the same key del_member uses
     * for removal.
     */
    public void add_member(String member_json, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("member_json", member_json);
        sService.add_member(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * Pages through the chat log of customer_id. page and num are forwarded as strings, and the
     * result is a TaskChartLogBean.
     */
    public void customer_chartlog(String clientId, String page, String num, final DataCallback<TaskChartLogBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("customer_id", clientId);
        params.put("page", page);
        params.put("num", num);
        sService.customer_chartlog(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<TaskChartLogBean>handleResult())
                .subscribe(new RxObserver<TaskChartLogBean>() {
                    @Override
                    protected void doNext(TaskChartLogBean taskChartLogBean) {
                        callback.onSuccess(taskChartLogBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Map-based counterpart of customer_chartlog that calls the task_chartlog endpoint. It uses
     * the same defensive copy as task_details, so the caller's map is not modified and colliding
     * common keys are replaced.
     */
    public void task_chatlog(Map<String, String> params, final DataCallback<TaskChartLogBean> callback) {
        params = new HashMap<>(params);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.task_chartlog(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<TaskChartLogBean>handleResult())
                .subscribe(new RxObserver<TaskChartLogBean>() {
                    @Override
                    protected void doNext(TaskChartLogBean taskChartLogBean) {
                        callback.onSuccess(taskChartLogBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Posts a chat entry for customer_id with type, content and content_ext, all put
     * unconditionally. It delivers the NotepadBean.DataBean that the composed stream emits.
     */
    public void customer_chart_content(String clientId, String type, String content, String contentExt, final DataCallback<NotepadBean.DataBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("customer_id", clientId);
        params.put("type", type);
        params.put("content", content);
        params.put("content_ext", contentExt);
        sService.customer_chart_content(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<NotepadBean.DataBean>handleResult())
                .subscribe(new RxObserver<NotepadBean.DataBean>() {
                    @Override
                    protected void doNext(NotepadBean.DataBean dataBean) {
                        callback.onSuccess(dataBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Map-based counterpart of customer_chart_content. It copies params before adding the common
     * keys, so a null map throws before any request is made.
     */
    public void chat_content(Map<String, String> params, final DataCallback<NotepadBean.DataBean> callback) {
        params = new HashMap<>(params);
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.chat_content(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<NotepadBean.DataBean>handleResult())
                .subscribe(new RxObserver<NotepadBean.DataBean>() {
                    @Override
                    protected void doNext(NotepadBean.DataBean dataBean) {
                        callback.onSuccess(dataBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Searches contacts by value and type and returns a List of ContactsBean.DataBean. Both keys
     * are sent even when empty.
     */
    public void get_contacts_search(String value, String type, final DataCallback<List<ContactsBean.DataBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("value", value);
        params.put("type", type);
        sService.get_contacts_search(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<List<ContactsBean.DataBean>>handleResult())
                .subscribe(new RxObserver<List<ContactsBean.DataBean>>() {
                    @Override
                    protected void doNext(List<ContactsBean.DataBean> dataBean) {
                        callback.onSuccess(dataBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Creates a team using only the three common keys. Unlike dismiss_team, its response goes
     * through RxHelper.handleResult and arrives as a CreateTeamBean.
     */
    public void create_team(final DataCallback<CreateTeamBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.create_team(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<CreateTeamBean>handleResult())
                .subscribe(new RxObserver<CreateTeamBean>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(CreateTeamBean createTeamBean) {
                        callback.onSuccess(createTeamBean);
                    }
                });
    }

    /**
     * The scanned string is sent under the key phone, so whatever the scan produced is forwarded
     * as a phone value without checks. The result arrives as a JoinTeamBean.
     */
    public void join_team(String scanResult, final DataCallback<JoinTeamBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("phone", scanResult);
        sService.join_team(params, "" + AppUtils.getAppVersionCode())
                .compose(RxHelper.<JoinTeamBean>handleResult())
                .subscribe(new RxObserver<JoinTeamBean>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(JoinTeamBean joinTeamBean) {
                        callback.onSuccess(joinTeamBean);
                    }
                });
    }

    /**
     * Dismisses the current user's team using only the common keys. It applies the NoDataModel
     * status rules, so the LOGOUT case again leaves the callback uncalled.
     */
    public void dismiss_team(final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        sService.dismiss_team(params, "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel noDataModel) {
                        if (noDataModel != null && noDataModel.getStatus() == 0) {
                            callback.onSuccess(noDataModel);
                        } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                            BusUtils.post("LOGOUT");
                        } else {
                            callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                        }
                    }
                });
    }

    /**
     * callback is not declared final, but it compiles because it is effectively final when
     * captured by the anonymous observer.
     */
    public void member_list(DataCallback<MannagerContactListBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        // num is fixed at "-1" and no page key is sent, so every call sends the same request shape
        // apart from the timestamp.
        params.put("num", "-1");
        sService.member_list(params,"" + AppUtils.getAppVersionCode()).compose(RxHelper.<MannagerContactListBean>handleResult())
                .subscribe(new RxObserver<MannagerContactListBean>() {
                    @Override
                    protected void doNext(MannagerContactListBean mannagerContactListBean) {
                        callback.onSuccess(mannagerContactListBean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    /**
     * Removes an aide by aide_id, whereas setting_aide adds one by phone. The chain reports
     * through the shared NoDataModel status handling on the main thread.
     */
    public void del_aide(String aide_id, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("aide_id", aide_id);
        sService.del_aide(params,"" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {
            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }

            @Override
            protected void doNext(NoDataModel noDataModel) {
                if (noDataModel != null && noDataModel.getStatus() == 0) {
                    callback.onSuccess(noDataModel);
                } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                    BusUtils.post("LOGOUT");
                } else {
                    callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                }
            }
        });
    }

    /**
     * Removes an agent by agent_id, the same identifier team_setting_agent sends when assigning
     * one.
     */
    public void del_agent(String agent_id, final DataCallback<NoDataModel> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConst.getUserId());
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", AppConst.getSign());
        params.put("agent_id", agent_id);
        sService.del_agent(params,"" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<NoDataModel>() {
            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }

            @Override
            protected void doNext(NoDataModel noDataModel) {
                if (noDataModel != null && noDataModel.getStatus() == 0) {
                    callback.onSuccess(noDataModel);
                } else if (noDataModel.getStatus() == AppConst.LOGOUT) {
                    BusUtils.post("LOGOUT");
                } else {
                    callback.onFailure(noDataModel.getMsg(), noDataModel.getStatus());
                }
            }
        });
    }

    /**
     * Fetches stock table rows as a List of KuCunBean. The map is a Map<String, Object> holding
     * only user_id and sign, with no timestamp, and the service is called without the version-code
     * argument.
     */
    public void getKuCunTable(final DataCallback<List<KuCunBean>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", AppConst.getUserId());
        param.put("sign", AppConst.getSign());
        sService.getKuCunTable(param)
                .compose(RxHelper.<List<KuCunBean>>handleResult())
                .subscribe(new RxObserver<List<KuCunBean>>() {
                    @Override
                    protected void doNext(List<KuCunBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

}
