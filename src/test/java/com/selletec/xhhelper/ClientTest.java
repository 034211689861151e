/*
 * Robolectric tests that drive the app's client screens against a stub server. Each test seeds
 * data through server calls made as a signed-in user, opens screens, taps and types into views,
 * and waits for asynchronous loads. It then checks both the rows the screens show and the records
 * the server stored. Every test starts with team(), which signs the users in, fills the shared
 * signed map and saves the boss as the app's current user; as() then posts requests carrying that
 * user's id and sign. The static helpers at the end read view text, lay out RecyclerView rows so
 * their view holders exist, pick up started activities, dialogs and popups through Robolectric
 * shadows, and check the PDFs the contract screen downloads.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddClientAcitivty;
import com.selletec.xhhelper.module.activity.AddClientPermissionAcitivty;
import com.selletec.xhhelper.module.activity.ClientDetailActivity;
import com.selletec.xhhelper.module.activity.ClientListActivity;
import com.selletec.xhhelper.module.activity.ClientPermissionsActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.activity.LookPremissionActivity;
import com.selletec.xhhelper.module.activity.MemberInfoActivity;
import com.selletec.xhhelper.module.activity.QuotationActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.activity.SelectContactActivity2;
import com.selletec.xhhelper.module.activity.SetAgentActivity;
import com.selletec.xhhelper.module.activity.SetContractActivity;
import com.selletec.xhhelper.module.activity.ShareContractActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapter;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;
import com.selletec.xhhelper.module.bean.QuotationBean;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.fragment.ClientPermissionFragment;
import com.selletec.xhhelper.module.fragment.ClientlDetailFragment;
import com.selletec.xhhelper.module.fragment.ManagerClientFragment;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Clients: the lists of 管理 → 客户, adding, viewing and editing one, its quotations and contract. */
public class ClientTest extends AppHarness {

    /**
     * Two clients exist and nobody follows either, so the all-clients list shows both and the
     * followed list starts empty. The test then searches, follows one client, refreshes with the
     * filter still set, and deletes the followed client.
     */
    @Test
    public void browseSearchFollowAndDeleteClients() throws Exception {
        RegistBean boss = team("13530000001");
        as(boss, "customer/add_customer", "name", "甲客户");
        as(boss, "customer/add_customer", "name", "乙客户");
        ManagerClientFragment list = clients();
        RecyclerView all = list.getView().findViewById(R.id.recy_feedback);
        // The list loads asynchronously, so the size is polled rather than read once.
        waitUntil(() -> names(all).size() == 2);
        assertTrue(names(list.getView().findViewById(R.id.recy_local)).isEmpty());

        TextView search = list.getView().findViewById(R.id.edit_search);
        search.setText("甲");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search result replaces the list instead of adding to it, so exactly one name
        // remains.
        waitUntil(() -> names(all).equals(List.of("甲客户")));

        // A long press on a row opens the row's popup menu, and tv_focus in that menu follows the
        // client.
        row(all, 0).performLongClick();
        tap(popup().getContentView().findViewById(R.id.tv_focus));
        waitUntil(() -> names(list.getView().findViewById(R.id.recy_local)).equals(List.of("甲客户")));

        // The search field still holds "甲", and the refresh keeps that filter: 甲客户 and 甲客户二 both
        // contain it while 乙客户 does not, so the list settles at 2 rows.
        as(boss, "customer/add_customer", "name", "甲客户二");
        ((SmartRefreshLayout) list.getView().findViewById(R.id.smart_refresh_view)).autoRefresh();
        waitUntil(() -> names(all).size() == 2);

        // Row 0 is 甲客户 here, as the final list of only 甲客户二 confirms. Deleting needs a second tap
        // on the confirm dialog's tv_sure.
        row(all, 0).performLongClick();
        tap(popup().getContentView().findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> names(all).equals(List.of("甲客户二")));
        assertNull(server.store.one("customer", "name", "甲客户"));
        // Deleting the client also removed the follow record created by the earlier tap on
        // tv_focus.
        assertTrue(server.store.where("follow", "user_id", boss.user_id).isEmpty());
    }

    /**
     * Fills every field of a new client, including two contacts, a leader and one assistant. It
     * then checks how each value is stored in the customer record.
     */
    @Test
    public void addAClientWithContactsLeaderAndAssistant() throws Exception {
        RegistBean boss = team("13530000011", "13530000012", "13530000013");
        ManagerClientFragment list = clients();
        tap(list.getView().findViewById(R.id.ib_add));
        AddClientAcitivty add = next(AddClientAcitivty.class);
        View save = add.findViewById(R.id.tv_right);
        // The save button stays unclickable until a client name is typed.
        assertFalse(save.isClickable());
        type(add, R.id.edt_client_name, "丙贸易");
        assertTrue(save.isClickable());
        type(add, R.id.edt_client_phone, "020-1234567");
        type(add, R.id.edt_client_fax_phone, "020-7654321");
        type(add, R.id.edt_client_industry, "服装");
        type(add, R.id.edt_client_address, "广州市天河路1号");
        // The payment term and the deadline are entered through input dialogs, which answer()
        // fills and confirms.
        tap(add.findViewById(R.id.jiekuan_l));
        answer("月结");
        tap(add.findViewById(R.id.client_finish_day_tv));
        answer("每月25日");
        type(add, R.id.edt_client_business_contact, "王经理");
        type(add, R.id.edt_client_contact_phone, "13800000000");
        // Adding a contact appends a row at the end of ll_contacts. Checking that row's default
        // box clears the first contact's default box, so at most one contact is the default.
        tap(add.findViewById(R.id.ll_add_contact));
        ViewGroup rows = add.findViewById(R.id.ll_contacts);
        View extra = rows.getChildAt(rows.getChildCount() - 1);
        ((TextView) extra.findViewById(R.id.edt_client_business_contact)).setText("李会计");
        ((CheckBox) extra.findViewById(R.id.iv_is_default_layout)).setChecked(true);
        assertFalse(((CheckBox) add.findViewById(R.id.iv_is_default)).isChecked());

        tap(add.findViewById(R.id.add_leader));
        SetAgentActivity agent = next(SetAgentActivity.class);
        RecyclerView members = agent.findViewById(R.id.recy_commonused);
        // All three team members, the boss included, are offered as leader.
        waitUntil(() -> adapter(members).getData().size() == 3);
        // Rows are found by phone number because the test does not rely on the list order.
        tap(row(members, indexOf(members, "13530000012")));
        tap(agent.findViewById(R.id.tv_next));
        // The picker's result is handed back by hand, since Robolectric does not deliver it to the
        // caller on its own.
        result(add, agent);
        assertEquals("13530000012", ((TextView) add.findViewById(R.id.edt_client_customer_leader)).getText().toString());

        tap(add.findViewById(R.id.add_coordinator));
        SelectContactActivity2 pick = next(SelectContactActivity2.class);
        RecyclerView people = pick.findViewById(R.id.recy_common_item);
        // The assistant picker lists two people here, not the three members offered as leader.
        waitUntil(() -> adapter(people).getData().size() == 2);
        tap(row(people, indexOf(people, "13530000013")));
        tap(pick.findViewById(R.id.tv_sure));
        result(add, pick);
        assertEquals(1, ((ViewGroup) add.findViewById(R.id.ll_coordinator)).getChildCount());

        // Without this pause, the debounced save button may ignore the tap.
        pause();
        tap(save);
        waitUntil(add::isFinishing);
        Map<String, Object> c = server.store.one("customer", "name", "丙贸易");
        assertEquals("020-1234567", c.get("company_tel"));
        assertEquals("月结", c.get("payment"));
        assertEquals("每月25日", c.get("deadline"));
        // duty_user stores the leader's user id. collaborators stores a JSON array of assistant
        // ids as strings, for example ["<id of 13530000013>"].
        assertEquals(user("13530000012").get("id").toString(), c.get("duty_user"));
        assertEquals("[\"" + user("13530000013").get("id") + "\"]", c.get("collaborators"));
        String contacts = (String) c.get("addr_json");
        // The default flag ends up on the added contact: 王经理 is saved with "0" and 李会计 with "1".
        assertTrue(contacts, contacts.contains("{\"is_default\":\"0\",\"addressee\":\"王经理\",\"phone\":\"13800000000\""));
        assertTrue(contacts, contacts.contains("{\"is_default\":\"1\",\"addressee\":\"李会计\""));

        ((SmartRefreshLayout) list.getView().findViewById(R.id.smart_refresh_view)).autoRefresh();
        waitUntil(() -> names(list.getView().findViewById(R.id.recy_feedback)).contains("丙贸易"));
    }


    /**
     * A member's unread message shows in the newest list. The test then opens the client's detail
     * and checks its fields, contacts and log, follows the client, and sends a chat message as the
     * boss.
     */
    @Test
    public void viewAClientItsLogFollowItAndChat() throws Exception {
        RegistBean boss = team("13530000021", "13530000022");
        // Store.text turns the stored id into the string form that requests send.
        String leader = Store.text(user("13530000022").get("id"));
        as(boss, "customer/add_customer", "name", "丁工厂", "company_tel", "0755-8888", "job_desc", "电子", "duty_user", leader,
                "addr_json", "[{\"addressee\":\"赵主管\",\"phone\":\"13900000000\",\"address\":\"深圳\",\"remark\":\"\",\"is_default\":\"1\"}]");
        String cid = id("customer", "name", "丁工厂");
        // The member posts a type "1" message that the boss has not read yet.
        as(signed.get("13530000022"), "customer/customer_chart_content", "customer_id", cid, "type", "1", "content", "明天去拜访", "content_ext", "");
        ManagerClientFragment list = clients();
        RecyclerView newest = list.getView().findViewById(R.id.recy_processing);
        waitUntil(() -> names(newest).contains("丁工厂"));
        // The newest-list row shows the unread count followed by the latest content, as in
        // "1条未读：明天去拜访".
        assertTrue(texts(row(newest, 0)).contains("1条未读：明天去拜访"));

        tap(row(list.getView().findViewById(R.id.recy_feedback), 0));
        ClientDetailActivity detail = next(ClientDetailActivity.class);
        // page() waits until the detail's ViewPager has an adapter and at least one page view.
        View page = page(detail);
        assertEquals("丁工厂", text(page, R.id.tv_client_name));
        assertEquals("0755-8888", text(page, R.id.tv_client_phone));
        // The head field shows the leader's phone, not the leader's id.
        assertEquals("13530000022", text(page, R.id.tv_head_name));
        assertTrue(texts(page.findViewById(R.id.ll_contact)).contains("赵主管"));
        RecyclerView log = page.findViewById(R.id.recy_chart_log);
        waitUntil(() -> adapter(log).getData().size() == 1);
        assertEquals("明天去拜访", text(row(log, 0), R.id.tv_content_left));

        tap(page.findViewById(R.id.ll_focus));
        // Following from the detail turns the label into 已关注 and writes a follow row keyed by user
        // and customer.
        waitUntil(() -> "已关注".equals(text(page, R.id.tv_focus)));
        assertTrue(server.store.one("follow", "user_id", boss.user_id, "customer_id", cid) != null);

        // The boss's own message is drawn on the right (tv_content_right), while the member's
        // earlier one sits on the left. The input is cleared once the message is sent.
        type(detail, R.id.edt_input, "报价已发");
        tap(detail.findViewById(R.id.tv_send));
        waitUntil(() -> adapter(log).getData().size() == 2);
        assertEquals("报价已发", text(row(log, 1), R.id.tv_content_right));
        assertEquals("", text(detail, R.id.edt_input));
        // Focus is cleared and 600 ms of looper time is run. The input holds focus again
        // afterwards.
        detail.findViewById(R.id.edt_input).clearFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(detail.findViewById(R.id.edt_input).isFocused());
        // The sent text is stored as a customer_log row for this customer and this user.
        assertEquals("报价已发", server.store.one("customer_log", "customer_id", cid, "user_id", boss.user_id).get("content"));
    }

    /**
     * A picked and cropped photo and a held voice recording each become a chat row once their file
     * has been uploaded.
     */
    @Test
    public void chatSendsAPhotoAndAVoiceNoteOnceUploaded() throws Exception {
        RegistBean boss = team("13530000031");
        as(boss, "customer/add_customer", "name", "己商行");
        // The detail is opened with type "3", the value several tests use to open detail directly.
        ClientDetailActivity detail = detail(id("customer", "name", "己商行"), "3");
        RecyclerView log = page(detail).findViewById(R.id.recy_chart_log);
        // The photo button is tapped with storage read permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(detail.findViewById(R.id.tv_photo));
        // The first activity started for a result is the gallery pick. Answering it with a content
        // Uri leads to a second activity started for a result, the crop.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/internal/images/media/1")));
        Intent crop = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The app takes the cropped picture from clip.jpg in external storage, so the test writes
        // a 60×60 JPEG there before answering the crop with an empty intent.
        Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "clip.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitUntil(() -> adapter(log).getData().size() == 1);
        TaskChartLogBean.ListsBean photo = (TaskChartLogBean.ListsBean) adapter(log).getData().get(0);
        // A photo row has type 2, and its content is a URL under the server's files/ path.
        assertEquals(2, photo.getType());
        assertTrue(photo.getContent(), photo.getContent().startsWith(server.base + "files/"));

        // iv_voice switches the input to voice mode, which shows the audioRecord button.
        tap(detail.findViewById(R.id.iv_voice));
        record(detail.findViewById(R.id.audioRecord));
        waitUntil(() -> adapter(log).getData().size() == 2);
        // The uploaded voice note is stored with type 3 and content_ext "1". Its content URL
        // serves back the bytes that record() wrote.
        Map<String, Object> voice = server.store.where("customer_log", "type", 3).get(0);
        assertEquals("1", voice.get("content_ext"));
        assertTrue(new String(readUrl((String) voice.get("content"))).startsWith("#!AMR"));
    }

    /**
     * A sample task and a visit appear in the client's log. Tapping each opens its own detail
     * screen, and the add menu starts new work prefilled with the client.
     */
    @Test
    public void logRowsOpenTheirTaskOrVisitAndTheAddMenuStartsOne() throws Exception {
        RegistBean boss = team("13530000041");
        as(boss, "customer/add_customer", "name", "庚集团");
        String cid = id("customer", "name", "庚集团");
        // create_sample answers with the new task's task_id, which is checked later against the
        // opened task.
        String sample = as(boss, "sample/create_sample", "customer", "庚集团", "sample_name", "YP001").getAsJsonObject().get("task_id").getAsString();
        as(boss, "visit/create_visit", "customer", "庚集团", "visit_desc", "BF001");
        ClientDetailActivity detail = detail(cid, "3");
        RecyclerView log = page(detail).findViewById(R.id.recy_chart_log);
        waitUntil(() -> adapter(log).getData().size() == 2);
        // Each log row is labelled with its kind, two tabs, then its name, for example
        // 样品\t\tYP001.
        assertEquals("样品\t\tYP001", text(row(log, 0), R.id.tv_name));
        assertEquals("拜访\t\tBF001", text(row(log, 1), R.id.tv_name));
        // The sample row opens TaskDetailActivity, with a SampleTaskBean under "mapkey" whose task
        // id is the created one.
        tap(row(log, 0).findViewById(R.id.ll_task));
        Intent task = started();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(sample, ((SampleTaskBean) task.getSerializableExtra("mapkey")).getTask_id());
        // The visit row opens VisiteDetailActivity, with the visit's id passed as the "id" string
        // extra.
        tap(row(log, 1).findViewById(R.id.ll_task));
        Intent visit = started();
        assertEquals(VisiteDetailActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals(id("visit", "customer", "庚集团"), visit.getStringExtra("id"));

        // The menu item tagged "5" starts CreateModifyTaskActivity with a SampleTaskBean carrying
        // only the customer name.
        tap(detail.findViewById(R.id.ib_add));
        tap(popup().getContentView().findViewWithTag("5"));
        Intent order = started();
        assertEquals(CreateModifyTaskActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("庚集团", ((SampleTaskBean) order.getSerializableExtra("mapkey")).customer_name);
        // The item tagged "6" starts a screen that receives the customer's name under "name".
        tap(detail.findViewById(R.id.ib_add));
        tap(popup().getContentView().findViewWithTag("6"));
        assertEquals("庚集团", started().getStringExtra("name"));
    }

    /**
     * Edits a client from its detail, then deletes it from the same screen.
     */
    @Test
    public void editAClientFromItsDetailThenDeleteIt() throws Exception {
        RegistBean boss = team("13530000051");
        as(boss, "customer/add_customer", "name", "辛公司", "company_tel", "111");
        String cid = id("customer", "name", "辛公司");
        ClientDetailActivity detail = detail(cid, "3");
        View page = page(detail);
        // The pause lets the debounced edit button take the tap.
        pause();
        tap(detail.findViewById(R.id.tv_right));
        AddClientAcitivty edit = next(AddClientAcitivty.class);
        // The edit form fills in asynchronously, so the test waits for the loaded name.
        waitUntil(() -> "辛公司".equals(text(edit, R.id.edt_client_name)));
        assertEquals("111", text(edit, R.id.edt_client_phone));
        type(edit, R.id.edt_client_name, "辛有限公司");
        type(edit, R.id.edt_client_phone, "222");
        pause();
        tap(edit.findViewById(R.id.tv_right));
        waitUntil(edit::isFinishing);
        // Handing the edit result back makes the detail page show the new name.
        result(detail, edit);
        assertEquals("辛有限公司", text(page, R.id.tv_client_name));
        assertEquals("222", server.store.one("customer", "id", cid).get("company_tel"));
        // The edit writes a customer_log row with info_type 1 whose content is the editor's phone.
        assertEquals("13530000051", server.store.one("customer_log", "customer_id", cid, "info_type", 1).get("content"));

        // Deleting needs the confirm dialog. It removes the customer and closes the detail.
        tap(detail.findViewById(R.id.tv_right_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(detail::isFinishing);
        assertNull(server.store.one("customer", "id", cid));
    }

    /** Editing a client, checking 默认 on a loaded extra contact makes it the only default saved. */
    @Test
    public void aLoadedContactCheckedAsDefaultIsTheOnlyDefault() throws Exception {
        // The second contact starts out as not default, which is why checking it must clear the
        // first contact's flag.
        RegistBean boss = team("13530000052");
        as(boss, "customer/add_customer", "name", "亥公司", "addr_json",
                "[{\"addressee\":\"甲联系人\",\"is_default\":\"1\"},{\"addressee\":\"乙联系人\",\"is_default\":\"0\"}]");
        String cid = id("customer", "name", "亥公司");
        // Type 1, isBian true and a customer_id open the form on an existing client, as the edit
        // tests also do.
        Intent intent = new Intent().putExtra("type", 1).putExtra("isBian", true).putExtra("customer_id", cid);
        AddClientAcitivty edit = Robolectric.buildActivity(AddClientAcitivty.class, intent).setup().get();
        waitUntil(() -> "亥公司".equals(text(edit, R.id.edt_client_name)));
        ViewGroup rows = edit.findViewById(R.id.ll_contacts);
        // The loaded extra contact is the last row of ll_contacts.
        View loaded = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("乙联系人", text(loaded, R.id.edt_client_business_contact));
        ((CheckBox) loaded.findViewById(R.id.iv_is_default_layout)).setChecked(true);
        assertFalse(((CheckBox) edit.findViewById(R.id.iv_is_default)).isChecked());
        pause();
        tap(edit.findViewById(R.id.tv_right));
        waitUntil(edit::isFinishing);
        String contacts = (String) server.store.one("customer", "id", cid).get("addr_json");
        // After saving, the flags are swapped: 甲联系人 has "0" and 乙联系人 has "1".
        assertTrue(contacts, contacts.contains("{\"is_default\":\"0\",\"addressee\":\"甲联系人\""));
        assertTrue(contacts, contacts.contains("{\"is_default\":\"1\",\"addressee\":\"乙联系人\""));
    }

    /**
     * With 22 clients and 壬01 followed, 21 are unfollowed. The first page holds 20 of them, and
     * one pull-up brings in the 21st, 壬22.
     */
    @Test
    public void unfollowedClientsComeInPagesOfTwenty() throws Exception {
        RegistBean boss = team("13530000061");
        // %02d pads the numbers, so the names run from 壬01 to 壬22.
        for (int i = 1; i <= 22; i++) as(boss, "customer/add_customer", "name", String.format("壬%02d", i));
        as(boss, "customer/follow_customer", "customer_id", id("customer", "name", "壬01"), "is_follow", "1");
        ManagerClientFragment list = clients();
        tap(list.getView().findViewById(R.id.tv_unfollow));
        ClientListActivity unfollowed = next(ClientListActivity.class);
        // The list screen takes its title from the unfollow_client string.
        assertEquals(unfollowed.getString(R.string.unfollow_client), text(unfollowed, R.id.tv_title));
        RecyclerView rows = unfollowed.findViewById(R.id.recv_client);
        waitUntil(() -> adapter(rows).getData().size() == 20);
        pullUp(unfollowed.findViewById(R.id.smart_refresh_view), rows);
        waitUntil(() -> adapter(rows).getData().size() == 21);
        assertEquals("壬22", ((ClientBean.DataBean) adapter(rows).getData().get(20)).customer_name);
        // Row 0 is 壬02 because the followed 壬01 is left out. The detail is opened with type "4".
        tap(row(rows, 0));
        Intent open = started();
        assertEquals(ClientDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4", open.getStringExtra("type"));
        assertEquals(id("customer", "name", "壬02"), open.getStringExtra("customer_id"));
    }

    /** Following a client after paging on shows the unfollowed list again from its first page, each client once. */
    @Test
    public void followingAClientAfterPagingOnReloadsTheFirstPage() throws Exception {
        RegistBean boss = team("13530000062");
        for (int i = 1; i <= 22; i++) as(boss, "customer/add_customer", "name", String.format("亥%02d", i));
        // Type 4 opens the unfollowed list directly. None of the 22 clients is followed, so two
        // pages give 20 and then 22 rows.
        ClientListActivity unfollowed = Robolectric.buildActivity(ClientListActivity.class, new Intent().putExtra("type", 4)).setup().get();
        RecyclerView rows = unfollowed.findViewById(R.id.recv_client);
        waitUntil(() -> adapter(rows).getData().size() == 20);
        pullUp(unfollowed.findViewById(R.id.smart_refresh_view), rows);
        waitUntil(() -> adapter(rows).getData().size() == 22);
        // Following 亥01 from the popup reloads the list.
        row(rows, 0).performLongClick();
        tap(popup().getContentView().findViewById(R.id.tv_focus));
        // The list is read only after its size leaves 22. It must then be exactly 亥02 to 亥21: one
        // first page of 20, with no rows repeated from the old second page.
        waitUntil(() -> adapter(rows).getData().size() != 22);
        List<String> expected = new ArrayList<>();
        for (int i = 2; i <= 21; i++) expected.add(String.format("亥%02d", i));
        assertEquals(expected, clientNames(rows));
    }

    /**
     * Quotation rows are added, filled, one is deleted, and the rest are saved as separate
     * quotation records. The test then reloads them on a fresh screen.
     */
    @Test
    public void quotationRowsAreAddedDeletedAndSaved() throws Exception {
        RegistBean boss = team("13530000071");
        as(boss, "customer/add_customer", "name", "癸商店");
        String cid = id("customer", "name", "癸商店");
        // tv_quotation on the detail's first page opens the client's quotation.
        tap(page(detail(cid, "3")).findViewById(R.id.tv_quotation));
        QuotationActivity quotation = next(QuotationActivity.class);
        // tv_right is tapped once before rows can be added and again to save, each time after a
        // pause for the debounce.
        pause();
        tap(quotation.findViewById(R.id.tv_right));
        for (int i = 0; i < 3; i++) tap(quotation.findViewById(R.id.ll_add_item));
        RecyclerView rows = quotation.findViewById(R.id.recy_item);
        fill(row(rows, 0), "衬衫", "50");
        fill(row(rows, 1), "西裤", "80");
        // Deleting a row asks for confirmation first. Once confirmed, two of the three rows
        // remain.
        tap(row(rows, 2).findViewById(R.id.iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(2, adapter(rows).getData().size());
        pause();
        tap(quotation.findViewById(R.id.tv_right));
        // Each row becomes its own quotation record, and the typed price "50" is stored as "¥50".
        waitUntil(() -> server.store.where("quotation", "customer_id", cid).size() == 2);
        assertEquals("¥50", server.store.one("quotation", "good_name", "衬衫").get("price"));

        Bundle extras = new Bundle();
        extras.putString("customer_id", cid);
        // A fresh screen with only customer_id loads the saved rows in their saved order, so row 1
        // is 西裤.
        QuotationActivity again = Robolectric.buildActivity(QuotationActivity.class, new Intent().putExtras(extras)).setup().get();
        RecyclerView saved = again.findViewById(R.id.recy_item);
        waitUntil(() -> adapter(saved).getData().size() == 2);
        assertEquals("西裤", ((QuotationBean) adapter(saved).getData().get(1)).good_name);
    }

    /**
     * Twenty saved rows fill the quotation. One more add is refused with a toast, and the row
     * count stays at 20.
     */
    @Test
    public void aQuotationHoldsAtMostTwentyRows() throws Exception {
        RegistBean boss = team("13530000072");
        as(boss, "customer/add_customer", "name", "子商店");
        String cid = id("customer", "name", "子商店");
        List<QuotationBean> twenty = new ArrayList<>();
        // The twenty seed rows have an empty first field and run from 品1/¥1 to 品20/¥20.
        for (int i = 1; i <= 20; i++) twenty.add(new QuotationBean("", "品" + i, "¥" + i));
        as(boss, "customer/editQuotation", "customer_id", cid, "quotation_json", new Gson().toJson(twenty));
        Bundle extras = new Bundle();
        extras.putString("customer_id", cid);
        QuotationActivity quotation = Robolectric.buildActivity(QuotationActivity.class, new Intent().putExtras(extras)).setup().get();
        RecyclerView rows = quotation.findViewById(R.id.recy_item);
        waitUntil(() -> adapter(rows).getData().size() == 20);
        pause();
        tap(quotation.findViewById(R.id.tv_right));
        tap(quotation.findViewById(R.id.ll_add_item));
        assertEquals("最多可添加20个样品", toast());
        assertEquals(20, adapter(rows).getData().size());
    }


    /**
     * The contract is generated as a PDF from the client and its quotation. The test then edits
     * the supplier terms, which produces a second PDF, and opens the share popup.
     */
    @Test
    public void aContractIsBuiltAsAPdfEditedAndShared() throws Exception {
        RegistBean boss = team("13530000081");
        as(boss, "customer/add_customer", "name", "丑贸易", "company_name", "丑贸易有限公司", "legalperson", "周总", "company_tel", "010-1");
        String cid = id("customer", "name", "丑贸易");
        as(boss, "customer/editQuotation", "customer_id", cid, "quotation_json", "[{\"good_name\":\"衬衫\",\"price\":\"¥50\"}]");
        Intent intent = new Intent().putExtra("type", 1).putExtra("isBian", true).putExtra("customer_id", cid);
        AddClientAcitivty edit = Robolectric.buildActivity(AddClientAcitivty.class, intent).setup().get();
        // tv_set_contract opens ShareContractActivity. getFilePath() names the directory the PDFs
        // are downloaded into, so the file count tracks each download.
        tap(edit.findViewById(R.id.tv_set_contract));
        ShareContractActivity share = next(ShareContractActivity.class);
        File pdf = new File(share.getFilePath());
        waitUntil(() -> pdf.list().length == 1);
        String first = pdfText(pdf.listFiles()[0]);
        // Text in the PDF is stored as UTF-16BE hex, so expected strings go through hex(), and
        // their leading spaces are part of the line as written.
        assertTrue(first.contains(hex("丑贸易有限公司")) && first.contains(hex("    法定代表人：周总")) && first.contains(hex("    衬衫    ¥50")));

        tap(share.findViewById(R.id.ll_set));
        SetContractActivity set = next(SetContractActivity.class);
        // The buyer fields are prefilled from the client's company name and phone.
        waitUntil(() -> "丑贸易有限公司".equals(text(set, R.id.edt_invoice_name_buy)));
        assertEquals("010-1", text(set, R.id.edt_company_phone_buy));
        type(set, R.id.edt_invoice_name, "本公司");
        type(set, R.id.edt_bank, "工商银行");
        type(set, R.id.edt_example, "货到付款。");
        tap(set.findViewById(R.id.tv_right));
        // Handing the saved terms back makes the share screen download a second PDF.
        result(share, set);
        waitUntil(() -> pdf.list().length == 2);
        // The contract record keeps the supplier name and the regulations that were typed.
        Map<String, Object> contract = server.store.one("contract", "customer_id", cid);
        assertEquals("本公司", contract.get("company_name_sup"));
        assertEquals("货到付款。", contract.get("regulations"));
        // The two files are sorted by path, and the second is taken as the rebuilt contract.
        File[] both = pdf.listFiles();
        Arrays.sort(both);
        String text = pdfText(both[1]);
        assertTrue(text.contains(hex("供方（乙方）：本公司")) && text.contains(hex("    开户银行：工商银行")) && text.contains(hex("货到付款。")));

        // Sharing shows a popup that includes the tv_wx option.
        tap(share.findViewById(R.id.ll_share));
        assertTrue(popup().isShowing());
        assertTrue(popup().getContentView().findViewById(R.id.tv_wx) != null);
    }

    /**
     * A new contract takes its supplier from the team's last contract, but its regulations from
     * the client's own regulations field.
     */
    @Test
    public void aNewContractTakesTheSupplierFromTheTeamsLastOne() throws Exception {
        RegistBean boss = team("13530000082");
        as(boss, "customer/add_customer", "name", "寅公司");
        as(boss, "customer/add_customer", "name", "卯公司", "regulations", "先款后货");
        // outMpdf saves 本厂 and 月结三十天 as the last contract, which belongs to a different client.
        as(boss, "task/outMpdf", "customer_id", id("customer", "name", "寅公司"), "company_name_sup", "本厂", "regulations", "月结三十天");
        Intent intent = new Intent().putExtra("customer_id", id("customer", "name", "卯公司"));
        SetContractActivity set = Robolectric.buildActivity(SetContractActivity.class, intent).setup().get();
        waitUntil(() -> "本厂".equals(text(set, R.id.edt_invoice_name)));
        // The regulations come from 卯公司's own "先款后货", not from the last contract. The buyer name
        // is empty because 卯公司 has no company_name.
        assertEquals("先款后货", text(set, R.id.edt_example));
        assertEquals("", text(set, R.id.edt_invoice_name_buy));
    }


    /**
     * The boss opens a member's info, goes to the member's client permissions and adds one client
     * as that member's lead.
     */
    @Test
    public void assignClientsToAMemberFromTheirInfo() throws Exception {
        RegistBean boss = team("13530000091", "13530000092");
        as(boss, "customer/add_customer", "name", "辰一");
        as(boss, "customer/add_customer", "name", "辰二");
        String member = Store.text(user("13530000092").get("id"));
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class, new Intent().putExtra("member_id", member)).setup().get();
        waitUntil(() -> "13530000092".equals(text(info, R.id.tv_phone)));
        tap(info.findViewById(R.id.ll_permissions));
        ClientPermissionsActivity permissions = next(ClientPermissionsActivity.class);
        // Tab 0 of the permissions pager lists the clients the member leads.
        RecyclerView leads = permissionList(permissions, 0);
        tap(permissions.findViewById(R.id.ib_add));
        AddClientPermissionAcitivty add = next(AddClientPermissionAcitivty.class);
        assertEquals("添加业务代表", text(add, R.id.tv_title));
        RecyclerView rows = add.findViewById(R.id.recy_list);
        waitUntil(() -> adapter(rows).getData().size() == 2);
        // The next button is disabled until at least one client is selected.
        assertFalse(add.findViewById(R.id.tv_next).isEnabled());
        tap(row(rows, 1));
        assertEquals("已选择1个客户", text(add, R.id.tv_select_num));
        tap(add.findViewById(R.id.tv_next));
        // After the screen finishes, the leads tab shows the newly assigned client.
        waitUntil(() -> clientNames(leads).equals(List.of("辰二")));
        assertTrue(add.isFinishing());
        // Assigning a lead sets the client's duty_user to the member's id.
        assertEquals(member, server.store.one("customer", "name", "辰二").get("duty_user"));
    }

    /**
     * Assistant assignment lists clients filtered by their current assistant or by a search,
     * selects all shown, and adds the helper to each. It then checks the helper's assisted tab and
     * its search.
     */
    @Test
    public void assistantsAreFilteredByMemberSelectedAllAndSearched() throws Exception {
        RegistBean boss = team("13530000093", "13530000094", "13530000095");
        String helper = Store.text(user("13530000094").get("id"));
        String other = Store.text(user("13530000095").get("id"));
        as(boss, "customer/add_customer", "name", "巳一", "collaborators", "[\"" + other + "\"]");
        as(boss, "customer/add_customer", "name", "巳二");
        as(boss, "customer/add_customer", "name", "午三");
        // Type "2" assigns assistants, while type "1" assigns leads.
        Intent intent = new Intent().putExtra("type", "2").putExtra("member_id", helper).putExtra("team_id", Store.text(user("13530000093").get("team_id")));
        AddClientPermissionAcitivty add = Robolectric.buildActivity(AddClientPermissionAcitivty.class, intent).setup().get();
        RecyclerView rows = add.findViewById(R.id.recy_list);
        waitUntil(() -> adapter(rows).getData().size() == 3);
        // Choosing 13530000095 in the member popup leaves only 巳一, whose collaborators already
        // hold that member. The row shows the assistant's phone.
        tap(add.findViewById(R.id.tv_select_name));
        RecyclerView members = popup().getContentView().findViewById(R.id.recy_list);
        tap(row(members, indexOf(members, "13530000095")));
        waitUntil(() -> adapter(rows).getData().size() == 1);
        assertEquals("业务助理：13530000095", text(row(rows, 0), R.id.tv_collaborator));
        tap(add.findViewById(R.id.tv_select_name));
        // Row 0 of the member popup brings back all three clients.
        tap(row(popup().getContentView().findViewById(R.id.recy_list), 0));
        waitUntil(() -> adapter(rows).getData().size() == 3);
        TextView search = add.findViewById(R.id.edit_search);
        search.setText("巳");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> adapter(rows).getData().size() == 2);
        // The select-all label counts the two clients shown after the search.
        tap(add.findViewById(R.id.select_all_layout));
        assertEquals(add.getString(R.string.select_all, "2"), text(add, R.id.select_all_text));
        tap(add.findViewById(R.id.tv_next));
        waitUntil(add::isFinishing);
        // The helper is added after the existing assistant. 午三 was hidden by the search, so it
        // keeps "[]".
        assertEquals("[\"" + other + "\",\"" + helper + "\"]", server.store.one("customer", "name", "巳一").get("collaborators"));
        assertEquals("[\"" + helper + "\"]", server.store.one("customer", "name", "巳二").get("collaborators"));
        assertEquals("[]", server.store.one("customer", "name", "午三").get("collaborators"));

        Intent tabs = new Intent().putExtra("member_id", helper).putExtra("team_id", Store.text(user("13530000093").get("team_id")));
        ClientPermissionsActivity permissions = Robolectric.buildActivity(ClientPermissionsActivity.class, tabs).setup().get();
        // Tab 1 lists the clients the helper assists.
        RecyclerView assists = permissionList(permissions, 1);
        waitUntil(() -> clientNames(assists).size() == 2);
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) permissions.findViewById(R.id.vp_view)).getAdapter()).getItem(1);
        TextView find = page.getView().findViewById(R.id.edit_search);
        find.setText("二");
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> clientNames(assists).equals(List.of("巳二")));
        // The started screen gets type "6" and the search text "二" as value.
        tap(row(assists, 0));
        Intent open = started();
        assertEquals("6", open.getStringExtra("type"));
        assertEquals("二", open.getStringExtra("value"));
    }

    /**
     * A plain member may pick clients but cannot assign them. The role explanation screen opens
     * from tv_right.
     */
    @Test
    public void onlyManagersAssignClientsAndTheRolesAreExplained() throws Exception {
        RegistBean boss = team("13530000096", "13530000097");
        as(boss, "customer/add_customer", "name", "未一");
        // Saving the member makes them the app's current user.
        AppConst.saveUser(signed.get("13530000097"));
        Intent intent = new Intent().putExtra("type", "1").putExtra("member_id", Store.text(user("13530000097").get("id")));
        AddClientPermissionAcitivty add = Robolectric.buildActivity(AddClientPermissionAcitivty.class, intent).setup().get();
        RecyclerView rows = add.findViewById(R.id.recy_list);
        waitUntil(() -> adapter(rows).getData().size() == 1);
        tap(row(rows, 0));
        tap(add.findViewById(R.id.tv_next));
        // The refused assignment shows a toast and leaves the screen open.
        waitUntil(() -> "没有指派客户的权限".equals(toast()));
        assertFalse(add.isFinishing());

        tap(add.findViewById(R.id.tv_right));
        LookPremissionActivity look = next(LookPremissionActivity.class);
        // The explanation screen names the 业务代表 role and shows its ll_agent section.
        assertEquals("业务代表", text(look, R.id.tv_type_name));
        assertEquals(View.VISIBLE, look.findViewById(R.id.ll_agent).getVisibility());
    }


    /**
     * A member sees only the clients they lead or assist. Client names are unique across the team,
     * even when the existing client is hidden from that member.
     */
    @Test
    public void aMemberSeesOnlyTheClientsTheyHoldAndNamesAreUnique() throws Exception {
        RegistBean boss = team("13530000141", "13530000142");
        String member = Store.text(user("13530000142").get("id"));
        as(boss, "customer/add_customer", "name", "酉领", "duty_user", member);
        // The member id is written into the collaborators array without quotes.
        as(boss, "customer/add_customer", "name", "酉助", "collaborators", "[" + member + "]");
        as(boss, "customer/add_customer", "name", "酉他");
        AppConst.saveUser(signed.get("13530000142"));
        ManagerClientFragment list = clients();
        RecyclerView all = list.getView().findViewById(R.id.recy_feedback);
        waitUntil(() -> names(all).equals(List.of("酉领", "酉助")));

        AddClientAcitivty add = Robolectric.buildActivity(AddClientAcitivty.class, new Intent().putExtra("type", 1)).setup().get();
        type(add, R.id.edt_client_name, "酉他");
        tap(add.findViewById(R.id.tv_right));
        // 酉他 exists but is hidden from the member, yet saving it still gives 该客户已存在. The team's
        // count stays at 3.
        waitUntil(() -> "该客户已存在".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(3, server.store.where("customer", "team_id", user("13530000141").get("team_id")).size());
    }


    /**
     * The detail pager opens on the chosen client and pages through the clients that follow it in
     * the list it came from.
     */
    @Test
    public void theDetailPagesOnThroughTheListItWasOpenedFrom() throws Exception {
        RegistBean boss = team("13530000151");
        for (int i = 1; i <= 13; i++) as(boss, "customer/add_customer", "name", String.format("戌%02d", i));
        ClientDetailActivity detail = detail(id("customer", "name", "戌02"), "3");
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // Opened at 戌02, the pager first holds 10 pages, 戌02 to 戌11.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 10);
        // Moving to the last loaded page loads the remaining 戌12 and 戌13, making 12 pages in all.
        pager.setCurrentItem(9);
        waitUntil(() -> pager.getAdapter().getCount() == 12);
        List<String> ids = new ArrayList<>();
        // Each page's fragment reports its client id, and the ids must run from 戌02 to 戌13 in
        // order.
        for (int i = 0; i < 12; i++) ids.add(((ClientlDetailFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(i)).getClientId());
        List<String> expected = new ArrayList<>();
        for (int i = 2; i <= 13; i++) expected.add(id("customer", "name", String.format("戌%02d", i)));
        assertEquals(expected, ids);
    }

    /**
     * After the activity is recreated, both the detail pager and the permissions pager restore
     * their fragment pages, and those pages show the right client.
     */
    @Test
    public void theDetailAndAMembersClientsKeepTheirPagesWhenRecreated() throws Exception {
        RegistBean boss = team("13530000161", "13530000162");
        String member = Store.text(user("13530000162").get("id"));
        as(boss, "customer/add_customer", "name", "亥工厂", "duty_user", member);
        Bundle extras = new Bundle();
        extras.putString("customer_id", id("customer", "name", "亥工厂"));
        extras.putString("type", "3");
        // The readiness check waits until the pager has attached at least one page view.
        ClientDetailActivity detail = recreated(ClientDetailActivity.class, new Intent().putExtras(extras),
                screen -> ((ViewPager) screen.findViewById(R.id.viewpager)).getChildCount() > 0);
        assertEquals("亥工厂", text(restored(detail, ClientlDetailFragment.class), R.id.tv_client_name));

        Intent tabs = new Intent().putExtra("member_id", member).putExtra("team_id", Store.text(user("13530000162").get("team_id")));
        ClientPermissionsActivity permissions = recreated(ClientPermissionsActivity.class, tabs,
                screen -> ((ViewPager) screen.findViewById(R.id.vp_view)).getChildCount() > 0);
        // The restored leads fragment reloads the member's client.
        RecyclerView leads = restored(permissions, ClientPermissionFragment.class).findViewById(R.id.recy_permission);
        waitUntil(() -> clientNames(leads).equals(List.of("亥工厂")));
    }

    // ---------------------------------------------------------------- helpers

    /** A person's pause: long enough for the app's debounced buttons to take a tap again. */
    static void pause() {
        // Runs one second of main-looper time, so delayed tasks due within it are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Who team() signed in, by phone. */
    static final Map<String, RegistBean> signed = new HashMap<>();

    /**
     * Reads a TextView's text from an activity by id. It throws ClassCastException if the view is
     * not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the overload above, but looks the view up inside a given view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The client's detail as the lists open it: type says which list. */
    static ClientDetailActivity detail(String customerId, String type) {
        // The customer id and type are passed as string extras. setup() runs the activity to the
        // resumed state.
        Bundle extras = new Bundle();
        extras.putString("customer_id", customerId);
        extras.putString("type", type);
        return Robolectric.buildActivity(ClientDetailActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    /** The view of the detail's first page, once loaded. */
    static View page(ClientDetailActivity detail) {
        // Waits until the pager has an adapter and at least one child, then returns the pager's
        // first child view.
        ViewPager pager = detail.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        return pager.getChildAt(0);
    }

    /** The screen the app started last. */
    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen in order. The call fails if none is left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        return intent;
    }

    /** A pull up at the end of the list, which loads the next page. */
    static void pullUp(SmartRefreshLayout layout, RecyclerView list) {
        // Scrolling to the last row and laying it out binds that row before the drag starts.
        list.scrollToPosition(adapter(list).getData().size() - 1);
        row(list, adapter(list).getData().size() - 1);
        // The drag goes down at y 800, moves to y 100 and lifts: a 700 px upward pull at the
        // list's end, with event times 0, 50 and 100 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** Types a quotation row's product and price as a person does: each field focused in turn. */
    static void fill(View row, String product, String price) {
        TextView name = row.findViewById(R.id.et_sample_name);
        TextView money = row.findViewById(R.id.et_unit_price);
        // Each field is focused before it is typed into. Refocusing the name field at the end
        // moves focus off the price field, as a person's next tap would.
        name.requestFocus();
        name.setText(product);
        money.requestFocus();
        money.setText(price);
        name.requestFocus();
    }

    /** The list of a ClientPermissionsActivity tab, once it has loaded. */
    static RecyclerView permissionList(ClientPermissionsActivity permissions, int tab) {
        ViewPager pager = permissions.findViewById(R.id.vp_view);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.recy_permission);
    }

    static List<String> clientNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object o : adapter(list).getData()) names.add(((ClientBean.DataBean) o).customer_name);
        return names;
    }

    /** The text of a PDF the app downloaded: it must be one, and its text runs are UTF-16 hex. */
    static String pdfText(File file) throws Exception {
        // ISO-8859-1 maps each byte to one char, so byte offsets in the file equal string indexes.
        String pdf = new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        // The file must start with the PDF 1.4 header and end with the %%EOF trailer.
        assertTrue(pdf.startsWith("%PDF-1.4\n") && pdf.endsWith("%%EOF\n"));
        // The number between "startxref\n" (10 chars, hence +10) and the final "\n%%EOF" must be
        // the offset where the xref table begins.
        int xref = Integer.parseInt(pdf.substring(pdf.lastIndexOf("startxref\n") + 10, pdf.lastIndexOf("\n%%EOF")));
        assertTrue(pdf.startsWith("xref", xref));
        return pdf;
    }

    static String hex(String text) {
        StringBuilder b = new StringBuilder();
        // Each UTF-16BE byte becomes two uppercase hex digits, so "A" gives "0041" and every BMP
        // character gives four digits.
        for (byte x : text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE)) b.append(String.format("%02X", x));
        return b.toString();
    }

    /** Holds the record button a second, the microphone's part played by writing the recording's file. */
    static void record(View button) throws Exception {
        // The press lands 1 px inside the button's top-left corner, in screen coordinates.
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        // The file is written after the press, at the path of the recording that the press
        // started.
        Files.write(new File(AudioRecoderUtils.getInstance().getCurrentFilePath()).toPath(), new byte[]{35, 33, 65, 77, 82, 10});
        // The hold is a real 1.1 s sleep, and the up event's time of 1100 ms matches it.
        Thread.sleep(1100);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
    }

    /**
     * Reads the whole body served at the URL into memory.
     */
    static byte[] readUrl(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Signs the first phone in as the boss of a new team that the other phones join as members. */
    static RegistBean team(String boss, String... members) throws Exception {
        // The boss signs in with no inviter, and each member signs in with the boss's phone so
        // they join the boss's team.
        RegistBean b = signIn(boss, null);
        signed.put(boss, b);
        for (String m : members) signed.put(m, signIn(m, boss));
        // The boss is saved last so the boss is the current user even though the members signed in
        // after.
        AppConst.saveUser(b);
        return b;
    }

    /** Calls the server as the user. */
    static JsonElement as(RegistBean u, String path, String... keyValues) throws Exception {
        // user_id and sign come first, followed by the caller's keys and values in alternating
        // order.
        List<String> kv = new ArrayList<>(List.of("user_id", u.user_id, "sign", u.sign));
        kv.addAll(List.of(keyValues));
        return post(path, kv.toArray(new String[0]));
    }

    static Map<String, Object> user(String phone) {
        // Returns the user record with that phone, or null when there is none.
        return server.store.one("user", "phone", phone);
    }

    static String id(String kind, String key, String value) {
        // Converts the record's id to its string form. It throws NullPointerException when no
        // record matches, since one() then returns null.
        return Store.text(server.store.one(kind, key, value).get("id"));
    }

    /** The app's start on 管理 → 客户, the module tabs as the device cached them last. */
    static ManagerClientFragment clients() {
        // Bottom bar child 1 opens the tab whose fragment has the tag "1".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        List<ManagerClientFragment> found = new ArrayList<>();
        Fragment manager = main.getSupportFragmentManager().findFragmentByTag("1");
        // The tabs are built from the server's module list (客户 first by default).
        waitUntil(() -> ((TabLayout) manager.getView().findViewById(R.id.tabLayout)).getTabCount() == 5);
        // Only a ManagerClientFragment whose view exists counts, and the first one found is
        // returned.
        waitUntil(() -> {
            for (Fragment f : manager.getChildFragmentManager().getFragments()) {
                if (f instanceof ManagerClientFragment && f.getView() != null) found.add((ManagerClientFragment) f);
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView list) {
        // Unchecked cast: callers pick T, and a wrong T fails only when a row is cast.
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /** The client names a list shows. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Rows of the main client lists are MannagerClientListBean.DataBean. Use clientNames() for
        // lists holding ClientBean rows.
        for (Object o : adapter(list).getData()) names.add(((MannagerClientListBean.DataBean) o).customer_name);
        return names;
    }

    /** The row view at the position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // The list is measured 1080 px wide and up to 1920 px tall, then laid out so view holders
        // exist. A position outside that area has no holder, which gives a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the row whose text shows the phone. */
    static int indexOf(RecyclerView list, String text) {
        // Lays out each row in turn and returns the first whose text contains the given text. If
        // none does, it throws AssertionError.
        for (int i = 0; i < adapter(list).getData().size(); i++) {
            if (texts(row(list, i)).contains(text)) return i;
        }
        throw new AssertionError(text + " not in the list");
    }

    static String texts(View view) {
        // Collects TextView text depth-first, with a space after each, so a contains check can
        // match any view. Views that are not text contribute nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    static PopupWindow popup() {
        // Returns the most recent popup window the app showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Fills the input dialog on screen and confirms it. */
    static void answer(String text) {
        // Types into the latest dialog's edt_input and confirms with tv_sure.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_input)).setText(text);
        tap(dialog.findViewById(R.id.tv_sure));
    }

    /** Hands the result the picker set back to the screen that started it for a result. */
    static void result(Activity caller, Activity picker) {
        // The picker must already be finishing. Its result code and intent are then delivered to
        // the caller against the picker's own intent.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
