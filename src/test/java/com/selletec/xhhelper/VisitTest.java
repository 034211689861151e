/*
 * Robolectric tests drive the app's visit module (task tab 6) and receivables module (tab 7)
 * against the server replacement, and check both the screens and the rows in server.store. Each
 * test seeds data first, either through post calls to the same routes the app uses or by adding
 * rows straight into the store. It then opens MainActivity on a module through onModule, or opens
 * a detail activity directly from an Intent. After that it taps, types and pulls through helpers
 * inherited from TaskHarness, and polls with waitUntil, because responses arrive on other threads.
 * The home field holds the latest MainActivity controller, and activities opened for a result are
 * built by forResult from the intent that the caller queued.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selletec.xhhelper.module.activity.AddVisiteActivity;
import com.selletec.xhhelper.module.activity.CollectDetailsActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.activity.SelectContactActivity;
import com.selletec.xhhelper.module.activity.SetAgentActivity;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.activity.YiShouDetailsActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapterTab;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.fragment.CollectFragment;
import com.selletec.xhhelper.module.fragment.VisiteFragment;
import com.selletec.xhhelper.widget.TopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Store;

/** Visits (task tab module 6) and receivables (module 7) through the server replacement. */
public class VisitTest extends TaskHarness {

    /**
     * Controller of the MainActivity started by the most recent onModule call. A second call
     * replaces it, as the receivables test does. Tests use it for home.get() lookups and for the
     * pause/resume that makes a fragment reload.
     */
    private ActivityController<MainActivity> home;

    /** The app started signed in, on the 任务 tab's module mod (both CollectFragment and VisiteFragment hold a refresh view). */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T onModule(int mod) throws InterruptedException {
        // The activity is created and set up while this thread holds the store's monitor, so any
        // code that synchronizes on the same store object waits until setup returns.
        synchronized (server.store) {
            home = Robolectric.buildActivity(MainActivity.class).setup();
        }
        // Tabs kept from an earlier start show first; the server's list then makes the pages again.
        settle();
        // Waits for all seven tabs and for page mod's refresh view, so the pages are the ones
        // rebuilt from the server's list and not the kept ones.
        waitUntil(() -> ((TabLayout) home.get().findViewById(R.id.tabLayout)).getTabCount() == 7
                && page(home.get(), mod, R.id.smart_refresh_view) != null);
        tab(home.get(), mod);
        // The adapter counts from zero while modules count from one, so module 6 is item 5. The
        // unchecked cast fails with ClassCastException at the caller's assignment if the page is
        // another fragment type.
        return (T) ((ViewPagerAdapterTab) ((ViewPager) home.get().findViewById(R.id.vp_view)).getAdapter()).getItem(mod - 1);
    }

    /**
     * Looks under the fragment's view or the activity's decor view. Any other object throws
     * ClassCastException, and a fragment whose view is not yet created gives a
     * NullPointerException.
     */
    private static RecyclerView list(Object screen, int id) {
        View root = screen instanceof Fragment ? ((Fragment) screen).getView() : ((Activity) screen).getWindow().getDecorView();
        return root.findViewById(id);
    }

    /**
     * Throws if the id is missing under root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the requests a screen sends on its start (some twice) come back. */
    private static void settle() throws InterruptedException {
        // At least 25 × 20 ms = 500 ms in all. Each round runs the main looper's queued work, then
        // sleeps so that responses from other threads can post their callbacks for the next round.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The screen `from` started for a result, created as the system would. */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Peeking leaves the intent queued, which is why the assistants step can peek again
        // afterwards to read its extras. If nothing was started for a result, the peek gives null
        // and this line throws.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the caller's own intent hands its extras to the new screen; setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void visit(RegistBean user, String customer, String type, String desc) throws Exception {
        // Module 6 with customer_id "0", so the visit names its customer only by text.
        post("visit/create_visit", "user_id", user.user_id, "sign", user.sign, "mod_id", "6", "customer", customer,
                "type", type, "visit_desc", desc, "customer_id", "0");
    }

    /** A receivable bill of the user's team, as the payments tab keeps it. */
    private static Map<String, Object> bill(RegistBean user, String customer, double loan, double in, String deadline) {
        // Copies team_id and the duty user from the user's stored row, so the bill shows up in
        // that team's receivables. The month is the deadline's first seven characters
        // ("2024-01-31" gives "2024-01"). receipt_time is filled only when loan_in covers the
        // loan: 1500/1500 gives "2024-01-31 10:00:00", while 1500/500 gives "".
        Map<String, Object> me = server.store.one("user", "id", user.user_id);
        return server.store.add("loan", stubserver.UserRoutes.map("customer_id", 1, "customer_name", customer, "team_id", me.get("team_id"),
                "duty_user", me.get("id"), "loan", loan, "loan_in", in, "month", deadline.substring(0, 7), "deadline", deadline,
                "receipt_time", in >= loan ? deadline + " 10:00:00" : "", "add_time", Store.now()));
    }

    /** The user's new client's order of 10m 涤纶布 at 12, shipped today as OutActivity sends it. */
    private static void shipped(RegistBean user, String customer) throws Exception {
        // Three calls in order: the customer, then the order whose task_id is read back, then the
        // delivery under module 5 for that task. 10m at 12 makes the 120 the member's receivable
        // shows.
        post("customer/add_customer", "user_id", user.user_id, "sign", user.sign, "name", customer);
        String order = post("order/create_order", "user_id", user.user_id, "sign", user.sign, "customer", customer, "order_name", "涤纶布",
                "stuff_json", "[{\"name\":\"涤纶布\",\"num\":\"10m\",\"money\":\"12\"}]").getAsJsonObject().get("task_id").getAsString();
        post("order/customOrderDeliver", "user_id", user.user_id, "sign", user.sign, "mod_id", "5", "task_id", order,
                "stuff_json", "[{\"name\":\"涤纶布\",\"num\":\"10m\"}]", "send_type", "1", "timestamp", "" + System.currentTimeMillis());
    }

    @Test
    public void browseVisitsByPageDateAndSearchThenOpenOne() throws Exception {
        RegistBean boss = signIn("13520000001", null);
        // Visit 21 is the newest and the only one of type "2". The list's first page holds 20 of
        // the 21 visits.
        for (int i = 1; i <= 21; i++) visit(boss, "客户" + i, i == 21 ? "2" : "1", "内容" + i);
        // Backdates one visit directly in the store so that the date filter later matches exactly
        // one row.
        server.store.one("visit", "customer", "客户1").put("add_time", "2024-03-05 09:30:00");
        VisiteFragment visits = onModule(6);
        RecyclerView list = list(visits, R.id.recy_list);
        waitUntil(() -> data(list) == 20);
        settle();
        View first = row(list, 0, 0);
        // Newest first: 客户21, with type "2" shown as 其他收获, and today's date cut to yyyy-MM-dd.
        assertEquals("客户21", text(first, R.id.tv_name));
        assertEquals("其他收获", text(first, R.id.tv_type));
        assertEquals("业务代表:13520000001", text(first, R.id.tv_agent_name));
        assertEquals(Store.now().substring(0, 10), text(first, R.id.tv_time));

        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // Pulling up (negative distance) from the last row loads the next page, which adds the
        // 21st visit.
        pull(visits.getView().findViewById(R.id.smart_refresh_view), -300);
        waitUntil(() -> data(list) == 21);

        TextView search = visits.getView().findViewById(R.id.edit_search);
        search.setText("客户2");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "客户2" matches 客户2, 客户20 and 客户21, so 3 rows.
        waitUntil(() -> data(list) == 3);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Pulling down from the top reloads the first page of 20 and also empties the search box.
        pull(visits.getView().findViewById(R.id.smart_refresh_view), 300);
        waitUntil(() -> data(list) == 20);
        assertEquals("", search.getText().toString());

        tap(visits.getView().findViewById(R.id.tv_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March. 2024-03-05 is the backdated visit's
        // day, and both the header and the single row show it.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> data(list) == 1);
        assertEquals("2024-03-05", text(visits.getView(), R.id.tv_time));
        assertEquals("2024-03-05", text(row(list, 0, 0), R.id.tv_time));

        // The reminder switch on the first row turns 拜访提醒 off at the server.
        View notify = row(list, 0, R.id.cb_notify);
        // The switch starts on, matching the server's default setting.
        assertTrue(notify.isSelected());
        tap(notify);
        waitUntil(() -> !row(list, 0, R.id.cb_notify).isSelected());
        // Polls the server until visit_remind reads 0. The checked exception is wrapped because
        // the condition lambda cannot throw it.
        waitUntil(() -> {
            try {
                return ((JsonObject) post("user/user_push_setting_list", "user_id", boss.user_id, "sign", boss.sign)).get("visit_remind").getAsInt() == 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // Under the date filter row 0 is 客户1, a type "1" visit that the detail shows as 一般拜访.
        tap(row(list, 0, 0));
        VisiteDetailActivity detail = next(VisiteDetailActivity.class);
        waitUntil(() -> ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("客户1", text(detail.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("一般拜访", text(detail.getWindow().getDecorView(), R.id.tv_type));
    }

    @Test
    public void addAVisitForANewCustomerWithItsQuickTeam() throws Exception {
        RegistBean boss = signIn("13520000011", null);
        // The second argument puts the member into the boss's team. The boss then signs in again,
        // and later checks use the bean returned by that login.
        RegistBean member = signIn("13520000012", "13520000011");
        boss = login("13520000011");
        VisiteFragment visits = onModule(6);
        // Text typed in the home screen's quick box is carried into the add screen, with 其他
        // already checked.
        type(home.get(), R.id.edt_input, "看了新样品，下月下单");
        tap(home.get().findViewById(R.id.tv_send));
        AddVisiteActivity add = next(AddVisiteActivity.class);
        assertTrue(((android.widget.RadioButton) add.findViewById(R.id.rb_other)).isChecked());
        assertEquals("看了新样品，下月下单", text(add.getWindow().getDecorView(), R.id.edt_content));
        type(add, R.id.edt_name, "华丽服饰");
        // The name matches no known customer, so saving opens the quick team popup instead of
        // sending the visit.
        tap(((TopBar) add.findViewById(R.id.topBar)).getRightView());

        // Unknown customer: the quick team popup, the user as its default 业务代表.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("13520000011", text(pop, R.id.tv_customer_leader));
        tap(pop.findViewById(R.id.iv_add_leader));
        SetAgentActivity agent = forResult(add, SetAgentActivity.class);
        RecyclerView members = agent.findViewById(R.id.recy_commonused);
        // Both team members are listed. Row 1 is the member, whose number then replaces the boss's
        // as 业务代表.
        waitUntil(() -> data(members) == 2);
        tap(row(members, 1, 0));
        tap(agent.findViewById(R.id.tv_next));
        returnTo(add, agent);
        assertEquals("13520000012", text(pop, R.id.tv_customer_leader));

        tap(pop.findViewById(R.id.ll_add_cooper));
        SelectContactActivity assistants = forResult(add, SelectContactActivity.class);
        // Still visible because forResult only peeked. The picker is opened with type 99 in its
        // "stringkey" map.
        assertEquals(99, ((Map<?, ?>) shadowOf(add).peekNextStartedActivityForResult().intent.getSerializableExtra("stringkey")).get("type"));
        RecyclerView contacts = assistants.findViewById(R.id.recy_common_item);
        waitUntil(() -> data(contacts) == 2);
        // Checking the first contact makes the boss the one assistant, which the customer row
        // later stores as "[boss id]".
        tap(row(contacts, 0, R.id.cb_box));
        tap(assistants.findViewById(R.id.tv_sure));
        returnTo(add, assistants);
        // Once assistants are chosen, the save label changes to say the visit will also be sent.
        assertEquals("保存并发送", ((TextView) ((TopBar) add.findViewById(R.id.topBar)).getRightView()).getText().toString());

        tap(pop.findViewById(R.id.btn_sure));
        // Confirming stores the customer with the member on duty, then the type "2" visit linked
        // to that customer's id. Store.same is used because the two ids are compared across rows.
        waitUntil(add::isFinishing);
        Map<String, Object> customer = server.store.one("customer", "name", "华丽服饰");
        assertEquals(member.user_id, customer.get("duty_user"));
        assertEquals("[" + boss.user_id + "]", customer.get("collaborators"));
        Map<String, Object> saved = server.store.one("visit", "customer", "华丽服饰");
        assertEquals("2", saved.get("type"));
        assertEquals("看了新样品，下月下单", saved.get("visit_desc"));
        assertTrue(Store.same(customer.get("id"), saved.get("customer_id")));

        // Pausing and resuming home makes the visit fragment fetch its list again, which now holds
        // the new visit.
        home.pause().resume();
        RecyclerView list = list(visits, R.id.recy_list);
        waitUntil(() -> data(list) == 1);
        assertEquals("华丽服饰", text(row(list, 0, 0), R.id.tv_name));
    }

    @Test
    public void viewAVisitSwipeToTheNextAndEditIt() throws Exception {
        RegistBean boss = signIn("13520000021", null);
        // An empty description, so the page shown after swiping has no content until the edit
        // fills it.
        visit(boss, "远东贸易", "1", "");
        visit(boss, "宏达制衣", "2", "谈了春季面料");
        VisiteFragment visits = onModule(6);
        RecyclerView list = list(visits, R.id.recy_list);
        waitUntil(() -> data(list) == 2);
        tap(row(list, 0, 0));
        VisiteDetailActivity detail = next(VisiteDetailActivity.class);
        ViewPager pages = detail.findViewById(R.id.viewpager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are read by child order. Page 0 is the newest visit, 宏达制衣, and page 1 is 远东贸易.
        View page = pages.getChildAt(0);
        assertEquals("宏达制衣", text(page, R.id.tv_name));
        assertEquals("其他收获", text(page, R.id.tv_type));
        assertEquals("谈了春季面料", text(page, R.id.tv_content));
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        tap(((TopBar) detail.findViewById(R.id.topBar)).getRightView());
        // Editing opens the add screen for a result, filled from the current page and labelled
        // 确认修改.
        AddVisiteActivity edit = forResult(detail, AddVisiteActivity.class);
        assertEquals("远东贸易", text(edit.getWindow().getDecorView(), R.id.edt_name));
        assertEquals("确认修改", ((TextView) ((TopBar) edit.findViewById(R.id.topBar)).getRightView()).getText().toString());
        edit.findViewById(R.id.rb_other).performClick();
        type(edit, R.id.edt_content, "客户要报价单");
        tap(((TopBar) edit.findViewById(R.id.topBar)).getRightView());
        waitUntil(edit::isFinishing);
        // Hands the result back so the detail refreshes. Its second page then shows the new type
        // and text.
        returnTo(detail, edit);

        Map<String, Object> saved = server.store.one("visit", "customer", "远东贸易");
        assertEquals("2", saved.get("type"));
        assertEquals("客户要报价单", saved.get("visit_desc"));
        shadowOf(Looper.getMainLooper()).idle();
        View second = pages.getChildAt(1);
        assertEquals("其他收获", text(second, R.id.tv_type));
        assertEquals("客户要报价单", text(second, R.id.tv_content));
    }

    @Test
    public void turnAVisitIntoADevelopmentTaskOnce() throws Exception {
        RegistBean boss = signIn("13520000031", null);
        visit(boss, "锦程家纺", "2", "想做新款床品");
        Map<String, Object> saved = server.store.one("visit", "customer", "锦程家纺");
        // Opened straight by visit id, without going through the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VisiteDetailActivity.class).putExtra("id", Store.text(saved.get("id")));
        VisiteDetailActivity detail = Robolectric.buildActivity(VisiteDetailActivity.class, open).setup().get();
        waitUntil(() -> ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.findViewById(R.id.tv_trans));
        // Turning the visit into a task closes the detail and opens the task form with a
        // SampleTaskBean for module 3. The bean carries the visit's customer, text and id.
        assertTrue(detail.isFinishing());
        CreateModifyTaskActivity create = next(CreateModifyTaskActivity.class);
        SampleTaskBean bean = (SampleTaskBean) create.getIntent().getSerializableExtra("mapkey");
        assertEquals("3", bean.getMod_id());
        assertEquals("锦程家纺", bean.customer_name);
        assertEquals("想做新款床品", bean.desc);
        assertEquals(Store.text(saved.get("id")), bean.visite_id);

        // Once a development task names this visit, the detail says it is done.
        post("develop/create_develop", "user_id", boss.user_id, "sign", boss.sign, "mod_id", "3", "customer", "锦程家纺",
                "title", "新款床品", "visit_id", Store.text(saved.get("id")));
        VisiteDetailActivity again = Robolectric.buildActivity(VisiteDetailActivity.class, open).setup().get();
        waitUntil(() -> ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        tap(again.findViewById(R.id.tv_trans));
        assertEquals("已进行开发转化", toast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void receivablesShowOverdueAndNotDueForTheTeamOrOneMember() throws Exception {
        RegistBean boss = signIn("13520000041", null);
        RegistBean member = signIn("13520000042", "13520000041");
        boss = login("13520000041");
        // Overdue and part paid: 1500 − 500 leaves 1000 due, the only overdue row.
        bill(boss, "远东贸易", 1500, 500, "2024-01-31");
        bill(boss, "宏达制衣", 800, 0, "2099-12-31");
        shipped(member, "锦程家纺");
        // Fully paid, so it counts in neither list. The total is 1000 + 800 + the member's 120 =
        // 1920.
        bill(boss, "华丽服饰", 200, 200, "2024-02-29");
        CollectFragment collect = onModule(7);
        RecyclerView overdue = list(collect, R.id.expire_rv), notDue = list(collect, R.id.no_expire_rv);
        waitUntil(() -> data(notDue) == 2);
        assertEquals("1920", text(collect.getView(), R.id.collect_all_tv));
        assertEquals(1, data(overdue));
        View late = row(overdue, 0, 0);
        assertEquals("远东贸易", text(late, R.id.item_yingshou_name));
        // The month field "2024-01" is shown as 1.
        assertEquals("出货月份:1", text(late, R.id.item_yingshou_time));
        assertEquals("应收:1000.0", text(late, R.id.yingshou_tv_money));
        assertEquals("业务代表:13520000041", text(late, R.id.yingshou_person));

        // The member filter (ChangePersonPopWindow, from the team the home screen keeps).
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("team", 0).getString("teamData", null) != null);
        CollectFragment fresh = onModule(7);
        RecyclerView notDue2 = list(fresh, R.id.no_expire_rv);
        waitUntil(() -> data(notDue2) == 2);
        tap(fresh.getView().findViewById(R.id.change_person_img));
        PopupWindow people = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = people.getContentView().findViewById(R.id.change_person_rv);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the member. The lists then keep only the shipped order's 120, and the overdue
        // list is empty.
        tap(row(rows, 1, 0));
        waitUntil(() -> data(notDue2) == 1);
        assertEquals("120", text(fresh.getView(), R.id.collect_all_tv));
        assertEquals(0, data(list(fresh, R.id.expire_rv)));

        // The bill's details list the shipped goods: 涤纶布, 10m, 120.
        tap(row(notDue2, 0, 0));
        CollectDetailsActivity details = next(CollectDetailsActivity.class);
        RecyclerView goods = details.findViewById(R.id.huo_rv);
        waitUntil(() -> data(goods) == 1);
        View item = row(goods, 0, 0);
        assertEquals("物品名称:涤纶布", text(item, R.id.item_client_name));
        assertEquals("数量:10m", text(item, R.id.item_num));
        assertEquals("金额:120", text(item, R.id.item_client_money));

        // A bill that is gone shows the server's refusal.
        Robolectric.buildActivity(CollectDetailsActivity.class, new Intent(details, CollectDetailsActivity.class).putExtra("taskId", "0")).setup();
        waitUntil(() -> "货款不存在".equals(toast()));
    }

    @Test
    public void settledReceivablesAreSearchedAndDeleted() throws Exception {
        RegistBean boss = signIn("13520000051", null);
        // The first two bills are settled and have receipt times; the third is open and due later.
        bill(boss, "东方纺织", 1500, 1500, "2024-01-31");
        bill(boss, "南方制衣", 800, 800, "2024-02-29");
        bill(boss, "北方家纺", 300, 0, "2099-12-31");
        CollectFragment collect = onModule(7);
        waitUntil(() -> data(list(collect, R.id.no_expire_rv)) == 1);
        tap(collect.getView().findViewById(R.id.ll_finish));
        YiShouDetailsActivity settled = next(YiShouDetailsActivity.class);
        RecyclerView list = settled.findViewById(R.id.choose_rv);
        waitUntil(() -> data(list) == 2);
        // Settled rows show the customer with the loan amount and the receipt time that bill set.
        assertEquals("东方纺织 ￥1500元", text(row(list, 0, 0), R.id.item_product_run_name));
        assertEquals("收款时间：2024-01-31 10:00:00", text(row(list, 0, 0), R.id.item_product_run_num));

        tap(settled.findViewById(R.id.ib_search));
        TextView search = settled.findViewById(R.id.pop_cangku_details_edit);
        search.setText("南方");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> data(list) == 1);
        // Deleting the single match empties the filtered list and toasts success.
        tap(row(list, 0, R.id.delete_time_img));
        waitUntil(() -> data(list) == 0);
        assertEquals("删除成功", toast());
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> data(list) == 1);
        // Clearing the search shows the one remaining settled bill. The deleted bill's row is
        // still found in the store with loan_in 800.0.
        assertEquals(800.0, server.store.one("loan", "customer_name", "南方制衣").get("loan_in"));
    }

    private static JsonArray visits(RegistBean user) throws Exception {
        // The user's visits as the module 6 task list returns them. Element 0 is the newest, which
        // the paging test opens.
        return post("task/task_list", "user_id", user.user_id, "sign", user.sign, "mod_id", "6").getAsJsonObject().getAsJsonArray("list");
    }

    @Test
    public void addingChecksTheFormAndAKnownCustomerIsSavedWithoutTheQuickTeam() throws Exception {
        RegistBean boss = signIn("13520000071", null);
        // Creates 恒源纺织 as a known customer before the screen opens.
        post("customer/fast_customer_member", "user_id", boss.user_id, "sign", boss.sign, "customer_name", "恒源纺织");
        onModule(6);
        tap(home.get().findViewById(R.id.ib_add));
        AddVisiteActivity add = next(AddVisiteActivity.class);
        View save = ((TopBar) add.findViewById(R.id.topBar)).getRightView();
        // Save starts unclickable, yet performClick still reaches its handler, which refuses an
        // empty customer name.
        assertFalse(save.isClickable());
        save.performClick();
        assertEquals("客户名称不能为空", toast());

        add.findViewById(R.id.rb_other).performClick();
        type(add, R.id.edt_name, "恒源");
        RecyclerView found = add.findViewById(R.id.recy_customer);
        // Typing part of the name lists the one matching customer, and picking it fills the full
        // name and enables save.
        waitUntil(() -> data(found) == 1);
        tap(row(found, 0, R.id.tv_customer));
        assertEquals("恒源纺织", text(add.getWindow().getDecorView(), R.id.edt_name));
        assertTrue(save.isClickable());
        tap(save);
        waitUntil(() -> "请输入拜访内容".equals(toast()));
        // Type 其他 with no content is refused, and nothing is stored.
        assertNull(server.store.one("visit", "customer", "恒源纺织"));

        add.findViewById(R.id.rb_normal).performClick();
        Thread.sleep(500); // the save button drops taps less than a second apart
        tap(save);
        waitUntil(add::isFinishing);
        // The customer is already known, so no quick team popup appears and the visit is saved
        // with type "1" and linked to that customer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        Map<String, Object> saved = server.store.one("visit", "customer", "恒源纺织");
        assertEquals("1", saved.get("type"));
        assertTrue(Store.same(server.store.one("customer", "name", "恒源纺织").get("id"), saved.get("customer_id")));
    }

    @Test
    public void theQuickTeamPopupCancelsTheVisitOrSavesItWithoutATeam() throws Exception {
        signIn("13520000081", null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddVisiteActivity.class);
        AddVisiteActivity add = Robolectric.buildActivity(AddVisiteActivity.class, open).setup().get();
        type(add, R.id.edt_name, "新桥布业");
        tap(((TopBar) add.findViewById(R.id.topBar)).getRightView());
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Cancelling the popup closes the screen without creating the customer.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cancel));
        assertTrue(add.isFinishing());
        assertNull(server.store.one("customer", "name", "新桥布业"));

        // With the 业务代表 cleared and no assistants, the visit is saved without a team request.
        AddVisiteActivity again = Robolectric.buildActivity(AddVisiteActivity.class, open).setup().get();
        type(again, R.id.edt_name, "新桥布业");
        tap(((TopBar) again.findViewById(R.id.topBar)).getRightView());
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Waits until the popup has filled in the default 业务代表, so the tap below clears a set
        // value.
        waitUntil(() -> !text(pop, R.id.tv_customer_leader).isEmpty());
        tap(pop.findViewById(R.id.ll_leader_name));
        assertEquals("", text(pop, R.id.tv_customer_leader));
        tap(pop.findViewById(R.id.btn_sure));
        waitUntil(again::isFinishing);
        // Sent with no leader and no assistants, the visit still saves with type "1", and the new
        // customer's collaborators are "[]".
        assertEquals("1", server.store.one("visit", "customer", "新桥布业").get("type"));
        assertEquals("[]", server.store.one("customer", "name", "新桥布业").get("collaborators"));
    }

    @Test
    public void aVisitsPagesComeTenAtATimeAndFromTheClientOnlyItsOwn() throws Exception {
        RegistBean boss = signIn("13520000091", null);
        visit(boss, "老主顾", "1", "第一次");
        // One older visit plus 11 newer ones, 12 in all.
        for (int i = 1; i <= 11; i++) visit(boss, "客户" + i, "1", "");
        String newest = visits(boss).get(0).getAsJsonObject().get("visit_id").getAsString();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VisiteDetailActivity.class).putExtra("id", newest);
        VisiteDetailActivity detail = Robolectric.buildActivity(VisiteDetailActivity.class, open).setup().get();
        ViewPager pages = detail.findViewById(R.id.viewpager);
        // The detail loads 10 visits at first. Moving to page 9, the last loaded one, fetches the
        // other 2.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 10);
        pages.setCurrentItem(9);
        waitUntil(() -> pages.getAdapter().getCount() == 12);

        Map<String, Object> old = server.store.one("visit", "customer", "老主顾");
        // Reuses the same intent. The new id replaces the old one, and the added customer_id
        // limits the pager to that customer's single visit.
        open.putExtra("id", Store.text(old.get("id"))).putExtra("customer_id", Store.text(old.get("customer_id")));
        VisiteDetailActivity client = Robolectric.buildActivity(VisiteDetailActivity.class, open).setup().get();
        ViewPager one = client.findViewById(R.id.viewpager);
        waitUntil(() -> one.getAdapter() != null);
        assertEquals(1, one.getAdapter().getCount());
    }
}
