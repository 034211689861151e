/*
 * Exercises the app's data tab under Robolectric against a stub server, after seeding a two-person
 * team with customers, orders, samples and visits dated to known months. records() signs in a boss
 * and a member, creates each record through the app's own server routes, then rewrites its
 * add_time in the server store so every count falls in a chosen month. dataTab() builds
 * MainActivity, waits for the cached team list and opens the third bottom-bar item; page()
 * switches the data tabs and finds the child fragment by class. Tests poll view texts, read chart
 * bars by reflection and read RecyclerView rows after forcing a fixed-size layout.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.selletec.xhhelper.module.activity.ProductRunDetailsActivity;
import com.selletec.xhhelper.module.activity.data.ClientDetailsActivity;
import com.selletec.xhhelper.module.activity.data.ProductClickDetailsActivity;
import com.selletec.xhhelper.module.activity.data.ProductDetailsActivity;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.fragment.DataFragment;
import com.selletec.xhhelper.module.fragment.data.ClientFragment;
import com.selletec.xhhelper.module.fragment.data.OrderFragment;
import com.selletec.xhhelper.module.fragment.data.ProductFragment;
import com.selletec.xhhelper.module.fragment.data.SampleFragment;
import com.selletec.xhhelper.module.fragment.data.VisitFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The data tab: figures and lists counted from the team's records, window and member filters, products. */
public class DataTest extends AppHarness {

    /**
     * Indexed like the data tab's tabs 0 to 4; page() matches the exact class, so a subclass of a
     * page would not be found.
     */
    private static final Class<?>[] PAGES = {ClientFragment.class, OrderFragment.class, VisitFragment.class,
            SampleFragment.class, ProductFragment.class};

    /**
     * Set by records() at the start of each test that seeds data; customer() and task() post as
     * whichever of the two owns the record.
     */
    private RegistBean boss, member;

    @Test
    public void eachPageCountsTheTeamsRecords() throws Exception {
        records("13580000001", "13580000002");
        DataFragment data = dataTab();
        Fragment clients = page(data, 0);
        // Six customers are seeded across both leaders, so the team total reaches 6 once the page
        // has loaded.
        waitUntil(() -> "6".equals(text(clients, R.id.current_client_num_tv)));
        // Worked figures: four customers fall within the last two months and count as new, the
        // ones at 5 and 6 months as old; the year count is the three added this month plus those
        // at 2, 5 and 6 months only when that month is in this calendar year; last month's new
        // revenue is 100 and old is 2, so 100 / 102 gives 98%.
        assertFigures(clients, R.id.no_deal_client_num_tv, "1", R.id.deal_one_client_num_tv, "4",
                R.id.continued_buy_client_num_tv, "1", R.id.loss_client_num_tv, "1",
                R.id.year_add_new_client_num_tv, "" + (3 + thisYear(2) + thisYear(5) + thisYear(6)),
                R.id.new_client_num_tv, "4", R.id.old_num_tv, "2", R.id.last_month_new_client_money_tv, "100",
                R.id.last_month_old_client_money_tv, "2", R.id.new_than_old_tv, "98%");
        // Bars run oldest month first over months 2, 1, 0: month 2 holds 5 × 3 = 15, month 1 holds
        // 1 × 100 = 100, month 0 holds 2 × 10 + 3 × 100 = 320; the old-client line only has the 2
        // × 1 order a month back, and its share line gives 100 / 102 = 98%.
        assertEquals("15,100,320", bars(clients, R.id.new_chart_line));
        assertEquals("0,2,0", bars(clients, R.id.old_chart_line));
        assertEquals("100,98,100", bars(clients, R.id.than_chart_line));
        Fragment orders = page(data, 1);
        waitUntil(() -> "6".equals(text(orders, R.id.already_order_num_tv)));
        // Last month's money is 100 + 2; new-order money is 20 + 15 + 100 + 300 + 2 = 437; two of
        // the six ordering clients' orders are repeat orders from one client, so 2 / 6 rounds to
        // 33%.
        assertFigures(orders, R.id.last_month_money_tv, "102", R.id.new_order_num_tv, "5", R.id.new_order_money_tv, "437",
                R.id.already_one_order_tv, "4", R.id.continued_order_num_tv, "2", R.id.loss_order_num_tv, "1",
                R.id.order_buy_again_tv, "33%");
        assertEquals("15,102,320", bars(orders, R.id.lash_month_history_chart_line));
        Fragment visits = page(data, 2);
        waitUntil(() -> "3".equals(text(visits, R.id.long_time_no_visit_num_tv)));
        // Visits made this year are the one this month plus those 1 and 2 months back when those
        // months are in this year; three customers have no visit at all.
        assertFigures(visits, R.id.year_visit_num_tv, "" + (1 + thisYear(1) + thisYear(2)), R.id.last_month_visit_num_tv, "1");
        assertEquals("1,1,1", bars(visits, R.id.visit_time_chart_line));
        Fragment samples = page(data, 3);
        waitUntil(() -> "4".equals(text(samples, R.id.sample_all_num_tv)));
        // Four samples, three of them for customers counted as sampled; the chart has one sample
        // at month 2, one at month 1 and two this month.
        assertFigures(samples, R.id.already_sample_num_tv, "3", R.id.no_sample_num_tv, "1");
        assertEquals("1,1,2", bars(samples, R.id.sample_history_chart_line));
        Fragment products = page(data, 4);
        waitUntil(() -> "4".equals(text(products, R.id.product_all_num_tv)));
        // Four products in all; the newest three earn 20 + 15 + 400 = 435, while the product first
        // ordered 5 months back is left out.
        assertFigures(products, R.id.new_product_num_tv, "3", R.id.new_product_money_tv, "435");

        // A new record changes the figure the next time the tab counts.
        customer(boss, "新户", 0);
        // A freshly built MainActivity and data tab are needed for the page to count again, going
        // from 6 to 7.
        Fragment again = page(dataTab(), 0);
        waitUntil(() -> "7".equals(text(again, R.id.current_client_num_tv)));
    }

    /** On each page: the whole team, the member, the member in a window of 2 months, the team in it. */
    @Test
    public void windowAndMemberCountEachPageAgain() throws Exception {
        records("13580000003", "13580000004");
        DataFragment data = dataTab();
        // Each row is figure view, window setting button, window label, then the expected figure
        // for the whole team, the member alone, the member in a 2-month window and the team in
        // that window; for clients 4, 2, 1 and 3, since only the month-0 customers fall inside the
        // window.
        int[][] pages = {{R.id.new_client_num_tv, R.id.new_client_time_line_setting_c, R.id.time_line_tv, 4, 2, 1, 3},
                {R.id.new_order_num_tv, R.id.screen_order_c, R.id.screen_time_tv, 5, 2, 1, 4},
                {R.id.long_time_no_visit_num_tv, R.id.new_client_visit_time_c, R.id.visit_time_tv, 3, 0, 1, 4},
                {R.id.sample_all_num_tv, R.id.sample_screen_c, R.id.sample_screen_time_tv, 4, 2, 1, 3},
                {R.id.new_product_num_tv, R.id.product_screen_c, R.id.product_screen_time_tv, 3, 2, 1, 2}};
        for (int i = 0; i < pages.length; i++) {
            int[] p = pages[i];
            Fragment page = page(data, i);
            // p and page are new per iteration, so the lambdas see this page's row.
            waitUntil(() -> ("" + p[3]).equals(text(page, p[0])));
            tap(page.getView().findViewById(R.id.change_person_img));
            // Row 1 of the person list gives the member's counts expected in p[4].
            tap(row(popup(), R.id.change_person_rv, 1));
            waitUntil(() -> ("" + p[4]).equals(text(page, p[0])));
            tap(page.getView().findViewById(p[1]));
            // Row 1 of the window list is the 2-month window, whose label is checked below.
            tap(row(popup(), R.id.pop_setting_rv, 1));
            waitUntil(() -> ("" + p[5]).equals(text(page, p[0])));
            assertEquals("2个月", text(page, p[2]));
            tap(page.getView().findViewById(R.id.change_person_img));
            // all_data goes back to the whole team while the 2-month window stays, giving p[6].
            tap(popup().getContentView().findViewById(R.id.all_data));
            waitUntil(() -> ("" + p[6]).equals(text(page, p[0])));
        }
    }

    @Test
    public void eachTileListsItsRecords() throws Exception {
        records("13580000005", "13580000006");
        // Customer names paired with the months-ago each was added; only those added in this
        // calendar year go into the year-added tile's expected list, so that list depends on the
        // run date.
        String[] year = {"华光", "鼎新", "永和", "远东", "未来", "旧友"};
        int[] ago = {0, 2, 0, 5, 0, 6};
        List<String> added = new ArrayList<>();
        for (int i = 0; i < year.length; i++) if (thisYear(ago[i]) == 1) added.add(year[i]);
        // The visit made this month always counts for the year; the two older visits join only
        // when their month is in this year.
        List<String> visited = new ArrayList<>(List.of("华光 拜访次数:1次"));
        if (thisYear(2) == 1) visited.add("鼎新 拜访次数:1次");
        if (thisYear(1) == 1) visited.add("永和 拜访次数:1次");
        // Each tile is page index, tile view id and the expected rows as rows() renders them:
        // names joined by commas, with a revenue or visit-count suffix where the row shows one.
        Object[][] tiles = {
                {0, R.id.no_deal_client_c, "未来"}, {0, R.id.deal_one_client_c, "华光,鼎新,远东,旧友"},
                {0, R.id.continued_buy_client_c, "永和"}, {0, R.id.loss_client_c, "远东"},
                {0, R.id.year_add_new_client_c, String.join(",", added)}, {0, R.id.new_client_c, "华光,鼎新,永和,未来"},
                {0, R.id.old_client_c, "远东,旧友"}, {0, R.id.last_month_new_client_money_c, "永和 营收金额:100"},
                {0, R.id.last_month_old_client_money_c, "旧友 营收金额:2"},
                {1, R.id.last_month_money_c, "永和 营收金额:100,旧友 营收金额:2"},
                {1, R.id.new_order_num_c, "华光,鼎新,永和,永和,旧友"},
                {1, R.id.new_order_money_c, "华光 营收金额:20,鼎新 营收金额:15,永和 营收金额:100,永和 营收金额:300,旧友 营收金额:2"},
                {1, R.id.already_order_num_c, "华光,鼎新,永和,永和,远东,旧友"}, {1, R.id.already_one_order_c, "华光,鼎新,远东,旧友"},
                {1, R.id.continued_order_num_c, "永和,永和"}, {1, R.id.loss_order_num_c, "远东"},
                {2, R.id.year_visit_num_c, String.join(",", visited)}, {2, R.id.last_month_visit_num_c, "永和 拜访次数:1次"},
                {2, R.id.long_time_no_visit_num_c, "远东,未来,旧友"},
                {3, R.id.sample_all_num_c, "华光,鼎新,永和,远东"}, {3, R.id.already_sample_num_c, "华光,鼎新,永和"},
                {3, R.id.no_sample_num_c, "远东"}};
        DataFragment data = dataTab();
        for (Object[] tile : tiles) {
            Fragment page = page(data, (int) tile[0]);
            tap(page.getView().findViewById((int) tile[1]));
            // Each tap opens a fresh list screen, read from the row texts once it has loaded.
            ClientDetailsActivity list = next(ClientDetailsActivity.class);
            waitUntil(() -> tile[2].equals(rows(list.findViewById(R.id.client_details_rv), R.id.item_client_name)));
        }
    }

    @Test
    public void productsSortAndOpenTheirDetails() throws Exception {
        records("13580000007", "13580000008");
        Fragment products = page(dataTab(), 4);
        RecyclerView list = products.getView().findViewById(R.id.product_rv);
        // The default order comes from the app's product list as served; the sorts below are
        // checked against the seeded figures.
        waitUntil(() -> "PC,PA,PB,PD".equals(rows(list, R.id.item_product_name)));
        tap(products.getView().findViewById(R.id.out_l));
        // Shipped quantities are 8, 5, 4 and 2, so the shipment sort puts them in descending
        // order.
        assertEquals("PD,PB,PC,PA", rows(list, R.id.item_product_name));
        tap(products.getView().findViewById(R.id.product_time_l));
        // First orders were 0, 1, 2 and 5 months back, so the time sort lists the newest product
        // first.
        assertEquals("PA,PC,PB,PD", rows(list, R.id.item_product_name));
        tap(products.getView().findViewById(R.id.money_l));
        // Revenues are 300 + 100, 2 × 10, 5 × 3 and 6 + 2, shown in descending order.
        assertEquals("400,20,15,8", rows(list, R.id.item_product_money));

        // After the money sort, row 0 is the product worth 400.
        tap(row(list, 0));
        ProductDetailsActivity pc = next(ProductDetailsActivity.class);
        waitUntil(() -> "产品名称:PC".equals(text(pc, R.id.product_details_name)));
        // Shares: 4 of 19 shipped units gives 21%; 1 of last month's 3 units gives 33%; 400 of 443
        // revenue gives 90%; 100 of last month's 102 gives 98%.
        assertFigures(pc, R.id.product_out_num_tv, "4", R.id.product_out_than_tv, "21%", R.id.last_month_product_out_num_tv, "1",
                R.id.last_month_product_out_than_tv, "33%", R.id.product_money_tv, "400", R.id.product_money_than_tv, "90%",
                R.id.last_month_product_money_tv, "100", R.id.last_month_product_money_than_tv, "98%");
        // Three months oldest first: nothing at month 2, 1 unit worth 100 at month 1, 3 units
        // worth 300 this month.
        assertEquals("0,1,3", bars(pc.getWindow().getDecorView(), R.id.product_out_history_chart_line));
        assertEquals("0,100,300", bars(pc.getWindow().getDecorView(), R.id.product_money_history_chart_line));
        tap(pc.findViewById(R.id.product_out_c));
        ProductRunDetailsActivity shipped = next(ProductRunDetailsActivity.class);
        // Both orders of this product are for one customer, so the shipment list merges them into
        // 1 + 3 = 4.
        assertEquals("永和 出货数量:4", rows(shipped.findViewById(R.id.huo_rv), R.id.item_product_run_name, R.id.item_product_run_num));
        tap(pc.findViewById(R.id.last_month_product_money_c));
        ProductRunDetailsActivity revenue = next(ProductRunDetailsActivity.class);
        assertEquals("永和 营收:100", rows(revenue.findViewById(R.id.huo_rv), R.id.item_product_run_name, R.id.item_product_run_num));

        tap(products.getView().findViewById(R.id.new_product_num_c));
        ProductClickDetailsActivity added = next(ProductClickDetailsActivity.class);
        // The new-product tile lists the three newest products with their total revenue.
        assertEquals("产品PA 营收累计:20,产品PB 营收累计:15,产品PC 营收累计:400",
                rows(added.findViewById(R.id.product_click_rv), R.id.item_client_name, R.id.item_product));
        // Row 1 of the new-product list is PB, whose details open next.
        tap(row(added.findViewById(R.id.product_click_rv), 1));
        ProductDetailsActivity pb = next(ProductDetailsActivity.class);
        waitUntil(() -> "产品名称:PB".equals(text(pb, R.id.product_details_name)));

        // The member's share of his own shipments goes with the product to its details.
        tap(products.getView().findViewById(R.id.change_person_img));
        tap(row(popup(), R.id.change_person_rv, 1));
        // The member's own orders cover only two products.
        waitUntil(() -> "PA,PB".equals(rows(list, R.id.item_product_name)));
        tap(row(list, 0));
        ProductDetailsActivity pa = next(ProductDetailsActivity.class);
        // The member shipped 2 + 5 = 7 units, and PA's 2 of them rounds to 29%, so the details
        // show the member's share and not the team's.
        waitUntil(() -> "29%".equals(text(pa, R.id.product_out_than_tv)));
    }

    /** When the product figures fail to load, tapping a sort bar or a tile does nothing instead of crashing. */
    @Test
    public void aProductPageWithoutItsFiguresIgnoresSortsAndTiles() throws Exception {
        // A single user with no records; only the failing figures route matters here.
        signIn("13580000009", null);
        DataFragment data = dataTab();
        String path = "productAnalysis/getProductAnalysisTable";
        // The stub server is shared; the old handler is kept and restored in finally even if an
        // assertion fails.
        StubServer.Route figures = server.routeOf(path);
        boolean[] asked = {false};
        // The flag shows the page has asked for its figures before the taps run; the handler then
        // fails with StubServer.Fail.
        server.route(path, r -> {
            asked[0] = true;
            throw new StubServer.Fail("服务器繁忙");
        });
        try {
            Fragment products = page(data, 4);
            waitUntil(() -> asked[0]);
            // Every sort bar and the new-product tile are tapped with no figures loaded.
            for (int id : new int[]{R.id.normal_l, R.id.money_l, R.id.out_l, R.id.product_time_l, R.id.new_product_num_c}) {
                tap(products.getView().findViewById(id));
            }
            assertEquals("", rows(products.getView().findViewById(R.id.product_rv), R.id.item_product_name));
            // No product screen may have been started by the tile tap.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.route(path, figures);
        }
    }

    /**
     * A team of a boss and a member (signed in on the device) and their records. Months count back
     * from this one (N): customers (leader, month added), orders o1-o6, samples s1-s4, visits.
     */
    private void records(String bossPhone, String memberPhone) throws Exception {
        // null as the second argument signs in a boss; the member is signed in second with the
        // boss's phone and ends as the device's user.
        boss = signIn(bossPhone, null);
        member = signIn(memberPhone, bossPhone);
        customer(member, "华光", 0);
        customer(member, "鼎新", 2);
        customer(boss, "永和", 0);
        customer(boss, "远东", 5);
        customer(boss, "未来", 0);
        customer(boss, "旧友", 6);
        task(member, 5, "华光", 0, "PA", "2", "¥10");
        task(member, 5, "鼎新", 2, "PB", "5", "¥3");
        task(boss, 5, "永和", 1, "PC", "1", "¥100");
        task(boss, 5, "永和", 0, "PC", "3", "¥100");
        task(boss, 5, "远东", 5, "PD", "6", "¥1");
        task(boss, 5, "旧友", 1, "PD", "2", "¥1");
        task(member, 1, "华光", 0, "样A", "1", "");
        task(member, 1, "鼎新", 2, "样B", "1", "");
        task(boss, 1, "永和", 0, "样C", "1", "");
        task(boss, 1, "远东", 1, "样D", "1", "");
        visit(member, "华光", 0);
        visit(member, "鼎新", 2);
        visit(boss, "永和", 1);
    }

    private static void customer(RegistBean leader, String name, int monthsAgo) throws Exception {
        // The server picks its own add_time; the record is found again by name and leader and
        // re-dated to the first of the month at 08:00.
        post("customer/add_customer", "user_id", leader.user_id, "sign", leader.sign, "name", name, "duty_user", leader.user_id);
        server.store.one("customer", "name", name, "duty_user", leader.user_id).put("add_time", at(monthsAgo, "08"));
    }

    /** A sample (mod 1) or an order (mod 5) of one item, made monthsAgo; samples an hour before orders. */
    private static void task(RegistBean by, int mod, String customer, int monthsAgo, String item, String num, String price) throws Exception {
        // One item as JSON, with the price kept as the display string the form sends.
        String stuff = new Gson().toJson(List.of(Map.of("name", item, "num", num, "money", price)));
        String[] what = mod == 1 ? new String[]{"sample_name", item, "sample_num", num} : new String[]{"order_name", item, "order_num", num};
        // Samples are dated 09:00 and orders 10:00 on the same first-of-month day.
        add(by, mod, customer, at(monthsAgo, mod == 1 ? "09" : "10"), stuff, what);
    }

    /** A task made through its module's create path, then dated. */
    private static void add(RegistBean by, int mod, String customer, String time, String stuff, String... what) throws Exception {
        // The form is a flat list of key and value pairs; the module's own fields are appended
        // from what.
        List<String> form = new ArrayList<>(List.of("user_id", by.user_id, "sign", by.sign, "mod_id", "" + mod, "customer", customer,
                "collaborators", "[]", "stuff_json", stuff));
        form.addAll(List.of(what));
        // The create route answers with the task's id, used to find the stored task and re-date
        // it.
        String id = post((mod == 1 ? "sample/create_sample" : "order/create_order"), form.toArray(new String[0]))
                .getAsJsonObject().get("task_id").getAsString();
        server.store.one("task", "id", id).put("add_time", time);
    }

    private static void visit(RegistBean by, String customer, int monthsAgo) throws Exception {
        post("visit/create_visit", "user_id", by.user_id, "sign", by.sign, "customer", customer, "type", "1", "visit_desc", "");
        // The route returns no id, so the last visit in the store is taken as the one just made,
        // and dated 11:00.
        List<Map<String, Object>> visits = server.store.all("visit");
        visits.get(visits.size() - 1).put("add_time", at(monthsAgo, "11"));
    }

    private static String at(int monthsAgo, String hour) {
        // withDayOfMonth(1) always gives the first day, whatever day minusMonths landed on;
        // LocalDate prints as yyyy-MM-dd, then a space and hour:00:00.
        return LocalDate.now().minusMonths(monthsAgo).withDayOfMonth(1) + " " + hour + ":00:00";
    }

    private static DataFragment dataTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is opened only after MainActivity has stored the team list under teamData in the
        // team preferences.
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("team", 0).getString("teamData", null) != null);
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
        // Bottom tabs are added with their index as tag, so the data tab is found under "2".
        return (DataFragment) main.getSupportFragmentManager().findFragmentByTag("2");
    }

    /** Opens the page by its tab and returns it. */
    private static Fragment page(DataFragment data, int index) {
        TabLayout tabs = data.getView().findViewById(R.id.data_tab);
        tap(tabs.getTabAt(index).view);
        // The child fragment manager holds every page added so far; the tapped one is picked by
        // class.
        for (Fragment f : data.getChildFragmentManager().getFragments()) {
            if (f.getClass() == PAGES[index]) return f;
        }
        throw new AssertionError("no page " + index);
    }

    private static String text(Fragment page, int id) {
        return text(page.getView(), id);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pairs of view id and the text it shows. */
    private static void assertFigures(Object screen, Object... idText) {
        // Accepts a Fragment or an Activity; any other object fails the cast.
        View root = screen instanceof Fragment ? ((Fragment) screen).getView() : ((Activity) screen).getWindow().getDecorView();
        for (int i = 0; i < idText.length; i += 2) assertEquals(idText[i + 1], text(root, (int) idText[i]));
    }

    /** The heights of the chart's bars. */
    private static String bars(Object screen, int id) {
        // Accepts a Fragment or a View; for activities the tests pass the window's decor view.
        View root = screen instanceof Fragment ? ((Fragment) screen).getView() : (View) screen;
        // The chart's private data field is read by reflection; only the first data set is used
        // and each bar's y is rounded.
        BarData data = ReflectionHelpers.getField(root.findViewById(id), "data");
        List<String> bars = new ArrayList<>();
        for (BarEntry e : data.getDataSets().get(0).getEntries()) bars.add(String.valueOf(Math.round(e.getY())));
        return String.join(",", bars);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View row(PopupWindow popup, int list, int position) {
        return row(popup.getContentView().findViewById(list), position);
    }

    private static View row(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition only finds bound rows, hence the layout first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows' texts of the given views, joined by a space; rows joined by commas. */
    private static String rows(RecyclerView list, int... ids) {
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // the empty view stands while the list loads
            if (row.findViewById(ids[0]) == null) continue;
            List<String> texts = new ArrayList<>();
            for (int id : ids) texts.add(text(row, id));
            // With a single id, a row's time field is appended unless it holds a date label, which
            // is how revenue and visit-count suffixes appear, e.g. "… 拜访次数:1次".
            if (ids.length == 1 && row.findViewById(R.id.item_client_time) != null && !text(row, R.id.item_client_time).contains("日期")) {
                texts.add(text(row, R.id.item_client_time));
            }
            rows.add(String.join(" ", texts).trim());
        }
        return String.join(",", rows);
    }

    /** Lays the list out tall enough to hold all its rows. */
    private static void layOut(RecyclerView list) {
        // 20000 pixels of height lets every row in these lists be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** 1 when the month monthsAgo is in this year. */
    private static int thisYear(int monthsAgo) {
        // In February, 2 months ago is December of last year, so it gives 0.
        return LocalDate.now().minusMonths(monthsAgo).getYear() == LocalDate.now().getYear() ? 1 : 0;
    }
}
