/*
 * Part of the stand-in for the app's backend server: teams and their members. A user's
 * team_role: "0" no team, "1" creator (老板), "2" 财务管理, "3" 业务管理, "4" 一般成员,
 * "5" 业务管理 and 财务管理.
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamRoutes {

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("team/create_team", r -> {
            if (!"0".equals(Store.text(r.user.get("team_role")))) throw new StubServer.Fail("您已加入企业");
            Map<String, Object> team = st.add("team", map("boss_id", r.userId(), "name", r.user.get("company")));
            r.user.put("team_id", Store.text(team.get("id")));
            r.user.put("team_role", "1");
            return map("role", r.user.get("role"), "team_id", team.get("id"), "team_role", 1, "user_id", r.userId());
        });
        s.route("team/join_team", r -> {
            Map<String, Object> inviter = st.one("user", "phone", r.need("phone", "请输入手机号"));
            if (inviter == null || "0".equals(Store.text(inviter.get("team_role")))) {
                throw new StubServer.Fail("该手机号未加入任何企业");
            }
            r.user.put("team_id", inviter.get("team_id"));
            r.user.put("team_role", "4");
            return map("team_role", 4);
        });
        s.route("team/member_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : CustomerRoutes.members(st, r)) list.add(CustomerRoutes.person(u));
            return map("list", list);
        });
        s.route("team/team_user_info", r -> {
            Map<String, Object> u = st.one("user", "id", r.get("member_id"), "team_id", r.user.get("team_id"));
            if (u == null) throw new StubServer.Fail("该成员不在团队中");
            return UserRoutes.userInfo(u);
        });
    }
}
