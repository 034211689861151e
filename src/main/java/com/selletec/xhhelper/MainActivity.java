/*
 * Hosts the four bottom-tab fragments of the main screen and routes push-notification extras to
 * detail screens. initData runs push setup and reads the "from" extra. It then routes the
 * launching intent, asks the presenter for roles, builds the fragments and then the tab bar, and
 * prompts when notifications are off. Every tab switch goes through commitAllowingStateLoss, which
 * hides each tagged fragment and then shows or adds the one tagged with the selected index.
 * Presenter callbacks persist roles and the push token in preferences. Touch events are passed to
 * registered MyTouchListener objects before normal dispatch.
 */
package com.selletec.xhhelper;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.ApprovalListActivity;
import com.selletec.xhhelper.module.activity.LoginActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TokenBean;
import com.selletec.xhhelper.module.contact.MainContact;
import com.selletec.xhhelper.module.fragment.DataFragment;
import com.selletec.xhhelper.module.fragment.ManagerFragment;
import com.selletec.xhhelper.module.fragment.MineFragment;
import com.selletec.xhhelper.module.fragment.TaskMainFragment;
import com.selletec.xhhelper.module.presenter.MainPresenter;
import com.selletec.xhhelper.push.JpushConfig;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.DoubleClickExitHelper;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.NotificationUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.google.gson.Gson;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContact.View{

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.bottom_bar)
    PageNavigationView bottomBar;
    private NavigationController navigationController;
    String[] permissions= {"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
    private final String[] Tabs = {"任务", "管理", "数据分析", "我的"};
    /**
     * Back-key presses are handed to this helper instead of finishing the activity directly.
     */
    private DoubleClickExitHelper exitHelper = new DoubleClickExitHelper(this);
    /**
     * A fragment's list position is its tab index and also its FragmentManager tag ("0" to "3").
     * It is filled in initFragment before the tab bar can select anything.
     */
    private List<Fragment> mFragments;

    /**
     * The "team" preferences file, where roleSuccess stores the role list as JSON. It must be
     * opened before mPresenter.getRole, because the callback writes to it.
     */
    private SharedPreferences team;
    /**
     * The "from" extra of the launching intent. When non-empty, push routing is skipped, the
     * Manager tab is preselected and ManagerFragment receives it as an argument.
     */
    private String from;
    private String TAG = "MainActivity";
    /**
     * In-memory copy of the "push_token" preference. updateToken compares against it and
     * tokenSuccess writes it back.
     */
    private String push_token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }
    // 小米推送必须参数：APPID APPKEY

    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    /**
     * Routes notification extras. With new_type "1" and mod_id "6" it opens VisiteDetailActivity
     * with id=task_id and customer_id. With new_type "1" and any other mod_id it opens
     * TaskDetailActivity with a SampleTaskBean. With new_type "2" it opens ApprovalListActivity.
     * Any other value does nothing.
     */
    private void getIntentData(Intent intent) {
        if (intent == null) {
            return;
        }
        // 小米手机传过来的数据
        //消息id
        String pushId = intent.getStringExtra("_push_msgId");
        //推送消息类型
        String pushCommandType = intent.getStringExtra("_push_cmd_type");
        //消息栏通知id
        int notifyId = intent.getIntExtra("_push_notifyId", -1);

        //华为手机传过来的数据
        Bundle bundle = intent.getExtras();
        // getExtras is null for an intent with no extras, such as a plain launch, so there is
        // nothing to route.
        if (bundle == null) {
            return;
        }

        // The check uses the value captured in initData. An intent delivered later through
        // onNewIntent is still judged by the first intent's "from".
        if (TextUtil.isEmpty(from)) {
            if (bundle != null) {
                String newType = bundle.getString("new_type");
                String mod_id = bundle.getString("mod_id");
                String task_id = bundle.getString("task_id");
                String customer_id = bundle.getString("customer_id");
                //newType  1 任务  2审核
                Log.i("newType", "getIntentData: ========================newType:" + newType);
                // The guard keeps a null new_type out of the string switch, which would throw
                // NullPointerException.
                if (!TextUtils.isEmpty(newType)) {
                    switch (newType) {
                        case "1":
                            //任务
                            if("6".equals(mod_id)){
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", task_id);
                                bundle1.putString("customer_id", customer_id);
                                ActivityUtils.startActivity(bundle1, VisiteDetailActivity.class);
                            }else{
                                // Only mod_id and task_id travel to TaskDetailActivity.
                                // customer_id is used only in the mod_id "6" branch.
                                SampleTaskBean bean = new SampleTaskBean();
                                bean.setMod_id(mod_id);
                                bean.setTask_id(task_id);
                                IntentUtil.jump(TaskDetailActivity.class, bean, 0);
                            }
                            break;
                        case "2":
                            //审批
                            ActivityUtils.startActivity(ApprovalListActivity.class);
                            break;
                    }
                }

            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed directly because getIntent() still returns the one that started
        // the activity.
        getIntentData(intent);
    }

    @Override
    protected void initData() {
        initPush();
        // Must be read before getIntentData, initFragment and initBottomTab, because all three
        // consult it.
        from = getIntent().getStringExtra("from");
        getIntentData(getIntent());
        team = this.getSharedPreferences("team", Context.MODE_PRIVATE);
        // The result arrives later through roleSuccess or roleFail.
        mPresenter.getRole();
        //获取角色列表
        initFragment();
        // Must follow initFragment, because tab selection indexes into mFragments.
        initBottomTab();
        // 判断是否开启了系统通知栏权限
        boolean enabled = NotificationUtil.isNotificationEnabled();
        if (!enabled) {
            // The dialog cannot be dismissed by Back. "确定" opens the notification settings and
            // "取消" only closes it. It appears on each initData while notifications are disabled.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setTitle("提醒");
            builder.setCancelable(false);
            builder.setMessage("请打开通知，否则你收不到消息提醒");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NotificationUtil.gotoSet(MainActivity.this);//跳转设置界面
                    dialog.dismiss();//移除对话框
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//移除对话框
                }
            }).create().show();//显示对话框
        }

        String alias = SPUtils.getInstance().getString("alias");
        TextUtils.isEmpty(alias);
        // Loads the saved token so later presenter callbacks compare against and persist the
        // current value.
        push_token = SPUtils.getInstance().getString("push_token");
        // The Mi push alias is bound to the current user id only on MIUI devices that CommonUtil
        // does not report as Huawei.
        if (!CommonUtil.isHuaWei() && CommonUtil.isMIUI()) {
            MiPushClient.setAlias(this, AppConst.getUserId(), null);
        }
        Log.e("手机品牌", Build.MANUFACTURER + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isHuaWei()) {
            getToken();
        }
        // Each resume zeroes the shared unread count and applies 0 to the launcher badge.
        BaseApplication.UNREDMSGNUM = 0;
        ShortcutBadger.applyCount(this, BaseApplication.UNREDMSGNUM);
    }


    private void getToken() {
    }

    private void generateIntentUri() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("pushscheme://com.huawei.codelabpush/deeplink"
                + "?new_type=1&mod_id=1&task_id=622&");  //此处填app页面的url
        intent.setData(content_url);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String intentUri = intent.toUri(Intent.URI_INTENT_SCHEME);
        Log.d("intentUri", intentUri);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity with BusUtils so its bus subscribers receive events.
        BusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * The alias is unset with the current user id before AppConst.logout runs. Then every activity
     * is finished and the login screen starts.
     */
    public void logout() {
        MiPushClient.unsetAlias(this, AppConst.getUserId(), null);
        AppConst.logout();
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * 推送token与本地保存的不同时上报服务器
     */
    public void updateToken(TokenBean bean) {
        // Reports only when the stored token differs. Example: stored "abc", incoming "xyz": the
        // field becomes "xyz" and the presenter sends ("xyz", Build.MANUFACTURER). A matching
        // token sends nothing.
        push_token = SPUtils.getInstance().getString("push_token");
        if (!push_token.equals(bean.token)) {
            push_token = bean.token;
            updateToken(bean.token);
        }
    }

    /**
     * 根据距离显示或隐藏页面底部的导航栏
     */
    public void keyShowHide(int distance) {
        // The cutoff is 200 in whatever units the caller passes. For example, 250 hides the bar
        // and 150 shows it.
        if (distance >= 200) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order added here fixes the tab indexes: 0 task, 1 manager, 2 data, 3 mine. Committing
     * index 0 shows the task tab first.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new TaskMainFragment());
        ManagerFragment fragment = new ManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        mFragments.add(fragment);
        mFragments.add(new DataFragment());
        mFragments.add(new MineFragment());
        commitAllowingStateLoss(0);
    }

    //初始化导航栏
    private void initBottomTab() {

        // Items must be added in the same order as mFragments, because the selected index is used
        // directly as the fragment index.
        navigationController = bottomBar.custom()
                .addItem(newItem(R.mipmap.task_normal_icon, R.mipmap.task_select_icon, getString(R.string.task)))
                .addItem(newItem(R.mipmap.mannager_normal_icon, R.mipmap.mannager_check_icon, getString(R.string.mannager)))
                .addItem(newItem(R.mipmap.data_normal_icon, R.mipmap.data_select_icon, getString(R.string.notepad)))
                .addItem(newItem(R.mipmap.mine_normal_icon, R.mipmap.mine_select_icon, getString(R.string.mine)))
                .build();

        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                commitAllowingStateLoss(index);
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // A non-empty "from" preselects index 1, the ManagerFragment that received "from" as an
        // argument.
        if (!TextUtils.isEmpty(from)) {
            navigationController.setSelect(1);
        }
    }

    /**
     * Builds one tab item with its normal and checked icons and the unchecked and checked text
     * colors from resources.
     */
    public BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.color7b7b7b));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.color0099FF));
        return normalItemView;
    }


    /**
     * Example: index 2 looks up tag "2". On the first visit nothing is found, so mFragments.get(2)
     * is added into frameLayout under that tag. Later visits show the existing instance, so each
     * tab keeps its state. Allowing state loss lets the commit proceed after the state has been
     * saved.
     */
    private void commitAllowingStateLoss(int index) {
        hideAllFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment ment = getSupportFragmentManager().findFragmentByTag("" + index);
        if (ment != null) {
            ft.show(ment);
        } else {
            ft.add(R.id.frameLayout, mFragments.get(index), "" + index);
        }
        ft.commitAllowingStateLoss();
    }

    private void hideAllFragment() {
        // Flushes earlier commits so findFragmentByTag sees fragments added by previous tab
        // switches. Without it, a fragment still in a pending transaction would not be found,
        // would not be hidden, and would stay visible under the new tab.
        getSupportFragmentManager().executePendingTransactions();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment ment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (ment != null) {
                ft.hide(ment);
            }
        }
        ft.commitAllowingStateLoss();
    }


    private void updateToken(String push_token) {
        // Sends the device manufacturer along with the token.
        mPresenter.modify_push_token(Build.MANUFACTURER, push_token);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here (return true), so exitHelper alone decides whether the app exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHelper.onBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, and they go to every fragment the manager holds,
        // including hidden tabs.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                //调用每个Fragment的处理(如果不处理可以不管)
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void tokenSuccess(String token) {
        // Persists the push_token field set by updateToken rather than the token parameter, so the
        // next comparison in updateToken sees the reported value.
        if (!TextUtils.isEmpty(push_token)) {
            SPUtils.getInstance().put("push_token", push_token);
        }
    }

    @Override
    public void roleSuccess(List<RoleBean> roleBeans) {
        // A null list leaves the stored "teamData" as it was. commit writes synchronously.
        if (roleBeans != null) {
            Gson gson = new Gson();
            String teamData = gson.toJson(roleBeans);
            SharedPreferences.Editor edit = team.edit();
            edit.putString("teamData", teamData);
            edit.commit();
        }
    }

    @Override
    public void roleFail(String msg) {
        // Shows the presenter's failure message as a short toast.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    //触摸事件监听接口
    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    //  存放注册接口的集合
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    //  Activity 注册监听的方法
    public void registerMyTouchListener(MyTouchListener listener) {
        // Duplicates are allowed, so a listener registered twice is notified twice per event.
        // remove deletes one occurrence.
        myTouchListeners.add(listener);
    }

    //  Activity 解除监听的方法
    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    public void initPush() {
        // JPush is initialized on every device, while Mi push is set up only on MIUI.
        JpushConfig.getInstance().initJpush(); //初始化极光推送
        //小米推送
        if (CommonUtil.isMIUI()) {
            // Registers with Mi push only when shouldInit finds this pid running under the main
            // process name.
            if (shouldInit()) {
                MiPushClient.registerPush(this, APP_ID, APP_KEY);
            }

            // Routes Mi push SDK log lines to logcat under the "MainActivity" tag.
            Logger.setLogger(this, new LoggerInterface() {
                @Override
                public void setTag(String tag) {

                }

                @Override
                public void log(String content, Throwable t) {
                    Log.d(TAG, content, t);
                }

                @Override
                public void log(String content) {
                    Log.d(TAG, content);
                }
            });
        }
        CommonUtil.isViVo();
    }

    /**
     * Scans the running processes for an entry matching both this pid and the app's main process
     * name. It returns false when this code runs in any other process of the app.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every listener sees each event before normal dispatch and cannot consume it. The result
        // of super decides handling.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }
}
