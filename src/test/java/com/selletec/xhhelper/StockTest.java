/*
 * Drives the stock page of the management screen under Robolectric, with setup and checks made
 * against the harness's server. Static helpers first build the data: team signs users in, while
 * warehouse and move post to the server through call and ok. Other helpers reach the views:
 * stockTab attaches the page to a MainActivity, openGoods taps a warehouse to show its goods
 * popup, and pickGoods and pickTime fill a stock dialog. Loads are asynchronous, so steps poll
 * with waitUntil before reading views or server.store, and returnResult hands an edit screen's
 * result back so the list reloads.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.WebActivity;
import com.selletec.xhhelper.module.activity.kucun.AddNewKuActivity;
import com.selletec.xhhelper.module.activity.kucun.GoodsDetailsActivity;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.dialogs.ChangeHistoryPopWindow;
import com.selletec.xhhelper.module.dialogs.KuPopupWindow;
import com.selletec.xhhelper.module.dialogs.UnitPopupWindow;
import com.selletec.xhhelper.module.fragment.ManagerContactFragment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** 管理 → 库存: warehouses, their goods, stock in and out, goods history and statements. */
public class StockTest extends AppHarness {

    /** Signs in the boss of a new team with its members; the boss stays signed in on the device. */
    static RegistBean team(String boss, String... members) throws Exception {
        // The boss signs in with no second argument; each member then signs in with the boss's
        // phone, which puts them in the boss's team, as the keeper lists in the tests show.
        RegistBean me = signIn(boss, null);
        for (String member : members) signIn(member, boss);
        // Saving the boss last makes the boss the device's user, whatever the members' sign-ins
        // stored.
        AppConst.saveUser(me);
        return me;
    }

    /** The server's whole answer to a call made as the user (setup and the server's rules). */
    static JsonObject call(RegistBean user, String path, String... keyValues) throws Exception {
        // Every call carries the user's id and sign ahead of the extra pairs.
        FormBody.Builder form = new FormBody.Builder().add("user_id", user.user_id).add("sign", user.sign);
        // keyValues alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the unpaired key.
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url(server.base + path).post(form.build()).build();
        // The response is closed by try-with-resources after its whole body is parsed; an answer
        // that is not a JSON object throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    static void ok(JsonObject answer) {
        // Code 0 means success; on failure the whole answer becomes the assertion message.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
    }

    /** A new warehouse of the user's team; returns its id. */
    static String warehouse(RegistBean user, String name, String keeperIds) throws Exception {
        // autoCheckoffOrder is fixed at 1 and autoCheckoffMaterial at 0, which the list shows as 是
        // and 否.
        ok(call(user, "stock/createStock", "stockName", name, "keeperIds", keeperIds, "autoCheckoffOrder", "1",
                "autoCheckoffMaterial", "0"));
        // The answer is only checked for success, so the new id is read back from the store by
        // name and turned into text.
        return stubserver.Store.text(stock(user, name).get("id"));
    }

    static Map<String, Object> stock(RegistBean user, String name) {
        // The name is matched only within the user's team, found through the user's team_id; a
        // missing warehouse gives null, which the delete test relies on.
        return server.store.one("stock", "name", name, "team_id", server.store.one("user", "id", user.user_id).get("team_id"));
    }

    /** Moves goods in (tag 1) or out (tag 2) of a warehouse, as the dialogs send it. */
    static JsonObject move(RegistBean user, String stockId, int tag, String goods, String quantity, String price) throws Exception {
        // goodsId is fixed at 0 and the unit at 件; quantity and price go as strings, and price may
        // be empty, as the stock-out calls send it.
        return call(user, "stock/stockInAndOut", "stockId", stockId, "tag", "" + tag, "goodsName", goods, "goodsId", "0",
                "stockChange", quantity, "unit", "件", "price", price, "timestamp", "" + System.currentTimeMillis());
    }

    static Map<String, Object> goods(String stockId, String name) {
        // Gives null when the warehouse has no goods of that name, which the field-check test uses
        // before its stock-in is sent.
        return server.store.one("goods", "stock_id", stockId, "name", name);
    }

    /** The stock page (ManagerContactFragment, 管理 → 库存) shown in the signed-in home screen. */
    static ManagerContactFragment stockTab(MainActivity main) {
        // The page is attached straight over MainActivity's content; commitNow runs its lifecycle
        // at once and idling the main looper runs what it posted.
        ManagerContactFragment tab = new ManagerContactFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    static RecyclerView list(ManagerContactFragment tab) {
        return tab.getView().findViewById(R.id.kucun_rv);
    }

    /** A row of a list, scrolled into view as a person would. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView binds holders only near what is on screen, so the row is scrolled to and
        // laid out first; otherwise the lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waitUntil can poll it before the first
        // load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of a window that shows the text. */
    static View find(View root, String text) {
        // Searches depth-first through the view tree; the first TextView whose whole text equals
        // the given text wins, and null means no match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static PopupWindow popup() {
        // Robolectric records the last popup window shown in the app; it can be a stale one from
        // an earlier step, so callers also check its type or that it is showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a warehouse's goods from the list: the popup of its goods. */
    static View openGoods(ManagerContactFragment tab, int rows) {
        // Exactly one warehouse must be listed, because only row 0 is tapped; rows is the number
        // of goods the popup must show before its view is returned.
        waitUntil(() -> count(list(tab)) == 1);
        tap(row(list(tab), 0));
        waitUntil(() -> popup() != null && popup().isShowing()
                && count(popup().getContentView().findViewById(R.id.pop_cangku_details_rv)) == rows);
        return popup().getContentView();
    }

    /** Today in the dialog's time picker, then 确定. */
    static void pickTime(Dialog dialog) {
        tap(dialog.findViewById(R.id.choose_time_l));
        // The picker's 确定 is found by its text in the newest dialog, the one the tap above opened.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Types a name into a stock dialog's field, and taps the one goods its search shows. */
    static void pickGoods(Dialog dialog, int field, String name) {
        // The popup shown before typing is kept, so the wait needs a new search popup and not one
        // still recorded from earlier.
        PopupWindow before = popup();
        ((TextView) dialog.findViewById(field)).setText(name);
        // The search must show exactly one goods row, so the typed name has to match only one
        // goods.
        waitUntil(() -> popup() != before && popup() instanceof KuPopupWindow && popup().isShowing()
                && count(popup().getContentView().findViewById(R.id.ku_rv)) == 1);
        tap(row(popup().getContentView().findViewById(R.id.ku_rv), 0));
    }

    /** The screen the activity started for a result, as the system would return its result. */
    static void returnResult(Activity caller, Activity started) {
        // Robolectric does not deliver activity results by itself: the recorded start-for-result
        // request is checked to be for the started screen, and that screen's result code and data
        // are fed back to the caller.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(started.getClass().getName(), request.intent.getComponent().getClassName());
        shadowOf(caller).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // Idling lets whatever the caller posts on receiving the result run before the test reads
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWarehouseListLoadsOnResumeAndOnPull() throws Exception {
        RegistBean boss = team("13540000001", "13540000002");
        Object member = server.store.one("user", "phone", "13540000002").get("id");
        // keeperIds is a JSON array of user id and is_open pairs; the member is the only keeper,
        // so the list names that phone.
        warehouse(boss, "一号仓", "[{\"user_id\":" + member + ",\"is_open\":1}]");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ManagerContactFragment tab = stockTab(home.get());
        waitUntil(() -> count(list(tab)) == 1);
        View first = row(list(tab), 0);
        assertEquals("一号仓", text(first, R.id.item_ku_name));
        assertEquals("13540000002", text(first, R.id.item_ku_guan_name));
        assertEquals("是", text(first, R.id.item_ku_zhineng));
        assertEquals("否", text(first, R.id.item_shengchan_zhineng));

        warehouse(boss, "二号仓", "[]");
        // Pausing and resuming the home screen is enough to reload the page, which now lists the
        // second warehouse.
        home.pause().resume();
        waitUntil(() -> count(list(tab)) == 2);
        assertEquals("二号仓", text(row(list(tab), 1), R.id.item_ku_name));
        warehouse(boss, "三号仓", "[]");
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.smart_refresh_view)).autoRefresh();
        waitUntil(() -> count(list(tab)) == 3);
    }

    @Test
    public void createAWarehouseWithItsKeepersAndToggles() throws Exception {
        RegistBean boss = team("13540000011", "13540000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ManagerContactFragment tab = stockTab(main);
        // The empty placeholder appears once the first load finds no warehouse, so the add button
        // is tapped only after that load.
        waitUntil(() -> tab.getView().findViewById(R.id.kucun_empty_l).getVisibility() == View.VISIBLE);
        tap(tab.getView().findViewById(R.id.kucun_add_btn));
        AddNewKuActivity add = next(AddNewKuActivity.class);
        RecyclerView people = add.findViewById(R.id.team_person_rv);
        waitUntil(() -> count(people) == 2);
        // Choosing everyone makes both members keepers; then the second keeper's open switch is
        // turned on and the order toggle is flipped once.
        tap(add.findViewById(R.id.team_person_all_choose_tv));
        tap(row(people, 1).findViewById(R.id.item_person_open));
        tap(add.findViewById(R.id.dingdan_choose_yes_no));
        type(add, R.id.cangku_name, "成品仓");
        tap(add.findViewById(R.id.tv_right));
        waitUntil(add::isFinishing);

        assertEquals("创建成功", toast());
        Map<String, Object> stock = stock(boss, "成品仓");
        // The flipped order toggle is stored as auto_order 0, while auto_material comes out 1.
        assertEquals(0, stock.get("auto_order"));
        assertEquals(1, stock.get("auto_material"));
        List<?> keepers = (List<?>) stock.get("keepers");
        assertEquals(2, keepers.size());
        // is_open is held as a double in the stored keeper list, hence 1.0.
        assertEquals(1.0, ((Map<?, ?>) keepers.get(1)).get("is_open"));
        returnResult(main, add);
        waitUntil(() -> count(list(tab)) == 1);
        assertEquals("成品仓", text(row(list(tab), 0), R.id.item_ku_name));
        // The keeper phones are joined with a comma.
        assertEquals("13540000011,13540000012", text(row(list(tab), 0), R.id.item_ku_guan_name));
    }

    @Test
    public void editAWarehouseThenDeleteIt() throws Exception {
        RegistBean boss = team("13540000021", "13540000022");
        warehouse(boss, "原料仓", "[{\"user_id\":" + server.store.one("user", "phone", "13540000022").get("id") + ",\"is_open\":0}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ManagerContactFragment tab = stockTab(main);
        waitUntil(() -> count(list(tab)) == 1);
        tap(row(list(tab), 0).findViewById(R.id.item_ku_update));
        AddNewKuActivity edit = next(AddNewKuActivity.class);
        // Opened from a row, the screen is in settings mode with the stored name filled in.
        assertEquals("仓库设置", text(edit.findViewById(R.id.topBar), R.id.tv_title));
        assertEquals("原料仓", text(edit.findViewById(android.R.id.content), R.id.cangku_name));
        RecyclerView people = edit.findViewById(R.id.team_person_rv);
        waitUntil(() -> count(people) == 2);
        // After this keeper tap and the order toggle, saving leaves the boss as the only keeper
        // shown and the order flag at 否.
        tap(row(people, 0).findViewById(R.id.item_ku_person_selected));
        tap(edit.findViewById(R.id.dingdan_choose_yes_no));
        tap(edit.findViewById(R.id.tv_right));
        waitUntil(edit::isFinishing);
        returnResult(main, edit);
        waitUntil(() -> "13540000021".equals(text(row(list(tab), 0), R.id.item_ku_guan_name)));
        assertEquals("否", text(row(list(tab), 0), R.id.item_ku_zhineng));

        // The keeper first in the member list has no box to untick there, and stays.
        tap(row(list(tab), 0).findViewById(R.id.item_ku_update));
        AddNewKuActivity kept = next(AddNewKuActivity.class);
        waitUntil(() -> count(kept.findViewById(R.id.team_person_rv)) == 2);
        assertEquals(View.GONE, row(kept.findViewById(R.id.team_person_rv), 0).findViewById(R.id.item_ku_person_selected).getVisibility());
        tap(kept.findViewById(R.id.tv_right));
        waitUntil(kept::isFinishing);
        returnResult(main, kept);
        // Saving with no changes keeps the single keeper.
        assertEquals(1, ((List<?>) stock(boss, "原料仓").get("keepers")).size());

        tap(row(list(tab), 0).findViewById(R.id.item_ku_update));
        AddNewKuActivity again = next(AddNewKuActivity.class);
        tap(again.findViewById(R.id.tv_right_delete));
        // Deleting asks for confirmation in a dialog; the server row is gone once the screen
        // finishes.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(again::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(stock(boss, "原料仓"));
        returnResult(main, again);
        waitUntil(() -> count(list(tab)) == 0);
        // With no warehouse left, the reload shows the empty placeholder again.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.kucun_empty_l).getVisibility());
    }

    @Test
    public void aWarehouseShowsItsGoodsWithSearchAndPull() throws Exception {
        RegistBean boss = team("13540000031");
        String id = warehouse(boss, "面料仓", "[]");
        ok(move(boss, id, 1, "棉布", "30", "12"));
        ok(move(boss, id, 1, "丝绸", "5", "80"));
        ManagerContactFragment tab = stockTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        View goods = openGoods(tab, 2);
        RecyclerView rows = goods.findViewById(R.id.pop_cangku_details_rv);
        assertEquals("面料仓", text(goods, R.id.pop_cangku_name));
        assertEquals("棉布", text(row(rows, 0), R.id.item_cangku_name));
        // Quantities are shown as decimals, so 30 reads 30.0.
        assertEquals("30.0", text(row(rows, 0), R.id.item_kucun));

        tap(goods.findViewById(R.id.pop_cangku_search));
        ((TextView) goods.findViewById(R.id.pop_cangku_details_edit)).setText("丝");
        waitUntil(() -> count(rows) == 1 && "丝绸".equals(text(row(rows, 0), R.id.item_cangku_name)));

        ok(move(boss, id, 2, "丝绸", "2", ""));
        ((SmartRefreshLayout) goods.findViewById(R.id.smart_refresh_view)).autoRefresh();
        waitUntil(() -> "3.0".equals(text(row(rows, 0), R.id.item_kucun)));
        // After the reload, 5 in less 2 out leaves 3.0, and the row shows the latest change, -2.0.
        assertEquals("-2.0", text(row(rows, 0), R.id.item_change));
    }

    @Test
    public void stockInAndOutChangeTheGoodsQuantity() throws Exception {
        RegistBean boss = team("13540000041");
        String id = warehouse(boss, "辅料仓", "[]");
        ok(move(boss, id, 1, "纽扣", "100", "0.5"));
        View goods = openGoods(stockTab(Robolectric.buildActivity(MainActivity.class).setup().get()), 1);

        tap(goods.findViewById(R.id.pop_cangku_in));
        Dialog in = ShadowDialog.getLatestDialog();
        pickGoods(in, R.id.add_name_edit, "纽");
        // Picking existing goods fills the price and unit from the stored goods, 0.5 and 件.
        waitUntil(() -> "0.5".equals(text(in.getWindow().getDecorView(), R.id.add_price_edit)));
        assertEquals("件", text(in.getWindow().getDecorView(), R.id.add_company_tv));
        ((TextView) in.findViewById(R.id.add_shiji_num_edit)).setText("20");
        pickTime(in);
        tap(in.findViewById(R.id.show_add_sure));
        waitUntil(() -> !in.isShowing());
        assertEquals("建立成功", toast());
        // 100 in stock plus 20 in gives 120.
        assertEquals(120.0, goods(id, "纽扣").get("quantity"));

        tap(goods.findViewById(R.id.pop_cangku_out));
        Dialog out = ShadowDialog.getLatestDialog();
        pickGoods(out, R.id.chuku_name_edit, "纽");
        ((TextView) out.findViewById(R.id.chuku_num_edit)).setText("45");
        pickTime(out);
        tap(out.findViewById(R.id.chuku_sure));
        waitUntil(() -> !out.isShowing());
        assertEquals("建立成功", toast());
        // 120 less 45 out gives 75.
        assertEquals(75.0, goods(id, "纽扣").get("quantity"));
    }

    /** Picking goods and then typing the name of other goods takes the stock from the goods named. */
    @Test
    public void stockOutTakesFromTheGoodsNamedAfterAnEditedPick() throws Exception {
        RegistBean boss = team("13540000045");
        String id = warehouse(boss, "包装仓", "[]");
        ok(move(boss, id, 1, "纸箱", "100", ""));
        ok(move(boss, id, 1, "胶带", "50", ""));
        View goods = openGoods(stockTab(Robolectric.buildActivity(MainActivity.class).setup().get()), 2);

        tap(goods.findViewById(R.id.pop_cangku_out));
        Dialog out = ShadowDialog.getLatestDialog();
        pickGoods(out, R.id.chuku_name_edit, "纸");
        ((TextView) out.findViewById(R.id.chuku_name_edit)).setText("胶带");
        ((TextView) out.findViewById(R.id.chuku_num_edit)).setText("10");
        pickTime(out);
        tap(out.findViewById(R.id.chuku_sure));
        waitUntil(() -> !out.isShowing());
        assertEquals(40.0, goods(id, "胶带").get("quantity"));
        assertEquals(100.0, goods(id, "纸箱").get("quantity"));
    }

    @Test
    public void goodsDetailShowsTheChangeItsHistoryAndVoidsIt() throws Exception {
        RegistBean boss = team("13540000051");
        String id = warehouse(boss, "成衣仓", "[]");
        ok(move(boss, id, 1, "衬衫", "50", "20"));
        ok(move(boss, id, 2, "衬衫", "10", ""));
        View goods = openGoods(stockTab(Robolectric.buildActivity(MainActivity.class).setup().get()), 1);
        tap(row(goods.findViewById(R.id.pop_cangku_details_rv), 0).findViewById(R.id.item_cangku_name));
        GoodsDetailsActivity detail = next(GoodsDetailsActivity.class);
        View page = detail.findViewById(android.R.id.content);
        // 50 in and 10 out leave 40.0, with -10.0 as the most recent change.
        waitUntil(() -> "40.0".equals(text(page, R.id.goods_kucun_num)));
        assertEquals("-10.0", text(page, R.id.goods_zuijin_change_tv));
        assertEquals("13540000051", text(page, R.id.goods_operation_person_tv));
        assertEquals("件", text(page, R.id.goods_work_tv));
        assertEquals("20.0", text(page, R.id.goods_price_tv));

        tap(detail.findViewById(R.id.look_history_l));
        waitUntil(() -> popup() instanceof ChangeHistoryPopWindow
                && count(popup().getContentView().findViewById(R.id.pop_change_history_rv)) == 2);
        RecyclerView history = popup().getContentView().findViewById(R.id.pop_change_history_rv);
        // The history lists the newest change first: the out that left 40, then the in that made
        // 50.
        assertEquals("-10.0", text(row(history, 0), R.id.item_change));
        assertEquals("40.0", text(row(history, 0), R.id.item_kucun));
        assertEquals("50.0", text(row(history, 1), R.id.item_kucun));

        // Voiding undoes the latest change, the out of 10, so the stock goes back from 40 to 50.
        tap(detail.findViewById(R.id.tv_right));
        waitUntil(detail::isFinishing);
        assertEquals("作废成功", toast());
        assertEquals(50.0, goods(id, "衬衫").get("quantity"));
    }

    @Test
    public void exportAStatementOfAWarehouse() throws Exception {
        RegistBean boss = team("13540000061");
        String id = warehouse(boss, "五金仓", "[]");
        ok(move(boss, id, 1, "螺丝", "200", "0.1"));
        ok(move(boss, id, 2, "螺丝", "50", ""));
        ManagerContactFragment tab = stockTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        View goods = openGoods(tab, 1);
        tap(goods.findViewById(R.id.tv_cangku_out));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WebActivity web = next(WebActivity.class);
        String url = web.getIntent().getStringExtra("url");
        // The web view sits as the first child of the first child of web_ll, and it must have
        // loaded the URL the screen was given.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(R.id.web_ll)).getChildAt(0)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The statement is fetched straight from the server and read as CSV text.
        String csv = fetch(url);
        // Each row ends with the running stock: 200 after the in of 200 at 0.1, then 150 after the
        // out of 50, whose price column is empty.
        assertTrue(csv, csv.contains("五金仓,螺丝,") && csv.contains(",入库,200,件,0.1,13540000061,200\n"));
        assertTrue(csv, csv.contains(",出库,50,件,,13540000061,150\n"));
    }

    @Test
    public void aWarehouseNeedsAName() throws Exception {
        RegistBean boss = team("13540000081");
        warehouse(boss, "旧仓", "[]");
        // The extra type 1 opens the screen in add mode, titled 新增仓库.
        AddNewKuActivity add = Robolectric.buildActivity(AddNewKuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddNewKuActivity.class).putExtra("type", 1)).setup().get();
        assertEquals("新增仓库", text(add.findViewById(R.id.topBar), R.id.tv_title));
        tap(add.findViewById(R.id.tv_right));
        assertEquals("请输入仓库名字", toast());
        // The empty name is refused on the device, and the team still has just its one warehouse.
        assertEquals(1, server.store.where("stock", "team_id", stock(boss, "旧仓").get("team_id")).size());

        type(add, R.id.cangku_name, "旧仓");
        tap(add.findViewById(R.id.tv_right));
        // A duplicate name is refused by the server, and the screen stays open.
        waitUntil(() -> "仓库名称已存在".equals(toast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void theStockDialogsCheckTheirFieldsAndTheServerRefusesAnOutBeyondTheStock() throws Exception {
        RegistBean boss = team("13540000091");
        String id = warehouse(boss, "杂物仓", "[]");
        ok(move(boss, id, 1, "胶带", "3", ""));
        View goods = openGoods(stockTab(Robolectric.buildActivity(MainActivity.class).setup().get()), 1);

        tap(goods.findViewById(R.id.pop_cangku_in));
        Dialog in = ShadowDialog.getLatestDialog();
        // The stock-in dialog checks in order: name, actual quantity, unit, time; each tap stops
        // at the first gap.
        tap(in.findViewById(R.id.show_add_sure));
        assertEquals("请输入物品名称", toast());
        ((TextView) in.findViewById(R.id.add_name_edit)).setText("拉链");
        tap(in.findViewById(R.id.show_add_sure));
        assertEquals("请输入实际入库数量", toast());
        ((TextView) in.findViewById(R.id.add_shiji_num_edit)).setText("7");
        tap(in.findViewById(R.id.show_add_sure));
        assertEquals("请输入单位", toast());
        tap(in.findViewById(R.id.unit_l));
        assertTrue(popup() instanceof UnitPopupWindow);
        tap(popup().getContentView().findViewById(R.id.ll_kg));
        tap(in.findViewById(R.id.show_add_sure));
        assertEquals("请选择时间", toast());
        // Nothing is created before every check passes.
        assertNull(goods(id, "拉链"));
        pickTime(in);
        tap(in.findViewById(R.id.show_add_sure));
        waitUntil(() -> !in.isShowing());
        assertEquals("Kg", goods(id, "拉链").get("unit"));
        assertEquals(7.0, goods(id, "拉链").get("quantity"));

        tap(goods.findViewById(R.id.pop_cangku_out));
        Dialog out = ShadowDialog.getLatestDialog();
        // The stock-out dialog checks name, quantity and time, in that order.
        tap(out.findViewById(R.id.chuku_sure));
        assertEquals("请输入物品名称", toast());
        pickGoods(out, R.id.chuku_name_edit, "胶");
        tap(out.findViewById(R.id.chuku_sure));
        assertEquals("请输入数量", toast());
        ((TextView) out.findViewById(R.id.chuku_num_edit)).setText("4");
        tap(out.findViewById(R.id.chuku_sure));
        assertEquals("请选择时间", toast());
        pickTime(out);
        tap(out.findViewById(R.id.chuku_sure));
        waitUntil(() -> !out.isShowing());
        // An out of 4 from a stock of 3 is refused by the server with 库存不足, yet the dialog still
        // closes and the stock stays at 3.
        assertEquals("库存不足", toast());
        assertEquals(3.0, goods(id, "胶带").get("quantity"));
    }

    static String fetch(String url) throws Exception {
        // Makes a plain GET and returns its whole body as text.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
