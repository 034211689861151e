/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the package with a
 * progress notification and, if the download's signature matches the installed app, turns that
 * notification into a tap-to-install prompt. Callers get the single shared instance through
 * getInstance, which rebinds its context on every call, and then call getUpdate; requestVersion
 * relies on the userModel and builder that getUpdate creates. downloadApk calls initNotification
 * first, so the notification manager and the builder for the device's SDK level exist before any
 * progress or completion callback uses them.
 */
package com.selletec.xhhelper.base;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.common.ApiResultDataNullException;
import com.selletec.xhhelper.module.contact.VersionBean;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;
import java.util.Arrays;

/**
 * Description: 保证更新唯一的一次跟弹框
 */
public class AppUpdateService {
    /**
     * Replaced by each getInstance call; dialogs, notifications, file paths and the signature
     * check all use whichever context was set last.
     */
    Context context;
    private UserModel userModel;

    public static boolean isUpdate;
    /**
     * Created by getUpdate and reused by requestVersion, so the result dialog keeps the title set
     * for the checking dialog.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private boolean flag = false;
    /**
     * File name handed to the downloader together with the directory from getApkPath.
     */
    public String apkName = "xhhelper.apk";

    private static final String CHANNEL_SUB = "1";
    private static final String CHANNEL_NAME_SUB = "消息";
    private NotificationManager mNotificationManager;
    private Notification notification;
    private NotificationCompat.Builder notification_builder;
    private Notification.Builder notification_builder1;
    /**
     * One id for every notification of a download, so progress updates and the finished prompt
     * overwrite a single entry instead of stacking.
     */
    private static final int NOTIFY_ID = 1;

    /**
     * Returns the shared instance after storing context on it; an earlier caller's context is
     * dropped.
     */
    public static AppUpdateService getInstance(Context context) {
        return LazyHolder.getThis(context);
    }
    /**
     * Built when the class loads; LazyHolder only sets its context.
     */
    private static  final AppUpdateService INSTANCE = new AppUpdateService();
    private static class LazyHolder {
        public static AppUpdateService getThis(Context context){
            INSTANCE.context = context;
            return INSTANCE;
        }
    }

    /**
     * 请求最新版本
     */
    public void getUpdate() {
        userModel = new UserModel();
        builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        builder.setTitle(R.string.notice);
        builder.setMessage(R.string.checking_version);
        // show() returns the dialog, kept so the delayed task can close this checking dialog
        // before the result dialog is shown.
        dialog = builder.show();
        // The 2000 ms delay keeps the checking message on screen before the request starts;
        // Handler() binds to the calling thread's looper, so getUpdate must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                requestVersion();
            }
        },2000);


    }

    public void requestVersion(){
        // The version lookup answers through DataCallback; both branches reuse the builder from
        // getUpdate and show a new dialog from it.
        userModel.app_version(new DataCallback<VersionBean>() {
            @Override
            public void onSuccess(final VersionBean data) {
                // The server's content text becomes the dialog body; pressing update starts
                // downloadApk with data.url into the directory from getApkPath.
                builder.setMessage(data.content);
                builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        downloadApk(data.url,  getApkPath(), apkName);
                    }
                });
                builder.show();
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Every failure shows the same latest-version message, whatever msg and errorCode
                // hold.
                builder.setMessage(R.string.alerdy_new_version);
                // The empty listener still closes the dialog, because an AlertDialog button
                // dismisses it after its listener runs.
                builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
            }
        });
    }




    /**
     * Sets up the progress notification, then downloads downAPKURL into savePath under apkName;
     * the observer callbacks update that notification and, on success, check the file before
     * offering it for install.
     */
    public void downloadApk(String downAPKURL, String savePath, String apkName) {
        initNotification();
        ToastUtils.showShort(R.string.install_progress_look);
        new ApiResultDataNullException.DownloadUtils(com.selletec.xhhelper.common.ApiConstant.API_BASE_URL).download(downAPKURL,
                savePath, apkName, new FileDownLoadObserver<File>() {
                    @Override
                    public void onDownLoadSuccess(final File file) {
                        // A file that is not a readable package of this app, or whose signatures
                        // differ from the installed copy's, is deleted and reported as a failed
                        // download instead of being offered for install.
                        if (!isSignedLikeInstalledApp(file)) {
                            file.delete();
                            ToastUtils.showShort(R.string.download_fail);
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The stored context can be any Context, and starting an activity from
                        // outside an activity needs a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //版本在7.0以上是不能直接通过uri访问的
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致
                            //通过路径创建file
                            File mFile = file;
                            //通过FileProvider创建一个content类型的Uri
                            Uri fileUri = FileProvider.getUriForFile(context, "com.selletec.xhhelper.fileprovider", mFile);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        // Uses the same SDK check as initNotification to pick the builder that was
                        // actually created: notification_builder on API 26 and up,
                        // notification_builder1 below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notification_builder.setContentTitle(context.getString(R.string.download_finish))
                                    .setContentText(context.getString(R.string.click_install))
                                    .setAutoCancel(true);
                            // Tapping the finished notification launches the install intent;
                            // setAutoCancel(true) removes the notification on that tap.
                            PendingIntent contentIndent = PendingIntent.getActivity(context, 0,
                                    intent, 0);
                            notification = notification_builder.setContentIntent(contentIndent).build();
                            mNotificationManager.notify(NOTIFY_ID, notification);
                        } else {
                            notification_builder1.setContentTitle(context.getString(R.string.download_finish))
                                    .setContentText(context.getString(R.string.click_install))
                                    .setAutoCancel(true);
                            PendingIntent contentIndent = PendingIntent.getActivity(context, 0,
                                    intent, 0);
                            notification = notification_builder1.setContentIntent(contentIndent).build();
                            mNotificationManager.notify(NOTIFY_ID, notification);
                        }
                    }

                    @Override
                    public void onDownLoadFail(Throwable e) {
                        ToastUtils.showShort(R.string.download_fail);
                    }

                    @Override
                    public void onProgress(int progress, long total) {
                        // Percent of total done, truncated: progress 512 of total 2048 gives 0.25
                        // * 100 = 25; the multiplication by 1.0 keeps the division in double so it
                        // does not round down to 0 first.
                        int prog = (int) ((progress * 1.0 / total) * 100);
                        // Each step rebuilds the notification and reposts it under NOTIFY_ID,
                        // replacing the previous one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notification_builder.setProgress(100, prog, false);
                            notification_builder.setContentText(context.getString(R.string.install_progress) + prog + "%");
                            notification = notification_builder.build();
                            mNotificationManager.notify(NOTIFY_ID, notification);
                        } else {
                            notification_builder1.setProgress(100, prog, false);
                            notification_builder1.setContentText(context.getString(R.string.install_progress) + prog + "%");
                            notification = notification_builder1.build();
                            mNotificationManager.notify(NOTIFY_ID, notification);
                        }
                    }
                });
    }

    /**
     * Compares the downloaded archive's package name and signatures with the installed app's.
     * Returns false if the archive cannot be parsed, names another package or carries no
     * signatures, or if the installed package is not found. Arrays.equals compares the arrays
     * element by element and in order, so a different count or order also fails.
     */
    private boolean isSignedLikeInstalledApp(File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Uses the app-specific external directory named apk when external storage is mounted,
     * otherwise files/apk in internal storage, and creates the directory if it is missing before
     * returning its path.
     */
    public String getApkPath() {
        String apkPath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //外部储存可用
            apkPath = context.getExternalFilesDir("apk").getAbsolutePath();
        } else {
            //外部储存不可用
            apkPath = context.getFilesDir() + File.separator + "apk";
        }
        File file = new File(apkPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return apkPath;
    }

    /**
     * Must run before any download callback: it fetches the notification manager and, depending on
     * the SDK level, creates either the channel and the compat builder or the platform builder.
     */
    public void initNotification() {

        mNotificationManager = (NotificationManager) context
                .getSystemService
                        (Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            sendSubscribeMsg();
        } else {
            sendChatMsg();
        }
    }

    private void sendSubscribeMsg() {
        // The channel id must match the one createNotificationChannel registers, or the
        // notification is not shown on API 26 and up.
        notification_builder = new NotificationCompat.Builder(context,
                CHANNEL_SUB);
        // Starts at 0% with a determinate bar of 100 steps, which onProgress then advances.
        this.notification_builder
                .setContentTitle(context.getString(R.string.installing))
                .setContentText(context.getString(R.string.install_progress) + "0%")
                .setWhen(System.currentTimeMillis())
                // 进度更新时只提醒一次
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setProgress(100, 0, false);
        // The built notification is only stored; the first notify happens in onProgress or
        // onDownLoadSuccess.
        notification = notification_builder.build();
    }

    private void sendChatMsg() {
        // Builder used below API 26, where no channel is needed; it has no progress bar until
        // onProgress sets one.
        this.notification_builder1 = new Notification.Builder(context)
                .setAutoCancel(false)
                .setContentTitle(context.getString(R.string.installing))
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentText(context.getString(R.string.install_progress) + "0%")
                .setPriority(Notification.PRIORITY_MAX);
        notification = notification_builder1.build();

    }

    private void createNotificationChannel() {

        // Registering an id that already exists does not reset settings the user changed, so
        // calling this on each download keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id
            String id = CHANNEL_SUB;
            // 用户可以看到的通知渠道的名字.
            CharSequence  name = CHANNEL_NAME_SUB;
            // On API 26 and up the channel importance governs alerting; the PRIORITY_MAX set on
            // the builders only matters below that.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            //设置通知出现时的闪灯(如果 android 设备支持的话)
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setBypassDnd(false);
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }



}
