/*
 * Part of the stand-in for the app's backend server: teams and their members. A user's
 * team_role: "0" no team, "1" creator (老板), "2" 财务管理, "3" 业务管理, "4" 一般成员,
 * "5" 业务管理 and 财务管理. A team record holds boss_id, name, and the user ids of its agent
 * (代理主管) and aide (助理): agent_id, aide_id.
 *
 * Approvals ("approval" records: team_id, type, customer_id, user_id, status, change_desc,
 * add_time, original, verifier_id, verify_time, update): a client added (type "4") or changed
 * ("2") by a member whose role is "2" or "4" takes effect at once and waits for a decision by
 * the boss or a 业务管理 ("1", "3", "5"); a refusal removes the added client or puts the changed
 * one back as it was; the member gets a message of the decision. CustomerRoutes calls
 * approval() where a client is added or changed.
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the team and approval paths on the StubServer. Each path works on records in the
 * shared Store and on the signed-in user's map, which it changes in place. Membership is held by a
 * user's team_id and team_role. Helpers such as team, member, approval and pending look up records
 * and throw StubServer.Fail with the message to show when a check fails. grant reads a role as two
 * bits (1 业务管理, 2 财务管理), sets or clears one, and maps the result back to a role code: a "3" given
 * right 2 becomes "5". approval() stores requests. approval_verify stores the client's requested
 * state under "update" before a refusal removes or restores the client, then messages the
 * requester through MineRoutes.
 */
public class TeamRoutes {

    private static final List<String> TYPES = Arrays.asList("", "", "修改客户", "", "新增客户");
    private static final List<String> STATES = Arrays.asList("待审批", "已通过", "已拒绝");

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("team/create_team", r -> {
            if (!"0".equals(role(r.user))) throw new StubServer.Fail("您已加入企业");
            Map<String, Object> team = st.add("team", map("boss_id", r.userId(), "name", r.user.get("company")));
            r.user.put("team_id", Store.text(team.get("id")));
            r.user.put("team_role", "1");
            return map("role", r.user.get("role"), "team_id", team.get("id"), "team_role", 1, "user_id", r.userId());
        });
        s.route("team/join_team", r -> {
            Map<String, Object> inviter = st.one("user", "phone", r.need("phone", "请输入手机号"));
            if (inviter == null || "0".equals(role(inviter))) {
                throw new StubServer.Fail("该手机号未加入任何企业");
            }
            r.user.put("team_id", inviter.get("team_id"));
            r.user.put("team_role", "4");
            return map("team_role", 4);
        });
        s.route("team/team_list", r -> {
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> u : members(st, r.user)) {
                if (u != r.user) {
                    others.add(map("user_id", Store.text(u.get("id")), "phone", u.get("phone"), "real_name", u.get("real_name"),
                            "portrait", u.get("portrait"), "team_id", u.get("team_id"), "team_role", role(u)));
                }
            }
            Map<String, Object> answer = map("memberData", others, "team_role", role(r.user),
                    "approval_num", approver(r.user) ? st.where("approval", "team_id", r.user.get("team_id"), "status", "0").size() : 0);
            for (String k : new String[]{"agent", "aide"}) {
                Map<String, Object> p = person(st, r.user, k + "_id");
                answer.put(k + "_id", p == null ? "" : Store.text(p.get("id")));
                answer.put(k + "_realname", p == null ? "" : p.get("real_name"));
                answer.put(k + "_phone", p == null ? "" : p.get("phone"));
                answer.put(k + "_portrait", p == null ? "" : p.get("portrait"));
            }
            return answer;
        });
        s.route("team/member_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : members(st, r.user)) {
                Map<String, Object> person = CustomerRoutes.person(u);
                person.put("team_role", u.get("team_role"));
                person.put("is_open", 0);
                list.add(person);
            }
            return map("commonly", new ArrayList<>(), "ordinary", new ArrayList<>(), "list", list);
        });
        s.route("team/add_member", r -> {
            team(st, r.user);
            for (String id : CustomerRoutes.ids(r.get("member_json"))) {
                Map<String, Object> u = st.one("user", "id", id);
                if (u == null) throw new StubServer.Fail("用户不存在");
                if (!"0".equals(role(u)) && !Store.same(u.get("team_id"), r.user.get("team_id"))) {
                    throw new StubServer.Fail("该用户已加入其它企业");
                }
                if ("0".equals(role(u))) {
                    u.put("team_id", r.user.get("team_id"));
                    u.put("team_role", "4");
                }
            }
            return null;
        });
        s.route("team/del_member", r -> {
            for (String id : CustomerRoutes.ids(r.get("member_json"))) {
                Map<String, Object> u = member(st, r, id);
                if ("1".equals(role(u))) throw new StubServer.Fail("不能移除老板");
                leave(u);
            }
            return null;
        });
        s.route("team/leave_team", r -> {
            team(st, r.user);
            if ("1".equals(role(r.user))) throw new StubServer.Fail("老板不能退出企业，请解散企业");
            leave(r.user);
            return null;
        });
        s.route("team/dismiss_team", r -> {
            Map<String, Object> team = team(st, r.user);
            if (!"1".equals(role(r.user))) throw new StubServer.Fail("只有老板可以解散企业");
            for (Map<String, Object> u : members(st, r.user)) leave(u);
            st.remove("team", team.get("id"));
            return null;
        });
        s.route("team/team_user_info", r -> {
            Map<String, Object> info = UserRoutes.userInfo(member(st, r, r.get("member_id")));
            Map<String, Object> note = st.one("note", "user_id", r.userId(), "member_id", r.get("member_id"));
            info.put("note_name", note == null ? "" : note.get("note_name"));
            return info;
        });
        s.route("team/setting_note_name", r -> {
            member(st, r, r.get("member_id"));
            st.all("note").removeIf(n -> Store.same(n.get("user_id"), r.userId()) && Store.same(n.get("member_id"), r.get("member_id")));
            st.add("note", map("user_id", r.userId(), "member_id", r.get("member_id"), "note_name", r.get("note_name", "")));
            return null;
        });
        // With agent_id (a list of user ids) it grants 业务管理 to those members and takes it from
        // the others; with phone, agent_phone and the SMS code sent to phone it sets the agent.
        s.route("team/setting_agent", r -> {
            Map<String, Object> team = team(st, r.user);
            if (r.get("agent_id") != null) {
                grant(st, r, r.get("agent_id"), 1);
                return null;
            }
            UserRoutes.checkCode(st, r);
            team.put("agent_id", byPhone(st, r, r.get("agent_phone")).get("id"));
            return null;
        });
        s.route("team/setting_financer", r -> {
            team(st, r.user);
            grant(st, r, r.get("finance_id", ""), 2);
            return null;
        });
        s.route("user/setting_aide", r -> {
            team(st, r.user).put("aide_id", byPhone(st, r, r.get("aide_phone")).get("id"));
            return null;
        });
        s.route("team/del_agent", r -> {
            team(st, r.user).remove("agent_id");
            return null;
        });
        s.route("user/del_aide", r -> {
            team(st, r.user).remove("aide_id");
            return null;
        });

        s.route("team/approval_list", r -> {
            List<Object> list = new ArrayList<>();
            if (approver(r.user)) {
                for (Map<String, Object> a : st.where("approval", "team_id", r.user.get("team_id"), "status", "0")) {
                    list.add(approvalBean(st, a, null));
                }
            }
            return list;
        });
        s.route("team/approval_verify", r -> {
            Map<String, Object> a = pending(st, r);
            String status = r.get("status", "");
            if (!"1".equals(status) && !"2".equals(status)) throw new StubServer.Fail("审批状态错误");
            Map<String, Object> c = st.one("customer", "id", a.get("customer_id"));
            a.put("update", c == null ? null : new LinkedHashMap<>(c));
            if ("2".equals(status) && c != null) {
                if (a.get("original") == null) {
                    st.remove("customer", c.get("id"));
                } else {
                    c.clear();
                    c.putAll(rec(a.get("original")));
                }
            }
            a.put("status", status);
            a.put("verifier_id", r.userId());
            a.put("verify_time", Store.now());
            MineRoutes.message(st, a.get("user_id"), "您的" + TYPES.get(Integer.parseInt(Store.text(a.get("type")))) + "申请（"
                    + a.get("change_desc") + "）" + STATES.get(Integer.parseInt(status)));
            return null;
        });
        s.route("team/approval_record", r -> {
            boolean mine = "1".equals(r.get("type"));
            List<Map<String, Object>> found = st.where("approval", mine ? "verifier_id" : "user_id", r.userId());
            Collections.reverse(found);
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> a : Store.page(found, r.num("page", 1), r.num("num", 20))) {
                lists.add(approvalBean(st, a, r.get("type")));
            }
            return map("lists", lists);
        });
        s.route("team/approval_detail", r -> approvalBean(st, approval(st, r), r.get("type")));
        s.route("team/approval_contrast", r -> {
            Map<String, Object> a = approval(st, r);
            return map("original", clientDetail(st, rec(a.get("original"))), "update", clientDetail(st, after(st, a)));
        });
        s.route("team/get_approval_content", r -> {
            Map<String, Object> c = after(st, approval(st, r));
            Map<String, Object> duty = st.one("user", "id", c.get("duty_user"));
            List<Object> helpers = new ArrayList<>();
            for (Map<String, Object> u : users(st, c.get("collaborators"))) helpers.add(CustomerRoutes.person(u));
            return map("approval_id", r.get("approval_id"), "customer_name", c.get("name"),
                    "duty_user", duty == null ? "" : StubServer.GSON.toJson(CustomerRoutes.person(duty)),
                    "collaborators", StubServer.GSON.toJson(helpers));
        });
        s.route("team/change_approval_content", r -> {
            Map<String, Object> c = st.one("customer", "id", pending(st, r).get("customer_id"));
            if (c == null) throw new StubServer.Fail("客户不存在");
            c.put("duty_user", r.get("duty_user", ""));
            c.put("collaborators", r.get("collaborators", "[]"));
            return null;
        });
        s.route("customer/get_similar_customer", r -> {
            String name = r.need("customer_name", "请输入客户名称");
            List<Object> similar = new ArrayList<>();
            for (Map<String, Object> c : CustomerRoutes.teamCustomers(st, r)) {
                String other = Store.text(c.get("name"));
                if ((other.contains(name) || name.contains(other))
                        && st.one("approval", "customer_id", c.get("id"), "type", "4", "status", "0") == null) {
                    Map<String, Object> duty = st.one("user", "id", c.get("duty_user"));
                    similar.add(map("customer_id", Store.text(c.get("id")), "customer_name", other,
                            "duty_user", duty == null ? "" : duty.get("real_name")));
                }
            }
            return similar;
        });
    }

    /**
     * Where a client is added (type "4", after it is stored) or changed (type "2", before the
     * change): a member whose role needs approval makes a request of the team's approvers.
     */
    public static void approval(Store st, Map<String, Object> user, String type, Map<String, Object> customer) {
        if ("2".equals(role(user)) || "4".equals(role(user))) {
            st.add("approval", map("team_id", user.get("team_id"), "type", type, "customer_id", customer.get("id"),
                    "user_id", user.get("id"), "status", "0", "change_desc", customer.get("name"), "add_time", Store.now(),
                    "original", "2".equals(type) ? new LinkedHashMap<>(customer) : null));
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> rec(Object record) {
        return record == null ? new LinkedHashMap<>() : (Map<String, Object>) record;
    }

    static String role(Map<String, Object> user) {
        return Store.text(user.get("team_role"));
    }

    static boolean approver(Map<String, Object> user) {
        return "1".equals(role(user)) || "3".equals(role(user)) || "5".equals(role(user));
    }

    /** The user's team, which every team path needs. */
    static Map<String, Object> team(Store st, Map<String, Object> user) {
        Map<String, Object> team = "0".equals(role(user)) ? null : st.one("team", "id", user.get("team_id"));
        if (team == null) throw new StubServer.Fail("您还没有加入企业");
        return team;
    }

    static List<Map<String, Object>> members(Store st, Map<String, Object> user) {
        return "0".equals(role(user)) ? new ArrayList<>() : st.where("user", "team_id", user.get("team_id"));
    }

    /** A member of the signed-in user's team. */
    static Map<String, Object> member(Store st, StubServer.Req r, Object id) {
        Map<String, Object> u = st.one("user", "id", id);
        if (u == null || "0".equals(role(u)) || !Store.same(u.get("team_id"), r.user.get("team_id"))) {
            throw new StubServer.Fail("该成员不在企业中");
        }
        return u;
    }

    static Map<String, Object> byPhone(Store st, StubServer.Req r, String phone) {
        Map<String, Object> u = st.one("user", "phone", phone);
        if (u == null) throw new StubServer.Fail("该手机号未注册");
        return member(st, r, u.get("id"));
    }

    /** The team's agent or aide (key agent_id or aide_id) while still a member. */
    static Map<String, Object> person(Store st, Map<String, Object> user, String key) {
        Map<String, Object> team = "0".equals(role(user)) ? null : st.one("team", "id", user.get("team_id"));
        Map<String, Object> p = team == null ? null : st.one("user", "id", team.get(key));
        return p != null && Store.same(p.get("team_id"), user.get("team_id")) && !"0".equals(role(p)) ? p : null;
    }

    static void leave(Map<String, Object> user) {
        user.put("team_id", "");
        user.put("team_role", "0");
    }

    /** Gives the right (1 业务管理, 2 财务管理) to the listed members and takes it from the others. */
    static void grant(Store st, StubServer.Req r, String ids, int right) {
        List<String> chosen = Arrays.asList(ids.split(","));
        for (Map<String, Object> u : members(st, r.user)) {
            String role = role(u);
            if ("1".equals(role) || u == r.user) continue;
            int rights = ("3".equals(role) || "5".equals(role) ? 1 : 0) | ("2".equals(role) || "5".equals(role) ? 2 : 0);
            rights = chosen.contains(Store.text(u.get("id"))) ? rights | right : rights & ~right;
            u.put("team_role", new String[]{"4", "3", "2", "5"}[rights]);
        }
    }

    /** The users named by a client's collaborators. */
    static List<Map<String, Object>> users(Store st, Object collaborators) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String id : CustomerRoutes.ids(collaborators)) {
            Map<String, Object> u = st.one("user", "id", id);
            if (u != null) found.add(u);
        }
        return found;
    }

    static String names(Store st, Object collaborators) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> u : users(st, collaborators)) names.add(Store.text(u.get("real_name")));
        return String.join(",", names);
    }

    /** An approval of the signed-in user's team. */
    static Map<String, Object> approval(Store st, StubServer.Req r) {
        Map<String, Object> a = st.one("approval", "id", r.get("approval_id"));
        if (a == null || !Store.same(a.get("team_id"), r.user.get("team_id"))) throw new StubServer.Fail("审批不存在");
        return a;
    }

    /** An approval that the signed-in user may still decide. */
    static Map<String, Object> pending(Store st, StubServer.Req r) {
        Map<String, Object> a = approval(st, r);
        if (!approver(r.user)) throw new StubServer.Fail("您没有审批权限");
        if (!"0".equals(a.get("status"))) throw new StubServer.Fail("该审批已处理");
        return a;
    }

    /** The client as the request left it: as it is now while pending, as it was when decided. */
    static Map<String, Object> after(Store st, Map<String, Object> a) {
        Map<String, Object> c = a.get("update") != null ? rec(a.get("update")) : st.one("customer", "id", a.get("customer_id"));
        return c == null ? new LinkedHashMap<>() : c;
    }

    /** An approval as ApprovalBean and the records (recordType "1" names the originator, "2" the approver) read it. */
    static Map<String, Object> approvalBean(Store st, Map<String, Object> a, String recordType) {
        Map<String, Object> from = st.one("user", "id", a.get("user_id"));
        Map<String, Object> by = st.one("user", "id", a.get("verifier_id"));
        Map<String, Object> c = after(st, a);
        Map<String, Object> duty = st.one("user", "id", c.get("duty_user"));
        Map<String, Object> named = "1".equals(recordType) ? from : by;
        String status = Store.text(a.get("status"));
        return map("approval_id", Store.text(a.get("id")), "type", a.get("type"), "type_msg", TYPES.get(Integer.parseInt(Store.text(a.get("type")))),
                "status", status, "status_msg", STATES.get(Integer.parseInt(status)), "change_desc", a.get("change_desc"),
                "originator_name", from == null ? "" : from.get("real_name"), "originator_phone", from == null ? "" : from.get("phone"),
                "name", named == null ? "" : named.get("real_name"), "customer_id", Store.text(a.get("customer_id")),
                "duty_user", duty == null ? "" : duty.get("real_name"), "collaborators", names(st, c.get("collaborators")),
                "add_time", a.get("add_time"), "verify_time", a.get("verify_time") == null ? "" : a.get("verify_time"));
    }

    /** A client as ApprovalDetailBean.DataBean reads it; its contacts are the client's addr_json. */
    static Map<String, Object> clientDetail(Store st, Map<String, Object> c) {
        Map<String, Object> duty = st.one("user", "id", c.get("duty_user"));
        return map("customer_name", c.get("name"), "company_tel", c.get("company_tel"), "company_fax", c.get("company_fax"),
                "duty_user", duty == null ? "" : duty.get("real_name"), "collaborators", names(st, c.get("collaborators")),
                "contact_json", c.get("addr_json"));
    }
}
