/*
 * Turns a pass-through push message string into an action. It first tries to read the string as an
 * intent URI. Only if no activity can handle that intent is the string treated as a JSON object or
 * as text starting with "command". For JSON, the "content" field is parsed as a PushBean and
 * routed to the same task, visit or approval screens as the clicked-notification flow. Exceptions
 * raised after URI parsing are caught and printed in dispatch.
 */
package com.selletec.xhhelper.push.oppo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.module.activity.ApprovalListActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.push.PushBean;
import com.selletec.xhhelper.utils.IntentUtil;
import com.google.gson.Gson;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDispatcher {
    public static void dispatch(Context context, String message) {
        // intent stays null when parseUri throws. isSupportByIntent treats null as unsupported, so
        // the string still reaches the JSON and command checks.
        Intent intent = null;

        try {
            intent = Intent.parseUri(message, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        try {
            // A resolvable intent ends handling here without starting anything. JSON is tested
            // before the "command" prefix, so a JSON object is never handled as a command.
            if (!isSupportByIntent(context, intent)) {
                if (isJson(message)) {
                    handleSptMsg(context, message);
                } else if (message.startsWith("command")) {
                    handleCustomerMsg(context, message);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleCustomerMsg(Context context, String message) {
        // 自定义结构暂不处理
    }

    /**
     * Only "content" is kept; the other fields are read and discarded. optString returns an empty
     * string for a missing key.
     */
    private static void handleSptMsg(Context context, String message) throws JSONException {
        JSONObject msgJson = new JSONObject(message);
        msgJson.optString("actionUrl");
        msgJson.optString("actionActivity");
        msgJson.optString("logoUrl");
        msgJson.optString("title");
        String content = msgJson.optString("content");
        msgJson.optJSONObject("actionParams");

        // The foreground check changes only the log text; the routing below runs in both cases.
        if (AppUtils.isApplicationInBackground(context)) {
            TestModeUtil.addLogString("应用在后台，暂时不处理透传消息");
        } else {
            TestModeUtil.addLogString("应用在前台，打开透传消息指定的网页");
        }
        //解析
        PushBean pushBean = new Gson().fromJson(content, PushBean.class);
        // Missing or empty content gives a null PushBean, so reading new_type throws; the catch in
        // dispatch absorbs this and nothing opens.
        int new_type = pushBean.new_type;//1-任务 2-审批
        // new_type 1 with mod_id "6" opens the visit detail, 1 with any other mod_id opens the
        // task detail, 2 opens the approval list, and other values do nothing.
        switch (new_type) {
            case 1:
                if ("6".equals(pushBean.mod_id)) {//已发布消息是客户拜访详情
                    Bundle bundle = new Bundle();
                    bundle.putString("id", pushBean.task_id);
                    bundle.putString("customer_id", pushBean.customer_id);
                    ActivityUtils.startActivity(bundle,VisiteDetailActivity.class);
                } else {
                    SampleTaskBean sampleTaskBean = new SampleTaskBean();
                    sampleTaskBean.setMod_id(pushBean.mod_id);
                    sampleTaskBean.setTask_id(pushBean.task_id);
                    IntentUtil.jump(TaskDetailActivity.class, sampleTaskBean, 0);
                }
                break;
            case 2:
                ActivityUtils.startActivity(ApprovalListActivity.class);
                break;
        }
    }


    /**
     * True only when at least one activity matches under MATCH_DEFAULT_ONLY. A null intent, or a
     * null or empty query result, counts as unsupported.
     */
    private static boolean isSupportByIntent(Context context, Intent intent) {

        if (intent == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos != null && resolveInfos.size() > 0;
    }

    /**
     * 检测字符串是否是json
     */
    private static boolean isJson(String content) {
        // Only a JSON object passes. A JSON array or plain text makes the JSONObject constructor
        // throw, so the method returns false.
        try {
            new JSONObject(content);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
