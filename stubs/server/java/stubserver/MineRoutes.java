/*
 * Part of the stand-in for the app's backend server: the profile tab's paths. The user's own
 * record (modify_user, closing the account), their messages (kind "message": user_id, content,
 * add_time; message() adds one), the help articles (kind "article" with type "help") and the app
 * versions the server holds (kind "version": version, content, is_force, add_time and url, the
 * path of a served file such as "files/..." that the app reads against its base url).
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineRoutes {

    public static void register(StubServer s) {
        Store st = s.store;
        st.add("article", map("type", "help", "title", "如何创建团队",
                "content", "注册时选择“我是老板”即创建自己的团队，在管理页可邀请成员加入。"));
        st.add("article", map("type", "help", "title", "如何添加任务",
                "content", "在任务页点右上角的加号，选择任务类型，填写客户与内容后保存。"));

        s.route("user/modify_user", r -> {
            Map<String, Object> u = r.user;
            if (r.get("phone") != null) {
                UserRoutes.checkCode(st, r);
                Map<String, Object> other = st.one("user", "phone", r.get("phone"));
                if (other != null && other != u) throw new StubServer.Fail("该手机号已被使用");
                u.put("phone", r.get("phone"));
            }
            for (String k : new String[]{"portrait", "real_name", "sex", "company", "position"}) {
                if (r.get(k) != null) u.put(k, r.get(k));
            }
            return null;
        });
        // The app signs this call with its request signature, not the token: the SMS code sent to
        // the user's phone authenticates it.
        s.open("user/close_account", r -> {
            UserRoutes.checkCode(st, r);
            Map<String, Object> u = st.one("user", "id", r.get("user_id"), "phone", r.get("phone"));
            if (u == null) throw new StubServer.Fail("账号不存在");
            st.remove("user", u.get("id"));
            st.all("sms").removeIf(m -> Store.same(m.get("phone"), r.get("phone")));
            return null;
        });
        s.route("user/user_news", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : st.where("message", "user_id", r.userId())) {
                list.add(0, map("content", m.get("content"), "add_time", m.get("add_time")));
            }
            return map("items", Store.page(list, r.num("page", 1), r.num("num", 20)));
        });
        s.route("user/article_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : st.where("article", "type", "help")) list.add(UserRoutes.articleBean(a));
            return map("lists", Store.page(list, r.num("page", 1), r.num("num", 20)));
        });
        s.route("user/app_version", r -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> v : st.all("version")) {
                if (newer(v.get("version"), newest == null ? r.get("version", "0") : newest.get("version"))) newest = v;
            }
            if (newest == null) throw new StubServer.Fail("已是最新版本");
            return map("version", newest.get("version"), "content", newest.get("content"), "add_time",
                    newest.get("add_time"), "url", newest.get("url"), "is_force", newest.get("is_force"));
        });
    }

    /** Adds a message for the user: TaskRoutes (added to a task) and TeamRoutes (a request decided) tell a user so. */
    public static void message(Store st, Object userId, String content) {
        st.add("message", map("user_id", userId, "content", content, "add_time", Store.now()));
    }

    /** Whether version a ("1.0.27") is newer than b, part by part. */
    static boolean newer(Object a, Object b) {
        String[] x = Store.text(a).split("\\."), y = Store.text(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d > 0;
        }
        return false;
    }
}
