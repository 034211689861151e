/*
 * Robolectric tests drive the app's task screens of modules 1-5 against the stub server, then
 * check both what the screens show and the rows left in server.store. Each test signs in its own
 * phone number, so the store's users, teams and tasks never mix between tests. A typical test sets
 * up tasks at the server with create and act, opens the home, waits for a list to fill, taps
 * through a screen and asserts on the stored task. page and tab take a module number and use index
 * mod - 1, so module 1 is the first tab. Camera, gallery, dialogs and screen results are played by
 * the TaskHarness helpers.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddContactActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.activity.MoreSampleActivity;
import com.selletec.xhhelper.module.activity.ScanCodeActivity;
import com.selletec.xhhelper.module.activity.SearchFinishTaskActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.widget.TopBar;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Tasks of modules 1-5: create, browse, edit, finish, delete, search; the invite popup. */
public class TaskTest extends TaskHarness {

    @Test
    public void createASampleTaskFromTheAddButton() throws Exception {
        // home signs in a new boss whose team already holds 华星纺织, so typing part of that name can
        // find it.
        MainActivity main = home("13510000001");
        tap(main.findViewById(R.id.ib_add));
        CreateModifyTaskActivity create = next(CreateModifyTaskActivity.class);
        // Typing the prefix 华星 makes the screen list matching customers; tapping the first row
        // fills in the full name, which is checked next.
        type(create, R.id.et_customer, "华星");
        RecyclerView customers = create.findViewById(R.id.recy_customer);
        // The customer list fills from the server's answer, so it is polled before a row is
        // tapped.
        waitUntil(() -> customers.getChildCount() > 0);
        tap(row(customers, 0, R.id.tv_customer));
        assertEquals("华星纺织", ((TextView) create.findViewById(R.id.et_customer)).getText().toString());
        type(create, R.id.et_sample_name, "涤纶布");
        type(create, R.id.et_sample_num, "3kg");
        // The top bar's right view is the save action; the screen finishes once the save goes
        // through, which is why the wait follows.
        tap(((TopBar) create.findViewById(R.id.topBar)).getRightView());
        waitUntil(create::isFinishing);

        Map<String, Object> task = server.store.one("task", "sample_name", "涤纶布");
        assertEquals("3kg", task.get("sample_num"));
        assertEquals(1, task.get("status"));
        // A row's text is customer, name and amount, each pair joined by two tabs; the list
        // reloads after the save, so it is polled.
        waitUntil(() -> rows(page(main, 1, R.id.recy_processing)).contains("华星纺织\t\t涤纶布\t\t3kg"));
    }

    @Test
    public void typedTextAndSendStartsAnOrderWithThatNote() throws Exception {
        MainActivity main = home("13510000002");
        // On module 5's tab, text typed and sent opens the create screen, and the text becomes the
        // new task's first note.
        tab(main, 5);
        type(main, R.id.edt_input, "月底前交货");
        tap(main.findViewById(R.id.tv_send));
        fillAndSave(next(CreateModifyTaskActivity.class), "棉纱", "100件");

        Map<String, Object> task = server.store.one("task", "order_name", "棉纱");
        // mod_id 5 shows the task went to the tab it was typed on; an order keeps its name and
        // amount in order_name and order_num.
        assertEquals(5, task.get("mod_id"));
        assertEquals("100件", task.get("order_num"));
        assertEquals("月底前交货", notes(task).get(0).get("content"));
        waitUntil(() -> rows(page(main, 5, R.id.recy_processing)).contains("华星纺织\t\t棉纱\t\t100件"));
    }

    @Test
    public void aHeldVoiceNoteStartsADevelopmentTask() throws Exception {
        MainActivity main = home("13510000003");
        // On module 3's tab the voice button shows the record view that the touches below press.
        tab(main, 3);
        tap(main.findViewById(R.id.iv_voice));
        View record = main.findViewById(R.id.audioRecord);
        int[] at = new int[2];
        record.getLocationOnScreen(at);
        // The down and up touches land 5 pixels inside the view's screen position and are
        // dispatched straight to it.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // The microphone's recording, as the device would write it.
        Files.write(new File(AudioRecoderUtils.getInstance().getCurrentFilePath()).toPath(), new byte[]{1, 2, 3});
        // Between the down and up touches the recorder's current path gets a file, so lifting the
        // finger has a recording to send.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        // The create screen starts only after the note is handled, so the test waits until a start
        // is queued before taking it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        fillAndSave(next(CreateModifyTaskActivity.class), "新面料", null);

        Map<String, Object> task = server.store.one("task", "title", "新面料");
        Map<String, Object> note = notes(task).get(0);
        // The note is stored with type 3, and its content is a url under the server's files/, the
        // uploaded recording.
        assertEquals(3, note.get("type"));
        assertTrue((String) note.get("content"), ((String) note.get("content")).startsWith(server.base + "files/"));
    }

    @Test
    public void aCameraPictureStartsAComplaintAndAGalleryPictureANote() throws Exception {
        // Both permissions are granted before the home opens, so the tap goes on to the picture
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = home("13510000004");
        tab(main, 4);
        tap(main.findViewById(R.id.ib_take_photo));
        // The tap is followed by two requests for a result; each answerPicture writes an 8x8 JPEG
        // where the request asks and returns it.
        answerPicture(main, null);
        answerPicture(main, null);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        fillAndSave(next(CreateModifyTaskActivity.class), "雪纺", "2卷");
        // A module 4 task keeps its name in complain_name and the uploaded pictures' urls in
        // images_json.
        Map<String, Object> complaint = server.store.one("task", "complain_name", "雪纺");
        assertTrue((String) complaint.get("images_json"), ((String) complaint.get("images_json")).contains(server.base + "files/"));

        tab(main, 2);
        tap(main.findViewById(R.id.tv_change));
        // This request carries no EXTRA_OUTPUT, so answerPicture writes the picture to the given
        // file under external files and returns that uri.
        tap(main.findViewById(R.id.tv_photo));
        answerPicture(main, new File(main.getExternalFilesDir(null), "gallery.jpg"));
        answerPicture(main, null);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CreateModifyTaskActivity create = next(CreateModifyTaskActivity.class);
        // Only the customer is filled here; the save still goes through without a name.
        type(create, R.id.et_customer, "华星纺织");
        tap(((TopBar) create.findViewById(R.id.topBar)).getRightView());
        waitUntil(create::isFinishing);
        // Without a typed name, the module 2 task is found by its mod_id and the signed-in user.
        Map<String, Object> proofing = server.store.one("task", "mod_id", 2, "user_id", AppConst.getUserId());
        // The gallery picture is stored as a type 2 note.
        assertEquals(2, notes(proofing).get(0).get("type"));
    }

    @Test
    public void theLatestPhotoStartsASampleWithThatPicture() throws Exception {
        MainActivity main = home("13510000005");
        // The file Gallery reports as newest has to exist, since the screen sends it.
        File photo = new File(main.getFilesDir(), "latest.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Gallery.latest = photo.getPath();
        // Registered under MediaStore.AUTHORITY, Gallery answers every MediaStore query with one
        // row: this path and the current time in seconds.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        tap(main.findViewById(R.id.tv_change));
        tap(main.findViewById(R.id.tv_catch));
        // tv_catch shows a popup holding the latest photo; tapping its picture starts a sample
        // with it.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_photo));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        fillAndSave(next(CreateModifyTaskActivity.class), "样布", "1m");

        Map<String, Object> note = notes(server.store.one("task", "sample_name", "样布")).get(0);
        assertEquals(2, note.get("type"));
        // The note ends with latest.jpg, so the picture sent is the one Gallery reported.
        assertTrue((String) note.get("content"), ((String) note.get("content")).endsWith("latest.jpg"));
    }

    @Test
    public void browseTheTasksAMemberSharedAndTheirSwitches() throws Exception {
        // The boss signs in first; the member then signs in with the boss's phone and joins that
        // team.
        signIn("13510000010", null);
        String boss = server.store.one("user", "phone", "13510000010").get("id").toString();
        RegistBean member = signIn("13510000011", "13510000010");
        // collaborators is a JSON array naming the boss with is_open 0.
        String cooper = "[{\"user_id\":\"" + boss + "\",\"is_open\":0}]";
        create(member, "sample/sample", "sample_name", "纱线", "collaborators", cooper);
        // The second task's status is changed at once, so the boss sees it in the feedback list,
        // not in processing.
        act(member, "task/change_task_status", create(member, "sample/sample", "sample_name", "毛线", "collaborators", cooper));
        // login switches the app back to the boss before the home opens.
        login("13510000010");
        MainActivity main = open();
        TextView unread = page(main, 1, R.id.tv_unread);
        // Both shared tasks are unread for the boss, giving the count 2.
        waitUntil(() -> "2".equals(unread.getText().toString()));
        assertTrue(rows(page(main, 1, R.id.recy_feedback)).contains("毛线"));

        RecyclerView processing = page(main, 1, R.id.recy_processing);
        assertTrue(rows(processing).contains("纱线"));
        // the list loads twice on opening; a late answer would put the count back to 2
        finishPendingWork();
        // Opening a row marks the task read: the count drops to 1 and the server adds the boss to
        // the task's readers.
        tap(row(processing, 0, 0));
        waitUntil(() -> "1".equals(unread.getText().toString()));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        waitUntil(() -> ((List<?>) server.store.one("task", "sample_name", "纱线").get("readers")).contains(boss));

        create(member, "sample/sample", "sample_name", "棉线", "collaborators", cooper);
        // A pull of 400 pixels downward refreshes; the new shared task brings the unread count
        // back to 2.
        pull(page(main, 1, R.id.smart_refresh_view), 400);
        waitUntil(() -> rows(processing).contains("棉线") && "2".equals(unread.getText().toString()));

        // The switch is selected because the new-sample push is on; a tap stores 0 in
        // push.new_sample and clears the selection.
        View newSample = page(main, 1, R.id.cb_processing_notify);
        assertTrue(newSample.isSelected());
        tap(newSample);
        waitUntil(() -> !newSample.isSelected());
        assertEquals(0, server.store.one("push", "user_id", boss).get("new_sample"));
    }

    /** On the 开发 tab the 结束通知 switch shows the push as on, and a tap turns it off. */
    @Test
    public void theDevelopmentEndSwitchTurnsAnOnPushOff() throws Exception {
        MainActivity main = home("13510000015");
        tab(main, 3);
        // Waiting on the processing switch makes sure the page's push settings have loaded before
        // the other switch is tapped.
        waitUntil(() -> page(main, 3, R.id.cb_processing_notify).isSelected());
        View endNotify = page(main, 3, R.id.cb_feedback_notify);
        tap(endNotify);
        // The test polls this same map until the server writes develop_end into it.
        Map<String, Object> push = server.store.one("push", "user_id", AppConst.getUserId());
        waitUntil(() -> push.containsKey("develop_end"));
        assertEquals(0, push.get("develop_end"));
        waitUntil(() -> !endNotify.isSelected());
    }

    @Test
    public void editALocalTaskFromItsRow() throws Exception {
        RegistBean me = signIn("13510000020", null);
        // A sample with an amount but no name shows in the local list, not in processing.
        String id = create(me, "sample/sample", "sample_num", "2kg");
        MainActivity main = open();
        RecyclerView local = page(main, 1, R.id.recy_local);
        waitUntil(() -> rows(local).contains("华星纺织"));
        tap(row(local, 0, 0));
        CreateModifyTaskActivity edit = next(CreateModifyTaskActivity.class);
        // The screen fills from the stored task, so the customer is awaited before the edit button
        // is pressed.
        waitUntil(() -> "华星纺织".equals(((TextView) edit.findViewById(R.id.tv_customer)).getText().toString()));
        tap(edit.findViewById(R.id.tv_edit));
        assertEquals("2kg", ((TextView) edit.findViewById(R.id.et_sample_num)).getText().toString());
        type(edit, R.id.et_sample_name, "棉布");
        tap(((TopBar) edit.findViewById(R.id.topBar)).getRightView());
        waitUntil(edit::isFinishing);

        assertEquals("棉布", server.store.one("task", "id", id).get("sample_name"));
        waitUntil(() -> rows(page(main, 1, R.id.recy_processing)).contains("华星纺织\t\t棉布\t\t2kg"));
        // Once named and saved, the task leaves the local list, which ends up empty.
        assertEquals("", rows(local));
    }

    @Test
    public void finishAnInProgressTaskThenCloseIt() throws Exception {
        RegistBean me = signIn("13510000021", null);
        // With send_type 1 already set, finishing needs only a confirm; with 0 the screen first
        // asks for the send way.
        String id = create(me, "sample/sample", "sample_name", "麻布", "send_type", "1");
        MainActivity main = open();
        RecyclerView processing = page(main, 1, R.id.recy_processing);
        waitUntil(() -> rows(processing).contains("麻布"));
        // The same button finishes a processing row, moving it to feedback, and closes a feedback
        // row, which the server stores as status 3.
        tap(row(processing, 0, R.id.iv_delete));
        confirm("样品处理完成？", R.id.tv_sure);
        RecyclerView feedback = page(main, 1, R.id.recy_feedback);
        waitUntil(() -> rows(feedback).contains("麻布"));
        assertEquals("", rows(processing));

        tap(row(feedback, 0, R.id.iv_delete));
        confirm("您确定要关闭该任务", R.id.tv_sure);
        waitUntil(() -> rows(feedback).isEmpty());
        assertEquals(3, server.store.one("task", "id", id).get("status"));
    }

    @Test
    public void searchFinishedTasksByKeywordAndPages() throws Exception {
        RegistBean me = signIn("13510000022", null);
        // 21 finished tasks fill the first page of 20 and leave exactly 1 for the next page.
        for (int i = 0; i < 21; i++) act(me, "task/finish_task", create(me, "sample/sample", "sample_name", "府绸" + i));
        MainActivity main = open();
        tap(page(main, 1, R.id.tv_search_time));
        SearchFinishTaskActivity search = next(SearchFinishTaskActivity.class);
        RecyclerView list = search.findViewById(R.id.recy_finish_task);
        waitUntil(() -> data(list) == 20);
        // Showing the last loaded row lets the pull up reach the list's end and load more.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // A negative dy pulls up: the finger starts at 10 - (-400) = 410 and moves to 10.
        pull(search.findViewById(R.id.smart_refresh_view), -400);
        waitUntil(() -> data(list) == 21);
        // Position 20 is the 21st task, the one the second page brought.
        tap(row(list, 20, R.id.rl_task_content));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());

        // A keyword after a load-more searches from the first page again.
        tap(search.findViewById(R.id.finish_search_img));
        // Of the names 府绸0 to 府绸20, only 府绸20 contains the keyword, so one row comes back.
        type(search, R.id.finish_edit, "府绸20");
        waitUntil(() -> data(list) == 1 && rows(list).contains("府绸20"));
    }

    @Test
    public void finishingAsksForTheSendWayFirstAndDeletingAsksToConfirm() throws Exception {
        RegistBean me = signIn("13510000023", null);
        // send_type 0 makes finishing ask for the send way first; the nameless task below goes to
        // the local list.
        String unsent = create(me, "sample/sample", "sample_name", "羊绒", "send_type", "0");
        String local = create(me, "sample/sample", "sample_num", "1kg");
        String ended = create(me, "develop/develop", "title", "新纱");
        // The finished development task shows in module 3's end list.
        act(me, "task/finish_task", ended);
        MainActivity main = open();
        RecyclerView processing = page(main, 1, R.id.recy_processing);
        waitUntil(() -> rows(processing).contains("羊绒"));
        tap(row(processing, 0, R.id.iv_delete));
        confirm("请填写发送方式", R.id.tv_sure);
        CreateModifyTaskActivity sendWay = next(CreateModifyTaskActivity.class);
        // The screen loads the task before the send way is chosen, so its name is awaited.
        waitUntil(() -> "羊绒".equals(((TextView) sendWay.findViewById(R.id.et_sample_name)).getText().toString()));
        // A radio button reports a click to no listener, only to its group.
        sendWay.findViewById(R.id.rb_self).performClick();
        tap(((TopBar) sendWay.findViewById(R.id.topBar)).getRightView());
        waitUntil(sendWay::isFinishing);
        // Choosing rb_self stores send_type 2.
        assertEquals("2", server.store.one("task", "id", unsent).get("send_type"));

        RecyclerView locals = page(main, 1, R.id.recy_local);
        tap(row(locals, 0, R.id.iv_delete));
        // Cancel leaves the task at the server; only the second confirm deletes it.
        confirm(main.getString(R.string.sure_delete_task), R.id.tv_cancel);
        assertTrue(server.store.one("task", "id", local) != null);
        tap(row(locals, 0, R.id.iv_delete));
        confirm(main.getString(R.string.sure_delete_task), R.id.tv_sure);
        waitUntil(() -> server.store.one("task", "id", local) == null && rows(locals).isEmpty());

        tab(main, 3);
        RecyclerView history = page(main, 3, R.id.recy_end);
        waitUntil(() -> rows(history).contains("新纱"));
        tap(row(history, 0, R.id.iv_delete));
        confirm(main.getString(R.string.sure_delete_task), R.id.tv_sure);
        waitUntil(() -> server.store.one("task", "id", ended) == null && rows(history).isEmpty());
    }

    @Test
    public void searchDatesMustRunForwardAndBoundTheFinishDay() throws Exception {
        RegistBean me = signIn("13510000024", null);
        act(me, "task/finish_task", create(me, "sample/sample", "sample_name", "帆布"));
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR);
        // The search screen is opened directly, with mapkey 1, instead of through the home.
        SearchFinishTaskActivity search = Robolectric.buildActivity(SearchFinishTaskActivity.class,
                new Intent().putExtra("mapkey", "1")).setup().get();
        RecyclerView list = search.findViewById(R.id.recy_finish_task);
        waitUntil(() -> data(list) == 1);

        tap(search.findViewById(R.id.tv_end_date));
        // With the end set to January 10 of last year, a start on that same day is refused because
        // start and end must differ.
        pickDate(y - 1, 1, 10);
        tap(search.findViewById(R.id.tv_start_date));
        pickDate(y - 1, 1, 10);
        assertEquals("开始日期应小于截止日期", toast());
        tap(search.findViewById(R.id.tv_start_date));
        // A start of January 1 is accepted, but the range ends last year, so today's finished task
        // drops out.
        pickDate(y - 1, 1, 1);
        waitUntil(() -> data(list) == 0);
        tap(search.findViewById(R.id.tv_end_date));
        // An end two years back falls before the start and is refused.
        pickDate(y - 2, 1, 1);
        assertEquals("截止日期应大于开始日期", toast());
        tap(search.findViewById(R.id.tv_end_date));
        // Calendar months count from 0, hence + 1; an end of today brings the finished task back.
        pickDate(y, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        waitUntil(() -> data(list) == 1);
    }

    @Test
    public void aNewCustomerGetsItsTeamFirstAndTheBossJoinsAMembersTask() throws Exception {
        signIn("13510000030", null);
        signIn("13510000031", "13510000030");
        MainActivity main = open();
        // The surrogate pair is one emoji; the field refuses it with a toast and stays empty.
        type(main, R.id.edt_input, "\uD83D\uDE00");
        assertEquals("不支持表情符号", toast());
        assertEquals("", ((TextView) main.findViewById(R.id.edt_input)).getText().toString());
        tab(main, 2);
        tap(main.findViewById(R.id.ib_add));
        CreateModifyTaskActivity create = next(CreateModifyTaskActivity.class);
        RecyclerView collaborators = create.findViewById(R.id.recy_contact);
        // The member's collaborator list has a single entry, which the save below sends with the
        // boss's id.
        waitUntil(() -> collaborators.getAdapter().getItemCount() == 1);
        tap(((TopBar) create.findViewById(R.id.topBar)).getRightView());
        assertEquals("客户名称不能为空", toast());
        // Two taps raise the proofing count from 1 to 3, stored as "3".
        tap(create.findViewById(R.id.tv_add_num));
        tap(create.findViewById(R.id.tv_add_num));
        type(create, R.id.et_customer, "锦纶新客户");
        tap(((TopBar) create.findViewById(R.id.topBar)).getRightView());
        // A customer name the team lacks brings a popup; its confirm button creates the customer
        // with the member on duty.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sure));
        waitUntil(create::isFinishing);

        Map<String, Object> member = server.store.one("user", "phone", "13510000031");
        Map<String, Object> customer = server.store.one("customer", "name", "锦纶新客户");
        assertEquals(member.get("id").toString(), customer.get("duty_user"));
        Map<String, Object> task = server.store.one("task", "customer", "锦纶新客户");
        assertEquals(customer.get("id"), task.get("customer_id"));
        assertEquals("3", task.get("proofing_num"));
        String boss = "\"user_id\":\"" + server.store.one("user", "phone", "13510000030").get("id") + "\"";
        assertTrue((String) task.get("collaborators"), ((String) task.get("collaborators")).contains(boss));
    }

    @Test
    public void aBossIsInvitedOnceToAddContacts() throws Exception {
        signIn("13510000040", null);
        post("user/send_sms", "phone", "13510000040", "type", "1");
        // The boss registers again with role 1 before logging in, and the home then shows the
        // invite popup.
        post("user/register", "phone", "13510000040", "code", smsCode("13510000040"), "role", "1");
        login("13510000040");
        open();
        PopupWindow invite = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(invite.isShowing());
        tap(invite.getContentView().findViewById(R.id.btn_invite));
        // The invite button closes the popup and opens the add-contact screen.
        assertTrue(!invite.isShowing());
        next(AddContactActivity.class);

        open();
        // A second opening shows no new popup: the latest one is still the first.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == invite);
    }

    @Test
    public void anOrderTakesSeveralItemsADeliveryDateAndAScannedWaybill() throws Exception {
        MainActivity main = home("13510000060");
        tab(main, 5);
        tap(main.findViewById(R.id.ib_add));
        CreateModifyTaskActivity create = next(CreateModifyTaskActivity.class);
        type(create, R.id.et_customer, "华星纺织");
        tap(create.findViewById(R.id.tv_add_more));
        MoreSampleActivity more = next(MoreSampleActivity.class);
        RecyclerView items = more.findViewById(R.id.recy_item);
        // enter focuses each field before typing; the two rows give 100 × 8 + 50 × 10 = 1300, the
        // total checked at the end.
        enter(items, 0, R.id.et_sample_name, "棉纱");
        enter(items, 0, R.id.et_sample_num, "100");
        enter(items, 0, R.id.et_unit_price, "8");
        enter(items, 1, R.id.et_sample_name, "涤纶");
        enter(items, 1, R.id.et_sample_num, "50");
        enter(items, 1, R.id.et_unit_price, "10");
        tap(((TopBar) more.findViewById(R.id.topBar)).getRightView());
        // The item screen's result goes back to the create screen, which joins the item names with
        // a comma.
        returnTo(create, more);
        assertEquals("棉纱,涤纶", ((TextView) create.findViewById(R.id.et_sample_name)).getText().toString());

        tap(create.findViewById(R.id.tv_delivery_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's 确定 button is found by its text; left as shown, the date is today, as
        // delivery_time asserts.
        tap(labelled(picker.getWindow().getDecorView(), "确定"));
        // rb_express is stored as send_type "1".
        create.findViewById(R.id.rb_express).performClick();
        tap(create.findViewById(R.id.tv_scan));
        ScanCodeActivity scan = next(ScanCodeActivity.class);
        ((QRCodeView) scan.findViewById(R.id.zbarview)).deliver("SF1234567890");
        returnTo(create, scan);
        tap(((TopBar) create.findViewById(R.id.topBar)).getRightView());
        waitUntil(create::isFinishing);

        Map<String, Object> order = server.store.one("task", "mod_id", 5, "user_id", AppConst.getUserId());
        assertEquals("棉纱,涤纶", order.get("order_name"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), order.get("delivery_time"));
        assertEquals("1", order.get("send_type"));
        assertEquals("SF1234567890", order.get("send_ordernum"));
        TextView total = page(main, 5, R.id.tv_stastic);
        // The order total shows as ¥1300, the sum of the two items' amount times price.
        waitUntil(() -> "¥1300".equals(total.getText().toString()));
    }
}
