/*
 * Robolectric tests of push handling, the launcher badge, the image viewer and the waybill
 * scanner. Pushes enter through the Xiaomi receiver, the OPPO dispatcher and the Huawei deeplink
 * activity. The tests check the badge count sent to the launcher and which screen a tapped push
 * starts. As the asserts show, new_type 1 opens a visit for mod_id 6 and otherwise a task titled
 * by mod_id, new_type 2 opens the approval list, and any other type or unreadable content opens
 * nothing. The @Before step sets up a badge-aware launcher and clears the shared unread counter,
 * so each test starts from a count of zero.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletec.xhhelper.module.activity.ApprovalListActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.activity.ImageActivity;
import com.selletec.xhhelper.module.activity.ScanCodeActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.push.huaweipush.DeeplinkActivity;
import com.selletec.xhhelper.push.mipush.MiPushMessageReceiver;
import com.selletec.xhhelper.push.oppo.MessageDispatcher;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Pushes and the launcher badge, the image viewer, the QR scan. */
public class PushTest extends AppHarness {

    /**
     * Set again before every test and used as the context for receivers, intents and the shadow
     * queues that record broadcasts and started activities.
     */
    private Application app;

    /** A launcher that shows badges, as on a phone: ShortcutBadger broadcasts the count to it. */
    @Before
    public void badgeLauncher() {
        app = RuntimeEnvironment.getApplication();
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.name = "Home";
        // Robolectric's package manager resolves no HOME activity by default, so this gives the
        // badge code a launcher package to address.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ComponentName receiver = new ComponentName("com.example.launcher", "BadgeReceiver");
        // Without a receiver that has a BADGE_COUNT_UPDATE filter, the badge broadcast would
        // resolve to nothing in this launcher package.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        // UNREDMSGNUM is static and outlives a single test, so without this reset the first push
        // could count as 3 instead of 1.
        BaseApplication.UNREDMSGNUM = 0;
    }

    /** The count the launcher was last sent. */
    private int badge() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Reads only the newest broadcast, so it depends on the badge update being the last one
        // sent. It returns -1 if that intent lacks the extra, and throws if nothing has been
        // broadcast yet.
        return sent.get(sent.size() - 1).getIntExtra("badge_count", -1);
    }

    private static MiPushMessage push(String content) {
        MiPushMessage message = new MiPushMessage();
        // Only content is set, because every handler in these tests routes on the JSON in content
        // alone.
        message.content = content;
        return message;
    }

    private static String title(Activity activity) {
        // The lookup is scoped to topBar so that only the title bar's tv_title is read and no
        // other view with that id.
        return ((TextView) activity.findViewById(R.id.topBar).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aPushedTaskCountsOnTheBadgeAndItsTapOpensTheTask() throws Exception {
        signIn("13590000001", null);
        MiPushMessageReceiver receiver = new MiPushMessageReceiver();
        // new_type 1 with mod_id 1 is a sample task, and its task id is 7.
        String task = "{\"new_type\":1,\"mod_id\":\"1\",\"task_id\":\"7\"}";
        receiver.onNotificationMessageArrived(app, push(task));
        // Each arrival raises the unread count by one: the first push gives 1 and the second gives
        // 2.
        assertEquals(1, badge());
        receiver.onNotificationMessageArrived(app, push(task));
        assertEquals(2, badge());

        // The tap passes the task to the detail screen as a SampleTaskBean under "mapkey", not as
        // plain string extras.
        receiver.onNotificationMessageClicked(app, push(task));
        TaskDetailActivity detail = next(TaskDetailActivity.class);
        SampleTaskBean bean = (SampleTaskBean) detail.getIntent().getSerializableExtra("mapkey");
        assertEquals("7", bean.getTask_id());
        assertEquals("样品", title(detail));

        // Opening the home screen clears both the launcher badge and the stored counter.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, badge());
        assertEquals(0, BaseApplication.UNREDMSGNUM);
    }

    @Test
    public void visitsApprovalsAndOtherPushesRouteByTypeOnEveryPushService() throws Exception {
        signIn("13590000002", null);
        MiPushMessageReceiver receiver = new MiPushMessageReceiver();
        // mod_id 6 sends the task id as "id" and customer_id as separate string extras to the
        // visit screen.
        receiver.onNotificationMessageClicked(app, push("{\"new_type\":1,\"mod_id\":\"6\",\"task_id\":\"9\",\"customer_id\":\"4\"}"));
        VisiteDetailActivity visit = next(VisiteDetailActivity.class);
        assertEquals("9", visit.getIntent().getStringExtra("id"));
        assertEquals("4", visit.getIntent().getStringExtra("customer_id"));
        receiver.onNotificationMessageClicked(app, push("{\"new_type\":2,\"approval_id\":\"3\"}"));
        next(ApprovalListActivity.class);
        receiver.onNotificationMessageClicked(app, push("{\"new_type\":3}"));
        // A null here also shows that no extra activity was queued by the earlier taps.
        assertNull(shadowOf(app).getNextStartedActivity());

        // OPPO: the pass-through message is JSON whose "content" is the PushBean.
        MessageDispatcher.dispatch(app, "{\"title\":\"拜访\",\"content\":\"{\\\"new_type\\\":1,\\\"mod_id\\\":\\\"6\\\",\\\"task_id\\\":\\\"5\\\"}\"}");
        assertEquals("5", next(VisiteDetailActivity.class).getIntent().getStringExtra("id"));
        MessageDispatcher.dispatch(app, "{\"content\":\"{\\\"new_type\\\":1,\\\"mod_id\\\":\\\"3\\\",\\\"task_id\\\":\\\"8\\\"}\"}");
        // mod_id 3 gives the task screen the title 开发, while mod_id 1 gave 样品.
        assertEquals("开发", title(next(TaskDetailActivity.class)));
        MessageDispatcher.dispatch(app, "{\"content\":\"{\\\"new_type\\\":2}\"}");
        next(ApprovalListActivity.class);
        // A pass-through that is not JSON is parsed without starting any screen.
        MessageDispatcher.dispatch(app, "command:refresh");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Tapping a push whose content is empty or not JSON opens nothing instead of crashing. */
    @Test
    public void aTappedPushWithEmptyOrNonJsonContentOpensNothing() {
        MiPushMessageReceiver receiver = new MiPushMessageReceiver();
        // Both content that is blank and plain text that is not JSON must be survived.
        receiver.onNotificationMessageClicked(app, push(""));
        receiver.onNotificationMessageClicked(app, push("新消息"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDeeplinkHandsItsQueryToTheHomeWhichOpensTheScreen() throws Exception {
        signIn("13590000003", null);
        // A Xiaomi phone: the home registers at the push service and sets its alias.
        ShadowBuild.setManufacturer("Xiaomi");
        // The link makes a round trip through URI_INTENT_SCHEME, as it would when delivered as a
        // string. Its query parameters carry the same fields as a PushBean.
        Intent link = Intent.parseUri(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "pushscheme://com.huawei.codelabpush/deeplink?new_type=1&mod_id=6&task_id=11&customer_id=2"))
                .toUri(Intent.URI_INTENT_SCHEME), Intent.URI_INTENT_SCHEME);
        // The manifest's pushscheme filter has to resolve this link to DeeplinkActivity.
        assertEquals(DeeplinkActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(DeeplinkActivity.class, link).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        // DeeplinkActivity opens no screen for the push itself. It forwards to MainActivity, which
        // then does the routing.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The controller is kept so that later pushes can reach this same running instance.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        VisiteDetailActivity visit = next(VisiteDetailActivity.class);
        assertEquals("11", visit.getIntent().getStringExtra("id"));
        assertEquals("2", visit.getIntent().getStringExtra("customer_id"));

        // The running home gets a later push as a new intent.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("new_type", "1").putExtra("mod_id", "4").putExtra("task_id", "12"));
        // Here the fields arrive as string extras, and mod_id 4 maps to the title 客诉.
        assertEquals("客诉", title(next(TaskDetailActivity.class)));
        main.newIntent(new Intent(app, MainActivity.class).putExtra("new_type", "2"));
        next(ApprovalListActivity.class);

        // A home opened from registration ("from") routes no push.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("from", "regiest").putExtra("new_type", "2")).setup();
        // "regiest" is spelled as it stands. With that "from" extra, the new_type 2 extra is
        // ignored.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theImageViewerShowsTheServersImageAndCloses() throws Exception {
        // The picture is 50 by 10 pixels, a 5:1 ratio that the assertion below checks survives
        // scaling.
        BufferedImage picture = new BufferedImage(50, 10, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        String url = server.saveFile("proof.png", png.toByteArray());
        // The value "1" for is_open picks the normal viewing mode, unlike the error cases tested
        // further down.
        Intent intent = new Intent(app, ImageActivity.class).putExtra("img", url).putExtra("is_open", "1");
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.iv_img);
        // Glide fits the picture to the viewer: a 5:1 picture shows as a 5:1 bitmap, not as an icon.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() == -1);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap is scaled to the view's width, so a view 500 pixels wide would give a bitmap
        // of 500 by 100.
        assertEquals(image.getWidth(), shown.getWidth());
        assertEquals(shown.getWidth(), 5 * shown.getHeight());
        tap(viewer.findViewById(R.id.iv_close));
        // Tapping close finishes the viewer rather than only hiding the image.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void anImageTheServerLacksShowsTheErrorPictureOfItsKind() throws Exception {
        // Nothing is ever saved under this path, so the server cannot serve it.
        String missing = server.base + "files/none.png";
        // is_open "10" expects the notepad icon, and an empty is_open expects the default head.
        // Resource ids are stored as strings and parsed back in the check.
        for (String[] kind : new String[][]{{"10", "" + R.mipmap.notepad_normal_icon}, {"", "" + R.mipmap.default_head}}) {
            Intent intent = new Intent(app, ImageActivity.class).putExtra("img", missing).putExtra("is_open", kind[0]);
            ImageView image = Robolectric.buildActivity(ImageActivity.class, intent).setup().get().findViewById(R.id.iv_img);
            // Glide loads asynchronously, so the test polls until the error drawable built from
            // the expected resource id appears.
            waitUntil(() -> {
                Drawable shown = image.getDrawable();
                return shown != null && shadowOf(shown).getCreatedFromResId() == Integer.parseInt(kind[1]);
            });
        }
    }

    @Test
    public void aScannedWaybillFillsTheExpressNumber() throws Exception {
        signIn("13590000004", null);
        SampleTaskBean sample = new SampleTaskBean();
        sample.setMod_id("1");
        // An empty task id together with mod_id 1 opens the form for creating a new sample task.
        sample.setTask_id("");
        Intent intent = new Intent(app, CreateModifyTaskActivity.class).putExtra("mapkey", sample);
        CreateModifyTaskActivity create = Robolectric.buildActivity(CreateModifyTaskActivity.class, intent).setup().get();
        // Choosing express delivery reveals the express section that holds the scan button.
        create.findViewById(R.id.rb_express).performClick();
        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_express).getVisibility());
        tap(create.findViewById(R.id.tv_scan));
        // The intent is peeked before next() takes it, so the same request can later be handed to
        // receiveResult.
        Intent started = shadowOf(app).peekNextStartedActivity();
        ScanCodeActivity scan = next(ScanCodeActivity.class);
        ((QRCodeView) scan.findViewById(R.id.zbarview)).deliver("SF1234567890");
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // Robolectric does not pass results back by itself, so the scanner's result code and
        // intent are fed to the form by hand.
        shadowOf(create).receiveResult(started, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("SF1234567890", ((TextView) create.findViewById(R.id.et_send_ordernum)).getText().toString());
    }

    @Test
    public void theScannerAsksForCameraAndStorageAndTellsWhenItIsTooDark() {
        ActivityController<ScanCodeActivity> controller = Robolectric.buildActivity(ScanCodeActivity.class).setup();
        ScanCodeActivity scan = controller.get();
        // Both permissions are asked for in one request, with the camera first.
        String[] asked = shadowOf(scan).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[1]);

        QRCodeView view = scan.findViewById(R.id.zbarview);
        view.getScanBoxView().setTipText("对准二维码");
        scan.onCameraAmbientBrightnessChanged(true);
        // A second dark reading in a row must not append the hint a second time.
        scan.onCameraAmbientBrightnessChanged(true);
        assertEquals("对准二维码\n环境过暗，请打开闪光灯", view.getScanBoxView().getTipText());
        // A bright reading restores the tip to exactly what it was before.
        scan.onCameraAmbientBrightnessChanged(false);
        assertEquals("对准二维码", view.getScanBoxView().getTipText());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScanCodeActivity granted = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // Once both permissions are already granted, a new scanner makes no permission request.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
