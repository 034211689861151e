/*
 * Gathers the shared string keys, bus event names, status codes and request-field names, plus
 * static helpers that read and write the logged-in user's fields in the default SPUtils
 * preferences. saveUser writes the session after login and marks IS_LOGIN true. saveRegister
 * writes the same fields except team_role and the login flag, and logout blanks the session
 * fields. The getters read the same literal keys the savers write, so renaming a key means
 * changing both sides.
 */
package com.selletec.xhhelper.common;

import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.module.bean.RegistBean;

public class AppConst {


    public static final String VIEWPAGER_NEXT = "viewpager_next";
    public static final String HISTORY = "HISTORY";
    public static final String UPDATE_TOKEN = "UPDATE_TOKEN";//刷新token
    public static final String SP_STRING = "sp_string";
    /**
     * Preference key that matches the literal "token" HttpClientManager's request interceptor
     * reads to fill the token header.
     */
    public static final String SP_TOKEN = "token";
    /**
     * The status codes that RxObserver and the models check before posting LOGOUT_BUS.
     */
    public static final int TOKEN_FAILURE = 10013;//token失效
    public static final int LOGOUT = 10012;//token失效
    /**
     * Bus event tag; subscribers must register under this exact string to receive token-expiry
     * posts.
     */
    public static final String LOGOUT_BUS = "LOGOUT";//token失效

    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";


    /**
     * Boolean preference key: saveUser sets it true and logout sets it false, while saveRegister
     * leaves it unchanged.
     */
    public static final String IS_LOGIN = "isLogin";

    public static final String modId1 = "modId1";

    public static final String realName = "realName";
    public static final String modId4 = "modId4";
    public static final String modId5 = "modId5";
    public static final String firstShow = "firstShow";
    public static final String CLIENT_PERMISS_LIST_BUS = "Client_permiss_list";

    public static final int refresh_time = 200;


    /**
     * Request parameter names whose string values equal their field names, except add_member (1)
     * and add_contact (2), which are int codes rather than keys.
     */
    public static final class Keys {
        public static final String account_cancellation = "account_cancellation";
        public static final String user_id = "user_id";
        public static final String member_id = "member_id";
        public static final String status = "status";
        public static final String value = "value";
        public static final String phone = "phone";
        public static final String save_type = "save_type";
        public static final String task_module = "task_module";
        public static final String order_name = "order_name";
        public static final String duty_user = "duty_user";
        public static final String collaborators = "collaborators";
        public static final String customer = "customer";
        public static final String describe = "describe";
        public static final String order_num = "order_num";
        public static final String delivery_time = "delivery_time";
        public static final String sample_name = "sample_name";
        public static final String sample_num = "sample_num";
        public static final String sample_price = "sample_price";
        public static final String tab = "tab";
        public static final String content = "content";
        public static final String add_time = "add_time";
        public static final String complain_num = "complain_num";
        public static final String complain_name = "complain_name";

        public static final String is_open = "is_open";
        public static final String customer_id = "customer_id";
        public static final String num = "num";
        public static final String start_time = "start_time";
        public static final String end_time = "end_time";
        public static final String content_ext = "content_ext";
        public static final String task_id = "task_id";
        public static final String images_json = "images_json";
        public static final String stuff_json = "stuff_json";
        public static final String chart_id = "chart_id";
        public static final String addressee = "addressee";
        public static final String address = "address";
        public static final String send_ordernum = "send_ordernum";
        public static final String page = "page";
        public static final String chart_content = "chart_content";
        public static final String change_push_setting = "change_push_setting";
        public static final String title = "title";
        public static final String type = "type";

        public static final int add_member = 1;
        public static final String stuff_name = "stuff_name";
        public static final int add_contact = 2;
        public static final String push_message = "push_message";
        public static final String remind_tips = "remind_tips";

        public static final String mod_id = "mod_id";
        public static final String send_type = "send_type";
        public static final String tab_mannager = "tab_mannager";
        public static final String proofing_num = "proofing_num";
        public static final String customer_name = "customer_name";
    }


    /**
     * Writes sign, user_id, phone, role and team_role, then marks the user logged in; each put
     * overwrites whatever was stored under that key before.
     */
    public static void saveUser(RegistBean bean) {
        SPUtils.getInstance().put("sign", bean.sign);
        SPUtils.getInstance().put("user_id", bean.user_id);
        SPUtils.getInstance().put("phone", bean.phone);
        SPUtils.getInstance().put("role", bean.role);
        SPUtils.getInstance().put("team_role", bean.team_role);
        SPUtils.getInstance().put(IS_LOGIN, true);
    }

    /**
     * Makes the same writes as saveUser minus team_role and IS_LOGIN, so after registration alone
     * the login flag keeps its earlier value.
     */
    public static void saveRegister(RegistBean bean) {
        SPUtils.getInstance().put("sign", bean.sign);
        SPUtils.getInstance().put("user_id", bean.user_id);
        SPUtils.getInstance().put("phone", bean.phone);
        SPUtils.getInstance().put("role", bean.role);
    }

    /**
     * Writes the same key as setTeamRole; both overwrite the team_role that saveUser stored.
     */
    public static void saveTeamRole(String team_role) {
        SPUtils.getInstance().put("team_role", team_role);
    }

    /**
     * Returns what saveUser or saveRegister last stored, or an empty string once logout has run.
     */
    public static String getUserId() {
        return SPUtils.getInstance().getString("user_id");
    }

    public static String getPhone() {
        return SPUtils.getInstance().getString("phone");
    }

    public static String getSign() {
        return SPUtils.getInstance().getString("sign");
    }

    public static String getRoleType() {
        return SPUtils.getInstance().getString("role");
    }

    /**
     * logout does not clear this key, so it can still return the previous user's team role until
     * saveUser or saveTeamRole overwrites it.
     */
    public static String getTeamRole() {
        return SPUtils.getInstance().getString("team_role");
    }

    public static void setTeamRole(String team_role) {
        SPUtils.getInstance().put("team_role", team_role);
    }


    /**
     * Blanks sign, user_id, role and push_token and clears IS_LOGIN; phone and team_role are kept,
     * so getPhone still returns the last number.
     */
    public static void logout() {
        SPUtils.getInstance().put("sign", "");
        SPUtils.getInstance().put("user_id", "");
        SPUtils.getInstance().put("role", "");
        SPUtils.getInstance().put("push_token", "");
        SPUtils.getInstance().put(IS_LOGIN, false);
    }

    public static final String EDIT_REQUESTFOCUS = "EDIT_REQUESTFOCUS";
    public static final String APPROVAL_BUS = "APPROVAL";

    public static final String KEYSHOWHIDE = "KEYSHOWHIDE";
    public static final String keyHeight ="keyHeight";
}
