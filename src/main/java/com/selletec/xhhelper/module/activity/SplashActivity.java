/*
 * Acts as the entry screen. It closes at once when the app's task is brought to the front, so the
 * screen already running resumes. On the first run, a privacy dialog must be accepted; accepting
 * stores "isAgree" in SharedPreferences. After that, each launch waits one second and then opens
 * MainActivity or LoginActivity depending on the stored "isLogin" flag. A push-extras logging
 * helper reads optional push ids from an intent.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.MainActivity;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.dialog.NoticeDialog3;

import java.util.Set;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends AppCompatActivity implements CancelAdapt {

    private String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an existing task is brought forward, this instance finishes before inflating its
        // layout, and the screen already in the task resumes.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);

        if (!SPUtils.getInstance().getBoolean("isAgree")) { //第一次必须点击同意协议
            showPrivateDialog();
        } else {
            // The no-argument Handler posts to the current (main) thread's looper, and routing
            // happens 1000 ms later.
            new Handler().postDelayed(() -> {
                if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                    ActivityUtils.startActivity(MainActivity.class);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                // finish() runs after the next activity starts, so back navigation does not return
                // to the splash.
                finish();
            }, 1000);
        }
    }

    /**
     * Logs every extra of a push intent and then the push message id, command and notify id;
     * notifyId defaults to -1 when absent, and non-string extras print as null through getString.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            String msgId = intent.getStringExtra("_push_msgid");
            String cmd = intent.getStringExtra("_push_cmd_type");
            int notifyId = intent.getIntExtra("_push_notifyid", -1);

            Bundle bundle = intent.getExtras();

            if (bundle != null) {

                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    Log.i("com.selletec.xhhelper", "receive data from push, key = " + key
                            + ", content = "
                            + bundle.getString(key));
                }
            }
            Log.i("com.selletec.xhhelper",
                    "receive data from push, msgId = " + msgId + ", cmd = " + cmd + ", notifyId = " + notifyId);
        }
    }

    /**
     * 首次进入需要用户同意隐私政策协议
     */
    private void showPrivateDialog() {
        new NoticeDialog3.Builder(SplashActivity.this).setClickListener(new NoticeDialog3.MyListener() {
            @Override
            public void onNoListener() {
                // Declining closes the app without storing agreement, so the dialog appears again
                // on the next launch.
                finish();
            }
            @Override
            public void onOkListener() {
                // Storing the flag before leaving lets later launches skip the dialog and take the
                // delayed route instead.
                SPUtils.getInstance().put("isAgree", true);//表示已经点击过同意了
                finish();
                // Routes by the same "isLogin" flag as the delayed path, but immediately.
                if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                    ActivityUtils.startActivity(MainActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        }).create().show();
    }
}
