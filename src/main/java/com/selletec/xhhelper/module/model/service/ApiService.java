/*
 * Declares the app's backend HTTP contract for Retrofit, which generates an implementation in
 * which each abstract method builds one POST request against a path resolved from the Retrofit
 * builder's base URL. Request data comes in as a form-encoded field map, or as multipart parts for
 * the upload methods, and many methods also add a version query parameter. The response body is
 * converted into BaseModel<T> for the declared T, or into NoDataModel. The interface holds no
 * state and links no call to another; any sequencing, such as feeding an id from one reply into
 * the next request's map, is left to callers.
 */
package com.selletec.xhhelper.module.model.service;

import com.selletec.xhhelper.base.BaseModel;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ApprovalBean;
import com.selletec.xhhelper.module.bean.ApprovalDetailBean;
import com.selletec.xhhelper.module.bean.ApprovalRecordBean;
import com.selletec.xhhelper.module.bean.ArticleBean;
import com.selletec.xhhelper.module.bean.CancelStockBean;
import com.selletec.xhhelper.module.bean.CangKuDetailsBean;
import com.selletec.xhhelper.module.bean.ChangeHistoryBean;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.ClientDataBean;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.ClientDetailsBean;
import com.selletec.xhhelper.module.bean.CollectBean;
import com.selletec.xhhelper.module.bean.CollectDetailsBean;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.ContractExampleBean;
import com.selletec.xhhelper.module.bean.CreateKuBean;
import com.selletec.xhhelper.module.bean.CreateStockBean;
import com.selletec.xhhelper.module.bean.CreateTeamBean;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.CustomerListBean;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.GongYingShangBean;
import com.selletec.xhhelper.module.bean.GongYingShangDetailsBean;
import com.selletec.xhhelper.module.bean.GongYingTaskBean;
import com.selletec.xhhelper.module.bean.GoodBean;
import com.selletec.xhhelper.module.bean.GoodsDetailsBean;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;
import com.selletec.xhhelper.module.bean.HuoKuanBean;
import com.selletec.xhhelper.module.bean.JoinTeamBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;
import com.selletec.xhhelper.module.bean.MemberBean;
import com.selletec.xhhelper.module.bean.MemberInfoBean;
import com.selletec.xhhelper.module.bean.MessageBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.OrderDataBean;
import com.selletec.xhhelper.module.bean.ProductDataBean;
import com.selletec.xhhelper.module.bean.ProductDetailsBean;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.QuotationBean;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.bean.RuKuDialogBean;
import com.selletec.xhhelper.module.bean.SampleDataBean;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.SendBean;
import com.selletec.xhhelper.module.bean.SettingBean;
import com.selletec.xhhelper.module.bean.StockDetailsBean;
import com.selletec.xhhelper.module.bean.StockInOutBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.bean.UpdateApprovalBean;
import com.selletec.xhhelper.module.bean.UpdateCreateStockBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.bean.VisitDataBean;
import com.selletec.xhhelper.module.bean.VisitDetailBean;
import com.selletec.xhhelper.module.bean.VisiteBean;
import com.selletec.xhhelper.module.bean.YiShouBean;
import com.selletec.xhhelper.module.bean.YingShouBean;
import com.selletec.xhhelper.module.bean.YingShouDetailsBean;
import com.selletec.xhhelper.module.contact.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("user/login?fromApi=Android")
    Observable<BaseModel<RegistBean>> login(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 图片上传
     */
    @Multipart
    @POST("user/upload_img?fromApi=Android")
    Observable<BaseModel<UploadImgBean>> uploadFile(@Part MultipartBody.Part file, @Part("user_id") RequestBody user_id,
                                                    @Part("timestamp") RequestBody timestamp, @Part("sign") RequestBody sign,
                                                    @Part("version") RequestBody version);

    /**
     * 图片上传
     */
    @Multipart
    @POST("user/upload_img?fromApi=Android")
    Observable<BaseModel<UploadImgBean>> upload_file(@Part MultipartBody.Part file, @Part("user_id") RequestBody user_id,
                                                     @Part("timestamp") RequestBody timestamp, @Part("sign") RequestBody sign,
                                                     @Part("version") RequestBody version);

    /**
     * 语音上传
     */
    @Multipart
    @POST("user/upload_file?fromApi=Android")
    Observable<BaseModel<UploadImgBean>> upload_voice(@Part MultipartBody.Part file, @Part("user_id") RequestBody user_id,
                                                      @Part("sign") RequestBody sign);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("user/out_login?fromApi=Android")
    Observable<NoDataModel> logout(@FieldMap Map<String, Object> map, @Query("version") String version);

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("user/close_account")
    Observable<NoDataModel> logOutUser(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/register?fromApi=Android")
    Observable<BaseModel<RegistBean>> register(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("user/modify_user?fromApi=Android")
    Observable<NoDataModel> modify_user(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * 验证码
     */
    @FormUrlEncoded
    @POST("user/verify_code?fromApi=Android")
    Observable<NoDataModel> verify_code(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 获取注册验证码
     */
    @FormUrlEncoded
    @POST("user/send_sms?fromApi=Android")
    Observable<NoDataModel> sendRegisterCode(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 个人中心  个人信息
     */
    @FormUrlEncoded
    @POST("user/user_info?fromApi=Android")
    Observable<BaseModel<UserInfoBean>> user_info(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 个人中心  修改推送token
     */
    @FormUrlEncoded
    @POST("user/modify_push_token?fromApi=Android")
    Observable<NoDataModel> modify_push_token(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * 个人中心  指定他人代办设置
     */
    @FormUrlEncoded
    @POST("user/setting_aide?fromApi=Android")
    Observable<NoDataModel> setting_aide(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 个人中心  删除代办人
     */
    @FormUrlEncoded
    @POST("user/del_aide?fromApi=Android")
    Observable<NoDataModel> del_aide(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 个人中心 下载中心  查询列表
     */
    @FormUrlEncoded
    @POST("user/article_list?fromApi=Android")
    Observable<BaseModel<ArticleBean>> article_list(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * 个人中心 下载中心  查询详情
     */
    @FormUrlEncoded
    @POST("user/article_details?fromApi=Android")
    Observable<BaseModel<ArticleBean.DataBean>> article_details(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * 检测版本号
     */
    @FormUrlEncoded
    @POST("user/app_version")
    Observable<BaseModel<VersionBean>> app_version(@FieldMap Map<String, Object> map);


    /**
     * 个人中心 消息通知
     */
    @FormUrlEncoded
    @POST("user/user_news?fromApi=Android")
    Observable<BaseModel<MessageBean>> user_news(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * 个人中心 消息设置表
     */
    @FormUrlEncoded
    @POST("user/user_push_list?fromApi=Android")
    Observable<BaseModel<List<SettingBean>>> user_push_list(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * 个人中心 消息设置表设置保存
     */
    @FormUrlEncoded
    @POST("user/user_push_settings?fromApi=Android")
    Observable<NoDataModel> user_push_settings(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * 个人中心 新消息设置表设置保存
     */
    @FormUrlEncoded
    @POST("user/user_push_setting_new?fromApi=Android")
    Observable<NoDataModel> user_push_setting_new(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * 个人中心  新消息设置表
     */
    @FormUrlEncoded
    @POST("user/user_push_setting_list?fromApi=Android")
    Observable<BaseModel<PushSettingBean>> user_push_setting_list(@FieldMap Map<String, Object> map, @Query("version") String version);

    //************************************ 任务模块 ************************************

    /**
     * 任务列表
     */
    @FormUrlEncoded
    @POST("task/task_list?fromApi=Android")
    Observable<BaseModel<TaskListBean>> task_list(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 拜访列表
     */
    @FormUrlEncoded
    @POST("task/task_list?fromApi=Android")
    Observable<BaseModel<VisiteBean>> visite_list(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 只获取任务模块的功能
     */
    @FormUrlEncoded
    @POST("user/task_module?fromApi=Android")
    Observable<BaseModel<TaskTabBean>> task_module(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 编辑任务 修改模块功能展示
     */
    @FormUrlEncoded
    @POST("user/modify_module?fromApi=Android")
    Observable<NoDataModel> modify_module(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 创建拜访计划
     */
    @FormUrlEncoded
    @POST("visit/create_visit?fromApi=Android")
    Observable<NoDataModel> create_visit(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 编辑拜访计划
     */
    @FormUrlEncoded
    @POST("visit/modify_visit?fromApi=Android")
    Observable<NoDataModel> modify_visit(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 拜访表单详情
     */
    @FormUrlEncoded
    @POST("task/visit_details?fromApi=Android")
    Observable<BaseModel<VisitDetailBean>> visit_details(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 完成任务
     */
    @FormUrlEncoded
    @POST("task/finish_task?fromApi=Android")
    Observable<NoDataModel> finish_task(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 获取已完成的任务
     */
    @FormUrlEncoded
    @POST("task/finish_task_list?fromApi=Android")
    Observable<BaseModel<List<TaskListBean.DataBean>>> finish_task_list(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 重启任务
     */
    @FormUrlEncoded
    @POST("task/reopen_task?fromApi=Android")
    Observable<NoDataModel> reopen_task(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 列表内删除任务
     */
    @FormUrlEncoded
    @POST("task/del_task?fromApi=Android")
    Observable<NoDataModel> del_task(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 任务详情
     */
    @FormUrlEncoded
    @POST("task/task_details?fromApi=Android")
    Observable<BaseModel<TaskDetailBean>> task_details(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改任务状态
     */
    @FormUrlEncoded
    @POST("task/change_task_status?fromApi=Android")
    Observable<NoDataModel> change_task_status(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 退出任务
     */
    @FormUrlEncoded
    @POST("task/leave_task?fromApi=Android")
    Observable<NoDataModel> leave_task(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 已读操作
     */
    @FormUrlEncoded
    @POST("task/task_read?fromApi=Android")
    Observable<NoDataModel> task_read(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 任务通话记录
     */
    @FormUrlEncoded
    @POST("task/task_chartlog?fromApi=Android")
    Observable<BaseModel<TaskChartLogBean>> task_chartlog(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 客户通话记录
     */
    @FormUrlEncoded
    @POST("customer/customer_task_chartlog?fromApi=Android")
    Observable<BaseModel<TaskChartLogBean>> customer_chartlog(@FieldMap Map<String, String> map, @Query("version") String version);
    //************************************ 客户相关 ************************************

    /**
     * 快速创建客户
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("customer/fast_customer_member?fromApi=Android")
    Observable<BaseModel<CustomerBean>> fast_customer_member(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 添加客户
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("customer/add_customer?fromApi=Android")
    Observable<NoDataModel> add_customer(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 编辑客户
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("customer/modify_customer?fromApi=Android")
    Observable<NoDataModel> modify_customer(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 关注客户
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("customer/follow_customer?fromApi=Android")
    Observable<NoDataModel> follow_customer(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 删除客户
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("customer/del_customer?fromApi=Android")
    Observable<NoDataModel> delete_customer(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 模糊查询判断客户名称是否存在
     */
    @FormUrlEncoded
    @POST("customer/check_customer?fromApi=Android")
    Observable<BaseModel<CustomerListBean>> check_customer(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 模糊查询判断商品名称是否存在
     */
    @FormUrlEncoded
    @POST("customer/check_good?fromApi=Android")
    Observable<BaseModel<GoodBean>> check_good(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 模糊查询客户名称
     */
    @FormUrlEncoded
    @POST("customer/get_customer_search_limit?fromApi=Android")
    Observable<BaseModel<ClientBean>> get_customer_search(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 模糊查询客户（新建任务、拜访时输入客户名）
     */
    @FormUrlEncoded
    @POST("customer/customer_search?fromApi=Android")
    Observable<BaseModel<List<CustomerBean>>> customer_search(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 查询有权限的客户
     */
    @FormUrlEncoded
    @POST("customer/get_auth_customer?fromApi=Android")
    Observable<BaseModel<List<ClientBean.DataBean>>> get_auth_customer(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 查询成员的客户
     */
    @FormUrlEncoded
    @POST("customer/get_member_customer_search?fromApi=Android")
    Observable<BaseModel<List<ClientBean.DataBean>>> get_member_customer_search(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 查询相似客户
     */
    @FormUrlEncoded
    @POST("customer/get_similar_customer?fromApi=Android")
    Observable<BaseModel<List<ClientBean.DataBean>>> get_similar_customer(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 获取客户详情
     */
    @FormUrlEncoded
    @POST("customer/customer_detail?fromApi=Android")
    Observable<BaseModel<ClientDetailBean>> customer_detail(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 共享客户
     */
    @FormUrlEncoded
    @POST("customer/add_customer_relation?fromApi=Android")
    Observable<NoDataModel> add_customer_relation(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 客户列表
     */
    @FormUrlEncoded
    @POST("customer/customer_list?fromApi=Android")
    Observable<BaseModel<MannagerClientListBean>> customer_list(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 客户列表
     */
    @FormUrlEncoded
    @POST("customer/customer_list_limit?fromApi=Android")
    Observable<BaseModel<ClientBean>> customer_list_limit(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 添加常用联系人
     */
    @FormUrlEncoded
    @POST("contacts/add_general_contacts?fromApi=Android")
    Observable<NoDataModel> add_general_contacts(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 设置置顶
     */
    @FormUrlEncoded
    @POST("contacts/add_top_contacts?fromApi=Android")
    Observable<NoDataModel> add_top_contacts(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 取消置顶
     */
    @FormUrlEncoded
    @POST("contacts/del_top_contacts?fromApi=Android")
    Observable<NoDataModel> del_top_contacts(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 通讯录列表
     */
    @FormUrlEncoded
    @POST("contacts/contacts_list?fromApi=Android")
    Observable<BaseModel<MannagerContactListBean>> contacts_list(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 通讯录列表
     */
    @FormUrlEncoded
    @POST("contacts/contacts_list?fromApi=Android")
    Observable<BaseModel<ContactsBean>> contactsList(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 通讯录分组列表
     */
    @FormUrlEncoded
    @POST("contacts/contacts_list_guish?fromApi=Android")
    Observable<BaseModel<MannagerContactListBean>> contacts_list_guish(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 通讯录分组列表
     */
    @FormUrlEncoded
    @POST("contacts/contacts_list_guish?fromApi=Android")
    Observable<BaseModel<ContactsBean>> contactsListGuish(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 新建团队中添加成员
     */
    @FormUrlEncoded
    @POST("contacts/contacts_list_addmember?fromApi=Android")
    Observable<BaseModel<MannagerContactListBean>> contacts_list_addmember(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 模糊查询通讯录
     */
    @FormUrlEncoded
    @POST("contacts/get_contacts_search?fromApi=Android")
    Observable<BaseModel<List<ContactsBean.DataBean>>> get_contacts_search(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 模糊查询客户可跟进人
     */
    @FormUrlEncoded
    @POST("customer/get_relation_user?fromApi=Android")
    Observable<BaseModel<List<MemberBean>>> get_relation_user(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 获取条例
     */
    @FormUrlEncoded
    @POST("customer/get_regulations?fromApi=Android")
    Observable<BaseModel<ContractExampleBean>> get_regulations(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 模糊查询成员
     */
    @FormUrlEncoded
    @POST("task/get_member_search?fromApi=Android")
    Observable<BaseModel<List<ContactsBean.DataBean>>> get_member_search(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 邀请联系人查询
     */
    @FormUrlEncoded
    @POST("contacts/invite_contacts_search?fromApi=Android")
    Observable<BaseModel<List<ContactsBean.DataBean>>> invite_contacts_search(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 获取任务共享人
     */
    @FormUrlEncoded
    @POST("task/task_contacts?fromApi=Android")
    Observable<BaseModel<ContactsBean>> task_contacts(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 获取协助人
     */
    @FormUrlEncoded
    @POST("task/task_collaborator?fromApi=Android")
    Observable<BaseModel<ContactsBean.DataBean>> task_collaborator(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 添加协助人
     */
    @FormUrlEncoded
    @POST("task/add_collaborator?fromApi=Android")
    Observable<NoDataModel> add_collaborator(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 任务物料记录
     */
    @FormUrlEncoded
    @POST("task/task_stuff_record?fromApi=Android")
    Observable<BaseModel<List<SampleHistoryBean>>> task_stuff_record(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 删除协助人
     */
    @FormUrlEncoded
    @POST("task/del_task_member?fromApi=Android")
    Observable<NoDataModel> del_task_member(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 协作人打开操作
     */
    @FormUrlEncoded
    @POST("task/task_member_open?fromApi=Android")
    Observable<NoDataModel> task_member_open(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 备忘录列表
     */
    @FormUrlEncoded
    @POST("notepad/get_notepad?fromApi=Android")
    Observable<BaseModel<NotepadBean>> get_notepad(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 备忘录添加编辑
     */
    @FormUrlEncoded
    @POST("notepad/notepad_content?fromApi=Android")
    Observable<BaseModel<NotepadBean.DataBean>> notepad_content(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 备忘录删除
     */
    @FormUrlEncoded
    @POST("notepad/del_notepad?fromApi=Android")
    Observable<NoDataModel> del_notepad(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 备忘录  聊天备忘录添加
     */
    @FormUrlEncoded
    @POST("task/chart_content?fromApi=Android")
    Observable<BaseModel<NotepadBean.DataBean>> chat_content(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 备忘录  聊天备忘录删除
     */
    @FormUrlEncoded
    @POST("task/del_chart_content?fromApi=Android")
    Observable<NoDataModel> del_chart_content(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 客户备忘录  聊天备忘录添加
     */
    @FormUrlEncoded
    @POST("customer/customer_chart_content?fromApi=Android")
    Observable<BaseModel<NotepadBean.DataBean>> customer_chart_content(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改转发方式
     */
    @FormUrlEncoded
    @POST("task/modify_send_type?fromApi=Android")
    Observable<NoDataModel> modify_send_type(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 历史任务列表
     */
    @FormUrlEncoded
    @POST("task/history_task_list?fromApi=Android")
    Observable<BaseModel<HistoryTaskBean>> history_task_list(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 删除历史任务
     */
    @FormUrlEncoded
    @POST("task/del_history_task?fromApi=Android")
    Observable<NoDataModel> del_history_task(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * 删除历史任务
     */
    @FormUrlEncoded
    @POST("task/del_history_task")
    Observable<BaseModel<String>> deleteTask(@FieldMap Map<String, Object> map);

    /**
     * 导出PDF
     */
    @FormUrlEncoded
    @POST("task/outMpdf?fromApi=Android")
    Observable<BaseModel<Object>> outMpdf(@FieldMap Map<String, String> map, @Query("version") String version);


    //************************************ 团队模块 ************************************

    /**
     * 创建团队
     */
    @FormUrlEncoded
    @POST("team/create_team?fromApi=Android")
    Observable<BaseModel<CreateTeamBean>> create_team(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 团队列表
     */
    @FormUrlEncoded
    @POST("team/team_list?fromApi=Android")
    Observable<BaseModel<MannagerTeamListBean>> team_list(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 审批列表
     */
    @FormUrlEncoded
    @POST("team/approval_list?fromApi=Android")
    Observable<BaseModel<List<ApprovalBean>>> approval_list(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 审批记录
     */
    @FormUrlEncoded
    @POST("team/approval_record?fromApi=Android")
    Observable<BaseModel<ApprovalRecordBean>> approval_record(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 审批记录详情
     */
    @FormUrlEncoded
    @POST("team/approval_detail?fromApi=Android")
    Observable<BaseModel<ApprovalRecordBean.DataBean>> approval_detail(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 审批对比
     */
    @FormUrlEncoded
    @POST("team/approval_contrast?fromApi=Android")
    Observable<BaseModel<ApprovalDetailBean>> approval_contrast(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 获取编辑的对象
     */
    @FormUrlEncoded
    @POST("team/get_approval_content?fromApi=Android")
    Observable<BaseModel<UpdateApprovalBean>> get_approval_content(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改审批
     */
    @FormUrlEncoded
    @POST("team/change_approval_content?fromApi=Android")
    Observable<NoDataModel> change_approval_content(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 审批审核
     */
    @FormUrlEncoded
    @POST("team/approval_verify?fromApi=Android")
    Observable<NoDataModel> approval_verify(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 设置指定人
     */
    @FormUrlEncoded
    @POST("team/setting_agent?fromApi=Android")
    Observable<NoDataModel> setting_agent(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 删除指定人
     */
    @FormUrlEncoded
    @POST("team/del_agent?fromApi=Android")
    Observable<NoDataModel> del_agent(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 设置财务
     */
    @FormUrlEncoded
    @POST("team/setting_financer")
    Observable<NoDataModel> setting_financer(@FieldMap Map<String, String> map);


    /**
     * 设置备注名
     */
    @FormUrlEncoded
    @POST("team/setting_note_name?fromApi=Android")
    Observable<NoDataModel> setting_note_name(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 添加成员
     */
    @FormUrlEncoded
    @POST("team/add_member?fromApi=Android")
    Observable<NoDataModel> add_member(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 删除成员
     */
    @FormUrlEncoded
    @POST("team/del_member?fromApi=Android")
    Observable<NoDataModel> del_member(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 加入团队
     */
    @FormUrlEncoded
    @POST("team/join_team?fromApi=Android")
    Observable<BaseModel<JoinTeamBean>> join_team(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 退出团队
     */
    @FormUrlEncoded
    @POST("team/leave_team?fromApi=Android")
    Observable<NoDataModel> leave_team(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 解散团队
     */
    @FormUrlEncoded
    @POST("team/dismiss_team?fromApi=Android")
    Observable<NoDataModel> dismiss_team(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 团队成员列表
     */
    @FormUrlEncoded
    @POST("team/member_list?fromApi=Android")
    Observable<BaseModel<MannagerContactListBean>> member_list(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 获取成员用户详情信息
     */
    @FormUrlEncoded
    @POST("team/team_user_info?fromApi=Android")
    Observable<BaseModel<MemberInfoBean>> team_user_info(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 获取成员列表
     */
    @FormUrlEncoded
    @POST("team/member_list?fromApi=Android")
    Observable<BaseModel<ContactsBean>> getMemberList(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 获取报价列表
     */
    @FormUrlEncoded
    @POST("customer/getQuotationList?fromApi=Android")
    Observable<BaseModel<List<QuotationBean>>> getQuotationList(@FieldMap Map<String, Object> map, @Query("version") String version);

    /**
     * 编辑报价
     */
    @FormUrlEncoded
    @POST("customer/editQuotation?fromApi=Android")
    Observable<NoDataModel> editQuotation(@FieldMap Map<String, String> map, @Query("version") String version);

    //************************************ 拜访计划 ************************************

    /**
     * 创建拜访相关任务
     */
    @FormUrlEncoded
    @POST("develop/create_develop?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> create_develop(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 创建拜访相关任务
     */
    @FormUrlEncoded
    @POST("sample/create_sample?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> create_sample(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 创建拜访相关任务
     */
    @FormUrlEncoded
    @POST("order/create_order?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> create_order(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 创建拜访相关任务
     */
    @FormUrlEncoded
    @POST("proofing/create_proofing?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> create_proofing(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 创建拜访相关任务
     */
    @FormUrlEncoded
    @POST("complain/create_complain?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> create_complain(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改拜访相关任务
     */
    @FormUrlEncoded
    @POST("develop/modify_develop?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> modify_develop(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改拜访相关任务
     */
    @FormUrlEncoded
    @POST("sample/modify_sample?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> modify_sample(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改拜访相关任务
     */
    @FormUrlEncoded
    @POST("order/modify_order?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> modify_order(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改拜访相关任务
     */
    @FormUrlEncoded
    @POST("proofing/modify_proofing?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> modify_proofing(@FieldMap Map<String, String> map, @Query("version") String version);


    /**
     * 修改拜访相关任务
     */
    @FormUrlEncoded
    @POST("complain/modify_complain?fromApi=Android")
    Observable<BaseModel<SampleTaskBean>> modify_complain(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * Posts to order/customOrderDeliver with no fromApi flag in the path and no version parameter,
     * and converts the reply's data to SendBean. Values in the Object map become form text through
     * Retrofit's string conversion, which by default is toString(), so an Integer 3 is sent as
     * "3".
     */
    @FormUrlEncoded
    @POST("order/customOrderDeliver")
    Observable<BaseModel<SendBean>> outOrderProduct(@FieldMap Map<String, Object> map);

    /**
     * In the analysis group, only this method adds the version query. The path has no "?", so a
     * version v makes the URL customerAnalysis/getCustomerAnalysisTable?version=v, and a null
     * version leaves the query off. The reply is a single ClientDataBean.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getCustomerAnalysisTable")
    Observable<BaseModel<ClientDataBean>> getClientData(@FieldMap Map<String, Object> map, @Query("version") String version);

    /**
     * Reads customerAnalysis/getOldCustomerList as a list of ClientDetailsBean. Many detail lists
     * below share this element type, so changing that bean's fields changes how every one of those
     * replies is parsed.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getOldCustomerList")
    Observable<BaseModel<List<ClientDetailsBean>>> getOldClientNum(@FieldMap Map<String, Object> map);

    /**
     * Targets customerAnalysis/getNewCustomerList, which is a different route from
     * getNewCustomerAddedList on getYearAddClient. The reply is parsed as a ClientDetailsBean
     * list, and the fields sent are whatever the caller put in the map.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getNewCustomerList")
    Observable<BaseModel<List<ClientDetailsBean>>> getNewClientNum(@FieldMap Map<String, Object> map);

    /**
     * Maps to customerAnalysis/getStopSoldCustomerList. The method name does not match the route,
     * so the path string, not the name, decides which server list is returned.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getStopSoldCustomerList")
    Observable<BaseModel<List<ClientDetailsBean>>> getLossClient(@FieldMap Map<String, Object> map);

    /**
     * Maps to customerAnalysis/getOnceSoldCustomerList and reads a ClientDetailsBean list. No
     * version is sent, so the server receives only the caller's form fields.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getOnceSoldCustomerList")
    Observable<BaseModel<List<ClientDetailsBean>>> getOneClientList(@FieldMap Map<String, Object> map);

    /**
     * Maps to customerAnalysis/getRepeatedSoldCustomerList. It has the same request and reply
     * shape as its neighbours, so only the path separates it from them.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getRepeatedSoldCustomerList")
    Observable<BaseModel<List<ClientDetailsBean>>> getRepeatedClient(@FieldMap Map<String, Object> map);

    /**
     * Maps to customerAnalysis/getNeverSoldCustomerList. The reply is converted to
     * List<ClientDetailsBean>, and an empty list in the data converts to an empty Java list, not
     * null.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getNeverSoldCustomerList")
    Observable<BaseModel<List<ClientDetailsBean>>> getNeverClientList(@FieldMap Map<String, Object> map);

    /**
     * Posts to customerAnalysis/getNewCustomerAddedList. This is separate from getNewCustomerList,
     * used by getNewClientNum, although both declare the same list type.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getNewCustomerAddedList")
    Observable<BaseModel<List<ClientDetailsBean>>> getYearAddClient(@FieldMap Map<String, Object> map);

    /**
     * Posts to customerAnalysis/getNewCustomerRevenueDetailedList and reads revenue detail rows as
     * ClientDetailsBean. It pairs with the old-customer revenue list declared next.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getNewCustomerRevenueDetailedList")
    Observable<BaseModel<List<ClientDetailsBean>>> getLashMonthClientMoney(@FieldMap Map<String, Object> map);

    /**
     * Posts to customerAnalysis/getOldCustomerRevenueDetailedList. Its signature is the same as
     * the new-customer revenue call, so swapping the two paths would compile without error and
     * silently swap the data.
     */
    @FormUrlEncoded
    @POST("customerAnalysis/getOldCustomerRevenueDetailedList")
    Observable<BaseModel<List<ClientDetailsBean>>> getLashMonthOldClientMoney(@FieldMap Map<String, Object> map);

    /**
     * Reads the order analysis summary from orderAnalysis/getOrderAnalysisTable as one
     * OrderDataBean. Unlike getClientData, it takes no version argument.
     */
    @FormUrlEncoded
    @POST("orderAnalysis/getOrderAnalysisTable")
    Observable<BaseModel<OrderDataBean>> getOrderData(@FieldMap Map<String, Object> map);

    /**
     * Maps to orderAnalysis/getNewOrderList and converts each entry to ClientDetailsBean, reusing
     * the customer detail type for order rows.
     */
    @FormUrlEncoded
    @POST("orderAnalysis/getNewOrderList")
    Observable<BaseModel<List<ClientDetailsBean>>> getNewOrderNum(@FieldMap Map<String, Object> map);

    /**
     * Maps to orderAnalysis/getOnceOrderList. The field map is sent unchanged as the form body;
     * for example, {"page":1} becomes page=1.
     */
    @FormUrlEncoded
    @POST("orderAnalysis/getOnceOrderList")
    Observable<BaseModel<List<ClientDetailsBean>>> getOneOrder(@FieldMap Map<String, Object> map);

    /**
     * Maps to orderAnalysis/getRepeatedOrderList. Field order in the body follows the map's
     * iteration order, which for a HashMap is unspecified.
     */
    @FormUrlEncoded
    @POST("orderAnalysis/getRepeatedOrderList")
    Observable<BaseModel<List<ClientDetailsBean>>> getContinuedOrderNum(@FieldMap Map<String, Object> map);

    /**
     * Maps to orderAnalysis/getLostOrderList and reads a ClientDetailsBean list, with no fromApi
     * flag and no version.
     */
    @FormUrlEncoded
    @POST("orderAnalysis/getLostOrderList")
    Observable<BaseModel<List<ClientDetailsBean>>> getLostOrder(@FieldMap Map<String, Object> map);

    /**
     * Maps to orderAnalysis/getNewOrderRevenueDetailedList, the order-side counterpart of the
     * customer revenue detail calls above.
     */
    @FormUrlEncoded
    @POST("orderAnalysis/getNewOrderRevenueDetailedList")
    Observable<BaseModel<List<ClientDetailsBean>>> getNewOrderMoney(@FieldMap Map<String, Object> map);

    /**
     * Maps to orderAnalysis/getRevenueLastMonthDetailedList. The route covers last-month revenue
     * rows, parsed as ClientDetailsBean.
     */
    @FormUrlEncoded
    @POST("orderAnalysis/getRevenueLastMonthDetailedList")
    Observable<BaseModel<List<ClientDetailsBean>>> getOrderLashMonthMoney(@FieldMap Map<String, Object> map);

    /**
     * Reads the visit analysis summary from visitAnalysis/getVisitAnalysisTable as a single
     * VisitDataBean object, not a list.
     */
    @FormUrlEncoded
    @POST("visitAnalysis/getVisitAnalysisTable")
    Observable<BaseModel<VisitDataBean>> getVisitData(@FieldMap Map<String, Object> map);

    /**
     * Maps to visitAnalysis/getVisitTotalList. The period is whatever the caller's map specifies;
     * nothing here adds a date field.
     */
    @FormUrlEncoded
    @POST("visitAnalysis/getVisitTotalList")
    Observable<BaseModel<List<ClientDetailsBean>>> getYearVisitNum(@FieldMap Map<String, Object> map);

    /**
     * Maps to visitAnalysis/getVisitList, a different route from getVisitTotalList, with the same
     * ClientDetailsBean list reply.
     */
    @FormUrlEncoded
    @POST("visitAnalysis/getVisitList")
    Observable<BaseModel<List<ClientDetailsBean>>> getLastMonthVisitNum(@FieldMap Map<String, Object> map);

    /**
     * Maps to visitAnalysis/getVisitOverTimeCustomerList and reads the customers returned by that
     * route as ClientDetailsBean rows.
     */
    @FormUrlEncoded
    @POST("visitAnalysis/getVisitOverTimeCustomerList")
    Observable<BaseModel<List<ClientDetailsBean>>> getLongTimeNoVisitClient(@FieldMap Map<String, Object> map);

    /**
     * Maps to sampleAnalysis/getSampleTotalList. The summary for this group comes from
     * getSampleData on sampleAnalysis/getSampleAnalysisTable.
     */
    @FormUrlEncoded
    @POST("sampleAnalysis/getSampleTotalList")
    Observable<BaseModel<List<ClientDetailsBean>>> yearSampleNum(@FieldMap Map<String, Object> map);

    /**
     * Maps to sampleAnalysis/getSampleTurnoverList, a ClientDetailsBean list of the same shape as
     * the other detail lists.
     */
    @FormUrlEncoded
    @POST("sampleAnalysis/getSampleTurnoverList")
    Observable<BaseModel<List<ClientDetailsBean>>> alreadySampleNum(@FieldMap Map<String, Object> map);

    /**
     * Maps to sampleAnalysis/getSampleNotTurnoverList, the complement route to
     * getSampleTurnoverList.
     */
    @FormUrlEncoded
    @POST("sampleAnalysis/getSampleNotTurnoverList")
    Observable<BaseModel<List<ClientDetailsBean>>> noSampleNum(@FieldMap Map<String, Object> map);

    /**
     * Although it is declared among the sample calls, this posts to
     * orderAnalysis/getOrderTotalList, so it belongs to the order analysis routes.
     */
    @FormUrlEncoded
    @POST("orderAnalysis/getOrderTotalList")
    Observable<BaseModel<List<ClientDetailsBean>>> getAlreadyOrderNum(@FieldMap Map<String, Object> map);

    /**
     * Reads the product analysis summary from productAnalysis/getProductAnalysisTable as one
     * ProductDataBean.
     */
    @FormUrlEncoded
    @POST("productAnalysis/getProductAnalysisTable")
    Observable<BaseModel<ProductDataBean>> getProductData(@FieldMap Map<String, Object> map);

    /**
     * Posts to productAnalysis/getProductDetailTable and converts the data into a single
     * ProductDetailsBean, not a list, so the server must return an object there.
     */
    @FormUrlEncoded
    @POST("productAnalysis/getProductDetailTable")
    Observable<BaseModel<ProductDetailsBean>> productDetails(@FieldMap Map<String, Object> map);

    /**
     * Reads sampleAnalysis/getSampleAnalysisTable as one SampleDataBean, the summary behind the
     * sample detail lists above.
     */
    @FormUrlEncoded
    @POST("sampleAnalysis/getSampleAnalysisTable")
    Observable<BaseModel<SampleDataBean>> getSampleData(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/stockInAndOut and reads a StockInOutBean list. The same route handles both
     * directions, so the caller's map must carry whatever field distinguishes in from out.
     */
    @FormUrlEncoded
    @POST("stock/stockInAndOut")
    Observable<BaseModel<List<StockInOutBean>>> createInOrder(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/queryStockGoodsName and converts the data to List<RuKuDialogBean>. queryStock
     * uses the same route but declares String, so the declared type alone picks the conversion.
     */
    @FormUrlEncoded
    @POST("stock/queryStockGoodsName")
    Observable<BaseModel<List<RuKuDialogBean>>> orderQueryStockGoods(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/deleteStock; the data is declared as String, so only a textual payload
     * converts cleanly into BaseModel<String>.
     */
    @FormUrlEncoded
    @POST("stock/deleteStock")
    Observable<BaseModel<String>> deleteStock(@FieldMap Map<String, Object> map);

    /**
     * Reads stock/getStock as List<UpdateCreateStockBean>. getKuCunTable posts to the same route
     * but converts it to KuCunBean rows instead.
     */
    @FormUrlEncoded
    @POST("stock/getStock")
    Observable<BaseModel<List<UpdateCreateStockBean>>> getStock(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/queryStockGoodsDetail for one StockDetailsBean. This is a different route
     * from stock/getStockDetail, which goodsStockDetails uses.
     */
    @FormUrlEncoded
    @POST("stock/queryStockGoodsDetail")
    Observable<BaseModel<StockDetailsBean>> queryStockDetails(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/editStock and reads back a KuCunBean list, the same element type
     * getKuCunTable reads.
     */
    @FormUrlEncoded
    @POST("stock/editStock")
    Observable<BaseModel<List<KuCunBean>>> editStock(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/queryBaseMaterialList with the data declared as String; getBaseMaterial uses
     * the separate stock/getBaseMaterial route.
     */
    @FormUrlEncoded
    @POST("stock/queryBaseMaterialList")
    Observable<BaseModel<String>> cailiaoQuery(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/getCreateStock and converts the data to one CreateStockBean.
     */
    @FormUrlEncoded
    @POST("stock/getCreateStock")
    Observable<BaseModel<CreateStockBean>> getCreateStock(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/setupLoanInHome; the reply's data is declared as String.
     */
    @FormUrlEncoded
    @POST("loan/setupLoanInHome")
    Observable<BaseModel<String>> yingShouSetting(@FieldMap Map<String, Object> map);

    /**
     * Reads loan/getLoanInManageList as YingShouBean; yingfuData reads loan/getLoanOutManageList
     * into the same type, so both routes must share that shape.
     */
    @FormUrlEncoded
    @POST("loan/getLoanInManageList")
    Observable<BaseModel<YingShouBean>> yingshouData(@FieldMap Map<String, Object> map);

    /**
     * Reads loan/getLoanInManageHistoryList as List<YiShouBean>; yifuData uses the same element
     * type for the out-side history.
     */
    @FormUrlEncoded
    @POST("loan/getLoanInManageHistoryList")
    Observable<BaseModel<List<YiShouBean>>> yishouData(@FieldMap Map<String, Object> map);

    /**
     * Mirrors yingshouData on loan/getLoanOutManageList and converts to YingShouBean.
     */
    @FormUrlEncoded
    @POST("loan/getLoanOutManageList")
    Observable<BaseModel<YingShouBean>> yingfuData(@FieldMap Map<String, Object> map);

    /**
     * Reads loan/getLoanOutManageListHistory as a YiShouBean list. The route ends in
     * "ListHistory", while its in-side counterpart is getLoanInManageHistoryList, so the two paths
     * are not built the same way.
     */
    @FormUrlEncoded
    @POST("loan/getLoanOutManageListHistory")
    Observable<BaseModel<List<YiShouBean>>> yifuData(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/getLoanInDetial and reads a CollectDetailsBean list. Retrofit sends the path
     * string exactly as written.
     */
    @FormUrlEncoded
    @POST("loan/getLoanInDetial")
    Observable<BaseModel<List<CollectDetailsBean>>> collectDetails(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/getLoanInList and converts the data to one CollectBean object.
     */
    @FormUrlEncoded
    @POST("loan/getLoanInList")
    Observable<BaseModel<CollectBean>> collectData(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/editLoanIn with the data declared as String. upDateFaPiao is the
     * loan/editLoanOut counterpart.
     */
    @FormUrlEncoded
    @POST("loan/editLoanIn")
    Observable<BaseModel<String>> fapiao(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/createLoanIn and reads a String payload; createYingFu covers
     * loan/createLoanOut.
     */
    @FormUrlEncoded
    @POST("loan/createLoanIn")
    Observable<BaseModel<String>> createYiShou(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/createLoanOut, with the same signature as createYiShou, so only the path
     * separates the two.
     */
    @FormUrlEncoded
    @POST("loan/createLoanOut")
    Observable<BaseModel<String>> createYingFu(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/editLoanOut and reads a String payload.
     */
    @FormUrlEncoded
    @POST("loan/editLoanOut")
    Observable<BaseModel<String>> upDateFaPiao(@FieldMap Map<String, Object> map);

    /**
     * Reads loan/getLoanOutManageDetail as YingShouDetailsBean, the same type yingshouDetails uses
     * for loan/getLoanInManageDetail.
     */
    @FormUrlEncoded
    @POST("loan/getLoanOutManageDetail")
    Observable<BaseModel<YingShouDetailsBean>> yingfuDetails(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/recieveLoanIn with a String payload. The route is spelled recieve, and the
     * string is sent as is.
     */
    @FormUrlEncoded
    @POST("loan/recieveLoanIn")
    Observable<BaseModel<String>> shouKuan(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/getLoanHomePage and converts the data to one HuoKuanBean.
     */
    @FormUrlEncoded
    @POST("loan/getLoanHomePage")
    Observable<BaseModel<HuoKuanBean>> huokuanData(@FieldMap Map<String, Object> map);

    /**
     * Reads loan/getLoanInManageDetail as YingShouDetailsBean, the in-side counterpart of
     * yingfuDetails.
     */
    @FormUrlEncoded
    @POST("loan/getLoanInManageDetail")
    Observable<BaseModel<YingShouDetailsBean>> yingshouDetails(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/dismissLoanIn with a String payload. chexiaoyingshou declares the same route
     * and type, so the two calls send identical requests for identical maps.
     */
    @FormUrlEncoded
    @POST("loan/dismissLoanIn")
    Observable<BaseModel<String>> zheRangShouKuan(@FieldMap Map<String, Object> map);

    /**
     * Posts to loan/payLoanOut and reads a String payload.
     */
    @FormUrlEncoded
    @POST("loan/payLoanOut")
    Observable<BaseModel<String>> fukuan(@FieldMap Map<String, Object> map);

    /**
     * Same route and reply type as zheRangShouKuan, loan/dismissLoanIn. Any difference between the
     * two lies only in what each caller puts in the map.
     */
    @FormUrlEncoded
    @POST("loan/dismissLoanIn")
    Observable<BaseModel<String>> chexiaoyingshou(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/getBaseMaterial and declares the data as String.
     */
    @FormUrlEncoded
    @POST("stock/getBaseMaterial")
    Observable<BaseModel<String>> getBaseMaterial(@FieldMap Map<String, Object> map);

    /**
     * Reads stock/getStock as a KuCunBean list. getStock posts to this same route, so both bean
     * types must fit whatever that route returns.
     */
    @FormUrlEncoded
    @POST("stock/getStock")
    Observable<BaseModel<List<KuCunBean>>> getKuCunTable(@FieldMap Map<String, Object> map);


    /**
     * Same route as orderQueryStockGoods, stock/queryStockGoodsName, but it declares String, so
     * the converter targets a string instead of RuKuDialogBean rows.
     */
    @FormUrlEncoded
    @POST("stock/queryStockGoodsName")
    Observable<BaseModel<String>> queryStock(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/getStockHistoryList and reads a ChangeHistoryBean list.
     */
    @FormUrlEncoded
    @POST("stock/getStockHistoryList")
    Observable<BaseModel<List<ChangeHistoryBean>>> lookStockHistoryList(@FieldMap Map<String, Object> map);

    /**
     * Posts to excel/getStockTemplate; the data is declared as String and comes through the normal
     * BaseModel conversion, not as a raw file body.
     */
    @FormUrlEncoded
    @POST("excel/getStockTemplate")
    Observable<BaseModel<String>> getExcel(@FieldMap Map<String, Object> map);

    /**
     * Posts to excel/exportStockExcel and, like getExcel, reads the data as a String inside
     * BaseModel.
     */
    @FormUrlEncoded
    @POST("excel/exportStockExcel")
    Observable<BaseModel<String>> getCangkuExcel(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/cancelStockDetail and converts the data to one CancelStockBean.
     */
    @FormUrlEncoded
    @POST("stock/cancelStockDetail")
    Observable<BaseModel<CancelStockBean>> cancelStockDetails(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/getStockList and reads a CangKuDetailsBean list.
     */
    @FormUrlEncoded
    @POST("stock/getStockList")
    Observable<BaseModel<List<CangKuDetailsBean>>> stockList(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/createStock and reads back one CreateKuBean.
     */
    @FormUrlEncoded
    @POST("stock/createStock")
    Observable<BaseModel<CreateKuBean>> createStock(@FieldMap Map<String, Object> map);


    /**
     * Reads supplier/supplier_list as a list of GongYingShangBean.SupplierListBean, with an Object
     * map and no version. supplier_list posts to the same route but converts to
     * GongYingSearchBean.
     */
    @FormUrlEncoded
    @POST("supplier/supplier_list")
    Observable<BaseModel<List<GongYingShangBean.SupplierListBean>>> list(@FieldMap Map<String, Object> map);

    /**
     * Posts to supplier/get_supplier_search and reads a GongYingSearchBean list, the same element
     * type supplier_list uses.
     */
    @FormUrlEncoded
    @POST("supplier/get_supplier_search")
    Observable<BaseModel<List<GongYingSearchBean>>> gongYingSearch(@FieldMap Map<String, Object> map);

    /**
     * Posts to supplier/add_supplier with a String map and the version query, and replies as
     * NoDataModel. Since the path has no "?", version v gives supplier/add_supplier?version=v.
     */
    @FormUrlEncoded
    @POST("supplier/add_supplier")
    Observable<NoDataModel> add_gongyingshang(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * Same route as list, supplier/supplier_list, but it takes a String map plus version and
     * converts the data to GongYingSearchBean rows.
     */
    @FormUrlEncoded
    @POST("supplier/supplier_list")
    Observable<BaseModel<List<GongYingSearchBean>>> supplier_list(@FieldMap Map<String, String> map, @Query("version") String version);

    /**
     * Posts to supplier/supplier_task_chartlog and converts the data to GongYingTaskBean, while
     * the task and customer chart logs above use TaskChartLogBean.
     */
    @FormUrlEncoded
    @POST("supplier/supplier_task_chartlog")
    Observable<BaseModel<GongYingTaskBean>> gongYingTask(@FieldMap Map<String, Object> map);

    /**
     * Posts to supplier/supplier_detail and reads one GongYingShangDetailsBean.
     */
    @FormUrlEncoded
    @POST("supplier/supplier_detail")
    Observable<BaseModel<GongYingShangDetailsBean>> gongYingShangDetails(@FieldMap Map<String, Object> map);

    /**
     * Posts to supplier/delete_supplier with the data declared as String.
     */
    @FormUrlEncoded
    @POST("supplier/delete_supplier")
    Observable<BaseModel<String>> deleteGongYingShang(@FieldMap Map<String, Object> map);

    /**
     * Posts to supplier/modify_supplier with the version query and an Object map, whereas
     * add_gongyingshang takes String values; Object values go through Retrofit's string
     * conversion.
     */
    @FormUrlEncoded
    @POST("supplier/modify_supplier")
    Observable<NoDataModel> bianji_gongyingshang(@FieldMap Map<String, Object> map, @Query("version") String version);


    /**
     * Same history_task_list route as history_task_list above and the same HistoryTaskBean reply,
     * but without the fromApi flag or version, and with an Object map.
     */
    @FormUrlEncoded
    @POST("task/history_task_list")
    Observable<BaseModel<HistoryTaskBean>> taskData(@FieldMap Map<String, Object> map);

    /**
     * Posts to team/query_duty_user_list and reads a RoleBean list.
     */
    @FormUrlEncoded
    @POST("team/query_duty_user_list")
    Observable<BaseModel<List<RoleBean>>> getTeamRole(@FieldMap Map<String, Object> map);

    /**
     * Posts to stock/getStockDetail and converts the data to one GoodsDetailsBean. This is a
     * different route from queryStockDetails, which uses stock/queryStockGoodsDetail.
     */
    @FormUrlEncoded
    @POST("stock/getStockDetail")
    Observable<BaseModel<GoodsDetailsBean>> goodsStockDetails(@FieldMap Map<String, Object> map);
}
