/*
 * Part of the stand-in for the app's backend server: clients ("customer" records of a team).
 * A customer record holds at least: name, team_id, user_id (who added it), duty_user (its
 * leader's user id), collaborators (JSON text of its assistants), add_time.
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerRoutes {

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
            }
            c.put("duty_user", r.get("duty_user", Store.text(r.userId())));
            c.put("collaborators", r.get("collaborators", "[]"));
            return map("customer_id", c.get("id"), "customer_name", c.get("name"));
        });
    }

    /** The customers of the signed-in user's team. */
    static List<Map<String, Object>> teamCustomers(Store st, StubServer.Req r) {
        return st.where("customer", "team_id", r.user.get("team_id"));
    }

    static Map<String, Object> named(Store st, StubServer.Req r, String name) {
        return st.one("customer", "team_id", r.user.get("team_id"), "name", name);
    }
}
