/*
 * Holds request endpoints: relative paths meant to follow API_BASE_URL, plus absolute WeChat OAuth
 * and power-lookup URLs. The fields are static but not final, so they can be reassigned at run
 * time.
 */
package com.selletec.xhhelper.common;

public class ApiConstant {
    public static String API_BASE_URL = "https://api.helper.example/api/";
    public static String LOGIN = "user/login";
    public static String WX_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static String WX_USERINFO = "https://api.weixin.qq.com/sns/userinfo";

    public static String CAR_POWER_INFO = "http://power.example/placePower/getpowerByNO.do";
    public static String RECOMMEND = "/user/recommend";
    public static String GETAGREEMENT = "/user/getAgreement";
}
