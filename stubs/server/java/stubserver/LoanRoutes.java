/*
 * Part of the stand-in for the app's backend server: payments (货款) and suppliers. Kinds:
 * - loan: a bill of the team (team_id). Received side: customer_id, customer_name, duty_user
 *   (the client's leader), loan_in (received of it so far), receipt_time (the day it was
 *   settled); paid side: supplier_id, supplier_name, duty_user (who added it), loan_out (paid of
 *   it so far), pay_time. Both: loan (its amount, whole yuan), month ("yyyy-MM" of its day),
 *   deadline ("yyyy-MM-dd": the party's 结算日 in the month after), invoice, add_time, and
 *   order_detail (shipped goods: product_name, quantity, price, amount, complete_time), which
 *   ship() adds as an order's goods go out, to the client's bill of that month.
 * - loan_pay: a payment received from a client (customer_id) or made to a supplier
 *   (supplier_id): team_id, user_id, amount, pay_time ("yyyy-MM-dd"), add_time. settle() spreads
 *   a party's payments over its bills, earliest due first, so loan_in / loan_out and the settled
 *   days always follow from them; what a party owes is its bills less its payments.
 * - supplier: team_id, user_id, supplier_name, the FIELDS of its form, add_time. Its ids start
 *   at 100001, apart from the clients' ids, as the quotation screen names either by customer_id.
 * The team record keeps the receivables' settings (loan_keepers: user ids, auto_check_off) and
 * the day each side last changed (loan_in_time, loan_out_time).
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanRoutes {

    static final String[] FIELDS = {"supplier_name", "company_tel", "company_fax", "company_address", "addr_json",
            "job_desc", "payment", "deadline", "legalperson", "mandator", "bank_account", "bank_account_num",
            "taxpayer_num", "regulations", "company_name"};

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("loan/getLoanHomePage", r -> map("LoanInHome", home(st, r, true), "LoanOutHome", home(st, r, false)));
        s.route("loan/setupLoanInHome", r -> {
            List<Object> keepers = new ArrayList<>();
            for (Object k : StubServer.GSON.fromJson(r.get("keeperIds", "[]"), List.class)) {
                keepers.add(Store.text(((Map<?, ?>) k).get("user_id")));
            }
            team(st, r).put("loan_keepers", keepers);
            team(st, r).put("auto_check_off", "true".equals(r.get("autoCheckOffLoanIn")) ? 1 : 0);
            return "设置成功";
        });
        s.route("loan/getLoanInManageList", r -> due(st, r, true));
        s.route("loan/getLoanOutManageList", r -> due(st, r, false));
        s.route("loan/getLoanInManageHistoryList", r -> settled(st, r, true));
        s.route("loan/getLoanOutManageListHistory", r -> settled(st, r, false));
        s.route("loan/createLoanIn", r -> addBill(st, r, true));
        s.route("loan/createLoanOut", r -> addBill(st, r, false));
        s.route("loan/recieveLoanIn", r -> pay(st, r, true));
        s.route("loan/payLoanOut", r -> pay(st, r, false));
        s.route("loan/getLoanInManageDetail", r -> detail(st, r));
        s.route("loan/getLoanOutManageDetail", r -> detail(st, r));
        s.route("loan/editLoanIn", r -> {
            Map<String, Object> l = bill(st, r);
            l.put("invoice", r.need("invoice", "请输入发票号"));
            changed(st, r, l.get("customer_id") != null);
            return "修改成功";
        });
        s.route("loan/dismissLoanIn", r -> {
            Map<String, Object> l = bill(st, r);
            boolean in = l.get("customer_id") != null;
            st.remove("loan", l.get("id"));
            settle(st, in, l.get(key(in)));
            changed(st, r, in);
            return "撤销成功";
        });

        s.route("supplier/supplier_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : st.where("supplier", "team_id", r.user.get("team_id"))) {
                if (str(p.get("supplier_name")).contains(r.get("value", ""))) {
                    list.add(map("id", p.get("id"), "supplier_name", p.get("supplier_name")));
                }
            }
            return list;
        });
        s.route("supplier/add_supplier", r -> {
            if (named(st, r) != null) throw new StubServer.Fail("该供应商已存在");
            Map<String, Object> p = st.add("supplier", map("team_id", r.user.get("team_id"), "user_id", r.userId(),
                    "add_time", Store.now()));
            p.put("id", 100000 + (int) p.get("id"));
            for (String f : FIELDS) p.put(f, r.get(f, ""));
            return null;
        });
        s.route("supplier/modify_supplier", r -> {
            Map<String, Object> p = supplier(st, r);
            Map<String, Object> same = named(st, r);
            if (same != null && same != p) throw new StubServer.Fail("该供应商已存在");
            for (String f : FIELDS) p.put(f, r.get(f, ""));
            return null;
        });
        s.route("supplier/supplier_detail", r -> {
            Map<String, Object> p = supplier(st, r);
            Map<String, Object> bean = map("supplier_id", p.get("id"), "team_id", p.get("team_id"));
            for (String f : FIELDS) bean.put(f, p.get(f));
            return bean;
        });
        s.route("supplier/delete_supplier", r -> {
            Object id = supplier(st, r).get("id");
            st.remove("supplier", id);
            st.all("quotation").removeIf(q -> Store.same(q.get("customer_id"), id));
            return "删除成功";
        });
        // Its log: the bills it sent and the payments made to it, in the order they were added.
        s.route("supplier/supplier_task_chartlog", r -> {
            Object id = supplier(st, r).get("id");
            List<Map<String, Object>> lists = new ArrayList<>();
            for (Map<String, Object> l : st.where("loan", "supplier_id", id)) {
                lists.add(map("info_type", 1, "task_id", l.get("id"), "task_name", "应付货款", "price", Store.text(l.get("loan")),
                        "task_num", l.get("month"), "add_time", l.get("add_time")));
            }
            for (Map<String, Object> p : st.where("loan_pay", "supplier_id", id)) {
                lists.add(map("info_type", 2, "task_id", p.get("id"), "task_name", "付款", "price", Store.text(p.get("amount")),
                        "task_num", p.get("pay_time"), "add_time", p.get("add_time")));
            }
            lists.sort(Comparator.comparing(x -> str(x.get("add_time"))));
            return map("lists", lists, "total", lists.size());
        });
        forSuppliers(s, "customer/getQuotationList", (r, p) -> st.where("quotation", "customer_id", p.get("id")));
        forSuppliers(s, "customer/editQuotation", (r, p) -> {
            List<?> rows = StubServer.GSON.fromJson(r.need("quotation_json", "请添加商品"), List.class);
            st.all("quotation").removeIf(q -> Store.same(q.get("customer_id"), p.get("id")));
            for (Object o : rows) {
                String name = str(((Map<?, ?>) o).get("good_name")), price = str(((Map<?, ?>) o).get("price"));
                if (!name.isEmpty() || !price.isEmpty()) {
                    st.add("quotation", map("customer_id", p.get("id"), "good_name", name, "price", price));
                }
            }
            return null;
        });
    }

    /** One side's summary: what is owed (its bills less its payments), its keepers and settings. */
    static Map<String, Object> home(Store st, StubServer.Req r, boolean in) {
        Map<String, Object> team = team(st, r);
        double total = 0;
        for (Map<String, Object> l : bills(st, r, in)) total += num(l.get("loan"));
        for (Map<String, Object> p : st.where("loan_pay", "team_id", r.user.get("team_id"))) {
            if (p.get(key(in)) != null) total -= num(p.get("amount"));
        }
        List<Object> keepers = new ArrayList<>();
        for (Object id : in && team.get("loan_keepers") != null ? (List<?>) team.get("loan_keepers") : new ArrayList<>()) {
            Map<String, Object> u = st.one("user", "id", id, "team_id", r.user.get("team_id"));
            if (u != null) keepers.add(map("user_id", u.get("id"), "user_name", u.get("real_name")));
        }
        return map("OperateTime", str(team.get(in ? "loan_in_time" : "loan_out_time")), "TotalLoan", Store.text(total),
                "AutoCheckOff", in ? team.getOrDefault("auto_check_off", 0) : 0, "LoanKeepers", keepers);
    }

    /** The side's open bills with what is left and what is paid of each: due (its deadline reached) and not yet due. */
    static Map<String, Object> due(Store st, StubServer.Req r, boolean in) {
        List<Object> expired = new ArrayList<>(), later = new ArrayList<>();
        String today = Store.now().substring(0, 10);
        for (Map<String, Object> l : bills(st, r, in)) {
            long left = Math.round(num(l.get("loan")) - num(l.get(in ? "loan_in" : "loan_out")));
            if (left <= 0) continue;
            (str(l.get("deadline")).compareTo(today) <= 0 ? expired : later).add(map("id", l.get("id"), name(in), l.get(name(in)),
                    "month", l.get("month"), "loan", left, in ? "loan_in" : "loan_out", Math.round(num(l.get(in ? "loan_in" : "loan_out"))),
                    "duty_user", userName(st, l.get("duty_user"))));
        }
        return map("loanExpiredList", expired, "loanList", later);
    }

    /** The side's settled bills, by party name (keyword) and by the month of the day they were settled. */
    static List<Object> settled(Store st, StubServer.Req r, boolean in) {
        String month = r.get("year_month", "");
        month = month.substring(0, Math.min(7, month.length()));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> l : bills(st, r, in)) {
            String time = str(l.get(in ? "receipt_time" : "pay_time"));
            if (time.isEmpty() || !time.startsWith(month) || !str(l.get(name(in))).contains(r.get("keyword", ""))) continue;
            rows.add(map("id", l.get("id"), name(in), l.get(name(in)), "month", l.get("month"), "loan", l.get("loan"),
                    in ? "loan_in" : "loan_out", l.get(in ? "loan_in" : "loan_out"), in ? "receipt_time" : "pay_time", time,
                    "duty_user", userName(st, l.get("duty_user")), "add_time", l.get("add_time")));
        }
        return rows;
    }

    /** A bill of the client (customer_id) or supplier (supplier_id) for loan, on the timestamp's day. */
    static Object addBill(Store st, StubServer.Req r, boolean in) {
        Map<String, Object> p = party(st, r, in);
        newBill(st, r, in, p, amount(r, "loan"), day(r));
        settle(st, in, p.get("id"));
        changed(st, r, in);
        return "添加成功";
    }

    static Map<String, Object> newBill(Store st, StubServer.Req r, boolean in, Map<String, Object> p, int loan, String day) {
        String duty = in ? str(p.get("duty_user")) : "";
        Map<String, Object> l = st.add("loan", map(key(in), p.get("id"), name(in), p.get(in ? "name" : "supplier_name"),
                "team_id", r.user.get("team_id"), "duty_user", duty.isEmpty() ? Store.text(r.userId()) : duty, "loan", loan,
                "month", day.substring(0, 7), "deadline", deadline(day, p.get("deadline")), "invoice", "", "add_time", Store.now()));
        l.put(in ? "loan_in" : "loan_out", 0);
        return l;
    }

    /**
     * A shipment (stuff_json rows of name and num, on the timestamp's day) of the order's goods:
     * each at the order's unit price (money) goes on the order's client's bill of that month,
     * made when it has none.
     */
    static void ship(Store st, StubServer.Req r, Map<String, Object> order) {
        Map<String, Object> c = st.one("customer", "id", order.get("customer_id"));
        if (c == null) return;
        String day = day(r);
        Map<String, Object> l = st.one("loan", "customer_id", c.get("id"), "month", day.substring(0, 7));
        if (l == null) l = newBill(st, r, true, c, 0, day);
        List<Object> goods = new ArrayList<>(l.get("order_detail") == null ? List.of() : (List<?>) l.get("order_detail"));
        for (Map<?, ?> row : TaskRoutes.list(r.get("stuff_json"))) {
            double price = 0;
            for (Map<?, ?> item : TaskRoutes.list(order.get("stuff_json"))) {
                if (Store.same(item.get("name"), row.get("name"))) price = TaskRoutes.number(item.get("money"));
            }
            double amount = TaskRoutes.number(row.get("num")) * price;
            goods.add(map("product_name", row.get("name"), "quantity", row.get("num"), "price", Store.text(price),
                    "amount", Store.text(amount), "complete_time", day));
            l.put("loan", (int) Math.round(num(l.get("loan")) + amount));
        }
        l.put("order_detail", goods);
        settle(st, true, c.get("id"));
        changed(st, r, true);
    }

    /**
     * A payment of get_loan from the client or to the supplier. One above what the party owes is
     * taken only when confirmed (confirm): the server asks first.
     */
    static Object pay(Store st, StubServer.Req r, boolean in) {
        Map<String, Object> p = party(st, r, in);
        int amount = amount(r, "get_loan");
        String day = day(r);
        double owed = owed(st, in, p.get("id"));
        if (amount > owed && r.get("confirm") == null) {
            throw new StubServer.Fail((in ? "收款金额大于应收余额" : "付款金额大于应付余额") + Math.round(Math.max(owed, 0)) + "元，确定继续吗？");
        }
        st.add("loan_pay", map(key(in), p.get("id"), "team_id", r.user.get("team_id"), "user_id", r.userId(),
                "amount", amount, "pay_time", day, "add_time", Store.now()));
        settle(st, in, p.get("id"));
        changed(st, r, in);
        return in ? "收款成功" : "付款成功";
    }

    static Map<String, Object> detail(Store st, StubServer.Req r) {
        Map<String, Object> l = bill(st, r);
        boolean in = l.get("customer_id") != null;
        Object id = l.get(key(in));
        Map<String, Object> p = st.one(in ? "customer" : "supplier", "id", id);
        Object goods = l.get("order_detail") == null ? new ArrayList<>() : l.get("order_detail");
        return map("id", l.get("id"), "create_id", Store.text(id), "customer_name", l.get(name(in)), "supplier_name", l.get(name(in)),
                "duty_user", userName(st, l.get("duty_user")), "payment", p == null ? "" : str(p.get("payment")),
                "deadline", l.get("deadline"), "month", l.get("month"), "invoice", str(l.get("invoice")), "loan", l.get("loan"),
                "loan_in", l.get("loan_in"), "loan_out", l.get("loan_out"), "loan_total", owed(st, in, id),
                "receipt_time", str(l.get("receipt_time")), "pay_time", str(l.get("pay_time")), "order_detail", goods, "order_list", goods);
    }

    /** Spreads the party's payments over its bills, earliest due first: how much of each is paid, and the day it was settled. */
    static void settle(Store st, boolean in, Object id) {
        List<Map<String, Object>> bills = st.where("loan", key(in), id);
        bills.sort(Comparator.comparing((Map<String, Object> l) -> str(l.get("deadline"))).thenComparing(l -> num(l.get("id"))));
        List<Map<String, Object>> pays = st.where("loan_pay", key(in), id);
        pays.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("pay_time"))).thenComparing(x -> num(x.get("id"))));
        int next = 0;
        long left = 0;
        String last = "";
        for (Map<String, Object> l : bills) {
            long need = Math.round(num(l.get("loan"))), got = 0;
            while (got < need && (left > 0 || next < pays.size())) {
                if (left == 0) {
                    left = Math.round(num(pays.get(next).get("amount")));
                    last = str(pays.get(next++).get("pay_time"));
                }
                long take = Math.min(left, need - got);
                got += take;
                left -= take;
            }
            l.put(in ? "loan_in" : "loan_out", got);
            l.put(in ? "receipt_time" : "pay_time", got >= need ? last : "");
        }
    }

    /** What the party owes: its bills less its payments. */
    static double owed(Store st, boolean in, Object id) {
        double owed = 0;
        for (Map<String, Object> l : st.where("loan", key(in), id)) owed += num(l.get("loan"));
        for (Map<String, Object> p : st.where("loan_pay", key(in), id)) owed -= num(p.get("amount"));
        return owed;
    }

    /** The settlement day (the first number of the party's 结算日, else the bill's own day) of the month after the bill's day. */
    static String deadline(String day, Object terms) {
        LocalDate next = LocalDate.parse(day).plusMonths(1);
        Matcher m = Pattern.compile("\\d{1,2}").matcher(str(terms));
        int dom = m.find() ? Integer.parseInt(m.group()) : LocalDate.parse(day).getDayOfMonth();
        return next.withDayOfMonth(Math.max(1, Math.min(dom, next.lengthOfMonth()))).toString();
    }

    /** The side's bills of the team, of one leader (analysisRoll) when given. */
    static List<Map<String, Object>> bills(Store st, StubServer.Req r, boolean in) {
        List<Map<String, Object>> list = st.where("loan", "team_id", r.user.get("team_id"));
        list.removeIf(l -> l.get(key(in)) == null || r.get("analysisRoll") != null && !Store.same(l.get("duty_user"), r.get("analysisRoll")));
        return list;
    }

    static Map<String, Object> bill(Store st, StubServer.Req r) {
        Map<String, Object> l = st.one("loan", "id", r.get("task_id"), "team_id", r.user.get("team_id"));
        if (l == null) throw new StubServer.Fail("账款不存在");
        return l;
    }

    /** The client (customer_id) or supplier (supplier_id) of the team the form names. */
    static Map<String, Object> party(Store st, StubServer.Req r, boolean in) {
        Map<String, Object> p = st.one(in ? "customer" : "supplier", "id", r.get(key(in)), "team_id", r.user.get("team_id"));
        if (p == null) throw new StubServer.Fail(in ? "请选择客户" : "请选择供应商");
        return p;
    }

    static Map<String, Object> supplier(Store st, StubServer.Req r) {
        Map<String, Object> p = st.one("supplier", "id", r.get("supplier_id"), "team_id", r.user.get("team_id"));
        if (p == null) throw new StubServer.Fail("该供应商不存在");
        return p;
    }

    static Map<String, Object> named(Store st, StubServer.Req r) {
        return st.one("supplier", "team_id", r.user.get("team_id"), "supplier_name", r.need("supplier_name", "请输入供应商名称"));
    }

    /** The quotation screen names a supplier by customer_id too: a supplier's goes to work, any other to the clients' route. */
    static void forSuppliers(StubServer s, String path, BiFunction<StubServer.Req, Map<String, Object>, Object> work) {
        StubServer.Route clients = s.routeOf(path);
        s.route(path, r -> {
            Map<String, Object> p = s.store.one("supplier", "id", r.get("customer_id"), "team_id", r.user.get("team_id"));
            return p != null ? work.apply(r, p) : clients.handle(r);
        });
    }

    static Map<String, Object> team(Store st, StubServer.Req r) {
        Map<String, Object> team = st.one("team", "id", r.user.get("team_id"));
        if (team == null) throw new StubServer.Fail("请先加入团队");
        return team;
    }

    static void changed(Store st, StubServer.Req r, boolean in) {
        team(st, r).put(in ? "loan_in_time" : "loan_out_time", Store.now().substring(0, 10));
    }

    /** A positive whole amount of yuan. */
    static int amount(StubServer.Req r, String key) {
        String v = r.need(key, "请输入金额");
        try {
            double d = Double.parseDouble(v);
            if (d > 0 && d == Math.rint(d) && d < Integer.MAX_VALUE) return (int) d;
        } catch (NumberFormatException e) {
            // told below
        }
        throw new StubServer.Fail("金额须为大于0的整数");
    }

    /** The day of the form's timestamp (ms), "yyyy-MM-dd". */
    static String day(StubServer.Req r) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(r.need("timestamp", "请选择日期"))));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("请选择日期");
        }
    }

    static String key(boolean in) {
        return in ? "customer_id" : "supplier_id";
    }

    static String name(boolean in) {
        return in ? "customer_name" : "supplier_name";
    }

    static String userName(Store st, Object id) {
        Map<String, Object> u = st.one("user", "id", id);
        return u == null ? "" : str(u.get("real_name"));
    }

    static String str(Object v) {
        return v == null ? "" : Store.text(v);
    }

    static double num(Object v) {
        return v == null || str(v).isEmpty() ? 0 : Double.parseDouble(Store.text(v));
    }
}
