/*
 * Part of the stand-in for the app's backend server: clients ("customer" records of a team) and
 * what hangs on them, the user's contacts and notepad. Kinds:
 * - customer: name, team_id, user_id (who added it), duty_user (its leader's user id),
 *   collaborators (JSON text of its assistants' user ids), add_time, and the form fields of
 *   add_customer (FIELDS: addr_json is the JSON text of its contact people).
 * - follow: user_id, customer_id (the user follows the client).
 * - customer_log: customer_id, user_id, add_time, info_type (1 its info changed, content the
 *   editor's name; 2 a chat message: type 1 text, 2 picture, 3 voice, content, content_ext;
 *   3 a task or visit of the client made: task_id, mod_id, task_name the module's name, task_num
 *   the task's item or the visit's text). log() adds one.
 * - customer_read: user_id, customer_id, log_id (the last log row the user has read).
 * - quotation: customer_id, good_name, price.
 * - contract: team_id, customer_id, task_id and the CONTRACT fields; outMpdf builds its PDF.
 * - contact: user_id, contact_id, top ("1" a common contact): contacts besides the team's members.
 * - notepad: user_id, type, content, content_ext, add_time.
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomerRoutes {

    static final String[] FIELDS = {"company_tel", "company_fax", "company_address", "addr_json", "contact_person",
            "payment", "deadline", "job_desc", "company_name", "legalperson", "mandator", "bank_account",
            "bank_account_num", "taxpayer_num", "regulations"};
    /** A contract's fields: the buyer's (the client's) plain or _buy, the supplier's _sup. */
    static final String[] CONTRACT = {"company_name", "legalperson", "mandator", "bank_account", "bank_account_num",
            "taxpayer_num", "company_address_buy", "company_tel_buy", "company_fax_buy", "company_name_sup",
            "legalperson_sup", "mandator_sup", "bank_account_sup", "bank_account_num_sup", "taxpayer_num_sup",
            "company_address_sup", "company_tel_sup", "company_fax_sup", "regulations", "remark"};

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("customer/check_customer", r -> {
            String name = r.need("customer_name", "请输入客户名称");
            List<Object> similar = new ArrayList<>();
            for (Map<String, Object> c : teamCustomers(st, r)) {
                if (Store.text(c.get("name")).contains(name) || name.contains(Store.text(c.get("name")))) {
                    similar.add(map("customer_name", c.get("name")));
                }
            }
            return map("is_exist", named(st, r, name) == null ? 0 : 1, "lists", similar);
        });
        s.route("customer/customer_search", r -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> c : teamCustomers(st, r)) {
                if (Store.text(c.get("name")).contains(r.get("value", ""))) {
                    found.add(map("customer_id", c.get("id"), "customer_name", c.get("name")));
                }
            }
            return found;
        });
        s.route("customer/fast_customer_member", r -> {
            String name = r.need("customer_name", "请输入客户名称");
            Map<String, Object> c = named(st, r, name);
            if (c == null) {
                c = st.add("customer", map("name", name, "team_id", r.user.get("team_id"), "user_id", r.userId(),
                        "add_time", Store.now()));
                TeamRoutes.approval(st, r.user, "4", c);
            }
            c.put("duty_user", r.get("duty_user", Store.text(r.userId())));
            c.put("collaborators", r.get("collaborators", "[]"));
            return map("customer_id", c.get("id"), "customer_name", c.get("name"));
        });

        s.route("customer/customer_list", r -> {
            List<Map<String, Object>> all = listOf(st, r, "3");
            List<Object> follow = new ArrayList<>();
            for (Map<String, Object> c : all) {
                if (followed(st, r, c)) follow.add(item(st, r, c));
            }
            return map("follow", follow, "newest", items(st, r, newest(all)), "all", items(st, r, all));
        });
        StubServer.Route limit = r -> map("list", Store.page(items(st, r, listOf(st, r, "4".equals(r.get("type")) ? "4" : "3")),
                r.num("page", 1), r.num("num", 20)));
        s.route("customer/customer_list_limit", limit);
        s.route("customer/get_customer_search_limit", limit);
        s.route("customer/follow_customer", r -> {
            Map<String, Object> c = customer(st, r);
            st.all("follow").removeIf(f -> Store.same(f.get("user_id"), r.userId()) && Store.same(f.get("customer_id"), c.get("id")));
            if ("1".equals(r.get("is_follow"))) st.add("follow", map("user_id", r.userId(), "customer_id", c.get("id")));
            return null;
        });
        s.route("customer/del_customer", r -> {
            Map<String, Object> c = customer(st, r);
            st.remove("customer", c.get("id"));
            for (String kind : new String[]{"follow", "customer_log", "customer_read", "quotation", "contract"}) {
                st.all(kind).removeIf(x -> Store.same(x.get("customer_id"), c.get("id")));
            }
            return null;
        });
        s.route("customer/add_customer", r -> {
            String name = r.need("name", "请输入客户名称");
            if (named(st, r, name) != null) throw new StubServer.Fail("该客户已存在");
            fill(st.add("customer", map("name", name, "team_id", r.user.get("team_id"), "user_id", r.userId(),
                    "add_time", Store.now())), r);
            TeamRoutes.approval(st, r.user, "4", named(st, r, name));
            return null;
        });
        s.route("customer/modify_customer", r -> {
            Map<String, Object> c = customer(st, r);
            Map<String, Object> same = named(st, r, r.need("name", "请输入客户名称"));
            if (same != null && same != c) throw new StubServer.Fail("该客户已存在");
            TeamRoutes.approval(st, r.user, "2", c);
            c.put("name", r.get("name"));
            fill(c, r);
            log(st, c.get("id"), r.userId(), map("info_type", 1, "content", userName(st, r.userId())));
            return null;
        });
        // The pages of the list the client was opened from: page 1 starts at the client; a later
        // page holds those after the client the app names (the last one it has).
        s.route("customer/customer_detail", r -> {
            Map<String, Object> c = customer(st, r);
            List<Map<String, Object>> list = listOf(st, r, r.get("type", ""));
            int at = list.indexOf(c);
            List<Map<String, Object>> from = at < 0 ? List.of(c) : list.subList(at, list.size());
            if (r.num("page", 1) > 1) from = from.subList(1, from.size());
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> x : Store.page(from, 1, r.num("num", 10))) lists.add(detail(st, r, x));
            return map("lists", lists);
        });
        s.route("customer/customer_task_chartlog", r -> {
            Map<String, Object> c = customer(st, r);
            List<Map<String, Object>> logs = st.where("customer_log", "customer_id", c.get("id"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> l : logs) {
                Map<String, Object> row = new LinkedHashMap<>(l);
                row.put("chart_id", l.get("id"));
                row.put("name", userName(st, l.get("user_id")));
                rows.add(row);
            }
            if (!logs.isEmpty()) {
                st.all("customer_read").removeIf(x -> Store.same(x.get("user_id"), r.userId()) && Store.same(x.get("customer_id"), c.get("id")));
                st.add("customer_read", map("user_id", r.userId(), "customer_id", c.get("id"), "log_id", logs.get(logs.size() - 1).get("id")));
            }
            return map("lists", Store.page(rows, r.num("page", 1), r.num("num", 20)));
        });
        s.route("customer/customer_chart_content", r -> {
            Map<String, Object> l = log(st, customer(st, r).get("id"), r.userId(), map("info_type", 2, "type", r.num("type", 1),
                    "content", r.need("content", "请输入内容"), "content_ext", r.get("content_ext", "")));
            return map("chart_id", Store.text(l.get("id")), "id", Store.text(l.get("id")), "user_id", Store.text(l.get("user_id")),
                    "info_type", 2, "type", l.get("type"), "content", l.get("content"), "content_ext", l.get("content_ext"),
                    "add_time", l.get("add_time"));
        });

        s.route("customer/getQuotationList", r -> st.where("quotation", "customer_id", customer(st, r).get("id")));
        s.route("customer/editQuotation", r -> {
            Map<String, Object> c = customer(st, r);
            List<?> rows = StubServer.GSON.fromJson(r.need("quotation_json", "请添加商品"), List.class);
            st.all("quotation").removeIf(q -> Store.same(q.get("customer_id"), c.get("id")));
            for (Object o : rows) {
                Map<?, ?> row = (Map<?, ?>) o;
                String name = row.get("good_name") == null ? "" : Store.text(row.get("good_name"));
                String price = row.get("price") == null ? "" : Store.text(row.get("price"));
                if (!name.isEmpty() || !price.isEmpty()) {
                    st.add("quotation", map("customer_id", c.get("id"), "good_name", name, "price", price));
                }
            }
            return null;
        });
        s.route("customer/get_regulations", r -> contract(st, r));
        s.route("task/outMpdf", r -> {
            Map<String, Object> k = contract(st, r);
            for (String f : CONTRACT) {
                if (r.f.containsKey(f)) k.put(f, r.get(f));
            }
            if (k.get("id") == null) k = st.add("contract", k);
            try {
                return s.saveFile("contract.pdf", pdf(contractLines(st, k)));
            } catch (java.io.IOException e) {
                throw new StubServer.Fail("合同生成失败");
            }
        });

        s.route("customer/get_auth_customer", r -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> c : teamCustomers(st, r)) {
                if (holds(c, r.get("member_id"), r.get("type"))) found.add(item(st, r, c));
            }
            return found;
        });
        s.route("customer/get_member_customer_search", r -> {
            String type = r.get("type", "1");
            String select = r.get("select_id", "0");
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> c : named(teamCustomers(st, r), r.get("value", ""))) {
                if (!"0".equals(select) && !holds(c, select, type)) continue;
                Map<String, Object> b = item(st, r, c);
                b.put("check", holds(c, r.get("member_id"), type) ? 1 : 0);
                List<String> names = new ArrayList<>();
                for (String id : "1".equals(type) ? List.of(Store.text(c.get("duty_user"))) : ids(c.get("collaborators"))) {
                    names.add(userName(st, id));
                }
                b.put("collaborator", String.join("、", names));
                found.add(b);
            }
            return found;
        });
        s.route("customer/get_relation_user", r -> {
            List<Object> users = new ArrayList<>();
            users.add(map("member_id", "0", "name", "全部"));
            for (Map<String, Object> u : members(st, r)) {
                users.add(map("member_id", Store.text(u.get("id")), "name", u.get("real_name")));
            }
            return users;
        });
        s.route("customer/add_customer_relation", r -> {
            if ("4".equals(Store.text(r.user.get("team_role")))) throw new StubServer.Fail("没有指派客户的权限");
            Map<String, Object> member = st.one("user", "id", r.get("member_id"), "team_id", r.user.get("team_id"));
            if (member == null) throw new StubServer.Fail("该成员不在团队中");
            String id = Store.text(member.get("id"));
            for (Object o : StubServer.GSON.fromJson(r.need("customer_json", "请选择客户"), List.class)) {
                Map<?, ?> row = (Map<?, ?>) o;
                Map<String, Object> c = st.one("customer", "id", row.get("customer_id"), "team_id", r.user.get("team_id"));
                if (c == null || !"1".equals(Store.text(row.get("check")))) continue;
                if ("1".equals(r.get("type"))) {
                    c.put("duty_user", id);
                } else if (!ids(c.get("collaborators")).contains(id)) {
                    List<String> ids = ids(c.get("collaborators"));
                    ids.add(id);
                    c.put("collaborators", StubServer.GSON.toJson(ids));
                }
            }
            return null;
        });

        s.route("notepad/get_notepad", r -> {
            List<Map<String, Object>> notes = new ArrayList<>();
            for (Map<String, Object> n : st.where("notepad", "user_id", r.userId())) {
                if (Store.text(n.get("add_time")).startsWith(r.get("time", ""))) notes.add(n);
            }
            // Page 1 is the newest page; each later page holds the older ones before it.
            int num = r.num("num", 20);
            int to = Math.max(0, notes.size() - (r.num("page", 1) - 1) * num);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : notes.subList(Math.max(0, to - num), to)) list.add(note(n));
            return map("list", list);
        });
        s.route("notepad/notepad_content", r -> note(st.add("notepad", map("user_id", r.userId(), "type", r.num("type", 1),
                "content", r.need("content", "请输入内容"), "content_ext", r.get("content_ext", ""), "add_time", Store.now()))));
        s.route("notepad/del_notepad", r -> {
            if (!st.all("notepad").removeIf(n -> Store.same(n.get("id"), r.get("id")) && Store.same(n.get("user_id"), r.userId()))) {
                throw new StubServer.Fail("该内容不存在");
            }
            return null;
        });

        s.route("contacts/contacts_list_guish", r -> {
            List<Object> commonly = new ArrayList<>();
            List<Object> ordinary = new ArrayList<>();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Boolean> e : contacts(st, r).entrySet()) {
                Map<String, Object> u = st.one("user", "id", e.getKey());
                if (u == null || !matches(u, r.get("value", ""))) continue;
                (e.getValue() ? commonly : ordinary).add(person(u));
                list.add(person(u));
            }
            return map("commonly", commonly, "ordinary", ordinary, "list", list);
        });
        s.route("contacts/get_contacts_search", r -> {
            String value = r.need("value", "请输入联系人姓名/手机号");
            List<Object> found = new ArrayList<>();
            for (Map.Entry<String, Boolean> e : contacts(st, r).entrySet()) {
                Map<String, Object> u = st.one("user", "id", e.getKey());
                if (u == null || !matches(u, value)) continue;
                Map<String, Object> p = person(u);
                p.put("is_exist", e.getValue() ? 1 : 0);
                found.add(p);
            }
            return found;
        });
        s.route("contacts/invite_contacts_search", r -> {
            String value = r.need("value", "请输入联系人姓名/手机号");
            Map<String, Boolean> mine = contacts(st, r);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> u : st.all("user")) {
                if (Store.same(u.get("id"), r.userId()) || !matches(u, value)) continue;
                Map<String, Object> p = person(u);
                p.put("is_exist", mine.containsKey(Store.text(u.get("id"))) ? 1 : 0);
                p.put("is_team", Store.text(u.get("team_id")).isEmpty() ? 0 : Store.same(u.get("team_id"), r.user.get("team_id")) ? 1 : 2);
                found.add(p);
            }
            return found;
        });
        s.route("contacts/add_general_contacts", r -> {
            contact(st, r, r.need("contact_id", "请选择联系人"));
            return null;
        });
        s.route("contacts/add_top_contacts", r -> {
            for (String id : ids(r.need("contacts_json", "请选择联系人"))) contact(st, r, id).put("top", "1");
            return null;
        });
        s.route("contacts/del_top_contacts", r -> {
            Map<String, Object> k = st.one("contact", "user_id", r.userId(), "contact_id", r.get("contact_id"));
            if (k == null) throw new StubServer.Fail("该联系人不存在");
            k.put("top", "0");
            return null;
        });
    }

    /** Adds a row to a client's log; the task and visit create paths add their info_type 3 rows here. */
    public static Map<String, Object> log(Store st, Object customerId, Object userId, Map<String, Object> fields) {
        Map<String, Object> l = map("customer_id", customerId, "user_id", userId, "add_time", Store.now(), "content", "");
        l.putAll(fields);
        return st.add("customer_log", l);
    }

    /** The customers of the signed-in user's team. */
    static List<Map<String, Object>> teamCustomers(Store st, StubServer.Req r) {
        return st.where("customer", "team_id", r.user.get("team_id"));
    }

    static Map<String, Object> named(Store st, StubServer.Req r, String name) {
        return st.one("customer", "team_id", r.user.get("team_id"), "name", name);
    }

    static List<Map<String, Object>> named(List<Map<String, Object>> list, String value) {
        list.removeIf(c -> !Store.text(c.get("name")).contains(value));
        return list;
    }

    /** The team's client the request names by customer_id. */
    static Map<String, Object> customer(Store st, StubServer.Req r) {
        Map<String, Object> c = st.one("customer", "id", r.get("customer_id"), "team_id", r.user.get("team_id"));
        if (c == null) throw new StubServer.Fail("该客户不存在");
        return c;
    }

    /**
     * The clients a list of the app shows, named by the type the app sends: 1 followed, 2 newest,
     * 3 all, 4 not followed, 5 and 6 those whose leader (5) or assistant (6) member_id is. A member
     * (team_role 4) sees only the clients they added, lead or assist; the managers see the team's.
     */
    static List<Map<String, Object>> listOf(Store st, StubServer.Req r, String type) {
        List<Map<String, Object>> list = named(teamCustomers(st, r), r.get("value", ""));
        if ("5".equals(type) || "6".equals(type)) {
            list.removeIf(c -> !holds(c, r.get("member_id"), "5".equals(type) ? "1" : "2"));
            return list;
        }
        String me = Store.text(r.userId());
        if ("4".equals(Store.text(r.user.get("team_role")))) {
            list.removeIf(c -> !Store.same(c.get("user_id"), me) && !holds(c, me, "1") && !holds(c, me, "2"));
        }
        switch (type) {
            case "1":
            case "4":
                list.removeIf(c -> followed(st, r, c) != "1".equals(type));
                return list;
            case "2":
                return newest(list);
            case "3":
                return list;
            default:
                return new ArrayList<>();
        }
    }

    /** The five clients added last, newest first. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> list) {
        List<Map<String, Object>> newest = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0 && newest.size() < 5; i--) newest.add(list.get(i));
        return newest;
    }

    static boolean followed(Store st, StubServer.Req r, Map<String, Object> c) {
        return st.one("follow", "user_id", r.userId(), "customer_id", c.get("id")) != null;
    }

    /** Whether the member is the client's leader (type 1) or one of its assistants (type 2). */
    static boolean holds(Map<String, Object> c, Object member, String type) {
        return "1".equals(type) ? Store.same(c.get("duty_user"), member) : ids(c.get("collaborators")).contains(Store.text(member));
    }

    /** User ids from JSON text: an array of ids, or of objects with a user_id. */
    static List<String> ids(Object json) {
        List<String> ids = new ArrayList<>();
        try {
            for (Object o : StubServer.GSON.fromJson(Store.text(json), List.class)) {
                ids.add(Store.text(o instanceof Map ? ((Map<?, ?>) o).get("user_id") : o));
            }
        } catch (RuntimeException e) {
            // no ids
        }
        return ids;
    }

    static String userName(Store st, Object id) {
        Map<String, Object> u = st.one("user", "id", id);
        return u == null ? "" : Store.text(u.get("real_name"));
    }

    /** Stores the form fields of add_customer / modify_customer; those left out keep their value. */
    static void fill(Map<String, Object> c, StubServer.Req r) {
        for (String f : FIELDS) {
            if (r.f.containsKey(f) || !c.containsKey(f)) c.put(f, r.get(f, ""));
        }
        c.put("duty_user", r.get("duty_user", Store.text(r.userId())));
        c.put("collaborators", r.get("collaborators", "[]"));
    }

    /** A row of the client lists, with the count and text of the log rows the user has not read. */
    static Map<String, Object> item(Store st, StubServer.Req r, Map<String, Object> c) {
        Map<String, Object> read = st.one("customer_read", "user_id", r.userId(), "customer_id", c.get("id"));
        int unread = 0;
        String last = "";
        for (Map<String, Object> l : st.where("customer_log", "customer_id", c.get("id"))) {
            if (read == null || (int) l.get("id") > (int) read.get("log_id")) {
                if (!Store.same(l.get("user_id"), r.userId())) unread++;
                String info = Store.text(l.get("info_type"));
                String type = Store.text(l.get("type"));
                last = "1".equals(info) ? l.get("content") + "修改了信息" : "3".equals(info) ? Store.text(l.get("task_name"))
                        : "2".equals(type) ? "[图片]" : "3".equals(type) ? "[语音]" : Store.text(l.get("content"));
            }
        }
        return map("customer_id", Store.text(c.get("id")), "customer_name", c.get("name"), "duty_user", userName(st, c.get("duty_user")),
                "is_follow", followed(st, r, c) ? "1" : "0", "unread_num", String.valueOf(unread), "unread_msg", last, "check", 0);
    }

    static List<Object> items(Store st, StubServer.Req r, List<Map<String, Object>> list) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : list) items.add(item(st, r, c));
        return items;
    }

    /** A client's details: its fields, its leader and its assistants (JSON text of people). */
    static Map<String, Object> detail(Store st, StubServer.Req r, Map<String, Object> c) {
        Map<String, Object> duty = st.one("user", "id", c.get("duty_user"));
        List<Object> assistants = new ArrayList<>();
        for (String id : ids(c.get("collaborators"))) {
            Map<String, Object> u = st.one("user", "id", id);
            if (u != null) assistants.add(person(u));
        }
        Map<String, Object> d = map("customer_id", Store.text(c.get("id")), "customer_name", c.get("name"), "team_id", Store.text(c.get("team_id")),
                "duty_user", Store.text(c.get("duty_user")), "duty_name", duty == null ? "" : duty.get("real_name"),
                "duty_phone", duty == null ? "" : duty.get("phone"), "collaborators", StubServer.GSON.toJson(assistants),
                "is_follow", followed(st, r, c) ? 1 : 0, "contact_json", c.get("addr_json"));
        for (String f : FIELDS) d.put(f, c.get(f));
        return d;
    }

    /** A person as the contact beans read one. */
    static Map<String, Object> person(Map<String, Object> u) {
        String team = Store.text(u.get("team_id"));
        return map("user_id", u.get("id"), "phone", u.get("phone"), "real_name", u.get("real_name"), "name", u.get("real_name"),
                "portrait", u.get("portrait"), "team_id", team.isEmpty() ? 0 : Integer.parseInt(team));
    }

    /** The users of the signed-in user's team. */
    static List<Map<String, Object>> members(Store st, StubServer.Req r) {
        String team = Store.text(r.user.get("team_id"));
        return team.isEmpty() ? new ArrayList<>() : st.where("user", "team_id", team);
    }

    /** The user's contacts (the team's other members and those added), by user id: true for a common one. */
    static Map<String, Boolean> contacts(Store st, StubServer.Req r) {
        Map<String, Boolean> ids = new LinkedHashMap<>();
        for (Map<String, Object> u : members(st, r)) {
            if (!Store.same(u.get("id"), r.userId())) ids.put(Store.text(u.get("id")), false);
        }
        for (Map<String, Object> k : st.where("contact", "user_id", r.userId())) {
            ids.put(Store.text(k.get("contact_id")), "1".equals(k.get("top")));
        }
        return ids;
    }

    static Map<String, Object> contact(Store st, StubServer.Req r, String id) {
        if (st.one("user", "id", id) == null) throw new StubServer.Fail("该用户不存在");
        if (Store.same(id, r.userId())) throw new StubServer.Fail("不能添加自己");
        Map<String, Object> k = st.one("contact", "user_id", r.userId(), "contact_id", id);
        return k != null ? k : st.add("contact", map("user_id", r.userId(), "contact_id", id, "top", "0"));
    }

    static boolean matches(Map<String, Object> u, String value) {
        return Store.text(u.get("phone")).contains(value) || Store.text(u.get("real_name")).contains(value);
    }

    static Map<String, Object> note(Map<String, Object> n) {
        Map<String, Object> b = new LinkedHashMap<>(n);
        b.put("notepad_id", Store.text(n.get("id")));
        b.put("user_id", Store.text(n.get("user_id")));
        return b;
    }

    /**
     * The contract of a client (or of one of its tasks); a new one takes the buyer's fields from
     * the client and the supplier's and the terms from the team's last contract.
     */
    static Map<String, Object> contract(Store st, StubServer.Req r) {
        String cid = r.get("customer_id", "");
        Map<String, Object> c = cid.isEmpty() ? null : customer(st, r);
        Map<String, Object> k = st.one("contract", "team_id", r.user.get("team_id"), "customer_id", cid, "task_id", r.get("task_id", ""));
        if (k != null) return k;
        List<Map<String, Object>> team = st.where("contract", "team_id", r.user.get("team_id"));
        Map<String, Object> last = team.isEmpty() ? null : team.get(team.size() - 1);
        k = map("team_id", r.user.get("team_id"), "customer_id", cid, "task_id", r.get("task_id", ""));
        for (String f : CONTRACT) {
            Object v = c == null || f.endsWith("_sup") ? null : c.get(f.replace("_buy", ""));
            if ((v == null || "".equals(v)) && last != null && (f.endsWith("_sup") || f.equals("regulations"))) v = last.get(f);
            k.put(f, v == null ? "" : v);
        }
        return k;
    }

    static List<String> contractLines(Store st, Map<String, Object> k) {
        Map<String, Object> c = st.one("customer", "id", k.get("customer_id"));
        String[][] parties = {{"需方（甲方）：", ""}, {"供方（乙方）：", "_sup"}};
        List<String> lines = new ArrayList<>(List.of("购销合同", ""));
        for (String[] p : parties) {
            String name = Store.text(k.get("company_name" + p[1]));
            lines.add(p[0] + (name.isEmpty() && c != null && p[1].isEmpty() ? c.get("name") : name));
            String end = p[1].isEmpty() ? "_buy" : p[1];
            String[][] rows = {{"法定代表人：", "legalperson" + p[1]}, {"委托代理人：", "mandator" + p[1]}, {"开户银行：", "bank_account" + p[1]},
                    {"银行账号：", "bank_account_num" + p[1]}, {"纳税人识别号：", "taxpayer_num" + p[1]}, {"地址：", "company_address" + end},
                    {"电话：", "company_tel" + end}, {"传真：", "company_fax" + end}};
            for (String[] row : rows) lines.add("    " + row[0] + Store.text(k.get(row[1])));
            lines.add("");
        }
        lines.add("产品及报价：");
        for (Map<String, Object> q : st.where("quotation", "customer_id", k.get("customer_id"))) {
            lines.add("    " + q.get("good_name") + "    " + q.get("price"));
        }
        lines.add("");
        lines.add("合同条款：");
        for (String para : Store.text(k.get("regulations")).split("\n")) {
            for (int i = 0; i < para.length(); i += 36) lines.add(para.substring(i, Math.min(para.length(), i + 36)));
        }
        lines.add("");
        lines.add("备注：" + k.get("remark"));
        lines.add("日期：" + Store.now().substring(0, 10));
        return lines;
    }

    /**
     * A PDF of the lines, 45 to a page, in Adobe's standard Chinese font STSong-Light (which
     * readers supply; nothing is embedded), the text in UTF-16 hex strings.
     */
    static byte[] pdf(List<String> lines) {
        List<String> objs = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [0 -200 1000 900] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"));
        StringBuilder kids = new StringBuilder();
        int pages = Math.max(1, (lines.size() + 44) / 45);
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td");
            for (String line : lines.subList(p * 45, Math.min(lines.size(), p * 45 + 45))) {
                text.append(" <");
                for (byte b : line.getBytes(StandardCharsets.UTF_16BE)) text.append(String.format("%02X", b));
                text.append("> Tj T*");
            }
            text.append(" ET");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + objs.size() + " 0 R >>");
            kids.append(objs.size()).append(" 0 R ");
        }
        objs.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
