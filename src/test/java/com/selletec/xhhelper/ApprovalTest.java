/*
 * Tests the approval flow end to end against the stub server. Each test registers a boss and
 * members through signIn and creates requests straight on the server with newClient or
 * changedClient. It then signs the deciding user in again with login and drives the real screens,
 * checking both what they show and what the server's store holds afterwards. The helpers at the
 * end open the list and records screens and wait for their data, find a pager page by the text it
 * shows, and simulate a pull-up gesture.
 */
package com.selletec.xhhelper;

import static com.selletec.xhhelper.TeamTest.row;
import static com.selletec.xhhelper.TeamTest.text;
import static com.selletec.xhhelper.TeamTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.selletec.xhhelper.module.activity.ApprovalListActivity;
import com.selletec.xhhelper.module.activity.ApprovalRecordActivity;
import com.selletec.xhhelper.module.activity.ApprovalRecordDetailActivity;
import com.selletec.xhhelper.module.activity.LookApprovalActivity;
import com.selletec.xhhelper.module.activity.SelectContactActivity;
import com.selletec.xhhelper.module.activity.SetAgentActivity;
import com.selletec.xhhelper.module.activity.SimilarClientListActivity;
import com.selletec.xhhelper.module.activity.UpdateApprovalActivity;
import com.selletec.xhhelper.module.bean.RegistBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;


/** Approval requests made by members, decided, changed and looked up through the app. */
public class ApprovalTest extends AppHarness {

    /**
     * A member's two new clients give the boss two requests. Passing the first moves the pager on,
     * and refusing the second leaves only the first client created.
     */
    @Test
    public void decidingARequestMovesToTheNext() throws Exception {
        signIn("13550000200", null);
        RegistBean member = signIn("13550000201", "13550000200");
        newClient(member, "审批甲");
        newClient(member, "审批乙");
        // The member's signIn left the member signed in on the device, so the boss is signed in
        // again before any screen opens.
        login("13550000200");
        ApprovalListActivity list = openApprovals(2);

        View first = page(list, "审批甲");
        assertEquals("新增客户", text(first, R.id.tv_approval_type));
        assertEquals("13550000201", text(first, R.id.tv_originator_name));
        tap(first.findViewById(R.id.tv_pass));
        // The pager reaching page 1 shows the pass answer has come back; the first page then shows
        // its new status, with its buttons hidden.
        waitUntil(() -> ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals("已通过", text(first, R.id.tv_status_msg));
        assertEquals(View.GONE, first.findViewById(R.id.ll_btn).getVisibility());

        tap(page(list, "审批乙").findViewById(R.id.tv_no_pass));
        waitUntil(() -> "已拒绝".equals(text(page(list, "审批乙"), R.id.tv_status_msg)));
        // On the server only the passed request created its client. The refused one left no
        // client, its approval row holds status "2", and the refusal notice is the second entry
        // among the member's stored messages.
        assertNotNull(server.store.one("customer", "name", "审批甲"));
        assertNull(server.store.one("customer", "name", "审批乙"));
        assertEquals("2", server.store.one("approval", "change_desc", "审批乙").get("status"));
        assertEquals("您的新增客户申请（审批乙）已拒绝", server.store.where("message", "user_id", member.user_id).get(1).get("content"));
    }

    @Test
    public void theApprovalNoticeIsSwitchedOffAndKept() throws Exception {
        signIn("13550000290", null);
        newClient(signIn("13550000291", "13550000290"), "提醒甲");
        RegistBean boss = login("13550000290");
        View page = page(openApprovals(1), "提醒甲");
        // Waiting for the selected state ensures the setting has arrived before the tap, so the
        // tap switches it off rather than racing the load.
        waitUntil(() -> page.findViewById(R.id.cb_notify).isSelected());

        tap(page.findViewById(R.id.cb_notify));
        waitUntil(() -> !page.findViewById(R.id.cb_notify).isSelected());
        assertEquals(0, post("user/user_push_setting_list", "user_id", boss.user_id, "sign", boss.sign)
                .getAsJsonObject().get("auth_approval").getAsInt());
    }

    @Test
    public void aRequestKeepsItsDetailsWhenTheScreenIsRecreated() throws Exception {
        signIn("13550000300", null);
        newClient(signIn("13550000301", "13550000300"), "重建客户");
        login("13550000300");
        // recreated waits until the pager has child pages before recreating. page() then searches
        // the fragments brought back, so the request's type must survive the recreation.
        ApprovalListActivity list = recreated(ApprovalListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApprovalListActivity.class),
                screen -> ((ViewPager) screen.findViewById(R.id.viewpager)).getChildCount() > 0);
        assertEquals("新增客户", text(page(list, "重建客户"), R.id.tv_approval_type));
    }

    @Test
    public void aChangedClientIsComparedWithHowItWas() throws Exception {
        RegistBean boss = signIn("13550000210", null);
        // The boss owns the client and the member changes it, so the request holds both versions.
        // The look screen shows each version in its own page, found by client name, with its own
        // phone.
        changedClient(boss, signIn("13550000211", "13550000210"), "对比旧名", "对比新名");
        login("13550000210");
        ApprovalListActivity list = openApprovals(1);

        View request = page(list, "对比旧名");
        assertEquals("修改客户", text(request, R.id.tv_approval_type));
        assertEquals("[点击查看]", text(request, R.id.tv_look));
        tap(request.findViewById(R.id.tv_look));
        LookApprovalActivity look = next(LookApprovalActivity.class);
        waitUntil(() -> ((ViewPager) look.findViewById(R.id.viewpager)).getAdapter() != null);

        // Lets the pager lay out its pages after the adapter arrives, so their fragments have
        // views for detailPage to search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("020-7654321", text(detailPage(look, "对比新名"), R.id.tv_client_phone));
        assertEquals("020-1234567", text(detailPage(look, "对比旧名"), R.id.tv_client_phone));
    }

    @Test
    public void similarClientsAreFoundForANewOne() throws Exception {
        RegistBean boss = signIn("13550000220", null);
        RegistBean member = signIn("13550000221", "13550000220");
        // The boss's own add makes no request (see requestsFollowTheRolesAndCanBeDecidedOnce), so
        // the member's longer name is the only one listed, and its similar list finds the boss's
        // client, whose name it contains.
        newClient(boss, "相似科技");
        newClient(member, "相似科技有限公司");
        login("13550000220");
        ApprovalListActivity list = openApprovals(1);

        View request = page(list, "相似科技有限公司");
        assertEquals("[发现相似]", text(request, R.id.tv_look));
        tap(request.findViewById(R.id.tv_look));
        SimilarClientListActivity similar = next(SimilarClientListActivity.class);
        waitUntil(() -> "共1条".equals(text(similar, R.id.tv_total_size)));
        View found = row(similar.findViewById(R.id.recv_client), 0);
        assertEquals("相似科技", text(found, R.id.tv_company_name));
        assertEquals("业务代表：13550000220", text(found, R.id.tv_duty_name));
    }

    @Test
    public void theDutyPersonAndCollaboratorsAreChangedBeforeDeciding() throws Exception {
        signIn("13550000230", null);
        RegistBean member = signIn("13550000231", "13550000230");
        signIn("13550000232", "13550000230");
        newClient(member, "变更客户");
        login("13550000230");
        ApprovalListActivity list = openApprovals(1);
        // The change screen, each picker and the list are built from the intents the app started.
        // Each result is handed back with receiveResult, as the system would when the screen
        // finishes.
        tap(page(list, "变更客户").findViewById(R.id.tv_change_duty));
        Intent updateScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UpdateApprovalActivity update = Robolectric.buildActivity(UpdateApprovalActivity.class, updateScreen).setup().get();
        waitUntil(() -> "13550000231".equals(text(update, R.id.edt_client_customer_leader)));
        assertEquals("变更客户", text(update, R.id.edt_client_name));

        tap(update.findViewById(R.id.add_leader));
        Intent leaderScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SetAgentActivity leader = Robolectric.buildActivity(SetAgentActivity.class, leaderScreen).setup().get();
        // The count 3 matches the team's three users. Row 2 turns out to be 13550000232 and row 0
        // the boss, as the later asserts show.
        waitUntil(() -> ((RecyclerView) leader.findViewById(R.id.recy_commonused)).getAdapter().getItemCount() == 3);
        tap(row(leader.findViewById(R.id.recy_commonused), 2));
        tap(leader.findViewById(R.id.tv_next));
        shadowOf(update).receiveResult(leaderScreen, Activity.RESULT_OK, shadowOf(leader).getResultIntent());
        assertEquals("13550000232", text(update, R.id.edt_client_customer_leader));

        tap(update.findViewById(R.id.add_coordinator));
        Intent helperScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectContactActivity helpers = Robolectric.buildActivity(SelectContactActivity.class, helperScreen).setup().get();
        waitUntil(() -> ((RecyclerView) helpers.findViewById(R.id.recy_common_item)).getAdapter().getItemCount() == 3);
        tap(row(helpers.findViewById(R.id.recy_common_item), 0).findViewById(R.id.cb_box));
        tap(helpers.findViewById(R.id.tv_sure));
        shadowOf(update).receiveResult(helperScreen, Activity.RESULT_OK, shadowOf(helpers).getResultIntent());

        tap(update.findViewById(R.id.tv_sure));
        waitUntil(update::isFinishing);
        shadowOf(list).receiveResult(updateScreen, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertEquals("13550000232", text(page(list, "变更客户"), R.id.tv_duty));
        assertEquals("13550000230", text(page(list, "变更客户"), R.id.tv_collaborators));
        Map<String, Object> client = server.store.one("customer", "name", "变更客户");
        // duty_user holds the id as a string, and collaborators a JSON array of id strings.
        assertEquals(user("13550000232").get("id").toString(), client.get("duty_user"));
        assertEquals("[\"" + user("13550000230").get("id") + "\"]", client.get("collaborators"));
    }

    @Test
    public void aDecidedRequestIsLookedUpInTheRecords() throws Exception {
        RegistBean boss = signIn("13550000240", null);
        // The request is decided directly on the server before any screen opens, so the records
        // screen opened with type "1" lists it as already passed, with a 发起人 column.
        Map<String, Object> request = changedClient(boss, signIn("13550000241", "13550000240"), "记录旧名", "记录新名");
        post("team/approval_verify", "user_id", boss.user_id, "sign", boss.sign, "approval_id", request.get("id").toString(), "status", "1");
        login("13550000240");
        ApprovalRecordActivity records = openRecords("1");
        View first = row(records.findViewById(R.id.recv_record), 0);
        assertEquals("修改客户", text(first, R.id.tv_type_msg));
        assertEquals("发起人", text(first, R.id.tv_name_title));
        assertEquals("已通过", text(first, R.id.tv_result));

        // The store changes after the row has loaded, so seeing 小李 proves the detail screen asks
        // the server again instead of reusing the row's data.
        user("13550000241").put("real_name", "小李");
        tap(first);
        ApprovalRecordDetailActivity detail = next(ApprovalRecordDetailActivity.class);
        waitUntil(() -> "小李".equals(text(detail, R.id.tv_originator_name)));
        assertEquals("我审批的", text(detail, R.id.tv_approval_title));
        tap(detail.findViewById(R.id.tv_look));
        LookApprovalActivity look = next(LookApprovalActivity.class);
        assertEquals(request.get("id").toString(), look.getIntent().getStringExtra("approval_id"));
    }

    @Test
    public void recordsArePagedTwentyAtATime() throws Exception {
        signIn("13550000250", null);
        RegistBean member = signIn("13550000251", "13550000250");
        for (int i = 1; i <= 21; i++) newClient(member, "分页客户" + i);
        // The member is still signed in from signIn, so type "2" shows the member's requests with
        // a 审批人 column, each awaiting a decision.
        ApprovalRecordActivity records = openRecords("2");
        RecyclerView rows = records.findViewById(R.id.recv_record);
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("审批人", text(row(rows, 0), R.id.tv_name_title));
        assertEquals("待审批", text(row(rows, 0), R.id.tv_result));

        // Scrolling to the last row and idling first puts the list at its end, so the refresh view
        // takes the drag as a request for more.
        rows.scrollToPosition(19);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pullUp(records.findViewById(R.id.smart_refresh_view));
        waitUntil(() -> rows.getAdapter().getItemCount() == 21);
    }

    @Test
    public void requestsFollowTheRolesAndCanBeDecidedOnce() throws Exception {
        // Checks the server's rules directly. A boss's own new client makes no request, and a
        // member sees no requests and may not decide. A request is decided only once, a refused
        // change leaves the client as it was, and the member's records name the boss.
        RegistBean boss = signIn("13550000260", null);
        RegistBean member = signIn("13550000261", "13550000260");
        newClient(boss, "老板的客户");
        assertNull(server.store.one("approval", "change_desc", "老板的客户"));
        Map<String, Object> changed = changedClient(boss, member, "回退旧名", "回退新名");
        String id = changed.get("id").toString();

        assertEquals(0, ((JsonArray) post("team/approval_list", "user_id", member.user_id, "sign", member.sign)).size());
        assertEquals("您没有审批权限", TeamTest.refusal("team/approval_verify", member, "approval_id", id, "status", "1"));
        post("team/approval_verify", "user_id", boss.user_id, "sign", boss.sign, "approval_id", id, "status", "2");
        assertEquals("该审批已处理", TeamTest.refusal("team/approval_verify", boss, "approval_id", id, "status", "1"));
        assertEquals("020-1234567", server.store.one("customer", "name", "回退旧名").get("company_tel"));
        assertEquals("13550000260", post("team/approval_record", "user_id", member.user_id, "sign", member.sign,
                "type", "2", "page", "1", "num", "20").getAsJsonObject().getAsJsonArray("lists").get(0).getAsJsonObject().get("name").getAsString());

        // The member is still the signed-in user, with no requests to decide, so the list screen
        // hides the pager and shows its empty view.
        ApprovalListActivity none = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        waitUntil(() -> none.findViewById(R.id.viewpager).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_empty).getVisibility());
    }

    /** The user adds a client, as the client form's save does. */
    static void newClient(RegistBean user, String name) throws Exception {
        // Posts only a name. A member's add becomes a request, while a boss's add creates the
        // client at once.
        post("customer/add_customer", "user_id", user.user_id, "sign", user.sign, "name", name);
    }

    /** The boss's client, then changed by the member as the client form's save does; returns the request. */
    static Map<String, Object> changedClient(RegistBean boss, RegistBean member, String before, String after) throws Exception {
        // Added by the boss, so the client exists at once; the member's change then produces the
        // single request returned by customer_id.
        post("customer/add_customer", "user_id", boss.user_id, "sign", boss.sign, "name", before, "company_tel", "020-1234567");
        Object id = server.store.one("customer", "name", before).get("id");
        post("customer/modify_customer", "user_id", member.user_id, "sign", member.sign, "customer_id", id.toString(),
                "name", after, "company_tel", "020-7654321");
        return server.store.one("approval", "customer_id", id);
    }

    static ApprovalListActivity openApprovals(int requests) {
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.viewpager);
        // Waits for exactly the expected number of requests, then idles once more so the pages'
        // fragments have views for page() to search.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == requests);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    static ApprovalRecordActivity openRecords(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalRecordActivity.class).putExtra("type", type);
        ApprovalRecordActivity records = Robolectric.buildActivity(ApprovalRecordActivity.class, intent).setup().get();
        // Returns only once the first page of records has arrived, so callers may read row 0 at
        // once.
        waitUntil(() -> ((RecyclerView) records.findViewById(R.id.recv_record)).getAdapter().getItemCount() > 0);
        return records;
    }

    /** The approval page whose client name reads desc. */
    static View page(FragmentActivity activity, String desc) {
        return fragmentView(activity, R.id.tv_change_desc, desc);
    }

    static View detailPage(FragmentActivity activity, String name) {
        return fragmentView(activity, R.id.tv_client_name, name);
    }

    /**
     * Searches every fragment of the activity, not only the visible page, and returns the view of
     * the first whose id view shows exactly that text. Otherwise fail ends the test, and the null
     * return is never reached.
     */
    private static View fragmentView(FragmentActivity activity, int id, String value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View v = f.getView() == null ? null : f.getView().findViewById(id);
            if (v != null && value.equals(((TextView) v).getText().toString())) return f.getView();
        }
        fail("no page shows " + value);
        return null;
    }

    /** A finger drawn up over the list's end, which asks for the next page. */
    static void pullUp(View view) {
        // All events share down time t and advance 10 ms each. The finger starts 10 px above the
        // bottom and rises 100 px per move, 300 px in all by the UP at t + 40.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, bottom = view.getHeight() - 10f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, bottom - 100 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, bottom - 300, 0));
    }
}
