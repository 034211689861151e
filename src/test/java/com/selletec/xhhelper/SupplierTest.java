/*
 * Drives the supplier screens end to end under Robolectric against the stub server. Each test
 * signs users in, seeds suppliers, loans or quotations through helpers or direct API calls, and
 * then opens either the list fragment or the details activity. It taps through the UI and checks
 * both what the views show and what rows the stub server's store holds. open builds the details
 * page from a stored supplier's id, answer and fill type into dialogs and quotation rows, and
 * pause moves the main looper on a second so debounced buttons accept the next tap.
 */
package com.selletec.xhhelper;

import static com.selletec.xhhelper.LoanTest.as;
import static com.selletec.xhhelper.LoanTest.manage;
import static com.selletec.xhhelper.LoanTest.row;
import static com.selletec.xhhelper.LoanTest.rows;
import static com.selletec.xhhelper.LoanTest.stamp;
import static com.selletec.xhhelper.LoanTest.supplier;
import static com.selletec.xhhelper.LoanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddClientAcitivty;
import com.selletec.xhhelper.module.activity.GongYingShangDetailsActivity;
import com.selletec.xhhelper.module.activity.QuotationActivity;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.fragment.GongYingShangFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Suppliers (管理 → 供应商): browse and search, add, view with its log, edit, delete, its quotations. */
public class SupplierTest extends AppHarness {

    /**
     * Two suppliers belong to the boss and a third to a separately signed-in user, so the list
     * must show exactly the boss's two, with the other user's supplier filtered out.
     */
    @Test
    public void theSupplierListShowsTheTeamsSuppliersAndSearchesThem() throws Exception {
        RegistBean boss = signIn("13570002001", null);
        supplier(boss, "华东五金");
        supplier(boss, "华南塑料");
        supplier(signIn("13570002002", null), "别家五金");
        // The boss is saved as the current user again after the other user's sign-in, so the
        // fragment loads its list as the boss.
        AppConst.saveUser(boss);
        View page = manage(boss, "5", GongYingShangFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recy_feedback);
        // Each row's text, as rows reads it, ends with a space, so the expected strings carry it
        // too.
        waitUntil(() -> rows(list).equals(List.of("华东五金 ", "华南塑料 ")));

        // Filtering is checked after only setting the field's text, with no second tap, and the
        // next tap on the same button must bring both rows back.
        tap(page.findViewById(R.id.search));
        ((TextView) page.findViewById(R.id.pop_cangku_details_edit)).setText("五金");
        waitUntil(() -> rows(list).equals(List.of("华东五金 ")));
        tap(page.findViewById(R.id.search));
        waitUntil(() -> rows(list).size() == 2);
    }

    @Test
    public void aSupplierAddedOnTheFormJoinsTheList() throws Exception {
        RegistBean boss = signIn("13570002101", null);
        GongYingShangFragment page = manage(boss, "5", GongYingShangFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recy_feedback);
        tap(page.getView().findViewById(R.id.add));
        // peek leaves the intent queued so next() can still launch the form, and the intent is
        // kept to deliver a result to the fragment's activity later.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AddClientAcitivty form = next(AddClientAcitivty.class);
        assertEquals("新增供应商", text(form.findViewById(R.id.topBar).findViewById(R.id.tv_title)));
        type(form, R.id.edt_client_name, "西北钢材");
        type(form, R.id.edt_client_phone, "029-8888");
        type(form, R.id.edt_client_business_contact, "老王");
        type(form, R.id.edt_client_contact_phone, "13900001111");
        type(form, R.id.edt_bank, "工商银行");
        // Payment method and deadline are picked through input dialogs, each filled and confirmed
        // by answer.
        tap(form.findViewById(R.id.client_finish_method_tv));
        answer("月结");
        tap(form.findViewById(R.id.client_finish_day_tv));
        answer("每月15日");
        // Without this pause the title bar's save tap could fall inside the debounce window of the
        // dialog taps and be dropped.
        pause();
        tap(form.findViewById(R.id.topBar).findViewById(R.id.tv_right));
        waitUntil(form::isFinishing);

        // The contact person is not a column of its own but part of the addr_json text, hence the
        // substring check on the addressee.
        Map<String, Object> added = server.store.one("supplier", "supplier_name", "西北钢材");
        assertEquals("029-8888", added.get("company_tel"));
        assertEquals("月结", added.get("payment"));
        assertEquals("每月15日", added.get("deadline"));
        assertEquals("工商银行", added.get("bank_account"));
        assertTrue(Store.text(added.get("addr_json")).contains("\"addressee\":\"老王\""));
        // Result code 0 is RESULT_CANCELED with no data, yet the list must still reload and show
        // the new supplier.
        shadowOf(page.getActivity()).receiveResult(asked, 0, null);
        waitUntil(() -> rows(list).equals(List.of("西北钢材 ")));
    }

    @Test
    public void aSupplierShowsItsDetailsAndItsBillsAndPaymentsInItsLog() throws Exception {
        RegistBean boss = signIn("13570002201", null);
        // Seeded straight through the API with one address entry marked default, whose addressee
        // must appear as the business contact.
        as(boss, "supplier/add_supplier", "supplier_name", "东海物流", "company_tel", "0571-123", "payment", "月结",
                "deadline", "每月5日", "legalperson", "张三", "addr_json", "[{\"addressee\":\"小李\",\"phone\":\"13800002222\",\"address\":\"杭州\",\"remark\":\"\",\"is_default\":\"1\"}]");
        String id = Store.text(server.store.one("supplier", "supplier_name", "东海物流").get("id"));
        // A 600 bill and a 250 payment, both dated today, give exactly two log rows.
        as(boss, "loan/createLoanOut", "supplier_id", id, "supplier_name", "东海物流", "loan", "600", "timestamp", stamp(LocalDate.now()));
        as(boss, "loan/payLoanOut", "supplier_id", id, "supplier_name", "东海物流", "get_loan", "250", "timestamp", stamp(LocalDate.now()));
        GongYingShangDetailsActivity detail = open(boss, "东海物流");
        waitUntil(() -> text(detail.findViewById(R.id.tv_client_name)).equals("东海物流"));
        assertEquals("0571-123", text(detail.findViewById(R.id.tv_client_phone)));
        assertEquals("月结", text(detail.findViewById(R.id.tv_supplier_payment)));
        assertEquals("每月5日", text(detail.findViewById(R.id.tv_supplier_deadline)));
        assertEquals("张三", text(detail.findViewById(R.id.tv_legal_represent)));
        assertEquals("小李", text(detail.findViewById(R.id.ll_contact).findViewById(R.id.tv_business_name)));
        RecyclerView log = detail.findViewById(R.id.recy_chart_log);
        waitUntil(() -> rows(log).size() == 2);
        // The bill row shows only the first seven characters of the ISO date (year and month),
        // while the payment row shows the full date; fields are separated by double tabs.
        assertTrue(rows(log).get(0).contains("应付货款\t\t600\t\t" + LocalDate.now().toString().substring(0, 7)));
        assertTrue(rows(log).get(1).contains("付款\t\t250\t\t" + LocalDate.now()));
    }

    @Test
    public void anEditedSupplierIsSavedAndShownOnItsPage() throws Exception {
        RegistBean boss = signIn("13570002301", null);
        // mandator and company_name are never typed on the form, so the saved row proves the edit
        // keeps fields it did not touch.
        as(boss, "supplier/add_supplier", "supplier_name", "南方纸业", "company_tel", "020-1", "payment", "月结", "deadline", "每月5日",
                "mandator", "赵六", "company_name", "南方纸业有限公司");
        GongYingShangDetailsActivity detail = open(boss, "南方纸业");
        waitUntil(() -> text(detail.findViewById(R.id.tv_client_phone)).equals("020-1"));
        tap(detail.findViewById(R.id.topBar).findViewById(R.id.tv_right));
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AddClientAcitivty form = next(AddClientAcitivty.class);
        assertEquals("编辑供应商信息", text(form.findViewById(R.id.topBar).findViewById(R.id.tv_title)));
        // Waiting for the form to be filled from the server first keeps the loaded values from
        // overwriting the typed ones.
        waitUntil(() -> text(form.findViewById(R.id.edt_client_phone)).equals("020-1"));
        assertEquals("赵六", text(form.findViewById(R.id.edt_entrust_agent)));
        type(form, R.id.edt_client_phone, "020-2");
        type(form, R.id.edt_client_name, "南方纸业集团");
        pause();
        tap(form.findViewById(R.id.topBar).findViewById(R.id.tv_right));
        waitUntil(form::isFinishing);

        Map<String, Object> saved = server.store.one("supplier", "supplier_name", "南方纸业集团");
        assertEquals("020-2", saved.get("company_tel"));
        assertEquals("赵六", saved.get("mandator"));
        assertEquals("南方纸业有限公司", saved.get("company_name"));
        // The form's real result code and intent are handed back, and the assertions that follow
        // do not wait, so the page must update as soon as it gets the result.
        shadowOf(detail).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("南方纸业集团", text(detail.findViewById(R.id.tv_client_name)));
        assertEquals("020-2", text(detail.findViewById(R.id.tv_client_phone)));
    }

    @Test
    public void aDeletedSupplierLeavesTheTeam() throws Exception {
        RegistBean boss = signIn("13570002401", null);
        String id = supplier(boss, "北方木业");
        // A quotation stored under the supplier's id as customer_id must be removed together with
        // the supplier.
        as(boss, "customer/editQuotation", "customer_id", id, "quotation_json", "[{\"good_name\":\"松木\",\"price\":\"¥30\"}]");
        GongYingShangDetailsActivity detail = open(boss, "北方木业");
        waitUntil(() -> text(detail.findViewById(R.id.tv_client_name)).equals("北方木业"));
        tap(detail.findViewById(R.id.topBar).findViewById(R.id.tv_right_delete));
        waitUntil(detail::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(server.store.one("supplier", "id", id));
        assertTrue(server.store.where("quotation", "customer_id", id).isEmpty());
    }

    @Test
    public void aSuppliersQuotationIsEditedAndKeptApartFromTheClients() throws Exception {
        RegistBean boss = signIn("13570002501", null);
        supplier(boss, "西南五金");
        GongYingShangDetailsActivity detail = open(boss, "西南五金");
        tap(detail.findViewById(R.id.tv_quotation));
        QuotationActivity quotation = next(QuotationActivity.class);
        // The quotation screen receives the supplier's id under the customer_id extra, and the
        // stored rows are keyed by it.
        String id = quotation.getIntent().getExtras().getString("customer_id");
        pause();
        // The first tap of the title bar's right button comes before rows can be added; the
        // second, after a pause for the debounce, saves them.
        tap(quotation.findViewById(R.id.topBar).findViewById(R.id.tv_right));
        tap(quotation.findViewById(R.id.ll_add_item));
        tap(quotation.findViewById(R.id.ll_add_item));
        RecyclerView rows = quotation.findViewById(R.id.recy_item);
        fill(row(rows, 0), "螺母", "2");
        fill(row(rows, 1), "垫片", "1");
        pause();
        tap(quotation.findViewById(R.id.topBar).findViewById(R.id.tv_right));
        waitUntil(() -> server.store.where("quotation", "customer_id", id).size() == 2);
        // The price typed as "2" is stored as "¥2", with the currency sign added.
        assertEquals("¥2", server.store.one("quotation", "good_name", "螺母").get("price"));

        tap(detail.findViewById(R.id.tv_quotation));
        RecyclerView again = next(QuotationActivity.class).findViewById(R.id.recy_item);
        waitUntil(() -> rows(again).size() == 2);
        assertEquals("螺母", text(row(again, 0).findViewById(R.id.et_sample_name)));

        // A client's quotation, named by customer_id as well, stays the client's.
        String client = LoanTest.client(boss, "西南商店", "");
        // A client's quotation saved under customer_id is counted apart: one row for the client,
        // while the supplier keeps its two.
        as(boss, "customer/editQuotation", "customer_id", client, "quotation_json", "[{\"good_name\":\"铁钉\",\"price\":\"¥3\"}]");
        assertEquals(1, as(boss, "customer/getQuotationList", "customer_id", client).getAsJsonArray().size());
        assertEquals(2, as(boss, "customer/getQuotationList", "customer_id", id).getAsJsonArray().size());
    }

    /**
     * Builds the details page straight from the store, passing the name and the id as an int
     * extra; the cast needs the store to hold the id as an Integer, and an unknown name makes p
     * null.
     */
    static GongYingShangDetailsActivity open(RegistBean u, String name) {
        Map<String, Object> p = server.store.one("supplier", "supplier_name", name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GongYingShangDetailsActivity.class)
                .putExtra("name", name).putExtra("id", (int) p.get("id"));
        return Robolectric.buildActivity(GongYingShangDetailsActivity.class, intent).setup().get();
    }

    /** Fills the input dialog on screen and confirms it. */
    static void answer(String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input)).setText(text);
        // The dialog is looked up again rather than held, so the confirm tap goes to whichever
        // dialog is latest.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    /** Types a quotation row's product and price as a person does: each field focused in turn. */
    static void fill(View row, String product, String price) {
        TextView name = row.findViewById(R.id.et_sample_name);
        TextView money = row.findViewById(R.id.et_unit_price);
        // Each field is focused before it is written, so anything the row does on a focus change
        // sees the new text.
        name.requestFocus();
        name.setText(product);
        money.requestFocus();
        money.setText(price);
        // Moving focus back to the name takes it off the price field, so focus-loss handling runs
        // for the price as well.
        name.requestFocus();
    }

    /** Lets a second pass, as the app's debounced buttons take one tap a second. */
    static void pause() {
        // Only the looper's clock advances, running any tasks due within the second; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
