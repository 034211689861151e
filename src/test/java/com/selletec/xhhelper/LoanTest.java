/*
 * Robolectric tests of the payment screens, run against a stub server whose store the tests both
 * seed and inspect. Each test signs users in and sets up clients, suppliers and bills, either
 * through the app's own routes via as() or by writing to the store directly. It then opens a
 * screen and reads what that screen shows. The helpers at the end do the shared work: they seed
 * data, open the summary, the list tabs or one bill, and drive date pickers and picker screens.
 * They also flatten each list row into one string of its visible texts, so assertions can match
 * whole rows with startsWith or contains.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.UserRoutes.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddClientAcitivty;
import com.selletec.xhhelper.module.activity.ChoosePersonActivity;
import com.selletec.xhhelper.module.activity.HuoDetailsActivity;
import com.selletec.xhhelper.module.activity.HuoKuanDetailsActivity;
import com.selletec.xhhelper.module.activity.HuoKuanSettingActivity;
import com.selletec.xhhelper.module.activity.YingShouDetailsActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapterTab;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.fragment.HuoKuanFragment;
import com.selletec.xhhelper.utils.TimeUtils;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Payments (管理 → 货款): the summary, the lists, payments and bills, one bill, the settings. */
public class LoanTest extends AppHarness {

    /**
     * Read once when the class loads; every bill date and every expected month string comes from
     * it, e.g. TODAY.minusMonths(3).toString().substring(0, 7) gives the "yyyy-MM" month of a bill
     * three months back.
     */
    static final LocalDate TODAY = LocalDate.now();

    /**
     * Receivables are 800 + 200 billed minus 300 received, so 700. Payables are the single 1000
     * bill to the supplier. Auto check-off is set only for receivables, so that side shows 是 and
     * the payable side shows 否.
     */
    @Test
    public void theSummaryShowsWhatIsOwedItsKeepersAndLastChange() throws Exception {
        RegistBean boss = signIn("13570000101", null);
        // The second argument names the first phone, and later screens list this user beside the
        // boss as a team member.
        RegistBean keeper = signIn("13570000102", "13570000101");
        // Stores the boss again as the app's user, so the screens opened below act as the boss
        // rather than as whoever was signed in last.
        AppConst.saveUser(boss);
        String client = client(boss, "甲公司", "每月25日");
        bill(boss, client, 800, TODAY.minusMonths(2));
        bill(boss, client, 200, TODAY);
        // Receiving 300 against the client lowers what it owes from 1000 to the 700 asserted
        // below.
        as(boss, "loan/recieveLoanIn", "customer_id", client, "get_loan", "300", "timestamp", stamp(TODAY));
        as(boss, "loan/createLoanOut", "supplier_id", supplier(boss, "乙供应商"), "supplier_name", "乙供应商", "loan", "1000", "timestamp", stamp(TODAY));
        // keeperIds is a JSON array of objects with user_id; the summary shows that user's phone
        // as the keeper.
        as(boss, "loan/setupLoanInHome", "autoCheckOffLoanIn", "true", "keeperIds", "[{\"user_id\":" + keeper.user_id + "}]");

        // Module "4" is the one whose page on 管理 is HuoKuanFragment.
        View summary = manage(boss, "4", HuoKuanFragment.class).getView();
        // The totals arrive by an async request, so the test polls until the first one appears
        // before reading the rest.
        waitUntil(() -> text(summary, R.id.huokuan_money).equals("应收合计:700"));
        assertEquals("应付合计:1000", text(summary, R.id.fukuan_money));
        assertEquals("13570000102", text(summary, R.id.item_huokuan_guan_name));
        assertEquals("是", text(summary, R.id.item_huokuan_zhineng));
        assertEquals("否", text(summary, R.id.item_fukuan_zhineng));
        // The summary's last change date is today because every setup call above was stamped
        // today.
        assertEquals("最近变更日期:" + TODAY, text(summary, R.id.item_huokuan_update_time));

        // Tapping the payables card opens the list screen in payables mode, type 2.
        tap(summary.findViewById(R.id.yingfu_c));
        assertEquals(2, next(HuoKuanDetailsActivity.class).getIntent().getIntExtra("shou_Type", 0));
    }

    /**
     * 甲商行's 800 bill from three months ago is past due, its 200 bill from this month is not yet
     * due, and 乙商行's 500 bill is paid in full, so it sits on the settled tab. The settled row
     * names the rep as 业务代表 because that client belongs to the rep.
     */
    @Test
    public void receivablesShowDueNotYetDueAndSettledBillsByPersonNameAndMonth() throws Exception {
        RegistBean boss = signIn("13570000201", null);
        RegistBean rep = signIn("13570000202", "13570000201");
        AppConst.saveUser(boss);
        String a = client(boss, "甲商行", "每月25日"), b = client(rep, "乙商行", "每月25日");
        bill(boss, a, 800, TODAY.minusMonths(3));
        bill(boss, a, 200, TODAY);
        bill(boss, b, 500, TODAY.minusMonths(2));
        as(boss, "loan/recieveLoanIn", "customer_id", b, "get_loan", "500", "timestamp", stamp(TODAY));
        // The home stores the team's people that the person filter offers.
        Robolectric.buildActivity(MainActivity.class).setup();

        // Type 1 is receivables, as the summary opens them.
        HuoKuanDetailsActivity page = details(1);
        View due = tab(page, 0), settled = tab(page, 1);
        // Both tabs load independently, so the test waits for each to hold its single bill.
        waitUntil(() -> rows(due, R.id.daoqi_rv).size() == 1 && rows(settled, R.id.yishou_rv).size() == 1);
        assertTrue(rows(due, R.id.daoqi_rv).get(0).startsWith("甲商行 结算月份:" + TODAY.minusMonths(3).toString().substring(0, 7) + " 金额:800 业务代表:13570000201"));
        assertTrue(rows(due, R.id.weidaoaqi_rv).get(0).startsWith("甲商行 应收月份:" + TODAY.toString().substring(0, 7) + " 应收:200 已收:0"));
        assertTrue(rows(settled, R.id.yishou_rv).get(0).contains("乙商行 结算月份:" + TODAY.minusMonths(2).toString().substring(0, 7) + " 金额:500 业务代表:13570000202"));
        // The row ends with a space because texts() appends one after every visible TextView.
        assertTrue(rows(settled, R.id.yishou_rv).get(0).endsWith("收款日期:" + TODAY + " "));

        // A search runs only on the IME search action, not on typing. "甲" has no settled bill, so
        // the list empties; "乙" brings its one bill back.
        TextView search = settled.findViewById(R.id.yishou_edit);
        search.setText("甲");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(settled, R.id.yishou_rv).isEmpty());
        search.setText("乙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(settled, R.id.yishou_rv).size() == 1);
        // Last month matches neither the settled bill's month (two months back) nor its payment
        // date (today), so the filter empties the tab; normal_time clears the filter again.
        tap(settled.findViewById(R.id.yishou_tv_time));
        pickDate(TODAY.minusMonths(1));
        waitUntil(() -> rows(settled, R.id.yishou_rv).isEmpty());
        tap(settled.findViewById(R.id.normal_time));
        waitUntil(() -> rows(settled, R.id.yishou_rv).size() == 1);

        // The person filter lives in a popup window, not a dialog, so the test reads it from the
        // application's latest popup.
        tap(due.findViewById(R.id.yingshou_change));
        View people = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView persons = people.findViewById(R.id.change_person_rv);
        // Finds the popup row whose text holds the rep's phone and clicks it. Every due bill
        // belongs to the boss's client, so both due lists empty; all_data restores them.
        row(persons, rows(persons).indexOf(rows(persons).stream().filter(r -> r.contains("13570000202")).findFirst().get())).performClick();
        waitUntil(() -> rows(due, R.id.daoqi_rv).isEmpty() && rows(due, R.id.weidaoaqi_rv).isEmpty());
        tap(people.findViewById(R.id.all_data));
        waitUntil(() -> rows(due, R.id.daoqi_rv).size() == 1);
    }

    /**
     * A 900 bill, past due, receives 400 through the list screen's 收款 dialog, which leaves 500
     * owed.
     */
    @Test
    public void aPaymentReceivedFromAPickedClientLowersWhatItOwes() throws Exception {
        RegistBean boss = signIn("13570000301", null);
        String client = client(boss, "丙公司", "每月25日");
        bill(boss, client, 900, TODAY.minusMonths(2));
        HuoKuanDetailsActivity page = details(1);
        tap(page.findViewById(R.id.yingshou_create));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("收款", text(dialog.findViewById(R.id.title)));
        ((TextView) dialog.findViewById(R.id.shoukuan_money_tv)).setText("400");
        // The client comes from ChoosePersonActivity started for a result. Robolectric does not
        // deliver results by itself, so result() passes the picker's result back to the list
        // screen.
        tap(dialog.findViewById(R.id.zhangkuan_name_l));
        ChoosePersonActivity pick = next(ChoosePersonActivity.class);
        RecyclerView clients = pick.findViewById(R.id.choose_rv);
        waitUntil(() -> rows(clients).size() == 1);
        row(clients, 0).performClick();
        result(page, pick);
        assertEquals("丙公司", text(dialog.findViewById(R.id.shoukuan_name_tv)));
        tap(dialog.findViewById(R.id.shoukuan_date_l));
        pickDate(TODAY);
        tap(dialog.findViewById(R.id.show_add_sure));
        waitUntil(() -> "收款成功".equals(toast()));

        // The payment is recorded on the bill itself as loan_in.
        assertEquals(400, ((Number) server.store.one("loan", "customer_id", client).get("loan_in")).intValue());
        View due = tab(page, 0);
        ((SmartRefreshLayout) due.findViewById(R.id.smart_refresh_view)).autoRefresh();
        waitUntil(() -> rows(due, R.id.daoqi_rv).size() == 1 && rows(due, R.id.daoqi_rv).get(0).contains("金额:500"));
    }

    /**
     * A payable bill is added through the 新增应付货款 dialog, using a supplier picked from
     * ChoosePersonActivity.
     */
    @Test
    public void aBillAddedForAPickedSupplierShowsInThePayables() throws Exception {
        RegistBean boss = signIn("13570000401", null);
        supplier(boss, "丁供应商");
        HuoKuanDetailsActivity page = details(2);
        tap(page.findViewById(R.id.yingshou_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新增应付货款", text(dialog.findViewById(R.id.title)));
        tap(dialog.findViewById(R.id.zhangkuan_name_l));
        ChoosePersonActivity pick = next(ChoosePersonActivity.class);
        assertEquals("选择供应商", text(pick.findViewById(R.id.topBar).findViewById(R.id.tv_title)));
        RecyclerView suppliers = pick.findViewById(R.id.choose_rv);
        waitUntil(() -> rows(suppliers).size() == 1);
        row(suppliers, 0).performClick();
        result(page, pick);
        ((TextView) dialog.findViewById(R.id.zhangkuan_money_tv)).setText("1200");
        tap(dialog.findViewById(R.id.zhangkuan_date_l));
        pickDate(TODAY);
        tap(dialog.findViewById(R.id.show_add_sure));
        waitUntil(() -> "操作成功".equals(toast()));

        Map<String, Object> bill = server.store.one("loan", "supplier_name", "丁供应商");
        assertEquals(1200, bill.get("loan"));
        // The supplier settles 每月10日, so the bill is due on the 10th of the next month; a bill
        // made on 2024-03-18 would have the deadline 2024-04-10.
        assertEquals(TODAY.plusMonths(1).withDayOfMonth(10).toString(), bill.get("deadline"));
        RecyclerView notDue = page.findViewById(R.id.weidaoaqi_rv);
        waitUntil(() -> rows(notDue).size() == 1);
        // Billed this month, the bill is not yet due, so it shows in the not-due list under its
        // purchase month.
        assertTrue(rows(notDue).get(0).startsWith("丁供应商 进货月份:" + TODAY.toString().substring(0, 7) + " 应付:1200"));
    }

    /**
     * The 700 bill from three months ago is due, and the 500 bill from today is not. The 300
     * payment shows against the older bill as 应付:400 已付:300, while the newer one stays 应付:500
     * 已付:0.
     */
    @Test
    public void aPayableRowShowsWhatIsPaidOfItAndItsEditOpensItsSupplier() throws Exception {
        RegistBean boss = signIn("13570000801", null);
        String supplier = supplier(boss, "庚供应商");
        as(boss, "loan/createLoanOut", "supplier_id", supplier, "loan", "700", "timestamp", stamp(TODAY.minusMonths(3)));
        as(boss, "loan/createLoanOut", "supplier_id", supplier, "loan", "500", "timestamp", stamp(TODAY));
        as(boss, "loan/payLoanOut", "supplier_id", supplier, "get_loan", "300", "timestamp", stamp(TODAY));
        View due = tab(details(2), 0);
        waitUntil(() -> rows(due, R.id.daoqi_rv).size() == 1 && rows(due, R.id.weidaoaqi_rv).size() == 1);
        assertTrue(rows(due, R.id.daoqi_rv).get(0).contains("应付:400 已付:300"));
        assertTrue(rows(due, R.id.weidaoaqi_rv).get(0).contains("应付:500 已付:0"));

        // Opening a due row shows the bill's detail screen; its edit button opens the supplier's
        // edit screen, passing the supplier id under the customer_id extra.
        row(due.findViewById(R.id.daoqi_rv), 0).performClick();
        YingShouDetailsActivity detail = next(YingShouDetailsActivity.class);
        waitUntil(() -> text(detail.findViewById(R.id.kehu_name)).equals("庚供应商"));
        tap(detail.findViewById(R.id.bianji1));
        assertEquals(supplier, next(AddClientAcitivty.class).getIntent().getStringExtra("customer_id"));
    }

    /**
     * An order of 100 螺丝 at 8 is delivered in two halves of 50, on 2024-01-20 and 2024-01-31. This
     * yields a January bill of 2 × 50 × 8 = 800, due on 2024-02-25 under the client's 每月25日 terms.
     * That bill lies in the past, so it is due.
     */
    @Test
    public void oneBillShowsItsTermsAndGoodsTakesAnInvoiceAndIsCancelled() throws Exception {
        RegistBean boss = signIn("13570000501", null);
        String client = client(boss, "戊公司", "每月25日");
        String order = as(boss, "order/create_order", "customer", "戊公司", "order_name", "螺丝",
                "stuff_json", "[{\"name\":\"螺丝\",\"num\":\"100\",\"money\":\"8\"}]").getAsJsonObject().get("task_id").getAsString();
        // The deliveries fall on fixed January dates, so the expected settlement month and
        // settlement day do not depend on TODAY.
        for (int day : new int[]{20, 31}) {
            as(boss, "order/customOrderDeliver", "mod_id", "5", "task_id", order, "stuff_json", "[{\"name\":\"螺丝\",\"num\":\"50\"}]",
                    "send_type", "1", "timestamp", stamp(LocalDate.of(2024, 1, day)));
        }
        YingShouDetailsActivity detail = openDueBill(1);
        waitUntil(() -> text(detail.findViewById(R.id.kehu_name)).equals("戊公司"));
        assertEquals("月结", text(detail.findViewById(R.id.jiesuanfanshi_name)));
        assertEquals("2024-02-25", text(detail.findViewById(R.id.jiesuanri_name)));
        assertEquals("2024-01", text(detail.findViewById(R.id.jiesuan_month)));
        assertEquals("800.0", text(detail.findViewById(R.id.yingshou_money)));
        assertEquals("0.0", text(detail.findViewById(R.id.yishou_money)));
        assertEquals("800.0", text(detail.findViewById(R.id.yingshou_all)));
        assertEquals("13570000501", text(detail.findViewById(R.id.daibiao_name)));

        // The invoice number goes through a text input dialog; it is saved on the bill record and
        // shown on the detail screen.
        tap(detail.findViewById(R.id.fapiao_bianji));
        Dialog invoice = ShadowDialog.getLatestDialog();
        ((TextView) invoice.findViewById(R.id.edt_input)).setText("FP20240131");
        tap(invoice.findViewById(R.id.tv_sure));
        waitUntil(() -> text(detail.findViewById(R.id.fapiao_name)).equals("FP20240131"));
        assertEquals("FP20240131", server.store.one("loan", "customer_id", client).get("invoice"));

        tap(detail.findViewById(R.id.chakan_details));
        HuoDetailsActivity goods = next(HuoDetailsActivity.class);
        assertEquals("出货详情", text(goods.findViewById(R.id.topBar).findViewById(R.id.tv_title)));
        // The goods screen lists one row for each delivery, each with its own date and its amount
        // of 50 × 8 = 400.
        assertEquals(List.of("物品名称:螺丝 单价:8 数量:50 进货日期:2024-01-20 金额:400 ", "物品名称:螺丝 单价:8 数量:50 进货日期:2024-01-31 金额:400 "),
                rows(goods.findViewById(R.id.huo_rv)));

        // The top bar's right button cancels the bill. The screen closes on success, and the bill
        // record is gone from the store.
        tap(detail.findViewById(R.id.topBar).findViewById(R.id.tv_right));
        waitUntil(detail::isFinishing);
        assertEquals("撤销成功", toast());
        assertNull(server.store.one("loan", "customer_id", client));
    }

    /**
     * A 500 bill is first settled by a discount, entering 450 as received so that 50 is given as
     * the discount. A further 80 payment brings up a confirmation before anything is sent.
     */
    @Test
    public void aDiscountSettlesAndAPaymentAboveWhatIsOwedIsTakenOnceConfirmed() throws Exception {
        RegistBean boss = signIn("13570000601", null);
        String client = client(boss, "己公司", "每月25日");
        bill(boss, client, 500, TODAY.minusMonths(2));
        YingShouDetailsActivity detail = openDueBill(1);
        waitUntil(() -> text(detail.findViewById(R.id.yingshou_money)).equals("500.0"));

        tap(detail.findViewById(R.id.zherang_tv));
        Dialog discount = ShadowDialog.getLatestDialog();
        assertEquals("销货折让", text(discount.findViewById(R.id.dialog_title)));
        ((TextView) discount.findViewById(R.id.shishoujine)).setText("450");
        // The discount is recomputed as the amount changes: 500.0 owed - 450 typed = 50.0.
        assertEquals("50.0", text(discount.findViewById(R.id.zherang_jine)));
        tap(discount.findViewById(R.id.shoukuan_date_l));
        pickDate(TODAY);
        tap(discount.findViewById(R.id.show_add_sure));
        waitUntil(() -> "收款成功".equals(toast()));

        tap(detail.findViewById(R.id.shoukuan_tv));
        Dialog collect = ShadowDialog.getLatestDialog();
        assertEquals("一般收款", text(collect.findViewById(R.id.dialog_title)));
        ((TextView) collect.findViewById(R.id.shishoujine)).setText("80");
        tap(collect.findViewById(R.id.shoukuan_date_l));
        pickDate(TODAY);
        tap(collect.findViewById(R.id.show_add_sure));
        // The warning is a new dialog, so the test waits for a showing dialog other than the
        // payment dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != collect && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("收款金额大于应收余额50元，确定继续吗？", text(ask.findViewById(R.id.title)));
        // Until the warning is confirmed, only the discount's payment record exists; the 80 has
        // not been sent.
        assertEquals(1, server.store.where("loan_pay", "customer_id", client).size());
        tap(ask.findViewById(R.id.tv_sure));
        // Confirming sends the 80 payment, which makes a second payment record.
        waitUntil(() -> server.store.where("loan_pay", "customer_id", client).size() == 2);
        Map<String, Object> bill = server.store.one("loan", "customer_id", client);
        // After both payments the bill's received amount stands at its full 500, and its receipt
        // time is today.
        assertEquals(500, ((Number) bill.get("loan_in")).intValue());
        assertEquals(TODAY.toString(), bill.get("receipt_time"));
    }

    /** A lone "." typed as the amount leaves the discount blank instead of crashing; a number then shows it. */
    @Test
    public void aDiscountAmountThatIsNoNumberYetShowsNoDiscount() throws Exception {
        RegistBean boss = signIn("13570000603", null);
        bill(boss, client(boss, "己公司", "每月25日"), 500, TODAY.minusMonths(2));
        YingShouDetailsActivity detail = openDueBill(1);
        waitUntil(() -> text(detail.findViewById(R.id.yingshou_money)).equals("500.0"));
        tap(detail.findViewById(R.id.zherang_tv));
        Dialog discount = ShadowDialog.getLatestDialog();
        ((TextView) discount.findViewById(R.id.shishoujine)).setText(".");
        // The discount field stays empty, rather than showing a number, while the amount cannot be
        // parsed.
        assertEquals("", text(discount.findViewById(R.id.zherang_jine)));
        ((TextView) discount.findViewById(R.id.shishoujine)).setText("450");
        assertEquals("50.0", text(discount.findViewById(R.id.zherang_jine)));
    }

    /**
     * The settings screen shows the 600 owed and lists both team members. Selecting the second
     * member as keeper and switching auto check-off on is saved; after a refresh the summary shows
     * that keeper and 是.
     */
    @Test
    public void theSettingsNameTheKeepersAndTurnOnAutoCheckOff() throws Exception {
        RegistBean boss = signIn("13570000701", null);
        signIn("13570000702", "13570000701");
        AppConst.saveUser(boss);
        bill(boss, client(boss, "庚公司", "每月25日"), 600, TODAY);
        HuoKuanFragment summary = manage(boss, "4", HuoKuanFragment.class);
        waitUntil(() -> text(summary.getView(), R.id.huokuan_money).equals("应收合计:600"));
        tap(summary.getView().findViewById(R.id.item_ku_update));
        HuoKuanSettingActivity settings = next(HuoKuanSettingActivity.class);
        assertEquals("600", text(settings.findViewById(R.id.weikuan_all)));
        RecyclerView members = settings.findViewById(R.id.team_person_rv);
        waitUntil(() -> rows(members).size() == 2);
        // Members may be listed in any order, so the row is found by the phone in its text.
        int member = rows(members).indexOf(rows(members).stream().filter(r -> r.contains("13570000702")).findFirst().get());
        tap(row(members, member).findViewById(R.id.item_ku_person_selected));
        // This switch turns on auto check-off; after saving, the summary shows it as 是.
        tap(settings.findViewById(R.id.dingdan_choose_yes_no));
        // The top bar's right button saves the settings.
        tap(settings.findViewById(R.id.topBar).findViewById(R.id.tv_right));
        waitUntil(() -> "设置成功".equals(toast()));

        ((SmartRefreshLayout) summary.getView().findViewById(R.id.smart_refresh_view)).autoRefresh();
        waitUntil(() -> text(summary.getView(), R.id.item_huokuan_guan_name).equals("13570000702"));
        assertEquals("是", text(summary.getView(), R.id.item_huokuan_zhineng));
    }

    /**
     * The receive dialog checks amount, then client name, then date. The add dialog checks the
     * client name before the amount. Each failed submit shows a toast, creates no bill for the
     * team, and leaves the dialog open.
     */
    @Test
    public void theDialogsAskForEachFieldInTurnAndSendNothingUntilFilled() throws Exception {
        RegistBean boss = signIn("13570001101", null);
        HuoKuanDetailsActivity page = details(1);
        tap(page.findViewById(R.id.yingshou_create));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.show_add_sure));
        assertEquals("请输入金额", toast());
        ((TextView) pay.findViewById(R.id.shoukuan_money_tv)).setText("100");
        tap(pay.findViewById(R.id.show_add_sure));
        assertEquals("请输入客户姓名", toast());
        ((TextView) pay.findViewById(R.id.shoukuan_name_tv)).setText("某客户");
        tap(pay.findViewById(R.id.show_add_sure));
        assertEquals("请选择日期", toast());
        tap(pay.findViewById(R.id.show_add_cancel));

        tap(page.findViewById(R.id.yingshou_add));
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("新增应收账款", text(add.findViewById(R.id.title)));
        ((TextView) add.findViewById(R.id.zhangkuan_money_tv)).setText("100");
        tap(add.findViewById(R.id.show_add_sure));
        assertEquals("请输入客户姓名", toast());
        ((TextView) add.findViewById(R.id.zhangkuan_name_tv)).setText("某客户");
        ((TextView) add.findViewById(R.id.zhangkuan_money_tv)).setText("");
        tap(add.findViewById(R.id.show_add_sure));
        assertEquals("请输入金额", toast());
        ((TextView) add.findViewById(R.id.zhangkuan_money_tv)).setText("100");
        tap(add.findViewById(R.id.show_add_sure));
        assertEquals("请选择日期", toast());
        // The boss's team has no bill at all, so none of the refused submits reached the store.
        assertTrue(server.store.where("loan", "team_id", server.store.one("user", "id", boss.user_id).get("team_id")).isEmpty());
        assertTrue(add.isShowing());
    }

    // ---- shared by the payment and supplier tests ----

    /** Calls the server as the user. */
    static JsonElement as(RegistBean u, String path, String... keyValues) throws Exception {
        // user_id and sign come first, followed by the caller's own pairs. For example, as(boss,
        // "loan/createLoanIn", "customer_id", "7") posts user_id, sign and customer_id=7 as
        // alternating keys and values.
        List<String> kv = new ArrayList<>(List.of("user_id", u.user_id, "sign", u.sign));
        kv.addAll(List.of(keyValues));
        return post(path, kv.toArray(new String[0]));
    }

    /** A client of the user's team, the user its leader, settled monthly on settleDay (结算日). */
    static String client(RegistBean u, String name, String settleDay) {
        // The client is written straight into the store, on the user's team with the user as its
        // owner and duty user, and paid monthly (月结).
        Object team = server.store.one("user", "id", u.user_id).get("team_id");
        // Store.text turns the stored id into the string form the routes and intents take.
        return Store.text(server.store.add("customer", map("name", name, "team_id", team, "user_id", u.user_id,
                "duty_user", u.user_id, "collaborators", "[]", "payment", "月结", "deadline", settleDay, "add_time", Store.now())).get("id"));
    }

    /** A supplier of the user's team, settled on the 10th, added as the app adds one. */
    static String supplier(RegistBean u, String name) throws Exception {
        // The supplier is added through the app's route, which does not return an id here, so the
        // id is looked up in the store by name and team.
        as(u, "supplier/add_supplier", "supplier_name", name, "payment", "月结", "deadline", "每月10日");
        Object team = server.store.one("user", "id", u.user_id).get("team_id");
        return Store.text(server.store.one("supplier", "supplier_name", name, "team_id", team).get("id"));
    }

    /** A bill of the client for the amount on the day, as the app adds one; returns it. */
    static Map<String, Object> bill(RegistBean u, String client, int loan, LocalDate day) throws Exception {
        // Same as the app's own request for a new receivable; the amount is sent as text.
        as(u, "loan/createLoanIn", "customer_id", client, "loan", "" + loan, "timestamp", stamp(day));
        // Returns the last bill the store lists for the client, which is the one just added as
        // long as the store keeps insertion order.
        List<Map<String, Object>> bills = server.store.where("loan", "customer_id", client);
        return bills.get(bills.size() - 1);
    }

    /** The timestamp the app's date pickers send for the day. */
    static String stamp(LocalDate day) throws Exception {
        // e.g. LocalDate 2024-01-20 becomes the string "2024-01-20" before conversion, so the
        // stamp matches what a picker confirming that day would send.
        return String.valueOf(TimeUtils.dateToStamp(day.toString()));
    }

    /** The app's start on 管理 with the one module the user keeps there, and that module's page once shown. */
    static <T extends Fragment> T manage(RegistBean u, String modId, Class<T> type) throws Exception {
        // Type "1" with a single checked module makes that module the only page on the user's 管理
        // tab; it must be set before MainActivity starts and loads its modules.
        post("user/modify_module", "user_id", u.user_id, "sign", u.sign, "type", "1",
                "module_json", "{\"checked\":[{\"mod_id\":\"" + modId + "\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar's second child is the 管理 tab.
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        // A list is used because a lambda cannot assign a local variable. The poll may add the
        // same fragment more than once, and only the first entry is returned.
        List<T> found = new ArrayList<>();
        waitUntil(() -> {
            // The 管理 page is the fragment tagged "1"; each module page is a child fragment of it,
            // and the wait ends once one of the wanted type has a view.
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("1").getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found.add(type.cast(f));
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** 应收货款 (1) or 应付货款 (2), as the summary opens it. */
    static HuoKuanDetailsActivity details(int shouType) {
        // shou_Type chooses the mode: 1 for receivables, 2 for payables. The helper assumes the
        // summary passes the same extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuoKuanDetailsActivity.class).putExtra("shou_Type", shouType);
        return Robolectric.buildActivity(HuoKuanDetailsActivity.class, intent).setup().get();
    }

    /** The view of a tab (0 the open bills, 1 the settled ones) of the list screen. */
    static View tab(HuoKuanDetailsActivity page, int index) {
        // getItem of this adapter returns the tab's fragment, which gets its view only after the
        // pager creates it, hence the wait.
        Fragment tab = ((ViewPagerAdapterTab) ((ViewPager) page.findViewById(R.id.vp_view)).getAdapter()).getItem(index);
        waitUntil(() -> tab.getView() != null);
        return tab.getView();
    }

    /** The first due bill of the list screen's first tab, opened. */
    static YingShouDetailsActivity openDueBill(int shouType) {
        View due = tab(details(shouType), 0);
        // The wait expects exactly one due bill, so the caller's setup must create exactly one.
        waitUntil(() -> rows(due, R.id.daoqi_rv).size() == 1);
        row(due.findViewById(R.id.daoqi_rv), 0).performClick();
        return next(YingShouDetailsActivity.class);
    }

    /** Picks the day in the date picker on screen and confirms it. */
    static void pickDate(LocalDate day) {
        List<NumberPicker> wheels = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        // Collects the date dialog's wheels and buttons in view order. The first three wheels are
        // taken as year, month (1 to 12, as getMonthValue gives it) and day.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels, buttons);
        wheels.get(0).setValue(day.getYear());
        wheels.get(1).setValue(day.getMonthValue());
        wheels.get(2).setValue(day.getDayOfMonth());
        for (Button b : buttons) {
            // Taps every button labelled 确定; a dialog with such a button confirms the picked day.
            if ("确定".contentEquals(b.getText())) tap(b);
        }
    }

    private static void collect(View view, List<NumberPicker> wheels, List<Button> buttons) {
        // NumberPicker is itself a ViewGroup, so it is matched first; otherwise the walk would
        // descend into its inner parts instead of collecting the wheel.
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof Button) buttons.add((Button) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels, buttons);
        }
    }

    /** Hands the result the picker set back to the screen that started it for a result. */
    static void result(Activity caller, Activity picker) {
        // The picker must already have called finish after setting its result; otherwise the
        // result code and intent read below would not be final.
        assertTrue(picker.isFinishing());
        // The picker's own start intent identifies the request, and the caller's onActivityResult
        // gets the picker's result code and data.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static List<String> rows(View page, int id) {
        return rows((RecyclerView) page.findViewById(id));
    }

    /** Each row's texts, as the list shows them. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Counts rows by the adapter's data, not by attached children, so a row that has not been
        // bound yet still gets laid out by row().
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size(); i++) rows.add(texts(row(list, i)));
        return rows;
    }

    /** The row view at the position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Measures the list at a 1080-wide screen with up to 1920 of height and lays it out. This
        // binds view holders even though no frame has been drawn, so
        // findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String texts(View view) {
        // Each visible TextView, Buttons included, adds its text plus one space; invisible and
        // gone ones add nothing. A row thus reads like "甲商行 结算月份:2024-01 金额:800 ".
        if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    static String text(View page, int id) {
        return text(page.findViewById(id));
    }

    static String text(View view) {
        // The view must be a TextView; any other view fails with a ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
