/*
 * Robolectric tests of the profile tab and the screens behind it, run against the same stub server
 * and its store. Each test signs in, opens a screen either from the home screen's fourth tab or
 * directly, drives it with taps, typing and faked activity results, then checks the texts on
 * screen and the user, sms, article and version records in the store. Robolectric does not deliver
 * results between screens or start them by itself. The helpers giveBack and nextOf therefore pass
 * results back and build the next started screen, while pull, loaded and png fake touches and
 * pictures.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.ChangePhoneActivity;
import com.selletec.xhhelper.module.activity.ChangePhoneStepActivity;
import com.selletec.xhhelper.module.activity.EditNameActivity;
import com.selletec.xhhelper.module.activity.HelpActivity;
import com.selletec.xhhelper.module.activity.LoginActivity;
import com.selletec.xhhelper.module.activity.MessageActivity;
import com.selletec.xhhelper.module.activity.MySettingActivity;
import com.selletec.xhhelper.module.activity.MyWebViewActivity;
import com.selletec.xhhelper.module.activity.RegiestInPutCodeActivity;
import com.selletec.xhhelper.module.activity.UseInstructionActivity;
import com.selletec.xhhelper.module.activity.UserInfoActivity;
import com.selletec.xhhelper.module.bean.MessageBean;
import com.selletec.xhhelper.module.bean.RegistBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Store;
import stubserver.UserRoutes;

/** The 我的 tab: the profile, its settings, messages, help and the update check. */
public class ProfileTest extends AppHarness {

    /**
     * The header reads the stored profile: name, company, position and portrait. It also shows the
     * app's version name, which is 1.0.26 here.
     */
    @Test
    public void theHeaderShowsTheStoredUser() throws Exception {
        RegistBean me = signIn("13560000001", null);
        // The portrait is a 40 x 30 picture, so loaded() can tell it apart from the square
        // placeholder.
        String portrait = server.saveFile("head.png", png(0xff0000));
        post("user/modify_user", "user_id", me.user_id, "sign", me.sign, "real_name", "王芳", "company", "星辰贸易",
                "position", "销售经理", "portrait", portrait);
        // The 我的 tab's page is the fragment tagged "3".
        View mine = mineTab().get().getSupportFragmentManager().findFragmentByTag("3").getView();

        waitUntil(() -> "王芳".equals(text(mine, R.id.tv_name)));
        assertEquals("星辰贸易", text(mine, R.id.tv_company_name));
        assertEquals("销售经理", text(mine, R.id.tv_role_name));
        assertEquals("1.0.26", text(mine, R.id.tv_version_name));
        // The portrait loads asynchronously after the texts, so the test polls for a 4:3 bitmap.
        waitUntil(() -> loaded(mine.findViewById(R.id.iv_head_icon)));
    }

    /**
     * The name starts out as the phone number. The name screen trims the typed text before saving
     * it and handing it back, and the tab shows the new name once the home screen resumes.
     */
    @Test
    public void editingTheNameSavesItAndTheTabShowsItAfterAReload() throws Exception {
        signIn("13560000002", null);
        ActivityController<MainActivity> main = mineTab();
        View mine = main.get().getSupportFragmentManager().findFragmentByTag("3").getView();
        tap(mine.findViewById(R.id.rl_info));
        UserInfoActivity info = next(UserInfoActivity.class);
        waitUntil(() -> "13560000002".equals(text(info, R.id.tv_phone)));
        tap(info.findViewById(R.id.ll_name));
        EditNameActivity edit = next(EditNameActivity.class);
        assertEquals("13560000002", text(edit, R.id.edt_content));
        // The surrounding spaces are typed on purpose: the saved and shown name is trimmed to 李雷.
        type(edit, R.id.edt_content, " 李雷 ");
        tap(edit.findViewById(R.id.tv_right));
        waitUntil(edit::isFinishing);
        // The name screen was started for a result; giveBack delivers that result so the info
        // screen updates its name row.
        giveBack(info, edit);

        assertEquals("李雷", text(info, R.id.tv_name));
        assertEquals("李雷", server.store.one("user", "phone", "13560000002").get("real_name"));
        // Pausing and resuming the home screen makes the tab reload the user.
        main.pause().resume();
        waitUntil(() -> "李雷".equals(text(mine, R.id.tv_name)));
    }

    @Test
    public void sexIsPickedFromThePopup() throws Exception {
        signIn("13560000003", null);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.ll_sex));
        // The sex choice is a popup window, so it is reached through the application's latest
        // popup.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_woman));
        waitUntil(() -> "女".equals(text(info, R.id.tv_sex)));
        assertEquals("女", server.store.one("user", "phone", "13560000003").get("sex"));
    }

    /**
     * The first album tap shows a rationale dialog and then asks for both storage permissions.
     * Once read access is granted, the album pick, the crop and the upload follow, and the stored
     * portrait becomes a URL under the server's files.
     */
    @Test
    public void anAvatarFromTheAlbumIsCroppedUploadedAndShown() throws Exception {
        signIn("13560000004", null);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.rl_head));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals("设置头像必须获取读取文件权限，否则无法使用", text(why.getWindow().getDecorView(), R.id.tv_content));
        tap(why.findViewById(R.id.tv_sure));
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(info).getLastRequestedPermission().requestedPermissions));
        // Granting read access alone is enough for the second tap to go straight to the album
        // pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        tap(info.findViewById(R.id.rl_head));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A green picture stands in for the album's choice; the result hands back its file Uri.
        File picked = new File(info.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png(0x00ff00));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The system's crop screen: it writes the cropped picture where the app asked.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop intent names its output file through EXTRA_OUTPUT. The parent directory may not
        // exist yet, so it is created before the picture is written there.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        Files.copy(picked.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The crop result carries no data; the app reads the file it named.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The portrait stays empty until the upload finishes.
        waitUntil(() -> !"".equals(server.store.one("user", "phone", "13560000004").get("portrait")));
        String url = (String) server.store.one("user", "phone", "13560000004").get("portrait");
        assertTrue(url, url.startsWith(server.base + "files/"));
        waitUntil(() -> loaded(info.findViewById(R.id.iv_head)));
    }

    /**
     * Asking for a code sends an sms of type "4" and starts a countdown ending in "(s)". The right
     * code changes the stored phone, and the info screen that opens afterwards shows the new
     * number.
     */
    @Test
    public void aNewPhoneIsConfirmedWithItsCode() throws Exception {
        signIn("13560000005", null);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.ll_phone));
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        assertEquals("13560000005", text(change, R.id.tv_phone));
        tap(change.findViewById(R.id.btn_change));
        ChangePhoneStepActivity step = next(ChangePhoneStepActivity.class);
        type(step, R.id.edt_phone, "13560000015");
        tap(step.findViewById(R.id.tv_getCode));
        waitUntil(() -> text(step, R.id.tv_getCode).endsWith("(s)"));
        assertEquals("4", server.store.one("sms", "phone", "13560000015").get("type"));
        type(step, R.id.edt_code, smsCode("13560000015"));
        tap(step.findViewById(R.id.btn_change));
        // The change finishes asynchronously by starting the info screen, so the test waits for
        // that start.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        UserInfoActivity shown = next(UserInfoActivity.class);
        waitUntil(() -> "13560000015".equals(text(shown, R.id.tv_phone)));
        assertEquals("13560000015", server.store.one("user", "id", AppConst.getUserId()).get("phone"));
    }

    /**
     * Confirming logout clears the user's sign on the server and IS_LOGIN on the device, then
     * starts the login screen.
     */
    @Test
    public void loggingOutSignsOutToLogin() throws Exception {
        RegistBean me = signIn("13560000006", null);
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.tv_exit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> !SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));

        assertNull(server.store.one("user", "id", me.user_id).get("sign"));
        // Other screens may be started before the login screen; nextOf skips them.
        nextOf(LoginActivity.class);
    }

    /**
     * Closing the account sends an sms of type "7". Typing the code completes the step with no
     * button tap, and the user record is removed. A later login attempt with that phone, using an
     * sms of type "2", is refused as unregistered.
     */
    @Test
    public void closingTheAccountWithAnSmsCodeRemovesTheUser() throws Exception {
        signIn("13560000007", null);
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.tv_log_out));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("7", server.store.one("sms", "phone", "13560000007").get("type"));
        RegiestInPutCodeActivity input = next(RegiestInPutCodeActivity.class);
        type(input, R.id.edt_code, smsCode("13560000007"));
        waitUntil(() -> !SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));
        assertNull(server.store.one("user", "phone", "13560000007"));

        LoginActivity login = nextOf(LoginActivity.class);
        tap(login.findViewById(R.id.tv_agree));
        type(login, R.id.edt_phone, "13560000007");
        tap(login.findViewById(R.id.tv_getCode));
        waitUntil(() -> server.store.one("sms", "phone", "13560000007", "type", "2") != null);
        type(login, R.id.edt_code, smsCode("13560000007"));
        tap(login.findViewById(R.id.btn_login));
        waitUntil(() -> "该手机号未注册，请先注册".equals(toast()));
    }

    /**
     * The local cancel needs no server call: IS_LOGIN is false as soon as the dialog is confirmed.
     * The phone is then refused a code on this device, while the server keeps the user.
     */
    @Test
    public void theLocalCancelBlocksThePhoneOnThisDevice() throws Exception {
        signIn("13560000008", null);
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.rl_cancle));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.determine_cancle), text(ask.getWindow().getDecorView(), R.id.title));
        tap(ask.findViewById(R.id.tv_sure));
        assertFalse(SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));

        LoginActivity login = nextOf(LoginActivity.class);
        tap(login.findViewById(R.id.tv_agree));
        type(login, R.id.edt_phone, "13560000008");
        // The last code is read before the tap, so the check below can show that no new code was
        // sent.
        String lastCode = smsCode("13560000008");
        tap(login.findViewById(R.id.tv_getCode));
        // The refusal toast is checked right after the tap, with no wait, because no request is
        // made.
        assertEquals("该账号已被注销", toast());
        assertEquals(lastCode, smsCode("13560000008"));
        assertNotNull(server.store.one("user", "phone", "13560000008"));
    }

    @Test
    public void theNotifySwitchTurnsOffAndOn() throws Exception {
        signIn("13560000009", null);
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        View notify = setting.findViewById(R.id.cb_notify);
        // The switch starts selected, and each tap flips it.
        assertTrue(notify.isSelected());
        tap(notify);
        assertFalse(notify.isSelected());
        tap(notify);
        assertTrue(notify.isSelected());
    }

    /**
     * 25 invitations make 25 messages. The first page holds 20, newest first. Pulling up past the
     * end loads the remaining 5, so the oldest is last. After a 26th invitation, a pull-down
     * reloads only the first page: 20 messages, with the new one first.
     */
    @Test
    public void messagesComeTwentyAPageNewestFirst() throws Exception {
        RegistBean boss = signIn("13560000013", null);
        RegistBean me = signIn("13560000010", "13560000013");
        for (int i = 1; i <= 25; i++) invite(boss, me, "客户" + i);
        View mine = mineTab().get().getSupportFragmentManager().findFragmentByTag("3").getView();
        tap(mine.findViewById(R.id.rl_message));
        MessageActivity messages = next(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recv_message);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("13560000013邀请您协作样品任务：客户25", ((MessageBean.ItemsBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getContent());

        SmartRefreshLayout refresh = messages.findViewById(R.id.smart_refresh_view);
        // The list is scrolled to its last loaded row so that the upward pull counts as loading
        // more.
        list.scrollToPosition(19);
        // A negative dy drags the finger upward, which loads the next page; the positive dy below
        // pulls down, which refreshes.
        pull(refresh, -400);
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        assertTrue(((MessageBean.ItemsBean) ((BaseQuickAdapter) list.getAdapter()).getItem(24)).getContent().endsWith("：客户1"));

        invite(boss, me, "客户26");
        list.scrollToPosition(0);
        pull(refresh, 400);
        waitUntil(() -> ((MessageBean.ItemsBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getContent().endsWith("客户26"));
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** The boss makes a sample task for the customer with the member as its collaborator. */
    private static void invite(RegistBean boss, RegistBean member, String customer) throws Exception {
        // Making the member a collaborator on a sample task gives the member a message reading
        // "<boss phone>邀请您协作样品任务：<customer>".
        post("sample/create_sample", "user_id", boss.user_id, "sign", boss.sign, "customer", customer, "sample_name", "纱",
                "collaborators", "[{\"user_id\":\"" + member.user_id + "\",\"is_open\":0}]");
    }

    /**
     * The instruction list shows every help article in the store. Opening the first one loads its
     * content into a WebView, and the service contact is copied to the clipboard after a
     * confirmation dialog.
     */
    @Test
    public void helpListsInstructionsOpensOneAndCopiesTheServiceContact() throws Exception {
        signIn("13560000011", null);
        View mine = mineTab().get().getSupportFragmentManager().findFragmentByTag("3").getView();
        tap(mine.findViewById(R.id.rl_help));
        HelpActivity help = next(HelpActivity.class);
        tap(help.findViewById(R.id.ll_instructions));
        UseInstructionActivity instructions = next(UseInstructionActivity.class);
        RecyclerView list = instructions.findViewById(R.id.recy_question);
        waitUntil(() -> list.getAdapter().getItemCount() == server.store.where("article", "type", "help").size());
        Map<String, Object> first = server.store.where("article", "type", "help").get(0);
        assertEquals(first.get("title"), text(list.getChildAt(0), R.id.tv_title));
        tap(list.getChildAt(0));
        MyWebViewActivity page = next(MyWebViewActivity.class);
        // The page is loaded asynchronously with loadDataWithBaseURL, so the test waits until the
        // WebView has received data.
        waitUntil(() -> shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains((String) first.get("content")));

        tap(help.findViewById(R.id.ll_service_phone));
        Dialog copy = ShadowDialog.getLatestDialog();
        String contact = text(help, R.id.tv_service_phone);
        assertEquals("xhzs_kefu", contact);
        assertEquals("复制微信号：" + contact, text(copy.getWindow().getDecorView(), R.id.title));
        tap(copy.findViewById(R.id.tv_sure));
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(contact, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    /**
     * With no newer version stored, the check reports the app is up to date. Once 1.0.27 is added,
     * it shows that version's notes. Confirming downloads the file, reports progress in
     * notification 1, and ends with the download-fail toast.
     */
    @Test
    public void checkingForUpdatesOffersANewerVersionAndDownloadsIt() throws Exception {
        signIn("13560000012", null);
        View mine = mineTab().get().getSupportFragmentManager().findFragmentByTag("3").getView();
        assertEquals(mine.getContext().getString(R.string.alerdy_new_version), checkForUpdate(mine));

        // The stored url is kept relative: the server's base is cut off the front of the saved
        // file's URL.
        String url = server.saveFile("xhhelper.apk", new byte[50_000]).substring(server.base.length());
        Map<String, Object> version = server.store.add("version", UserRoutes.map("version", "1.0.27", "content", "修复了已知问题",
                "url", url, "is_force", "0", "add_time", Store.now()));
        try {
            assertEquals("修复了已知问题", checkForUpdate(mine));
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            // The file is read whole, with the progress in a notification; it is not a package
            // signed as this app, so the app deletes it rather than offer to install it.
            waitUntil(() -> mine.getContext().getString(R.string.download_fail).equals(toast()));
            NotificationManager nm = (NotificationManager) mine.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification progress = shadowOf(nm).getNotification(1);
            assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));
            assertEquals(mine.getContext().getString(R.string.install_progress) + "100%", progress.extras.getString(Notification.EXTRA_TEXT));
        } finally {
            // The added version is removed even if an assertion fails, so later checks against the
            // same store find no newer version.
            server.store.remove("version", version.get("id"));
        }
    }

    // The rules the jobs rest on.

    @Test
    public void theEditScreenSavesCompanyAndPositionAndSendsNoEmptyEntry() throws Exception {
        // Type 2 edits the company and type 3 edits the position; saved[type - 2] maps each type
        // to its user field, so type 3 reads "position". An entry of only spaces is trimmed to
        // empty and handed back as "", but the stored name stays the phone number.
        RegistBean me = signIn("13560000020", null);
        String[] saved = {"company", "position"};
        for (int type = 2; type <= 3; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class).putExtra("type", type);
            EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
            type(edit, R.id.edt_content, "值" + type);
            // The save button takes one tap a second, app-wide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tap(edit.findViewById(R.id.tv_right));
            waitUntil(edit::isFinishing);
            assertEquals("值" + type, server.store.one("user", "id", me.user_id).get(saved[type - 2]));
        }
        // An empty name is left out of the request (the model sends only filled fields): the
        // stored name stays, though the screen hands the empty text back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class).putExtra("type", 1).putExtra("content", "旧名");
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
        type(edit, R.id.edt_content, "  ");
        // The same one-second wait as above lets this save tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(edit.findViewById(R.id.tv_right));
        waitUntil(edit::isFinishing);
        // The two typed spaces are trimmed, so the screen hands back an empty string.
        assertEquals("", shadowOf(edit).getResultIntent().getStringExtra("content"));
        assertEquals("13560000020", server.store.one("user", "id", me.user_id).get("real_name"));
    }

    /**
     * The camera path first asks for the CAMERA permission. Once it is granted, the photo is taken
     * into a Uri of the app's choosing, and the crop then writes back into that same Uri before
     * the upload.
     */
    @Test
    public void anAvatarFromTheCameraAsksForTheCameraAndIsCroppedInPlace() throws Exception {
        RegistBean me = signIn("13560000021", null);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.rl_head));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(Arrays.asList(shadowOf(info).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        tap(info.findViewById(R.id.rl_head));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera));
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes a blue picture through the content resolver, where the camera would have
        // saved its photo.
        try (OutputStream out = info.getContentResolver().openOutputStream(photo)) {
            out.write(png(0x0000ff));
        }
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // The crop writes back over the photo: its EXTRA_OUTPUT is the camera's own Uri.
        assertEquals(photo, crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);

        waitUntil(() -> !"".equals(server.store.one("user", "id", me.user_id).get("portrait")));
    }

    /**
     * The checks come in this order: no phone, a phone that is too short, a valid phone without a
     * code, a wrong code, and finally a number another user already has. The stored phone stays
     * unchanged through all of them.
     */
    @Test
    public void aPhoneChangeNeedsAValidNumberItsOwnCodeAndAFreeNumber() throws Exception {
        RegistBean me = signIn("13560000022", null);
        signIn("13560000023", null);
        // The second sign-in replaced the app's user, so the first user is stored again before the
        // screen opens.
        AppConst.saveUser(me);
        ChangePhoneStepActivity step = Robolectric.buildActivity(ChangePhoneStepActivity.class).setup().get();
        tap(step.findViewById(R.id.tv_getCode));
        assertEquals(step.getString(R.string.please_input_phone), toast());
        type(step, R.id.edt_phone, "1356000");
        tap(step.findViewById(R.id.btn_change));
        assertEquals("请正确输入手机号", toast());
        type(step, R.id.edt_phone, "13560000024");
        tap(step.findViewById(R.id.btn_change));
        assertEquals(step.getString(R.string.please_input_code), toast());

        tap(step.findViewById(R.id.tv_getCode));
        waitUntil(() -> server.store.one("sms", "phone", "13560000024", "type", "4") != null);
        // Picks a six-digit code certain to differ from the one sent: "000000", or "111111" if
        // "000000" was the code sent.
        type(step, R.id.edt_code, "000000".equals(smsCode("13560000024")) ? "111111" : "000000");
        tap(step.findViewById(R.id.btn_change));
        waitUntil(() -> "验证码错误".equals(toast()));

        // A fresh screen starts with empty fields for the taken-number case.
        ChangePhoneStepActivity again = Robolectric.buildActivity(ChangePhoneStepActivity.class).setup().get();
        type(again, R.id.edt_phone, "13560000023");
        tap(again.findViewById(R.id.tv_getCode));
        waitUntil(() -> server.store.one("sms", "phone", "13560000023", "type", "4") != null);
        type(again, R.id.edt_code, smsCode("13560000023"));
        tap(again.findViewById(R.id.btn_change));
        waitUntil(() -> "该手机号已被使用".equals(toast()));
        assertEquals("13560000022", server.store.one("user", "id", me.user_id).get("phone"));
    }

    /**
     * The closing code is requested straight from the server and the code screen is opened
     * directly. A wrong code shows an error, and both the user record and the device's login stay.
     */
    @Test
    public void aWrongCodeKeepsTheAccount() throws Exception {
        signIn("13560000025", null);
        post("user/send_sms", "phone", "13560000025", "type", "7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegiestInPutCodeActivity.class)
                .putExtra("phone", "13560000025").putExtra("type", "7");
        RegiestInPutCodeActivity input = Robolectric.buildActivity(RegiestInPutCodeActivity.class, intent).setup().get();
        type(input, R.id.edt_code, "000000".equals(smsCode("13560000025")) ? "111111" : "000000");
        waitUntil(() -> "验证码错误".equals(toast()));
        assertNotNull(server.store.one("user", "phone", "13560000025"));
        assertTrue(SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));
    }

    /** Taps 检查更新 on the tab and returns the message of the dialog the check ends with. */
    private static String checkForUpdate(View mine) {
        tap(mine.findViewById(R.id.rl_check_version));
        AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
        // The check first shows a checking dialog; the two-second idle lets any delayed step run
        // before the wait for the next dialog.
        assertEquals(mine.getContext().getString(R.string.checking_version), shadowOf(checking).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The check ends by replacing the checking dialog with a new one, whose message is
        // returned.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != checking);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Starts the home screen (signed in) and taps the 我的 tab. */
    private static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The bottom bar's fourth child is the 我的 tab.
        tap(((ViewGroup) main.get().findViewById(R.id.bottom_bar)).getChildAt(3));
        return main;
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    private static void giveBack(Activity caller, Activity finished) {
        // Takes the caller's next started-for-result intent as the request being answered. Any
        // earlier request still queued would be taken instead, so this helper must be called right
        // after the finished screen was started.
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(sent.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The next started screen of the type, skipping others started on the way. */
    private static <T extends Activity> T nextOf(Class<T> type) {
        // Consumes started intents from the application's queue until one names the class. If the
        // queue runs out first, the intent is null and getComponent throws a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger pull on the view a second after the last change: down, two moves by dy in all, up. */
    private static void pull(View view, float dy) {
        // Idles one second first, so a refresh layout that throttles gestures accepts this one.
        // The events are spaced 10 ms apart at x 100, starting at y 400. With dy -400 the finger
        // moves to 200 and then 0 before lifting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        float y = 400;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
        // Runs the handlers the gesture posted, so the refresh or load-more request is sent before
        // the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Whether the view shows the 4:3 picture of png() (its placeholder and error picture are square). */
    private static boolean loaded(View view) {
        // A drawable that is not a bitmap, such as a placeholder, does not count as loaded.
        if (!(((ImageView) view).getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        // For png() the check gives 40 × 3 - 30 × 4 = 0. A square picture, 100 × 100, gives 300 -
        // 400 = -100, far outside the tolerance. The tolerance of 8 leaves room for the rounding
        // of a scaled 4:3 bitmap.
        return Math.abs(bitmap.getWidth() * 3 - bitmap.getHeight() * 4) < 8;
    }

    /** A PNG of one colour, 40 x 30. */
    private static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // Every pixel gets the same colour, so the three calls with different colours produce
        // three different files.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
