/*
 * Part of the stand-in for the app's backend server: the data tab's figures, counted from the
 * team's records on each call.
 * - Records: customer (duty_user, add_time), task (mod_id 1 sample, 5 order; customer_id,
 *   customer, sample_name, order_name/order_num, stuff_json [{name, num, money}], user_id,
 *   add_time, status 0 = a local draft, not counted), visit (customer_id, user_id, add_time).
 * - analysisRoll "-1" is the whole team, else one member's user id: his customers (duty_user)
 *   and the orders, samples and visits he made (user_id).
 * - The window: the setXMonth months that end with year/month (this month when not sent);
 *   "last month" is the month before it. A month is the "yyyy-MM" of a record's add_time.
 * - An order's items are its stuff_json rows (else its order_name/order_num); an item's revenue
 *   is num times the unit price in money ("¥8"). A product is an item name, added on the day of
 *   its first order.
 * - A customer with no order never bought, with one bought once, with more bought repeatedly;
 *   one whose last order is older than the last 3 months may be lost. A customer added in the
 *   window is new, else old. A sample is turned over when its customer ordered on or after it.
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

public class DataRoutes {

    /** One query: the team, the member (null for all), the window's months, this and last month. */
    static class Q {
        final Store st;
        final Object team;
        final String member, last, year;
        final int y, m;
        final List<String> window = new ArrayList<>();

        Q(Store st, StubServer.Req r, String windowKey) {
            this.st = st;
            team = r.user.get("team_id");
            String roll = r.get("analysisRoll", "-1");
            member = roll.equals("-1") ? null : roll;
            y = r.num("year", Integer.parseInt(Store.now().substring(0, 4)));
            m = r.num("month", Integer.parseInt(Store.now().substring(5, 7)));
            year = String.valueOf(y);
            last = key(y, m - 1);
            for (int i = r.num(windowKey, 3) - 1; i >= 0; i--) window.add(key(y, m - i));
        }

        /** Months from the window's first to this month. */
        boolean inWindow(Map<String, Object> rec) {
            return month(rec).compareTo(window.get(0)) >= 0;
        }

        boolean mine(Map<String, Object> rec, String field) {
            return member == null || Store.same(rec.get(field), member);
        }

        List<Map<String, Object>> customers() {
            List<Map<String, Object>> list = st.where("customer", "team_id", team);
            list.removeIf(c -> !mine(c, "duty_user"));
            return list;
        }

        /** The team's tasks of the module (drafts left out), the member's only when mine. */
        List<Map<String, Object>> tasks(int mod, boolean mine) {
            List<Map<String, Object>> list = st.where("task", "team_id", team, "mod_id", mod);
            list.removeIf(t -> Store.same(t.get("status"), 0) || mine && !mine(t, "user_id"));
            return list;
        }

        List<Map<String, Object>> visits() {
            List<Map<String, Object>> list = st.where("visit", "team_id", team);
            list.removeIf(v -> !mine(v, "user_id"));
            return list;
        }
    }

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("customerAnalysis/getCustomerAnalysisTable", r -> {
            Q q = new Q(st, r, "setCustomerMonth");
            List<Map<String, Object>> cs = q.customers();
            List<Object> xinHistory = new ArrayList<>(), laoHistory = new ArrayList<>(), portion = new ArrayList<>();
            for (String m : q.window) {
                double xin = customerRevenue(q, m, true), lao = customerRevenue(q, m, false);
                xinHistory.add(month(m, "Revenue", num(xin)));
                laoHistory.add(month(m, "Revenue", num(lao)));
                portion.add(month(m, "Portion", pct(xin, xin + lao)));
            }
            double xin = customerRevenue(q, q.last, true), lao = customerRevenue(q, q.last, false);
            return map("CustomerTotal", cs.size(), "NeverSoldCustomerCount", count(cs, c -> orders(q, c).isEmpty()),
                    "OnceSoldCustomerCount", count(cs, c -> orders(q, c).size() == 1),
                    "RepeatedSoldCustomerCount", count(cs, c -> orders(q, c).size() > 1),
                    "StopSoldCustomerCount", count(cs, c -> lost(q, orders(q, c))),
                    "XinCustomerAddCount", count(cs, c -> Store.text(c.get("add_time")).startsWith(q.year)),
                    "XinCustomerCount", count(cs, q::inWindow), "LaoCustomerCount", count(cs, c -> !q.inWindow(c)),
                    "XinCustomerRevenue", num(xin), "LaoCustomerRevenue", num(lao), "XinCustomerPortion", pct(xin, xin + lao),
                    "XinCustomerOrderRevenueHistory", xinHistory, "LaoCustomerOrderRevenueHistory", laoHistory,
                    "XinCustomerPortionHistory", portion);
        });
        customerList(s, "getNeverSoldCustomerList", (q, c) -> orders(q, c).isEmpty());
        customerList(s, "getOnceSoldCustomerList", (q, c) -> orders(q, c).size() == 1);
        customerList(s, "getRepeatedSoldCustomerList", (q, c) -> orders(q, c).size() > 1);
        customerList(s, "getStopSoldCustomerList", (q, c) -> lost(q, orders(q, c)));
        customerList(s, "getNewCustomerAddedList", (q, c) -> Store.text(c.get("add_time")).startsWith(q.year));
        customerList(s, "getNewCustomerList", Q::inWindow);
        customerList(s, "getOldCustomerList", (q, c) -> !q.inWindow(c));
        s.route("customerAnalysis/getNewCustomerRevenueDetailedList", r -> customerOrders(new Q(st, r, "setCustomerMonth"), true));
        s.route("customerAnalysis/getOldCustomerRevenueDetailedList", r -> customerOrders(new Q(st, r, "setCustomerMonth"), false));

        s.route("orderAnalysis/getOrderAnalysisTable", r -> {
            Q q = new Q(st, r, "setOrderMonth");
            List<Map<String, Object>> os = q.tasks(5, true);
            List<Object> history = new ArrayList<>();
            for (String m : q.window) history.add(month(m, "Revenue", num(revenue(filter(os, o -> month(o).equals(m))))));
            int repeated = filter(os, o -> ofCustomer(os, o).size() > 1).size();
            return map("RevenueLastMonth", num(revenue(filter(os, o -> month(o).equals(q.last)))),
                    "XinOrderCount", filter(os, q::inWindow).size(), "XinOrderRevenue", num(revenue(filter(os, q::inWindow))),
                    "OrderTotal", os.size(), "OnceOrderCount", filter(os, o -> ofCustomer(os, o).size() == 1).size(),
                    "RepeatedOrderCount", repeated, "LostOrderCount", filter(os, o -> lost(q, ofCustomer(os, o))).size(),
                    "OrderRepurchaseRate", pct(repeated, os.size()), "RevenueHistory", history);
        });
        orderList(s, "getRevenueLastMonthDetailedList", true, (q, os, o) -> month(o).equals(q.last));
        orderList(s, "getNewOrderList", false, (q, os, o) -> q.inWindow(o));
        orderList(s, "getNewOrderRevenueDetailedList", true, (q, os, o) -> q.inWindow(o));
        orderList(s, "getOrderTotalList", false, (q, os, o) -> true);
        orderList(s, "getOnceOrderList", false, (q, os, o) -> ofCustomer(os, o).size() == 1);
        orderList(s, "getRepeatedOrderList", false, (q, os, o) -> ofCustomer(os, o).size() > 1);
        orderList(s, "getLostOrderList", false, (q, os, o) -> lost(q, ofCustomer(os, o)));

        s.route("visitAnalysis/getVisitAnalysisTable", r -> {
            Q q = new Q(st, r, "setVisitMonth");
            List<Map<String, Object>> vs = q.visits();
            List<Object> history = new ArrayList<>();
            for (String m : q.window) history.add(month(m, "Count", filter(vs, v -> month(v).equals(m)).size()));
            return map("VisitCountThisYear", filter(vs, v -> month(v).startsWith(q.year)).size(),
                    "VisitCountLastMonth", filter(vs, v -> month(v).equals(q.last)).size(),
                    "VisitOverTimeCustomer", overdue(q).size(), "VisitHistory", history);
        });
        s.route("visitAnalysis/getVisitTotalList", r -> {
            Q q = new Q(st, r, "setVisitMonth");
            return visitCounts(filter(q.visits(), v -> month(v).startsWith(q.year)));
        });
        s.route("visitAnalysis/getVisitList", r -> {
            Q q = new Q(st, r, "setVisitMonth");
            return visitCounts(filter(q.visits(), v -> month(v).equals(q.last)));
        });
        s.route("visitAnalysis/getVisitOverTimeCustomerList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : overdue(new Q(st, r, "setVisitMonth"))) {
                Map<String, Object> v = latest(st.where("visit", "customer_id", c.get("id")));
                rows.add(row(c.get("name"), v == null ? null : day(v), null, null));
            }
            return rows;
        });

        s.route("sampleAnalysis/getSampleAnalysisTable", r -> {
            Q q = new Q(st, r, "setSampleMonth");
            List<Map<String, Object>> ss = filter(q.tasks(1, true), q::inWindow);
            List<Object> history = new ArrayList<>();
            for (String m : q.window) history.add(month(m, "Count", filter(ss, t -> month(t).equals(m)).size()));
            int turned = filter(ss, t -> turned(q, t)).size();
            return map("SampleTotalCount", ss.size(), "SampleTurnoverCount", turned,
                    "SampleNotTurnoverCount", ss.size() - turned, "SampleCountHistory", history);
        });
        sampleList(s, "getSampleTotalList", (q, t) -> true);
        sampleList(s, "getSampleTurnoverList", DataRoutes::turned);
        sampleList(s, "getSampleNotTurnoverList", (q, t) -> !turned(q, t));

        s.route("productAnalysis/getProductAnalysisTable", r -> {
            Q q = new Q(st, r, "setProductMonth");
            List<Map<String, Object>> ps = products(q.tasks(5, true));
            List<Map<String, Object>> xin = filter(ps, p -> Store.text(p.get("Time")).substring(0, 7).compareTo(q.window.get(0)) >= 0);
            List<Object> xinList = new ArrayList<>();
            double xinRevenue = 0;
            for (Map<String, Object> p : xin) {
                xinRevenue += (double) p.get("revenue");
                xinList.add(map("Time", p.get("Time"), "Product", p.get("Product"), "Revenue", Math.round((double) p.get("revenue"))));
            }
            return map("ProductTotalCount", ps.size(), "XinProductCount", xin.size(), "XinProductRevenueTotal", num(xinRevenue),
                    "ProductListByRevenue", sorted(ps, p -> -(double) p.get("revenue")),
                    "ProductListByQuantity", sorted(ps, p -> -(double) p.get("quantity")),
                    "ProductListByTime", sorted(ps, p -> -Long.parseLong(Store.text(p.get("Time")).replace("-", ""))),
                    "XinProductRevenueList", xinList);
        });
        s.route("productAnalysis/getProductDetailTable", r -> {
            Q q = new Q(st, r, "setProductMonth");
            String name = r.need("product", "请选择产品");
            List<Map<String, Object>> os = q.tasks(5, true);
            Map<String, Object> p = null;
            for (Map<String, Object> one : products(os)) if (name.equals(one.get("Product"))) p = one;
            if (p == null) throw new StubServer.Fail("产品不存在");
            List<Map<String, Object>> lastMonth = filter(os, o -> month(o).equals(q.last));
            List<Object> quantities = new ArrayList<>(), revenues = new ArrayList<>();
            for (String m : q.window) {
                List<Map<String, Object>> in = filter(os, o -> month(o).equals(m));
                quantities.add(month(m, "Quantity", (int) Math.round(sum(in, name, 0)), "Product", name));
                revenues.add(month(m, "Revenue", (int) Math.round(sum(in, name, 1)), "Product", name));
            }
            return map("Prodoct", name, "Time", p.get("Time"), "TotalQuantity", (int) Math.round(sum(os, name, 0)),
                    "TotalQuantityPortion", pct(sum(os, name, 0), sum(os, null, 0)),
                    "QuantityLastMonth", (int) Math.round(sum(lastMonth, name, 0)),
                    "QuantityPortionLastMonth", pct(sum(lastMonth, name, 0), sum(lastMonth, null, 0)),
                    "TotalRevenue", num(sum(os, name, 1)), "TotalRevenuePortion", pct(sum(os, name, 1), sum(os, null, 1)),
                    "RevenueLastMonth", num(sum(lastMonth, name, 1)),
                    "RevenueProtionLastMonth", pct(sum(lastMonth, name, 1), sum(lastMonth, null, 1)),
                    "QuantityHistory", quantities, "RevenueHistory", revenues,
                    "TotalQuantityDetail", byCustomer(os, name, "Quantity", 0), "QuantityLastMonthDetail", byCustomer(lastMonth, name, "Quantity", 0),
                    "TotalRevenueDetail", byCustomer(os, name, "Revenue", 1), "RevenueLastMonthDetail", byCustomer(lastMonth, name, "Revenue", 1));
        });
    }

    interface CustomerRule {
        boolean test(Q q, Map<String, Object> c);
    }

    interface OrderRule {
        boolean test(Q q, List<Map<String, Object>> orders, Map<String, Object> o);
    }

    /** A customer list: the member's customers the rule picks, with the day each was added (or last ordered). */
    static void customerList(StubServer s, String path, CustomerRule rule) {
        s.route("customerAnalysis/" + path, r -> {
            Q q = new Q(s.store, r, "setCustomerMonth");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : q.customers()) {
                if (!rule.test(q, c)) continue;
                Map<String, Object> o = latest(orders(q, c));
                rows.add(row(c.get("name"), o != null && path.contains("Sold") ? day(o) : day(c), null, null));
            }
            return rows;
        });
    }

    /** The member's orders the rule picks, one row each: with its revenue when money, else its day. */
    static void orderList(StubServer s, String path, boolean money, OrderRule rule) {
        s.route("orderAnalysis/" + path, r -> {
            Q q = new Q(s.store, r, "setOrderMonth");
            List<Map<String, Object>> os = q.tasks(5, true);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : filter(os, o -> rule.test(q, os, o))) {
                rows.add(row(o.get("customer"), money ? null : day(o), o.get("order_name"), money ? num(revenue(List.of(o))) : null));
            }
            return rows;
        });
    }

    static void sampleList(StubServer s, String path, CustomerRule rule) {
        s.route("sampleAnalysis/" + path, r -> {
            Q q = new Q(s.store, r, "setSampleMonth");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : filter(q.tasks(1, true), q::inWindow)) {
                if (rule.test(q, t)) rows.add(row(t.get("customer"), day(t), t.get("sample_name"), null));
            }
            return rows;
        });
    }

    /** The orders of the customer, by anyone in the team. */
    static List<Map<String, Object>> orders(Q q, Map<String, Object> c) {
        return filter(q.tasks(5, false), o -> Store.same(o.get("customer_id"), c.get("id")));
    }

    static List<Map<String, Object>> ofCustomer(List<Map<String, Object>> os, Map<String, Object> o) {
        return filter(os, x -> Store.same(x.get("customer_id"), o.get("customer_id")));
    }

    /** Ordered before, but not in the last 3 months. */
    static boolean lost(Q q, List<Map<String, Object>> orders) {
        Map<String, Object> o = latest(orders);
        return o != null && month(o).compareTo(key(q.y, q.m - 2)) < 0;
    }

    /** Revenue in month m of the orders of the member's new (or old) customers. */
    static double customerRevenue(Q q, String m, boolean xin) {
        double sum = 0;
        for (Map<String, Object> c : q.customers()) {
            if (q.inWindow(c) == xin) sum += revenue(filter(orders(q, c), o -> month(o).equals(m)));
        }
        return sum;
    }

    /** Last month's orders of the member's new (or old) customers, with their revenue. */
    static List<Object> customerOrders(Q q, boolean xin) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : q.customers()) {
            if (q.inWindow(c) != xin) continue;
            for (Map<String, Object> o : filter(orders(q, c), o -> month(o).equals(q.last))) {
                rows.add(row(c.get("name"), null, o.get("order_name"), num(revenue(List.of(o)))));
            }
        }
        return rows;
    }

    /** The member's customers with no visit in the window. */
    static List<Map<String, Object>> overdue(Q q) {
        return filter(q.customers(), c -> filter(q.st.where("visit", "customer_id", c.get("id")), q::inWindow).isEmpty());
    }

    /** One row per customer with its number of the visits. */
    static List<Object> visitCounts(List<Map<String, Object>> visits) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> v : visits) counts.merge(Store.text(v.get("customer")), 1, Integer::sum);
        List<Object> rows = new ArrayList<>();
        counts.forEach((c, n) -> rows.add(map("Customer", c, "VisitCount", String.valueOf(n))));
        return rows;
    }

    static boolean turned(Q q, Map<String, Object> sample) {
        for (Map<String, Object> o : q.tasks(5, false)) {
            if (Store.same(o.get("customer_id"), sample.get("customer_id"))
                    && Store.text(o.get("add_time")).compareTo(Store.text(sample.get("add_time"))) >= 0) return true;
        }
        return false;
    }

    /** An order's items: [name, num, unit price]. */
    static List<Object[]> items(Map<String, Object> o) {
        List<Object[]> items = new ArrayList<>();
        for (Map<?, ?> i : list(o.get("stuff_json"))) items.add(new Object[]{i.get("name"), number(i.get("num")), number(i.get("money"))});
        if (items.isEmpty()) items.add(new Object[]{o.get("order_name"), number(o.get("order_num")), 0.0});
        return items;
    }

    static double revenue(List<Map<String, Object>> orders) {
        return sum(orders, null, 1);
    }

    /** The quantity (what 0) or revenue (1) of the orders' items of the product (null: all). */
    static double sum(List<Map<String, Object>> orders, String product, int what) {
        double sum = 0;
        for (Map<String, Object> o : orders) {
            for (Object[] i : items(o)) {
                if (product == null || product.equals(Store.text(i[0]))) sum += what == 0 ? (double) i[1] : (double) i[1] * (double) i[2];
            }
        }
        return sum;
    }

    /** The products of the orders: Product, Quantity, Revenue and Time (the day of its first order). */
    static List<Map<String, Object>> products(List<Map<String, Object>> orders) {
        Map<String, Map<String, Object>> ps = new LinkedHashMap<>();
        for (Map<String, Object> o : orders) {
            for (Object[] i : items(o)) {
                String name = Store.text(i[0]);
                if (name.isEmpty() || name.equals("null")) continue;
                Map<String, Object> p = ps.computeIfAbsent(name, n -> map("Product", n, "Time", day(o), "quantity", 0.0, "revenue", 0.0));
                if (day(o).compareTo(Store.text(p.get("Time"))) < 0) p.put("Time", day(o));
                p.put("quantity", (double) p.get("quantity") + (double) i[1]);
                p.put("revenue", (double) p.get("revenue") + (double) i[1] * (double) i[2]);
                p.put("Quantity", (int) Math.round((double) p.get("quantity")));
                p.put("Revenue", num((double) p.get("revenue")));
            }
        }
        return new ArrayList<>(ps.values());
    }

    static List<Object> byCustomer(List<Map<String, Object>> orders, String product, String field, int what) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Map<String, Object> o : orders) sums.merge(Store.text(o.get("customer")), sum(List.of(o), product, what), Double::sum);
        List<Object> rows = new ArrayList<>();
        sums.forEach((c, v) -> {
            if (v > 0) rows.add(map("Customer", c, field, (int) Math.round(v)));
        });
        return rows;
    }

    /** Sorted by the key, smallest first. */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> list, ToDoubleFunction<Map<String, Object>> key) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparingDouble(key));
        return copy;
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> list, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> rec : list) if (keep.test(rec)) found.add(rec);
        return found;
    }

    static int count(List<Map<String, Object>> list, Predicate<Map<String, Object>> keep) {
        return filter(list, keep).size();
    }

    static Map<String, Object> latest(List<Map<String, Object>> list) {
        Map<String, Object> latest = null;
        for (Map<String, Object> rec : list) {
            if (latest == null || Store.text(rec.get("add_time")).compareTo(Store.text(latest.get("add_time"))) > 0) latest = rec;
        }
        return latest;
    }

    /** A list row of ClientDetailsBean. */
    static Map<String, Object> row(Object customer, Object time, Object product, Object revenue) {
        return map("Customer", customer, "Time", time, "Product", product, "Revenue", revenue);
    }

    /** A history bar: Year, Month and the given fields. */
    static Map<String, Object> month(String m, Object... kv) {
        Map<String, Object> bar = map("Year", Integer.parseInt(m.substring(0, 4)), "Month", Integer.parseInt(m.substring(5)));
        bar.putAll(map(kv));
        return bar;
    }

    static String key(int year, int month) {
        int m = year * 12 + month - 1;
        return String.format("%d-%02d", m / 12, m % 12 + 1);
    }

    static String month(Map<String, Object> rec) {
        return Store.text(rec.get("add_time")).substring(0, 7);
    }

    static String day(Map<String, Object> rec) {
        return Store.text(rec.get("add_time")).substring(0, 10);
    }

    static String pct(double part, double whole) {
        return whole == 0 ? "0%" : Math.round(part * 100 / whole) + "%";
    }

    static String num(double v) {
        return Store.text(Math.round(v * 100) / 100.0);
    }

    static double number(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v).replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<Map<?, ?>> list(Object json) {
        List<Map<?, ?>> list = new ArrayList<>();
        try {
            for (Object o : StubServer.GSON.fromJson(String.valueOf(json), List.class)) if (o instanceof Map) list.add((Map<?, ?>) o);
        } catch (RuntimeException e) {
            // no items
        }
        return list;
    }
}
