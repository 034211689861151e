/*
 * Receives deep-link intents from tapped push messages and reads new_type, mod_id, task_id and
 * customer_id from the URI query. It then starts MainActivity with those values in a Bundle. Both
 * onCreate and onNewIntent route through getIntentData, so a reused instance handles each new
 * link.
 */
package com.selletec.xhhelper.push.huaweipush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.MainActivity;
import com.selletec.xhhelper.R;

public class DeeplinkActivity extends Activity {
    private static final String TAG = "PushDemoLog";

    /**
     * 点击含Deeplink协议的消息在跳转到此界面，获取传递到app的参数
     * @param savedInstanceState 保存实例的bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        // 解析intent传递的参数
        getIntentData(getIntent());
    }

    /**
     * 解析Intent传递的参数
     * @param intent intent携带获取的参数
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            try {
                // 获取Intent携带的数据
                Uri data = intent.getData();
                // An intent without a data URI is logged and ignored, so MainActivity is not
                // started.
                if (data == null) {
                    Log.e(TAG, "getData null");
                    return;
                }
                // 获取消息中的自定义参数
                String new_type=data.getQueryParameter("new_type");
                String mod_id=data.getQueryParameter("mod_id");
                String task_id=data.getQueryParameter("task_id");
                String customer_id=data.getQueryParameter("customer_id");
                // 把参数交给主界面处理
                Bundle bundle=new Bundle();
                bundle.putString("new_type",new_type);
                bundle.putString("mod_id",mod_id);
                bundle.putString("task_id",task_id);
                bundle.putString("customer_id",customer_id);
                ActivityUtils.startActivity(bundle,MainActivity.class);
            } catch (NullPointerException e) {
                Log.e(TAG, "NullPointer," + e);
            } catch (NumberFormatException e) {
                Log.e(TAG, "NumberFormatException," + e);
            } catch (UnsupportedOperationException e) {
                Log.e(TAG, "UnsupportedOperationException," + e);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() would still return the original intent here, so the new one is passed in
        // directly.
        super.onNewIntent(intent);
        getIntentData(intent);
    }
}
