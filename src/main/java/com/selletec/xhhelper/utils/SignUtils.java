/*
 * Builds a signature from string parameters: keys are sorted, joined as key=value pairs separated
 * by &, and the resulting bytes are digested with MD5Helper and upper-cased.
 */
package com.selletec.xhhelper.utils;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    /**
     * 获取签名
     *
     * @param PackageObject 参数
     * @return sign
     */
    public static String getAppSign(Map<String, String> PackageObject) {
        String sign = genPackageSign(PackageObject);
        return sign;
    }

    private static String genPackageSign(Map<String, String> packageParams) {
        StringBuilder sb = new StringBuilder();
        List<String> packageParamsList = new ArrayList(packageParams.keySet());
        // Natural String order is case-sensitive, so uppercase keys sort first; {b=2, a=1} becomes
        // a=1&b=2.
        Collections.sort(packageParamsList);
        for (int i = 0; i < packageParamsList.size(); i++) {
            // & goes only between pairs; an empty map gives an empty string, and a null value is
            // appended as the text null.
            if(i!=packageParamsList.size()-1){
                sb.append(packageParamsList.get(i)).append('=').append(packageParams.get(packageParamsList.get(i))).append('&');
            }else {
                sb.append(packageParamsList.get(i)).append('=').append(packageParams.get(packageParamsList.get(i)));
            }
        }
        LogUtils.e("sign","sb == "+sb.toString());
        // getBytes uses the platform's default charset.
        String sign = MD5Helper.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return sign;
    }

}
