/*
 * Part of the stand-in for the app's backend server: visits (module 6) and the receivables of
 * the collection module (7).
 * A "visit" record holds what create_visit sends: customer_id, customer, type ("1" 一般拜访,
 * "2" 其他收获), visit_desc, and user_id, team_id, add_time ("yyyy-MM-dd HH:mm:ss"); a new one
 * adds a row to its client's log.
 * Receivables are the team's "loan" records with a customer_id (the payments tab's bills):
 * customer_name, duty_user (user id of its 业务代表), loan (amount), loan_in (received so far),
 * month ("yyyy-MM"), deadline ("yyyy-MM-dd"), receipt_time (the day it was settled),
 * order_detail (the goods an order's shipments billed: product_name, quantity, price, amount,
 * complete_time; LoanRoutes.ship), and here history_deleted once taken off the settled list.
 * The task list paths answer modules 6 and 7 here (StubServer picks a path's route for one
 * mod_id first).
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class VisitRoutes {

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("visit/create_visit", r -> {
            Map<String, Object> c = customer(st, r);
            Map<String, Object> v = st.add("visit", map("customer_id", c.get("id"), "customer", c.get("name"), "type", r.get("type", "1"),
                    "visit_desc", r.get("visit_desc", ""), "user_id", r.userId(), "team_id", r.user.get("team_id"),
                    "add_time", Store.now()));
            CustomerRoutes.log(st, c.get("id"), r.userId(), map("info_type", 3, "task_id", v.get("id"), "mod_id", 6,
                    "task_name", HomeRoutes.MODULES[0][5], "task_num", v.get("visit_desc")));
            return null;
        });
        s.route("visit/modify_visit", r -> {
            Map<String, Object> v = st.one("visit", "id", r.get("visit_id"), "team_id", r.user.get("team_id"));
            if (v == null) throw new StubServer.Fail("拜访不存在");
            Map<String, Object> c = customer(st, r);
            v.put("customer_id", c.get("id"));
            v.put("customer", c.get("name"));
            v.put("type", r.get("type", "1"));
            v.put("visit_desc", r.get("visit_desc", ""));
            return null;
        });
        s.route("task/task_list?mod_id=6", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> v : visits(st, r)) {
                String time = Store.text(v.get("add_time"));
                if (!time.startsWith(r.get("datetime", "")) || !Store.text(v.get("customer")).contains(r.get("keyword", ""))) continue;
                Map<String, Object> u = st.one("user", "id", v.get("user_id"));
                rows.add(map("visit_id", v.get("id"), "days", time.substring(0, 10), "customer", v.get("customer"),
                        "agent_name", u == null ? "" : u.get("real_name"), "type", v.get("type")));
            }
            return map("list", Store.page(rows, r.num("page", 1), r.num("num", 20)));
        });
        s.route("task/visit_details", r -> {
            // The visit asked for and the ones after it in list order (of one customer when given).
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : visits(st, r)) {
                if (r.get("customer_id") == null || Store.same(v.get("customer_id"), r.get("customer_id"))) list.add(v);
            }
            int from = 0;
            while (from < list.size() && !Store.same(list.get(from).get("id"), r.get("task_id"))) from++;
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> v : Store.page(list.subList(Math.min(from, list.size()), list.size()), r.num("page", 1), r.num("num", 10))) {
                Map<String, Object> task = st.one("task", "mod_id", "3", "visit_id", v.get("id"));
                lists.add(map("visit_id", v.get("id"), "customer_id", v.get("customer_id"), "customer", v.get("customer"),
                        "visit_desc", v.get("visit_desc"), "type", v.get("type"), "develop_id", task == null ? 0 : task.get("id")));
            }
            return map("lists", lists);
        });

        s.route("task/task_list?mod_id=7", r -> {
            List<Object> back = new ArrayList<>(), wait = new ArrayList<>(), finish = new ArrayList<>();
            double total = 0;
            String today = Store.now().substring(0, 10);
            for (Map<String, Object> l : loans(st, r)) {
                double due = num(l.get("loan")) - num(l.get("loan_in"));
                if (r.get("analysisRoll") != null && !Store.same(l.get("duty_user"), r.get("analysisRoll"))) continue;
                total += Math.max(due, 0);
                Map<String, Object> u = st.one("user", "id", l.get("duty_user"));
                String month = Store.text(l.get("month"));
                Map<String, Object> row = map("task_id", l.get("id"), "customer", l.get("customer_name"), "loan", due > 0 ? due : num(l.get("loan")),
                        "month", Integer.parseInt(month.substring(month.length() - 2)), "real_name", u == null ? "" : u.get("real_name"));
                (due <= 0 ? finish : today.compareTo(Store.text(l.get("deadline"))) > 0 ? back : wait).add(row);
            }
            return map("totalMoney", Store.text(total), "back", back, "wait", wait, "finish", finish);
        });
        s.route("loan/getLoanInDetial", r -> {
            Map<String, Object> l = loan(st, r);
            List<Object> items = new ArrayList<>();
            for (Object o : l.get("order_detail") == null ? new ArrayList<>() : (List<?>) l.get("order_detail")) {
                Map<?, ?> i = (Map<?, ?>) o;
                items.add(map("Product", i.get("product_name"), "Price", i.get("price"), "Quantity", i.get("quantity"),
                        "Amount", i.get("amount"), "Time", i.get("complete_time")));
            }
            return items;
        });
        s.route("task/history_task_list?mod_id=7", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> l : loans(st, r)) {
                if (num(l.get("loan_in")) >= num(l.get("loan")) && l.get("history_deleted") == null
                        && Store.text(l.get("customer_name")).contains(r.get("keyword", ""))) {
                    list.add(map("task_id", l.get("id"), "customer", l.get("customer_name"), "loan", Store.text(l.get("loan")),
                            "receipt_time", l.get("receipt_time")));
                }
            }
            return map("list", list);
        });
        // Deleting a settled one takes it off this list only; the bill and its payments stay.
        s.route("task/del_history_task?mod_id=7", r -> {
            loan(st, r).put("history_deleted", 1);
            return "删除成功";
        });
    }

    /** The customer named in the form, made for the team when it is new. */
    static Map<String, Object> customer(Store st, StubServer.Req r) {
        String name = r.need("customer", "请输入客户名称");
        Map<String, Object> c = CustomerRoutes.named(st, r, name);
        if (c != null) return c;
        return st.add("customer", map("name", name, "team_id", r.user.get("team_id"), "user_id", r.userId(),
                "duty_user", Store.text(r.userId()), "collaborators", "[]", "add_time", Store.now()));
    }

    /** The visits the user sees, newest first: the whole team's for its managers (1, 3, 5), else the user's own. */
    static List<Map<String, Object>> visits(Store st, StubServer.Req r) {
        List<Map<String, Object>> list = "135".contains(Store.text(r.user.get("team_role")))
                ? st.where("visit", "team_id", r.user.get("team_id")) : st.where("visit", "user_id", r.userId());
        Collections.reverse(list);
        return list;
    }

    /** The team's receivable bills. */
    static List<Map<String, Object>> loans(Store st, StubServer.Req r) {
        List<Map<String, Object>> list = st.where("loan", "team_id", r.user.get("team_id"));
        list.removeIf(l -> l.get("customer_id") == null);
        return list;
    }

    static Map<String, Object> loan(Store st, StubServer.Req r) {
        for (Map<String, Object> l : loans(st, r)) {
            if (Store.same(l.get("id"), r.get("task_id"))) return l;
        }
        throw new StubServer.Fail("货款不存在");
    }

    static double num(Object v) {
        return v == null ? 0 : Double.parseDouble(Store.text(v));
    }
}
