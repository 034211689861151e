/*
 * Exercises the app's notepad, member pickers and contact search under Robolectric against the
 * stub server, checking both what the lists show and what rows end up in the server's store. Each
 * test seeds users with team(...) or writes rows straight into server.store, then builds an
 * activity or attaches the notepad fragment. It taps views and blocks in waitUntil until the
 * asynchronous replies have filled the adapters. Row and adapter helpers come from ClientTest,
 * while tap, next, toast, signIn, waitUntil and server are inherited from AppHarness.
 */
package com.selletec.xhhelper;

import static com.selletec.xhhelper.ClientTest.adapter;
import static com.selletec.xhhelper.ClientTest.as;
import static com.selletec.xhhelper.ClientTest.id;
import static com.selletec.xhhelper.ClientTest.indexOf;
import static com.selletec.xhhelper.ClientTest.popup;
import static com.selletec.xhhelper.ClientTest.record;
import static com.selletec.xhhelper.ClientTest.row;
import static com.selletec.xhhelper.ClientTest.team;
import static com.selletec.xhhelper.ClientTest.text;
import static com.selletec.xhhelper.ClientTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddCommonContactActivity;
import com.selletec.xhhelper.module.activity.AddContactActivity;
import com.selletec.xhhelper.module.activity.ClientListActivity;
import com.selletec.xhhelper.module.activity.SelectContactActivity;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.fragment.NotePadFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.UserRoutes;

/** The notepad, and the contacts behind the pickers of members. */
public class ContactTest extends AppHarness {

    @Test
    public void notesOfTextPhotoAndVoiceAreCopiedForwardedAndDeleted() throws Exception {
        // One customer is added for the boss so that the forwarding client list later holds
        // exactly one row to tap.
        RegistBean boss = team("13530000101");
        as(boss, "customer/add_customer", "name", "申客户");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotePadFragment notes = notepad(main);
        RecyclerView list = notes.getView().findViewById(R.id.recy_notepad);
        ((TextView) notes.getView().findViewById(R.id.edt_input)).setText("记得回电");
        tap(notes.getView().findViewById(R.id.tv_send));
        // Sending goes through the server, so the test waits for the adapter instead of asserting
        // right after the tap.
        waitUntil(() -> adapter(list).getData().size() == 1);
        assertEquals("记得回电", text(row(list, 0), R.id.tv_content));

        tap(notes.getView().findViewById(R.id.tv_photo));
        // The photo button starts a picker for a result; keeping its intent lets receiveResult
        // answer that same request.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File photo = new File(main.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 JPEG is written so the returned file Uri points at a decodable image
            // rather than an empty file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> adapter(list).getData().size() == 2);

        // The record-audio permission is granted before the tap so the voice path is reached
        // without a runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(notes.getView().findViewById(R.id.iv_voice));
        record(notes.getView().findViewById(R.id.audioRecord));
        waitUntil(() -> adapter(list).getData().size() == 3);
        // Notes are appended in the order they were sent, so index 1 is the photo note and index 2
        // the voice note made by record().
        assertEquals(2, ((NotepadBean.DataBean) adapter(list).getData().get(1)).type);
        assertEquals("1", ((NotepadBean.DataBean) adapter(list).getData().get(2)).content_ext);

        // A long click on the content opens the note's popup menu, which popup() returns; each
        // action below reopens it.
        row(list, 0).findViewById(R.id.tv_content).performLongClick();
        tap(popup().getContentView().findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("记得回电", clip.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, 0).findViewById(R.id.tv_content).performLongClick();
        tap(popup().getContentView().findViewById(R.id.tv_forward));
        // Forwarding opens the client list, and next() returns that started activity so its list
        // can be driven.
        ClientListActivity forward = next(ClientListActivity.class);
        RecyclerView clients = forward.findViewById(R.id.recv_client);
        waitUntil(() -> adapter(clients).getData().size() == 1);
        tap(row(clients, 0));
        // Confirming the dialog sends the note, and the success is checked twice: by the toast and
        // by the customer_log row stored for that customer.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> "转发成功".equals(toast()));
        Map<String, Object> sent = server.store.one("customer_log", "customer_id", id("customer", "name", "申客户"));
        assertEquals("记得回电", sent.get("content"));

        // Row 0 is still the text note, so deleting it drops the list from three notes to two and
        // removes its row from the store.
        row(list, 0).findViewById(R.id.tv_content).performLongClick();
        tap(popup().getContentView().findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> adapter(list).getData().size() == 2);
        assertTrue(server.store.where("notepad", "content", "记得回电").isEmpty());
    }

    @Test
    public void theNotepadShowsTheChosenMonth() throws Exception {
        RegistBean boss = team("13530000102");
        // The January 2020 note is inserted directly with an old add_time, so the default view of
        // the current month shows only the note added through the API.
        server.store.add("notepad", UserRoutes.map("user_id", Integer.valueOf(boss.user_id), "type", 1, "content", "旧事",
                "content_ext", "", "add_time", "2020-01-05 10:00:00"));
        as(boss, "notepad/notepad_content", "type", "1", "content", "今事", "content_ext", "");
        NotePadFragment notes = notepad(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = notes.getView().findViewById(R.id.recy_notepad);
        waitUntil(() -> adapter(list).getData().size() == 1);
        assertEquals("今事", ((NotepadBean.DataBean) adapter(list).getData().get(0)).content);
        // Picking year 2020 and month 1 and confirming reloads the list for that month and sets
        // the date label to "2020-01".
        tap(notes.getView().findViewById(R.id.ll_date));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(2020);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(1);
        tap(dialog.findViewById(R.id.tv_sure));
        waitUntil(() -> adapter(list).getData().size() == 1 && "旧事".equals(((NotepadBean.DataBean) adapter(list).getData().get(0)).content));
        assertEquals("2020-01", text(notes.getView(), R.id.tv_date));
    }

    @Test
    public void pickCollaboratorsFromTheTeamOrBySearch() throws Exception {
        // Three numbers are registered into one team, and the picker's team list is expected to
        // hold two of them.
        RegistBean boss = team("13530000111", "13530000112", "13530000113");
        // These keys go in as the "stringkey" extra, and the empty "mapkey" list means no member
        // starts out selected.
        HashMap<String, String> keys = new HashMap<>();
        keys.put("type", "0");
        keys.put("mod_id", "1");
        keys.put("value", "");
        keys.put("task_id", "-1");
        Intent intent = new Intent().putExtra("mapkey", new ArrayList<ContactsBean.DataBean>()).putExtra("stringkey", keys)
                .putExtra("duty_user_id", boss.user_id);
        SelectContactActivity pick = Robolectric.buildActivity(SelectContactActivity.class, intent).setup().get();
        RecyclerView team = pick.findViewById(R.id.recy_common_item);
        waitUntil(() -> adapter(team).getData().size() == 2);
        // indexOf finds the row by phone number, so the test does not depend on the order the
        // server returns.
        tap(row(team, indexOf(team, "13530000113")).findViewById(R.id.cb_box));
        assertEquals("已选择：1人", text(pick, R.id.tv_select_num));
        ((TextView) pick.findViewById(R.id.et_search)).setText("0112");
        RecyclerView found = pick.findViewById(R.id.recy_search_contact);
        waitUntil(() -> adapter(found).getData().size() == 1);
        tap(row(found, 0).findViewById(R.id.cb_box));
        assertEquals("已选择：2人", text(pick, R.id.tv_select_num));
        tap(pick.findViewById(R.id.tv_sure));
        assertTrue(pick.isFinishing());
        // The result intent carries the chosen beans under "member_id" in pick order, so index 1
        // is the member found by search.
        List<?> chosen = (List<?>) shadowOf(pick).getResultIntent().getSerializableExtra("member_id");
        assertEquals(2, chosen.size());
        assertEquals("13530000112", ((ContactsBean.DataBean) chosen.get(1)).phone);
    }

    @Test
    public void commonContactsAreAddedDeletedAndFoundBySearch() throws Exception {
        team("13530000121", "13530000122", "13530000123");
        // The controller is kept so the activity can be paused and resumed later, which makes it
        // reload its lists.
        ActivityController<AddCommonContactActivity> controller = Robolectric.buildActivity(AddCommonContactActivity.class).setup();
        AddCommonContactActivity common = controller.get();
        RecyclerView top = common.findViewById(R.id.recy_common_item);
        RecyclerView others = common.findViewById(R.id.recy_contact_item);
        waitUntil(() -> adapter(others).getData().size() == 2);
        tap(row(others, indexOf(others, "13530000122")));
        assertEquals("已选择：1人", text(common, R.id.tv_select_num));
        tap(common.findViewById(R.id.tv_sure));
        // Confirming moves the chosen member from the lower list into the common list, so the
        // sizes become 1 and 1.
        waitUntil(() -> adapter(top).getData().size() == 1 && adapter(others).getData().size() == 1);
        assertEquals("13530000122", text(row(top, 0), R.id.tv_name_phone));

        // Deleting and confirming moves the member back, restoring the lower list to two entries.
        tap(row(top, 0).findViewById(R.id.iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> adapter(top).getData().isEmpty() && adapter(others).getData().size() == 2);

        // The right icon opens the contact search screen.
        tap(common.findViewById(R.id.iv_right));
        AddContactActivity search = next(AddContactActivity.class);
        ((TextView) search.findViewById(R.id.edit_search)).setText("0123");
        tap(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.recy_contact_list);
        waitUntil(() -> adapter(found).getData().size() == 1);
        // The row's button label changes after adding, and that change is what the next wait
        // watches for.
        assertEquals("添加", text(row(found, 0), R.id.iv_add));
        tap(row(found, 0).findViewById(R.id.iv_add));
        waitUntil(() -> "已添加".equals(text(row(found, 0), R.id.iv_add)));
        // Pausing and resuming the common-contact screen makes it fetch again, so the contact
        // added on the search screen appears at the top.
        controller.pause().resume();
        waitUntil(() -> adapter(top).getData().size() == 1);
        assertEquals("13530000123", text(row(top, 0), R.id.tv_name_phone));
    }

    @Test
    public void searchSomeoneByPhoneAndAddThemAsAContact() throws Exception {
        RegistBean boss = team("13530000131");
        // Registering the second user through signIn changes the saved user, so saveUser(boss)
        // makes the boss current again before the screen opens.
        signIn("13530000132", null);
        AppConst.saveUser(boss);
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        // An empty query only shows the toast, and no result list is expected from it.
        tap(add.findViewById(R.id.tv_search));
        assertEquals("请输入联系人姓名/手机号", toast());
        ((TextView) add.findViewById(R.id.edit_search)).setText("13530000132");
        tap(add.findViewById(R.id.tv_search));
        RecyclerView found = add.findViewById(R.id.recy_contact_list);
        waitUntil(() -> adapter(found).getData().size() == 1);
        tap(row(found, 0).findViewById(R.id.iv_add));
        waitUntil(() -> "已添加".equals(text(row(found, 0), R.id.iv_add)));
        // The boss's stored contact row must point at the found user's id; both sides go through
        // Store.text so that number and string forms compare equal.
        assertEquals(Store.text(user("13530000132").get("id")), Store.text(server.store.one("contact", "user_id", boss.user_id).get("contact_id")));

        ((TextView) add.findViewById(R.id.edit_search)).setText("13530000131");
        tap(add.findViewById(R.id.tv_search));
        waitUntil(() -> adapter(found).getData().isEmpty());
    }

    /**
     * The notepad in the home screen's content frame, where its keyboard posts hide the bottom
     * bar: nothing in the app opens it now.
     */
    static NotePadFragment notepad(MainActivity main) {
        // commitNow attaches the fragment synchronously, so getView() is already non-null when the
        // callers use it right after this returns.
        NotePadFragment notes = new NotePadFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, notes).commitNow();
        return notes;
    }
}
