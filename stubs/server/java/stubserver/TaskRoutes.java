/*
 * Part of the stand-in for the app's backend server: the tasks of modules 1 样品, 2 打版, 3 开发,
 * 4 客诉, 5 订单 ("task" records holding the fields their forms send, with mod_id, team_id, user_id
 * of the creator, status, add_time), their notes ("chart" records) and each user's push switches.
 * A task's status: 0 本地 (saved without its item), 1 in progress, 2 done and waiting to be
 * closed, 3 finished (history). Its members are its creator and its collaborators; each sees it.
 * A new task adds a row to its client's log; a collaborator added gets a message; an order's
 * shipment bills its goods to the client (LoanRoutes.ship).
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskRoutes {

    static final String[] MODULES = {"", "sample", "proofing", "develop", "complain", "order"};
    /** The field holding each module's item; a task saved with it empty stays local (status 0). */
    static final String[] ITEM = {"", "sample_name", "proofing_num", "title", "complain_name", "order_name"};
    /** The switches of PushSettingBean; each is on (1) until the user turns it off. */
    static final String[] PUSH_KEYS = {"auth_approval", "new_develop", "new_proofing", "new_complain", "new_sample",
            "new_order", "develop_note", "proofing_note", "complain_note", "sample_note", "order_note", "proofing_finish",
            "develop_end", "proofing_end", "complain_end", "sample_end", "order_send", "visit_remind", "sample_send"};
    /** Request fields that are not the task's own. */
    static final List<String> NOT_SAVED = List.of("user_id", "sign", "timestamp", "version", "fromApi", "task_id", "mod_id");

    public static void register(StubServer s) {
        Store st = s.store;
        for (int i = 1; i < MODULES.length; i++) {
            final int mod = i;
            s.route(MODULES[mod] + "/create_" + MODULES[mod], r -> {
                Map<String, Object> t = st.add("task", map("mod_id", mod, "team_id", r.user.get("team_id"),
                        "user_id", r.userId(), "add_time", Store.now(), "readers", new ArrayList<>()));
                save(st, r, t);
                if (!collaborators(t).isEmpty()) tip(st, t, r, "将任务发送给" + names(st, collaborators(t)));
                invited(st, t, r, collaborators(t));
                if (!Store.same(t.get("customer_id"), 0)) CustomerRoutes.log(st, t.get("customer_id"), r.userId(), map("info_type", 3,
                        "task_id", t.get("id"), "mod_id", mod, "task_name", HomeRoutes.MODULES[0][mod - 1], "task_num", text(t, ITEM[mod])));
                return map("mod_id", Store.text(mod), "task_id", Store.text(t.get("id")));
            });
            s.route(MODULES[mod] + "/modify_" + MODULES[mod], r -> {
                Map<String, Object> t = task(st, r);
                if (Store.same(t.get("status"), 3)) throw new StubServer.Fail("任务已结束，不能修改");
                save(st, r, t);
                tip(st, t, r, "修改了任务");
                return map("mod_id", Store.text(mod), "task_id", Store.text(t.get("id")));
            });
        }
        // Local first, then in progress, done and (for 3 and 4, which have no done stage) finished.
        s.route("task/task_list", r -> {
            List<Object> local = new ArrayList<>(), wait = new ArrayList<>(), back = new ArrayList<>(), finish = new ArrayList<>();
            int unread = 0, read = 0;
            double money = 0;
            int mod = r.num("mod_id", 0);
            for (Map<String, Object> t : mine(st, r, mod)) {
                int status = (int) t.get("status");
                if (status == 3 && mod != 3 && mod != 4) continue;
                Map<String, Object> row = row(st, t, r);
                (status == 0 ? local : status == 1 ? wait : status == 2 ? back : finish).add(row);
                if (status == 3) continue;
                if ((int) row.get("is_read") == 1) read++; else unread++;
                for (Map<?, ?> item : list(t.get("stuff_json"))) {
                    money += number(item.get("money")) * number(item.get("num"));
                }
            }
            return map("is_read", map("unread", unread, "read", read), "totalMoney", mod == 5 ? "¥" + Math.round(money) : "",
                    "local", local, "wait", wait, "back", back, "finish", finish);
        });
        s.route("task/task_read", r -> {
            readers(task(st, r)).add(Store.text(r.userId()));
            return null;
        });
        // The task asked for, then the tasks after it in its module's list (or its customer's), num at a time.
        s.route("task/task_details", r -> {
            Map<String, Object> t = task(st, r);
            List<Map<String, Object>> all = mine(st, r, (int) t.get("mod_id"));
            if (r.get("customer_id") != null) all.removeIf(o -> !Store.same(o.get("customer_id"), r.get("customer_id")));
            List<Map<String, Object>> after = all.subList(Math.max(0, all.indexOf(t)), all.size());
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> one : Store.page(after, r.num("page", 1), r.num("num", 10))) lists.add(detail(st, one, r));
            return map("total", after.size(), "lists", lists);
        });
        s.route("task/change_task_status", r -> status(st, r, 1, 2));
        s.route("task/finish_task", r -> status(st, r, -1, 3));
        s.route("task/reopen_task", r -> status(st, r, 3, 1));
        s.route("task/del_task", r -> delete(st, task(st, r)));
        s.route("task/del_history_task", r -> delete(st, task(st, r)));
        s.route("task/leave_task", r -> {
            Map<String, Object> t = task(st, r);
            if (Store.same(t.get("user_id"), r.userId())) throw new StubServer.Fail("您是任务的创建人，不能离开");
            List<Map<String, Object>> list = collaborators(t);
            list.removeIf(c -> Store.same(c.get("user_id"), r.userId()));
            t.put("collaborators", StubServer.GSON.toJson(list));
            return null;
        });
        // Finished tasks, newest first; keyword matches the customer or the item, times are ms.
        s.route("task/history_task_list", r -> {
            String key = r.get("keyword", "");
            long from = Long.parseLong(r.get("start_time", "0")), to = Long.parseLong(r.get("end_time", "" + (Long.MAX_VALUE - 86400000L))) + 86400000L;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : mine(st, r, r.num("mod_id", 0))) {
                long at = time(t.get("finish_time"));
                if (Store.same(t.get("status"), 3) && at >= from && at < to
                        && (text(t, "customer").contains(key) || text(t, ITEM[(int) t.get("mod_id")]).contains(key))) {
                    list.add(row(st, t, r));
                }
            }
            return map("list", Store.page(list, r.num("page", 1), r.num("num", 20)));
        });
        // The team's boss is every task's collaborator unless he creates it.
        s.route("task/task_collaborator", r -> {
            Map<String, Object> team = st.one("team", "id", r.user.get("team_id"));
            Map<String, Object> boss = team == null ? null : st.one("user", "id", team.get("boss_id"));
            return boss == null || Store.same(boss.get("id"), r.userId()) ? map("user_id", 0) : member(boss, 0);
        });
        s.route("task/add_collaborator", r -> {
            Map<String, Object> t = task(st, r);
            List<String> before = members(t);
            t.put("collaborators", r.need("collaborators", "请选择协作人"));
            List<Map<String, Object>> added = collaborators(t);
            added.removeIf(c -> before.contains(Store.text(c.get("user_id"))));
            if (!added.isEmpty()) tip(st, t, r, "邀请了" + names(st, added));
            invited(st, t, r, added);
            return null;
        });
        s.route("task/del_task_member", r -> {
            Map<String, Object> t = task(st, r);
            if (Store.same(t.get("user_id"), r.get("member_id"))) throw new StubServer.Fail("不能删除任务的创建人");
            List<Map<String, Object>> list = collaborators(t);
            list.removeIf(c -> Store.same(c.get("user_id"), r.get("member_id")));
            t.put("collaborators", StubServer.GSON.toJson(list));
            return null;
        });
        // The task's members but the asking user; value finds them by name or phone.
        s.route("task/get_member_search", r -> {
            Map<String, Object> t = task(st, r);
            List<Map<String, Object>> all = collaborators(t);
            all.add(0, map("user_id", t.get("user_id"), "is_open", 1));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : all) {
                Map<String, Object> u = st.one("user", "id", c.get("user_id"));
                if (u != null && !u.equals(r.user) && (text(u, "real_name") + text(u, "phone")).contains(r.get("value", ""))) {
                    list.add(member(u, (int) number(c.get("is_open"))));
                }
            }
            return list;
        });
        // is_open 1 lets the member see the task's details and cancel it.
        s.route("task/task_member_open", r -> {
            Map<String, Object> t = task(st, r);
            List<Map<String, Object>> list = collaborators(t);
            for (Map<String, Object> c : list) if (Store.same(c.get("user_id"), r.get("member_id"))) c.put("is_open", r.num("is_open", 0));
            t.put("collaborators", StubServer.GSON.toJson(list));
            return null;
        });
        s.route("task/del_chart_content", r -> {
            Map<String, Object> t = task(st, r);
            Map<String, Object> c = st.one("chart", "id", r.get("chart_id"), "task_id", t.get("id"));
            if (c == null || !Store.same(c.get("user_id"), r.userId())) throw new StubServer.Fail("只能撤回自己的记事");
            st.remove("chart", c.get("id"));
            return null;
        });
        // A number that is an uploaded picture's url is a photo of the waybill (type 2).
        s.route("task/modify_send_type", r -> {
            Map<String, Object> t = task(st, r);
            t.put("send_type", r.get("send_type", "0"));
            t.put("send_ordernum", r.get("send_ordernum", ""));
            t.put("send_ordernum_type", r.get("send_ordernum", "").startsWith("http") ? 2 : 1);
            tip(st, t, r, "修改了发送方式");
            return null;
        });
        // The items named stuff_name in the module's tasks (of customer_id when given), newest first.
        s.route("task/task_stuff_record", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : mine(st, r, r.num("mod_id", 0))) {
                if (r.get("customer_id") != null && !Store.same(t.get("customer_id"), r.get("customer_id"))) continue;
                for (Map<?, ?> item : list(t.get("stuff_json"))) {
                    if (r.get("stuff_name", "").isEmpty() || Store.same(item.get("name"), r.get("stuff_name"))) {
                        list.add(map("stuff_name", item.get("name"), "stuff_num", item.get("num"), "task_id", t.get("id"),
                                "customer", t.get("customer"), "add_time", t.get("add_time")));
                    }
                }
            }
            return list;
        });
        // A shipment of an order's items, billed to its client; the order is done once each item has gone out in full.
        s.route("order/customOrderDeliver", r -> {
            Map<String, Object> t = task(st, r);
            LoanRoutes.ship(st, r, t);
            st.add("deliver", map("task_id", t.get("id"), "user_id", r.userId(), "stuff_json", r.get("stuff_json"),
                    "send_type", r.get("send_type"), "time", r.get("timestamp"), "add_time", Store.now()));
            StringBuilder out = new StringBuilder();
            boolean all = true;
            for (Map<?, ?> item : list(t.get("stuff_json"))) {
                double sent = 0;
                for (Map<String, Object> d : st.where("deliver", "task_id", t.get("id"))) {
                    for (Map<?, ?> row : list(d.get("stuff_json"))) if (Store.same(row.get("name"), item.get("name"))) sent += number(row.get("num"));
                }
                all &= sent >= number(item.get("num"));
            }
            for (Map<?, ?> row : list(r.get("stuff_json"))) out.append(" ").append(row.get("name")).append(row.get("num"));
            t.put("send_type", r.get("send_type"));
            if (all) t.put("status", 2);
            tip(st, t, r, "修改了任务：出货" + out);
            return map();
        });
        s.route("task/chart_content", r -> {
            Map<String, Object> t = task(st, r);
            Map<String, Object> c = st.add("chart", map("task_id", t.get("id"), "mod_id", t.get("mod_id"), "user_id", r.userId(),
                    "info_type", 2, "type", r.num("type", 1), "content", r.need("content", "请输入内容"),
                    "content_ext", r.get("content_ext", ""), "add_time", Store.now()));
            unread(t, r);
            return map("user_id", Store.text(r.userId()), "add_time", c.get("add_time"), "chart_id", Store.text(c.get("id")),
                    "id", Store.text(c.get("id")), "info_type", 2, "type", c.get("type"), "content", c.get("content"),
                    "content_ext", c.get("content_ext"));
        });
        // Newest first.
        s.route("task/task_chartlog", r -> {
            Map<String, Object> t = task(st, r);
            List<Map<String, Object>> charts = new ArrayList<>(st.where("chart", "task_id", t.get("id")));
            Collections.reverse(charts);
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> c : Store.page(charts, r.num("page", 1), r.num("num", 20))) {
                Map<String, Object> u = st.one("user", "id", c.get("user_id"));
                Map<String, Object> one = new LinkedHashMap<>(c);
                one.put("chart_id", c.get("id"));
                one.put("name", u == null ? "" : u.get("real_name"));
                one.put("content_tips", "");
                lists.add(one);
            }
            return map("lists", lists);
        });
        s.route("user/user_push_setting_new", r -> {
            push(st, r).put(r.need("key", "参数错误"), r.num("is_open", 1));
            return null;
        });
        s.route("user/user_push_setting_list", r -> {
            Map<String, Object> push = new LinkedHashMap<>();
            for (String key : PUSH_KEYS) push.put(key, 1);
            push.putAll(push(st, r));
            push.remove("id");
            push.remove("user_id");
            return push;
        });
    }

    /** The form's fields become the task's; a customer named but not picked is found by name. */
    static void save(Store st, StubServer.Req r, Map<String, Object> t) {
        r.f.forEach((k, v) -> {
            if (!NOT_SAVED.contains(k)) t.put(k, v);
        });
        Map<String, Object> c = st.one("customer", "team_id", r.user.get("team_id"), "name", r.need("customer", "客户名称不能为空"));
        t.put("customer_id", c == null ? 0 : c.get("id"));
        if (!Store.same(t.get("status"), 2)) t.put("status", text(t, ITEM[(int) t.get("mod_id")]).trim().isEmpty() ? 0 : 1);
        Map<String, Object> v = st.one("visit", "id", t.get("visit_id"));
        if (v != null) v.put("develop_id", Store.text(t.get("id")));
        unread(t, r);
    }

    /** The task of mod_id/task_id that the signed-in user sees. */
    static Map<String, Object> task(Store st, StubServer.Req r) {
        Map<String, Object> t = st.one("task", "id", r.need("task_id", "参数错误"));
        if (t == null || !members(t).contains(Store.text(r.userId()))) throw new StubServer.Fail("任务不存在");
        return t;
    }

    /** The module's tasks that the user sees, newest first. */
    static List<Map<String, Object>> mine(Store st, StubServer.Req r, int mod) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : st.where("task", "mod_id", mod)) {
            if (members(t).contains(Store.text(r.userId()))) list.add(0, t);
        }
        return list;
    }

    static Object status(Store st, StubServer.Req r, int from, int to) {
        Map<String, Object> t = task(st, r);
        if (from >= 0 && !Store.same(t.get("status"), from) || from < 0 && Store.same(t.get("status"), to)) {
            throw new StubServer.Fail("任务状态已改变，请刷新");
        }
        t.put("status", to);
        t.put("finish_time", to == 3 ? Store.now() : null);
        unread(t, r);
        return null;
    }

    static Object delete(Store st, Map<String, Object> t) {
        st.remove("task", t.get("id"));
        st.all("chart").removeIf(c -> Store.same(c.get("task_id"), t.get("id")));
        return null;
    }

    /** A line in the task's log about what the user did ("张三邀请了李四"); unread for the others. */
    static void tip(Store st, Map<String, Object> t, StubServer.Req r, String what) {
        st.add("chart", map("task_id", t.get("id"), "mod_id", t.get("mod_id"), "user_id", r.userId(), "info_type", 1,
                "type", 1, "content", r.user.get("real_name") + what, "content_ext", "", "add_time", Store.now()));
        unread(t, r);
    }

    /** A message to each collaborator added to the task. */
    static void invited(Store st, Map<String, Object> t, StubServer.Req r, List<Map<String, Object>> added) {
        for (Map<String, Object> c : added) {
            MineRoutes.message(st, c.get("user_id"), r.user.get("real_name") + "邀请您协作"
                    + HomeRoutes.MODULES[0][(int) t.get("mod_id") - 1] + "任务：" + text(t, "customer"));
        }
    }

    static String names(Store st, List<Map<String, Object>> collaborators) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> c : collaborators) {
            Map<String, Object> u = st.one("user", "id", c.get("user_id"));
            if (u != null) names.add(text(u, "real_name"));
        }
        return String.join("、", names);
    }

    /** A change by one member is unread for the others. */
    static void unread(Map<String, Object> t, StubServer.Req r) {
        readers(t).clear();
        readers(t).add(Store.text(r.userId()));
    }

    @SuppressWarnings("unchecked")
    static List<String> readers(Map<String, Object> t) {
        return (List<String>) t.get("readers");
    }

    static List<String> members(Map<String, Object> t) {
        List<String> ids = new ArrayList<>();
        ids.add(Store.text(t.get("user_id")));
        for (Map<String, Object> c : collaborators(t)) ids.add(Store.text(c.get("user_id")));
        return ids;
    }

    /** The collaborators JSON the forms send: [{"user_id": "5", "is_open": 0}, ...]. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> collaborators(Map<String, Object> t) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) (List<?>) list(t.get("collaborators"));
        return list;
    }

    /** The maps of a JSON list. */
    static List<Map<?, ?>> list(Object text) {
        List<Map<?, ?>> list = new ArrayList<>();
        for (Object o : json(text)) if (o instanceof Map) list.add((Map<?, ?>) o);
        return list;
    }

    /** A JSON list's elements; none for text that is not one. */
    static List<?> json(Object text) {
        try {
            List<?> list = StubServer.GSON.fromJson(String.valueOf(text), List.class);
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** A list row (TaskListBean/HistoryTaskBean): the task's fields with its id, creator and read mark. */
    static Map<String, Object> row(Store st, Map<String, Object> t, StubServer.Req r) {
        Map<String, Object> row = new LinkedHashMap<>(t);
        row.remove("readers");
        Map<String, Object> creator = st.one("user", "id", t.get("user_id"));
        row.put("task_id", Store.text(t.get("id")));
        row.put("real_name", creator == null ? "" : creator.get("real_name"));
        row.put("is_read", readers(t).contains(Store.text(r.userId())) ? 1 : 0);
        row.put("is_finish", Store.same(t.get("status"), 3) ? 1 : 0);
        return row;
    }

    /**
     * TaskDetailBean.ListsBean: collaborators as the members' records; is_open 1 for the creator,
     * else the user's own; the customer's duty user and assistants (aide_list).
     */
    static Map<String, Object> detail(Store st, Map<String, Object> t, StubServer.Req r) {
        Map<String, Object> d = row(st, t, r);
        List<Object> cooper = new ArrayList<>();
        d.put("is_open", Store.same(t.get("user_id"), r.userId()) ? 1 : 0);
        for (Map<String, Object> c : collaborators(t)) {
            Map<String, Object> u = st.one("user", "id", c.get("user_id"));
            if (u != null) cooper.add(member(u, (int) number(c.get("is_open"))));
            if (u == r.user) d.put("is_open", (int) number(c.get("is_open")));
        }
        d.put("collaborators", StubServer.GSON.toJson(cooper));
        Map<String, Object> c = st.one("customer", "id", t.get("customer_id"));
        List<Object> aides = new ArrayList<>();
        if (c != null) {
            for (Object a : json(c.get("collaborators"))) {
                Map<String, Object> u = st.one("user", "id", a instanceof Map ? ((Map<?, ?>) a).get("user_id") : a);
                if (u != null) aides.add(member(u, 0));
            }
        }
        d.put("aide_list", aides);
        Map<String, Object> duty = c == null ? null : st.one("user", "id", c.get("duty_user"));
        if (duty != null) {
            d.put("duty_user", duty.get("id"));
            d.put("duty_user_name", duty.get("real_name"));
        }
        Map<String, Object> team = st.one("team", "id", t.get("team_id"));
        if (team != null) d.put("boss_id", team.get("boss_id"));
        return d;
    }

    static Map<String, Object> member(Map<String, Object> u, int open) {
        Map<String, Object> m = CustomerRoutes.person(u);
        m.put("is_open", open);
        return m;
    }

    /** The user's push switches that differ from on. */
    static Map<String, Object> push(Store st, StubServer.Req r) {
        Map<String, Object> p = st.one("push", "user_id", r.userId());
        return p != null ? p : st.add("push", map("user_id", r.userId()));
    }

    static String text(Map<String, Object> t, String key) {
        return t.get(key) == null ? "" : Store.text(t.get(key));
    }

    /** The first number in a text ("3kg" and "¥3" are 3), 0 for none. */
    static double number(Object v) {
        String n = v == null ? "" : Store.text(v).replaceAll("^[^0-9.]*([0-9.]*).*$", "$1");
        try {
            return Double.parseDouble(n);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long time(Object at) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(at)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
