/*
 * Part of the stand-in for the app's backend server: what the home screen asks at its start
 * (the team's members), the modules each user arranges on the task and management tabs, and
 * the push token of the user's device.
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    /** The modules by mod_id (from 1): type "0" the task tab's, type "1" the management tab's. */
    static final String[][] MODULES = {
            {"样品", "打版", "开发", "客诉", "订单", "拜访", "收款"},
            {"客户", "库存", "团队", "货款", "供应商"}};

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("team/query_duty_user_list", r -> {
            String team = Store.text(r.user.get("team_id"));
            List<Map<String, Object>> roles = new ArrayList<>();
            for (Map<String, Object> u : team.isEmpty() ? Collections.singletonList(r.user) : st.where("user", "team_id", team)) {
                roles.add(map("phone", u.get("phone"), "duty_user", u.get("id"), "real_name", u.get("real_name")));
            }
            return roles;
        });
        s.route("user/task_module", r -> {
            String type = type(r);
            List<String> ids = (List<String>) r.user.get("modules" + type);
            List<Map<String, Object>> checked = new ArrayList<>();
            List<Map<String, Object>> unchecked = new ArrayList<>();
            for (String id : ids == null ? all(type) : ids) checked.add(module(type, id));
            for (String id : all(type)) {
                if (ids != null && !ids.contains(id)) unchecked.add(module(type, id));
            }
            return map("type", type, "unchecked", unchecked, "checked", checked);
        });
        // Keeps the mod_ids of module_json's checked list, in their order; the rest are unchecked.
        s.route("user/modify_module", r -> {
            String type = type(r);
            Map<?, ?> json = StubServer.GSON.fromJson(r.need("module_json", "参数错误"), Map.class);
            List<String> ids = new ArrayList<>();
            for (Object m : (List<?>) json.get("checked")) {
                Object id = ((Map<?, ?>) m).get("mod_id");
                if (all(type).contains(id) && !ids.contains(id)) ids.add((String) id);
            }
            r.user.put("modules" + type, ids);
            return null;
        });
        s.route("user/modify_push_token", r -> {
            r.user.put("push_token", r.need("push_token", "参数错误"));
            r.user.put("device", r.get("device"));
            return null;
        });
    }

    private static String type(StubServer.Req r) {
        String type = r.get("type", "0");
        if (!type.equals("0") && !type.equals("1")) throw new StubServer.Fail("参数错误");
        return type;
    }

    /** The type's mod_ids, "1" to the number of its modules. */
    private static List<String> all(String type) {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= MODULES[Integer.parseInt(type)].length; i++) ids.add(String.valueOf(i));
        return ids;
    }

    private static Map<String, Object> module(String type, String id) {
        return map("mod_id", id, "value", MODULES[Integer.parseInt(type)][Integer.parseInt(id) - 1]);
    }
}
