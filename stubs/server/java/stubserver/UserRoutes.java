/*
 * Part of the stand-in for the app's backend server: sign-in, SMS codes (printed to the log, as
 * this stands in for the SMS gateway too), registration, the user's own record and articles.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Registers the sign-in, registration, SMS-code, profile, upload and article paths. send_sms keeps
 * one random six-digit code per phone in the Store, and checkCode must match it before
 * verify_code, login or register goes on. Login gives the user a new random sign, and registering
 * gives one only to a new user. map builds the ordered maps that the routes return.
 */
public class UserRoutes {

    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        Store st = s.store;
        article(st, 17, "用户协议", "欢迎使用销售助手。使用本应用即表示您同意遵守本协议的各项条款。");
        article(st, 18, "隐私政策", "我们仅为提供服务收集必要的信息（手机号、团队与业务数据），不会向第三方出售。");

        s.open("user/send_sms", r -> {
            String phone = r.need("phone", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.all("sms").removeIf(m -> Store.same(m.get("phone"), phone));
            st.add("sms", map("phone", phone, "type", r.get("type"), "code", code));
            System.out.println("SMS to " + phone + ": 验证码 " + code);
            return null;
        });
        s.open("user/verify_code", r -> {
            checkCode(st, r);
            return null;
        });
        s.open("user/login", r -> {
            checkCode(st, r);
            Map<String, Object> user = st.one("user", "phone", r.get("phone"));
            if (user == null) throw new StubServer.Fail("该手机号未注册，请先注册");
            user.put("sign", UUID.randomUUID().toString().replace("-", ""));
            user.put("device", r.get("device"));
            return regist(user);
        });
        s.open("user/register", r -> {
            checkCode(st, r);
            Map<String, Object> user = st.one("user", "phone", r.get("phone"));
            if (user == null) {
                user = st.add("user", map("phone", r.get("phone"), "real_name", r.get("phone"),
                        "team_id", "", "team_role", "0", "sex", "", "company", "", "position", "", "portrait", ""));
                user.put("sign", UUID.randomUUID().toString().replace("-", ""));
            }
            user.put("role", r.get("role", "2"));
            return regist(user);
        });
        s.route("user/out_login", r -> {
            r.user.put("sign", null);
            return null;
        });
        s.route("user/user_info", r -> userInfo(r.user));
        StubServer.Route upload = r -> {
            String url = r.files.get("file");
            if (url == null) throw new StubServer.Fail("请选择文件");
            return map("url", url);
        };
        s.route("user/upload_img", upload);
        s.route("user/upload_file", upload);
        s.open("user/article_details", r -> {
            Map<String, Object> a = st.one("article", "id", r.get("article_id"));
            if (a == null) throw new StubServer.Fail("文章不存在");
            return articleBean(a);
        });
    }

    /** The code last sent to this phone must match. */
    static void checkCode(Store st, StubServer.Req r) {
        Map<String, Object> sms = st.one("sms", "phone", r.need("phone", "请输入手机号"));
        if (sms == null || !Store.same(sms.get("code"), r.need("code", "请输入验证码"))) {
            throw new StubServer.Fail("验证码错误");
        }
    }

    static Map<String, Object> regist(Map<String, Object> user) {
        return map("user_id", Store.text(user.get("id")), "role", user.get("role"), "sign", user.get("sign"),
                "phone", user.get("phone"), "team_role", user.get("team_role"));
    }

    static Map<String, Object> userInfo(Map<String, Object> u) {
        return map("role", u.get("role"), "portrait", u.get("portrait"), "team_id", u.get("team_id"),
                "real_name", u.get("real_name"), "phone", u.get("phone"), "team_role", u.get("team_role"),
                "sex", u.get("sex"), "user_id", Store.text(u.get("id")), "company", u.get("company"),
                "position", u.get("position"));
    }

    private static void article(Store st, int id, String title, String content) {
        Map<String, Object> a = st.add("article", map("title", title, "content", content));
        a.put("id", id);
    }

    static Map<String, Object> articleBean(Map<String, Object> a) {
        return map("article_id", Store.text(a.get("id")), "title", a.get("title"), "content", a.get("content"));
    }

    /** A map of the given key/value pairs, in order. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
