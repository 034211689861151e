/*
 * Receives Xiaomi push callbacks, keeps the latest registration id, topic, alias, account and
 * accept-time window in instance fields, and reacts to notifications. When a notification arrives,
 * an application-wide unread count goes up and is shown as a launcher badge. When a notification
 * is clicked, its content is parsed as a PushBean and opens a task, visit or approval screen.
 * Command results update the kept fields only when the result code is 0, taking the values from
 * the command arguments.
 */
package com.selletec.xhhelper.push.mipush;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.BaseApplication;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.activity.ApprovalListActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.push.PushBean;
import com.selletec.xhhelper.utils.IntentUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Only the callbacks below write these fields, either from a message's topic or alias or from
     * the arguments of a successful command.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v("com.selletec.xhhelper", "onReceivePassThroughMessage is called. " + message.toString());
        context.getString(R.string.recv_passthrough_message, message.getContent());
        // Topic wins: the alias is kept only when the message has no topic, so a message with both
        // updates mTopic alone. The click and arrival callbacks use the same rule.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v("com.selletec.xhhelper", "onNotificationMessageClicked is called. " + message.toString());
        context.getString(R.string.click_notification_message, message.getContent());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        //跳转
        String content = message.getContent();
        // Content must be a JSON object matching PushBean, otherwise nothing is opened.
        PushBean pushBean;
        // Malformed text throws a JsonSyntaxException, which is a JsonParseException subtype and
        // is caught here. Null or empty content makes Gson return null instead, and the null check
        // below catches that.
        try {
            pushBean = new Gson().fromJson(content, PushBean.class);
        } catch (JsonParseException e) {
            return;
        }
        if (pushBean == null) {
            return;
        }
        int new_type = pushBean.new_type;//1-任务 2-审批
        // Routing example: new_type 1 with mod_id "6" opens the visit detail, passing task_id as
        // "id". new_type 1 with any other mod_id, null included, opens the task detail. new_type 2
        // opens the approval list. Any other new_type opens nothing.
        switch (new_type) {
            case 1:
                if ("6".equals(pushBean.mod_id)) {//已发布消息是客户拜访详情
                    Bundle bundle = new Bundle();
                    bundle.putString("id", pushBean.task_id);
                    bundle.putString("customer_id", pushBean.customer_id);
                    ActivityUtils.startActivity(bundle, VisiteDetailActivity.class);
                } else {
                    // Only mod_id and task_id go into the bean given to IntentUtil.jump;
                    // customer_id is used only by the visit screen branch.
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
     * Each arrival pre-increments the shared BaseApplication.UNREDMSGNUM before applying it as the
     * badge, so a count of 0 shows a badge of 1. Nothing in this class lowers the count.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v("com.selletec.xhhelper", "onNotificationMessageArrived is called. " + message.toString());
        context.getString(R.string.arrive_notification_message, message.getContent());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        //角标+1
        ShortcutBadger.applyCount(context, ++BaseApplication.UNREDMSGNUM);
    }

    /**
     * Maps each command to the field it sets on success (result code 0). register sets mRegId, the
     * alias commands set mAlias, the account commands set mAccount, the topic commands set mTopic,
     * and accept-time sets mStartTime and mEndTime. A failure leaves every field unchanged and
     * only formats the reason into a string.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v("com.selletec.xhhelper", "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are read by position and become null when the list is missing or too short, so
        // a success with no arguments stores null in the target field.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);
            } else {
                context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                context.getString(R.string.set_alias_success, mAlias);
            } else {
                context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                context.getString(R.string.unset_alias_success, mAlias);
            } else {
                context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.set_account_success, mAccount);
            } else {
                context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.unset_account_success, mAccount);
            } else {
                context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            // accept-time is the only command that reads two arguments. With a two-item list, item
            // 0 becomes the start and item 1 the end. With a one-item list, mEndTime is set to
            // null.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // An unrecognised command changes no field.
            message.getReason();
        }
    }

    /**
     * Applies the same rule as the register branch of onCommandResult: result code 0 stores the
     * first argument as mRegId, and any other command only has its reason read.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v("com.selletec.xhhelper", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);
            } else {
                context.getString(R.string.register_fail);
            }
        } else {
            message.getReason();
        }
    }

}
