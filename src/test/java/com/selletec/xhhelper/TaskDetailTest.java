/*
 * Exercises a task's details card under Robolectric with a stub server. Tests create tasks through
 * API helpers and open TaskDetailActivity either from a module's list or as a push would, with a
 * SampleTaskBean extra. They then drive notes, collaborators, leave, cancel and reopen, the send
 * way, shipping and the item pages, checking views, toasts, started intents and the server's
 * store. The card is a ViewPager holding one fragment per task, so view and text look up views
 * inside the page at a position, and chat reads the data behind the notes log. Most steps wait
 * with waitUntil for asynchronous loads.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.module.activity.ChatMemberActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.activity.ClientDetailActivity;
import com.selletec.xhhelper.module.activity.ClientListActivity;
import com.selletec.xhhelper.module.activity.HistoryTaskActivity;
import com.selletec.xhhelper.module.activity.ImageActivity;
import com.selletec.xhhelper.module.activity.LookMoreSampleActivity;
import com.selletec.xhhelper.module.activity.LookProofingActivity;
import com.selletec.xhhelper.module.activity.OutActivity;
import com.selletec.xhhelper.module.activity.SelectContactActivity;
import com.selletec.xhhelper.module.activity.SendWayActivity;
import com.selletec.xhhelper.module.activity.ShareContractActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.fragment.HistoryTaskFragment;
import com.selletec.xhhelper.module.fragment.ProofingFragment;
import com.selletec.xhhelper.module.fragment.TaskDetailFragment;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.widget.TopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A task's card: reading, notes, collaborators, leave/cancel/reopen, send way, shipping, items. */
public class TaskDetailTest extends TaskHarness {

    /** The boss's id, after a member of his team made each task for him (details open to him). */
    static String shared(String boss, String member, int tasks, String module, String field, String name) throws Exception {
        // The boss signs in alone first so his user row exists and his id can be read from the
        // store.
        signIn(boss, null);
        String id = server.store.one("user", "phone", boss).get("id").toString();
        // The member joins the boss's team, since his phone is passed as the second argument.
        RegistBean maker = signIn(member, boss);
        for (int i = 0; i < tasks; i++) {
            // Tasks are named name0 up to name(tasks-1), each listing the boss as a collaborator
            // with is_open set to 1, so he may open the details.
            create(maker, module, field, name + i, "collaborators", "[{\"user_id\":\"" + id + "\",\"is_open\":1}]");
        }
        // The boss becomes the current user again before the caller opens any screen.
        login(boss);
        return id;
    }

    /** Opens the first in-progress task of the module from its list. */
    static TaskDetailActivity card(MainActivity main, int mod) {
        tab(main, mod);
        RecyclerView processing = page(main, mod, R.id.recy_processing);
        // The adapter's count can be positive before rows are laid out, so both conditions are
        // needed before a row can be tapped.
        waitUntil(() -> processing.getAdapter().getItemCount() > 0 && !rows(processing).isEmpty());
        tap(row(processing, 0, 0));
        TaskDetailActivity detail = next(TaskDetailActivity.class);
        // The short-circuit avoids the cast until the first page's view exists, and an empty
        // customer name means the details have not loaded yet.
        waitUntil(() -> view(detail, 0, R.id.tv_customer) != null && !((TextView) view(detail, 0, R.id.tv_customer)).getText().toString().isEmpty());
        return detail;
    }

    /** The task's card as a push opens it. */
    static TaskDetailActivity detail(String mod, String taskId) {
        // Only the mod id and task id are set, which is all a push carries under the mapkey extra.
        SampleTaskBean bean = new SampleTaskBean();
        bean.setMod_id(mod);
        bean.setTask_id(taskId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("mapkey", bean);
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // text() would throw on a missing view, so the null check runs first.
        waitUntil(() -> view(detail, 0, R.id.tv_customer) != null && !text(detail, 0, R.id.tv_customer).isEmpty());
        return detail;
    }

    /** The card's notes, newest first. */
    static List<TaskChartLogBean.ListsBean> chat(TaskDetailActivity detail) {
        RecyclerView log = view(detail, 0, R.id.recy_chart_log);
        // Returns the adapter's own backing list, so each call reflects the log's current state;
        // the cast is unchecked.
        return ((BaseQuickAdapter<TaskChartLogBean.ListsBean, ?>) log.getAdapter()).getData();
    }

    /** A view of the card's note that holds the content. */
    static View note(TaskDetailActivity detail, String content, int id) {
        // The match's index in the data is used as the row position; chat is read again on each
        // pass, the first match wins, and no match fails the test with AssertionError.
        for (int i = 0; i < chat(detail).size(); i++) {
            if (content.equals(chat(detail).get(i).getContent())) return row(view(detail, 0, R.id.recy_chart_log), i, id);
        }
        throw new AssertionError("no note " + content);
    }

    static String note(RegistBean user, String taskId, int type, String content) throws Exception {
        // Posts a note straight to the API as the given user, with the type sent as a string, and
        // returns the new note's chart_id.
        return post("task/chart_content", "user_id", user.user_id, "sign", user.sign, "task_id", taskId, "type", "" + type,
                "content", content).getAsJsonObject().get("chart_id").getAsString();
    }

    /** A view of the card at the position. */
    @SuppressWarnings("unchecked")
    static <T extends View> T view(TaskDetailActivity detail, int position, int id) {
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // Returns null while the pager has no adapter or fewer pages than position + 1.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() <= position) return null;
        View card = ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
        // The fragment's view is null until that page has been created, so callers get null rather
        // than an exception.
        return card == null ? null : card.findViewById(id);
    }

    static String text(TaskDetailActivity detail, int position, int id) {
        // Throws if the view is still missing, so callers wait on view() first.
        return ((TextView) view(detail, position, id)).getText().toString();
    }

    /**
     * Eleven tasks load ten at first, newest first (position 0 is 细布10); reaching the last page
     * loads the eleventh, and viewing a task records the boss's id among its readers.
     */
    @Test
    public void readATaskAndSwipeToTheNextOnes() throws Exception {
        // shared returns the boss's user id, which is what the readers list holds.
        String boss = shared("13510000101", "13510000102", 11, "sample/sample", "sample_name", "细布");
        MainActivity main = open();
        TaskDetailActivity detail = card(main, 1);
        ViewPager pager = detail.findViewById(R.id.viewpager);
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals("细布10", text(detail, 0, R.id.tv_stuff_name));

        pager.setCurrentItem(9);
        waitUntil(() -> pager.getAdapter().getCount() == 11);
        // 细布1 sits at position 9, so swiping there must mark it read.
        waitUntil(() -> ((List<?>) server.store.one("task", "sample_name", "细布1").get("readers")).contains(boss));
        pager.setCurrentItem(10);
        waitUntil(() -> view(detail, 10, R.id.tv_stuff_name) != null && "细布0".equals(text(detail, 10, R.id.tv_stuff_name)));

        tap(view(detail, 10, R.id.tv_copy_sn));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied summary starts with the customer name the task was seeded with and then the
        // sample name, one per line.
        assertTrue(copied, copied.startsWith("客户名称：华星纺织\n样品名称：细布0"));

        tap(view(detail, 10, R.id.tv_customer));
        // getNextStartedActivity pops the intent, so the contract tap below is checked against its
        // own intent.
        Intent customer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClientDetailActivity.class.getName(), customer.getComponent().getClassName());
        Map<String, Object> task = server.store.one("task", "sample_name", "细布0");
        // The store's id is compared through toString because the extra arrives as a string.
        assertEquals(task.get("customer_id").toString(), customer.getStringExtra("customer_id"));
        tap(view(detail, 10, R.id.tv_contract_create));
        Intent contract = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareContractActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals(task.get("id").toString(), contract.getStringExtra("task_id"));
    }

    @Test
    public void postANoteOfEachKind() throws Exception {
        // Granting the permissions up front keeps permission prompts out of the voice, camera and
        // gallery steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RegistBean me = signIn("13510000111", null);
        open();
        String id = create(me, "sample/sample", "sample_name", "府绸");
        // A small file registered as the newest image through a Gallery provider on the MediaStore
        // authority, for the latest-photo shortcut later on.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "latest.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Gallery.latest = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        TaskDetailActivity detail = detail("1", id);

        type(detail, R.id.edt_input, "请尽快寄出");
        tap(detail.findViewById(R.id.tv_send));
        // Newest notes come first, so each new note is checked at index 0.
        waitUntil(() -> chat(detail).size() == 1 && "请尽快寄出".equals(chat(detail).get(0).getContent()));

        // Switches the input to voice mode; the press is dispatched 5 pixels inside the record
        // view's position on screen so it lands on the view.
        tap(detail.findViewById(R.id.iv_voice));
        View record = detail.findViewById(R.id.audioRecord);
        int[] at = new int[2];
        record.getLocationOnScreen(at);
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // The microphone's recording, as the device would write it.
        Files.write(new File(AudioRecoderUtils.getInstance().getCurrentFilePath()).toPath(), new byte[]{1, 2, 3});
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        // Type 3 is the voice note kind, as the later store check also shows.
        waitUntil(() -> chat(detail).size() == 2 && chat(detail).get(0).getType() == 3);

        tap(detail.findViewById(R.id.iv_camera));
        answerPicture(detail, null);
        answerPicture(detail, null);
        // Type 2 is the picture note kind, which the camera path must produce.
        waitUntil(() -> chat(detail).size() == 3 && chat(detail).get(0).getType() == 2);

        tap(detail.findViewById(R.id.tv_change));
        tap(detail.findViewById(R.id.tv_photo));
        answerPicture(detail, new File(detail.getFilesDir(), "gallery.jpg"));
        answerPicture(detail, null);
        waitUntil(() -> chat(detail).size() == 4);

        // tv_change toggles the photo panel, so it is tapped only when the panel is still hidden
        // from the gallery step.
        if (detail.findViewById(R.id.ll_photo_catch).getVisibility() != View.VISIBLE) tap(detail.findViewById(R.id.tv_change));
        tap(detail.findViewById(R.id.tv_catch));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_photo));
        // The shortcut posts the newest image, whose path ends with the file registered above.
        waitUntil(() -> chat(detail).size() == 5 && chat(detail).get(0).getContent().endsWith("latest.jpg"));

        // notes() reads the store in posting order, unlike chat, so the text note is first and the
        // voice note second.
        List<Map<String, Object>> notes = notes(server.store.one("task", "id", id));
        assertEquals(5, notes.size());
        assertEquals("请尽快寄出", notes.get(0).get("content"));
        assertEquals(3, notes.get(1).get("type"));
        assertEquals("0", notes.get(1).get("content_ext"));
    }

    @Test
    public void aNoteIsCopiedForwardedRecalledPlayedOrViewed() throws Exception {
        RegistBean boss = signIn("13510000121", null);
        open();
        RegistBean member = signIn("13510000122", "13510000121");
        // The member is a collaborator, so his note shows on the left and the boss's notes on the
        // right.
        String id = create(boss, "sample/sample", "sample_name", "棉麻", "collaborators", "[{\"user_id\":\"" + member.user_id + "\"}]");
        String voice = server.saveFile("v.amr", new byte[]{1, 2, 3});
        String picture = server.saveFile("p.jpg", new byte[]{1, 2, 3});
        note(member, id, 1, "收到");
        note(boss, id, 3, voice);
        note(boss, id, 2, picture);
        note(boss, id, 1, "样品已寄出");
        login("13510000121");
        TaskDetailActivity detail = detail("1", id);
        // The log holds the four notes and the line that the task was sent to the member.
        waitUntil(() -> chat(detail).size() == 5);
        assertEquals(server.store.one("user", "id", boss.user_id).get("real_name") + "将任务发送给"
                + server.store.one("user", "id", member.user_id).get("real_name"), chat(detail).get(4).getContent());

        // Each action needs a fresh long click, as the popup is reopened before every tap.
        note(detail, "样品已寄出", R.id.tv_content_right).performLongClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("样品已寄出", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        note(detail, "样品已寄出", R.id.tv_content_right).performLongClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_forward));
        Intent forward = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClientListActivity.class.getName(), forward.getComponent().getClassName());
        // Forwarding opens the client list with type 3 and the note's text.
        assertEquals(3, forward.getIntExtra("type", 0));
        assertEquals("样品已寄出", forward.getStringExtra("content"));

        note(detail, "收到", R.id.tv_content_left).performLongClick();
        // A note by another user offers no recall option.
        assertEquals(View.GONE, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).getVisibility());
        note(detail, "样品已寄出", R.id.tv_content_right).performLongClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        confirm("确定撤回该内容?", R.id.tv_sure);
        waitUntil(() -> chat(detail).size() == 4);
        // Recalling removes the note from the store as well: four stored notes become three, while
        // the log keeps the sent-to line.
        assertEquals(3, notes(server.store.one("task", "id", id)).size());

        tap(note(detail, picture, R.id.iv_img_right));
        Intent image = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(picture, image.getStringExtra("img"));
        // The device's player knows the voice note's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Tapping the duration starts playback; the media info registered above lets the shadow
        // player prepare that source.
        tap(note(detail, voice, R.id.tv_duration_right));
        waitUntil(() -> AudioRecoderUtils.getInstance().isPlayer());
    }

    @Test
    public void collaboratorsAreAddedOpenedRemovedSearchedAndMentioned() throws Exception {
        RegistBean boss = signIn("13510000131", null);
        open();
        RegistBean first = signIn("13510000132", "13510000131");
        RegistBean second = signIn("13510000133", "13510000131");
        String id = create(boss, "sample/sample", "sample_name", "亚麻", "collaborators", "[{\"user_id\":\"" + first.user_id + "\"}]");
        login("13510000131");
        TaskDetailActivity detail = detail("1", id);

        // Adding a collaborator first asks through a dialog, and its confirm opens the contact
        // picker.
        tap(view(detail, 0, R.id.tv_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        SelectContactActivity pick = next(SelectContactActivity.class);
        RecyclerView people = pick.findViewById(R.id.recy_common_item);
        // The picker lists all three team members; only the one whose user_id matches the second
        // member is ticked.
        waitUntil(() -> data(people) == 3);
        for (int i = 0; i < 3; i++) {
            if (((ContactsBean.DataBean) ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().get(i)).user_id == Integer.parseInt(second.user_id)) {
                tap(row(people, i, R.id.cb_box));
            }
        }
        tap(pick.findViewById(R.id.tv_sure));
        waitUntil(pick::isFinishing);
        // returnTo hands the picker's result back to the card, which then lists two collaborators.
        returnTo(detail, pick);
        assertEquals(2, ((RecyclerView) view(detail, 0, R.id.recy_contact)).getAdapter().getItemCount());
        assertTrue(((String) server.store.one("task", "id", id).get("collaborators")).contains(second.user_id));

        tap(view(detail, 0, R.id.iv_more));
        ChatMemberActivity members = next(ChatMemberActivity.class);
        RecyclerView list = members.findViewById(R.id.recy_member);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 0, R.id.ll_info));
        // The open switch is reached from the member's info row, and the store's collaborators
        // JSON must then hold is_open 1.
        tap(row(list, 0, R.id.rb_open));
        waitUntil(() -> ((String) server.store.one("task", "id", id).get("collaborators")).contains("\"is_open\":1"));
        // Searching by phone narrows the list to the second member before he is deleted.
        type(members, R.id.et_search, "13510000133");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0, R.id.iv_delete));
        confirm(members.getString(R.string.sure_delete_member), R.id.tv_sure);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(!((String) server.store.one("task", "id", id).get("collaborators")).contains(second.user_id));

        // Typing "@" opens the member picker for mentions; only the first member is left, and
        // picking him inserts his phone after the "@", followed by a tab.
        type(detail, R.id.edt_input, "@");
        ChatMemberActivity mention = next(ChatMemberActivity.class);
        RecyclerView choices = mention.findViewById(R.id.recy_member);
        waitUntil(() -> choices.getAdapter().getItemCount() == 1);
        tap(row(choices, 0, R.id.ll_info));
        assertEquals("@13510000132\t", ((TextView) detail.findViewById(R.id.edt_input)).getText().toString());
    }

    /** A person's pause of a second between two steps (the app's debounced taps wait that long). */
    static void pause() throws InterruptedException {
        // A real second is slept and the looper's clock also advanced, so a debounce measured on
        // either clock lets the next tap through.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aCollaboratorLeavesTheCreatorCancelsAndAFinishedTaskReopens() throws Exception {
        RegistBean boss = signIn("13510000141", null);
        MainActivity main = open();
        RegistBean member = signIn("13510000142", "13510000141");
        // Three tasks: one shared with the member, one the boss holds alone, and a develop task
        // that is finished at once so it can be reopened.
        String shared = create(boss, "sample/sample", "sample_name", "毛呢", "collaborators", "[{\"user_id\":\"" + member.user_id + "\"}]");
        String mine = create(boss, "sample/sample", "sample_name", "丝光棉");
        String ended = create(boss, "develop/develop", "title", "阻燃面料");
        act(boss, "task/finish_task", ended);

        TaskDetailActivity left = detail("1", shared);
        TopBar bar = left.findViewById(R.id.topBar);
        // The right-hand label shows the card is seen as a collaborator here, and leaving removes
        // the member from the collaborators.
        assertEquals("离开任务", ((TextView) bar.getRightView()).getText().toString());
        tap(bar.getRightView());
        confirm(left.getString(R.string.sure_leave_task), R.id.tv_sure);
        waitUntil(left::isFinishing);
        assertTrue(!((String) server.store.one("task", "id", shared).get("collaborators")).contains(member.user_id));

        login("13510000141");
        pause();
        TaskDetailActivity cancelled = detail("1", mine);
        // The creator gets a cancel option instead, and cancelling deletes the task from the
        // store.
        assertEquals("取消任务", ((TextView) ((TopBar) cancelled.findViewById(R.id.topBar)).getRightView()).getText().toString());
        tap(((TopBar) cancelled.findViewById(R.id.topBar)).getRightView());
        confirm(cancelled.getString(R.string.sure_finish_task), R.id.tv_sure);
        waitUntil(cancelled::isFinishing);
        assertTrue(server.store.one("task", "id", mine) == null);

        pause();
        tab(main, 3);
        RecyclerView end = page(main, 3, R.id.recy_end);
        // The finished task is found on the end list of tab 3 rather than opened directly.
        waitUntil(() -> rows(end).contains("阻燃面料"));
        tap(row(end, 0, R.id.rl_task_content));
        TaskDetailActivity reopened = next(TaskDetailActivity.class);
        waitUntil(() -> view(reopened, 0, R.id.tv_customer) != null && !text(reopened, 0, R.id.tv_customer).isEmpty());
        assertEquals("重开任务", ((TextView) ((TopBar) reopened.findViewById(R.id.topBar)).getRightView()).getText().toString());
        // A finished task shows its finish marker and offers reopening; reopening sets status to
        // 1.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tv_finish).getVisibility());
        tap(((TopBar) reopened.findViewById(R.id.topBar)).getRightView());
        confirm(reopened.getString(R.string.sure_open_task), R.id.tv_sure);
        waitUntil(reopened::isFinishing);
        assertEquals(1, server.store.one("task", "id", ended).get("status"));
        // Reopening starts a new details screen, which next takes from the queue.
        next(TaskDetailActivity.class);
    }

    @Test
    public void theSendWayIsSetWithANumberOrAPhotoOfTheSlip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RegistBean me = signIn("13510000151", null);
        open();
        // The task starts with send_type "0", so choosing express must change it to "1".
        String id = create(me, "sample/sample", "sample_name", "提花布", "send_type", "0");
        TaskDetailActivity detail = detail("1", id);

        tap(view(detail, 0, R.id.ll_send_way));
        SendWayActivity way = next(SendWayActivity.class);
        way.findViewById(R.id.rb_express).performClick();
        type(way, R.id.et_send_ordernum, "YT9876543210");
        tap(((TopBar) way.findViewById(R.id.topBar)).getRightView());
        waitUntil(way::isFinishing);
        returnTo(detail, way);
        assertEquals("快递物流", text(detail, 0, R.id.tv_send_type_show));
        assertEquals("YT9876543210", text(detail, 0, R.id.tv_express_num));
        assertEquals("1", server.store.one("task", "id", id).get("send_type"));

        tap(view(detail, 0, R.id.ll_send_way));
        SendWayActivity slip = next(SendWayActivity.class);
        // The slip is read from an album picture; the number field then holds the uploaded file's
        // address under the server's base.
        tap(slip.findViewById(R.id.tv_scan));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        answerPicture(slip, new File(slip.getFilesDir(), "slip.jpg"));
        answerPicture(slip, null);
        waitUntil(() -> ((TextView) slip.findViewById(R.id.et_send_ordernum)).getText().toString().startsWith(server.base));
        tap(((TopBar) slip.findViewById(R.id.topBar)).getRightView());
        waitUntil(slip::isFinishing);
        Map<String, Object> task = server.store.one("task", "id", id);
        // A photo slip is saved with send_ordernum_type 2 and the file's address under files/.
        assertEquals(2, task.get("send_ordernum_type"));
        assertTrue(((String) task.get("send_ordernum")).startsWith(server.base + "files/"));
    }

    @Test
    public void shipAnOrdersGoodsWithAMethodAndADate() throws Exception {
        RegistBean me = signIn("13510000161", null);
        open();
        String id = create(me, "order/order", "order_name", "棉纱,涤纶", "order_num", "100kg,50kg", "stuff_json",
                "[{\"name\":\"棉纱\",\"num\":\"100kg\",\"money\":\"3\"},{\"name\":\"涤纶\",\"num\":\"50kg\",\"money\":\"2\"}]");
        TaskDetailActivity detail = detail("5", id);
        tap(view(detail, 0, R.id.tv_out));
        OutActivity out = next(OutActivity.class);
        TopBar bar = out.findViewById(R.id.topBar);
        // Saving before a method is chosen is refused with a toast, both here and on the send-way
        // page.
        tap(bar.getRightView());
        assertEquals("请选择方式", toast());

        tap(out.findViewById(R.id.send_method_l));
        SendWayActivity way = next(SendWayActivity.class);
        tap(((TopBar) way.findViewById(R.id.topBar)).getRightView());
        assertEquals("请选择方式", toast());
        way.findViewById(R.id.rb_self).performClick();
        // The send-way save button was already tapped once, so a pause is needed for the second
        // tap to pass the debounce.
        pause();
        tap(((TopBar) way.findViewById(R.id.topBar)).getRightView());
        returnTo(out, way);
        assertEquals("自取", ((TextView) out.findViewById(R.id.send_method_tv)).getText().toString());
        tap(out.findViewById(R.id.ll_time));
        // The date dialog is confirmed with its button labelled 确定, keeping the date it offers.
        tap(labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        RecyclerView rows = out.findViewById(R.id.out_rv);
        // The second row is left as prefilled, its unit already in it.
        ((TextView) row(rows, 0, R.id.chanpin_send_num_edit)).setText("100");
        tap(bar.getRightView());
        waitUntil(out::isFinishing);
        returnTo(detail, out);
        // Shipping closes the card too, and the order's status becomes 2 with send_type "2" for
        // self pickup.
        assertTrue(detail.isFinishing());
        Map<String, Object> order = server.store.one("task", "id", id);
        assertEquals(2, order.get("status"));
        assertEquals("2", order.get("send_type"));
        assertEquals("[{\"name\":\"棉纱\",\"num\":\"100kg\"},{\"name\":\"涤纶\",\"num\":\"50kg\"}]",
                server.store.one("deliver", "task_id", order.get("id")).get("stuff_json"));
        Map<String, Object> bill = server.store.one("loan", "customer_id", order.get("customer_id"));
        assertEquals(400, bill.get("loan"));
        assertEquals("100kg", ((Map<?, ?>) ((List<?>) bill.get("order_detail")).get(0)).get("quantity"));
    }

    /** A send quantity with no digits in it is refused with a toast, and nothing ships. */
    @Test
    public void aSendQuantityWithNoDigitsIsRefused() throws Exception {
        RegistBean me = signIn("13510000162", null);
        open();
        String id = create(me, "order/order", "order_name", "亚麻", "order_num", "100kg", "stuff_json", "[{\"name\":\"亚麻\",\"num\":\"100kg\",\"money\":\"3\"}]");
        TaskDetailActivity detail = detail("5", id);
        tap(view(detail, 0, R.id.tv_out));
        OutActivity out = next(OutActivity.class);
        tap(out.findViewById(R.id.send_method_l));
        SendWayActivity way = next(SendWayActivity.class);
        way.findViewById(R.id.rb_self).performClick();
        tap(((TopBar) way.findViewById(R.id.topBar)).getRightView());
        returnTo(out, way);
        ((TextView) row(out.findViewById(R.id.out_rv), 0, R.id.chanpin_send_num_edit)).setText("kg");
        // This is the first tap of the save button on this page, so no pause is needed before it.
        tap(((TopBar) out.findViewById(R.id.topBar)).getRightView());
        assertEquals("无法进行出货，请输入正确送出数量", toast());
        assertFalse(out.isFinishing());
    }

    /** The texts of a list's rows in the view. */
    static String texts(RecyclerView list, int id) {
        // Reads only the rows laid out as children, not every adapter item, and ends each text
        // with a newline.
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) all.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append("\n");
        return all.toString();
    }

    @Test
    public void itemsProofsHistoryAndTheNoteNotice() throws Exception {
        RegistBean me = signIn("13510000171", null);
        open();
        String items = "[{\"name\":\"棉纱\",\"num\":\"3kg\"},{\"name\":\"涤纶\",\"num\":\"2kg\"}]";
        // An earlier task with the same item at 9kg gives the history a second record, listed
        // after the newer 3kg one.
        create(me, "sample/sample", "sample_name", "棉纱,涤纶", "stuff_json", "[{\"name\":\"棉纱\",\"num\":\"9kg\"}]");
        String id = create(me, "sample/sample", "sample_name", "棉纱,涤纶", "stuff_json", items);
        TaskDetailActivity detail = detail("1", id);

        tap(view(detail, 0, R.id.tv_look));
        LookMoreSampleActivity look = next(LookMoreSampleActivity.class);
        RecyclerView list = look.findViewById(R.id.recy_item);
        assertEquals("棉纱\n涤纶\n", texts(list, R.id.tv_sample_name));

        tap(row(view(detail, 0, R.id.recy_stuff_type), 0, R.id.tv_name));
        HistoryTaskActivity history = next(HistoryTaskActivity.class);
        RecyclerView records = history.findViewById(R.id.recy_permission);
        waitUntil(() -> records.getChildCount() == 2);
        assertTrue(texts(records, R.id.tv_customer), texts(records, R.id.tv_customer).startsWith("华星纺织\t\t棉纱\t\t3kg\n华星纺织\t\t棉纱\t\t9kg"));

        View notice = view(detail, 0, R.id.cb_notify);
        // The notice switch starts on, and turning it off after confirming stores sample_note 0 in
        // the user's push row.
        waitUntil(notice::isSelected);
        tap(notice);
        confirm(detail.getString(R.string.close_notify, "样品", "样品"), R.id.tv_sure);
        waitUntil(() -> !notice.isSelected());
        assertEquals(0, server.store.one("push", "user_id", me.user_id).get("sample_note"));

        String picture = server.saveFile("proof.jpg", new byte[]{1, 2, 3});
        // A proofing task with one page whose picture was saved on the server, so tapping the
        // image opens it by that address.
        String proof = create(me, "proofing/proofing", "proofing_num", "1",
                "stuff_json", "[{\"name\":\"客版一\",\"sample\":\"A款\",\"image\":\"" + picture + "\",\"remark\":\"加厚\"}]");
        TaskDetailActivity proofs = detail("2", proof);
        tap(row(view(proofs, 0, R.id.recy_stuff_type), 0, R.id.tv_name));
        LookProofingActivity pages = next(LookProofingActivity.class);
        waitUntil(() -> pages.findViewById(R.id.tv_sample_name) != null);
        assertEquals("A款", ((TextView) pages.findViewById(R.id.tv_sample_name)).getText().toString());
        tap(pages.findViewById(R.id.iv_image));
        Intent image = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(picture, image.getStringExtra("img"));
    }

    @Test
    public void theCardItsHistoryAndItsProofsKeepTheirPagesWhenRecreated() throws Exception {
        RegistBean me = signIn("13510000191", null);
        open();
        SampleTaskBean bean = new SampleTaskBean();
        bean.setMod_id("1");
        bean.setTask_id(create(me, "sample/sample", "sample_name", "亚麻", "stuff_json", "[{\"name\":\"亚麻\",\"num\":\"5kg\"}]"));
        TaskDetailActivity detail = recreated(TaskDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("mapkey", bean), screen -> view(screen, 0, R.id.tv_customer) != null);
        // restored returns the fragment view brought back after recreation, which must still show
        // the item name.
        View card = restored(detail, TaskDetailFragment.class);
        assertEquals("亚麻", ((TextView) card.findViewById(R.id.tv_stuff_name)).getText().toString());

        // A fresh card is opened only to tap its item row, and the history intent that tap starts
        // is what gets recreated.
        tap(row(view(detail("1", bean.getTask_id()), 0, R.id.recy_stuff_type), 0, R.id.tv_name));
        HistoryTaskActivity history = recreated(HistoryTaskActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                screen -> ((ViewPager) screen.findViewById(R.id.vp_view)).getChildCount() > 0);
        RecyclerView records = restored(history, HistoryTaskFragment.class).findViewById(R.id.recy_permission);
        // Only the one task with this item exists, so one history record is expected.
        waitUntil(() -> records.getChildCount() == 1);

        String proof = create(me, "proofing/proofing", "proofing_num", "1", "stuff_json", "[{\"name\":\"客版一\",\"sample\":\"B款\",\"image\":\"\",\"remark\":\"\"}]");
        tap(row(view(detail("2", proof), 0, R.id.recy_stuff_type), 0, R.id.tv_name));
        LookProofingActivity pages = recreated(LookProofingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                screen -> screen.findViewById(R.id.tv_sample_name) != null);
        assertEquals("B款", ((TextView) restored(pages, ProofingFragment.class).findViewById(R.id.tv_sample_name)).getText().toString());
    }

    @Test
    public void theCardPagesItsNotesRefusesEmojiAndIsEditedInPlace() throws Exception {
        RegistBean boss = signIn("13510000181", null);
        open();
        RegistBean member = signIn("13510000182", "13510000181");
        String id = create(boss, "sample/sample", "sample_name", "法兰绒", "collaborators", "[{\"user_id\":\"" + member.user_id + "\"}]");
        String theirs = note(member, id, 1, "已看");
        // One member note and eleven boss notes make 12 stored notes; with the sent-to line the
        // log holds 13 entries.
        for (int i = 0; i < 11; i++) note(boss, id, 1, "记事" + i);
        // Recalling another user's note and removing the task's creator are both refused by the
        // server with these messages.
        assertEquals("只能撤回自己的记事", refusal("task/del_chart_content", "user_id", boss.user_id, "sign", boss.sign, "task_id", id, "chart_id", theirs));
        assertEquals("不能删除任务的创建人", refusal("task/del_task_member", "user_id", member.user_id, "sign", member.sign, "task_id", id, "member_id", boss.user_id));
        login("13510000181");
        TaskDetailActivity detail = detail("1", id);
        // The log opens with ten entries, and pulling the refresh view up by 400 loads the
        // remaining three.
        waitUntil(() -> chat(detail).size() == 10);
        pull(view(detail, 0, R.id.smart_refresh_view), -400);
        waitUntil(() -> chat(detail).size() == 13);

        type(detail, R.id.edt_input, "好的\uD83D\uDE00");
        assertEquals("不支持表情符号", toast());
        // Text with an emoji is refused with a toast, the field is cleared and nothing is posted,
        // so the store still holds 12 notes.
        assertEquals("", ((TextView) detail.findViewById(R.id.edt_input)).getText().toString());
        assertEquals(12, notes(server.store.one("task", "id", id)).size());

        tap(view(detail, 0, R.id.tv_edit));
        CreateModifyTaskActivity edit = next(CreateModifyTaskActivity.class);
        waitUntil(() -> "法兰绒".equals(((TextView) edit.findViewById(R.id.et_sample_name)).getText().toString()));
        type(edit, R.id.et_sample_name, "珊瑚绒");
        tap(((TopBar) edit.findViewById(R.id.topBar)).getRightView());
        waitUntil(edit::isFinishing);
        // The edit screen's save updates the card in place, without reopening it.
        waitUntil(() -> "珊瑚绒".equals(text(detail, 0, R.id.tv_stuff_name)));
    }
}
