/*
 * Runs the sign-in, registration and identity-choice screens under Robolectric against the
 * harness's server. Each test builds a screen, taps and types through the harness helpers, and
 * waits for the asynchronous answer. It then checks the started activity, the values saved through
 * SPUtils and the rows in server.store. The device preferences and the server store are shared
 * state, so tests needing an existing user create it with signIn and then clear the preferences to
 * start signed out.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddTeamActivity;
import com.selletec.xhhelper.module.activity.LoginActivity;
import com.selletec.xhhelper.module.activity.MyWebViewActivity;
import com.selletec.xhhelper.module.activity.RegiestActivity;
import com.selletec.xhhelper.module.activity.RegiestInPutCodeActivity;
import com.selletec.xhhelper.module.activity.SelectIdentityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Sign-in through the server replacement. */
public class SignInTest extends AppHarness {

    @Test
    public void signInWithAnSmsCodeOpensTheHome() throws Exception {
        signIn("13900000001", null);
        // Clearing the preferences drops whatever signIn saved on the device, so the on-screen
        // sign-in below starts signed out while the server keeps the user.
        SPUtils.getInstance().clear();
        signInOnScreen("13900000001");

        assertEquals("13900000001", AppConst.getPhone());
        assertEquals("1", SPUtils.getInstance().getString("team_role"));
        next(MainActivity.class);
    }

    @Test
    public void signInChecksItsFieldsBeforeSending() throws Exception {
        // Each tap below stops at the first unmet rule, in this order: agreement unticked, empty
        // phone, malformed phone, empty code.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请先阅读并勾选同意用户协议，隐私政策", toast());
        tap(login.findViewById(R.id.tv_agree));
        tap(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.please_input_phone), toast());
        type(login, R.id.edt_phone, "12345");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请正确输入手机号", toast());
        type(login, R.id.edt_phone, "13900000002");
        tap(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.please_input_code), toast());
        // No sms row for the phone shows that none of these checks reached the server.
        assertTrue(server.store.where("sms", "phone", "13900000002").isEmpty());

        signIn("13900000002", null);
        SPUtils.getInstance().clear();
        // Types whichever of two codes differs from the real one: if the server's code is 000000
        // the test types 111111, otherwise 000000, so the code is always wrong.
        type(login, R.id.edt_code, "000000".equals(smsCode("13900000002")) ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_login));
        // The rejection comes back asynchronously from the server, so the test polls for the toast
        // instead of reading it at once.
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registerAsABossCreatesATeamAndOpensManagement() throws Exception {
        RegiestActivity regiest = Robolectric.buildActivity(RegiestActivity.class).setup().get();
        tap(regiest.findViewById(R.id.tv_agree));
        type(regiest, R.id.edt_phone, "13900000003");
        tap(regiest.findViewById(R.id.btn_next));
        // The next screen is started asynchronously, so the test polls until some activity start
        // has been recorded before next() takes it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RegiestInPutCodeActivity input = next(RegiestInPutCodeActivity.class);
        // Only the code is typed and no button is tapped; filling the field is what moves the flow
        // on to the identity screen.
        type(input, R.id.edt_code, smsCode("13900000003"));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SelectIdentityActivity identity = next(SelectIdentityActivity.class);
        tap(identity.findViewById(R.id.rl_boss));
        tap(identity.findViewById(R.id.btn_login));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("regiest", main.getStringExtra("from"));
        assertEquals("1", server.store.one("user", "phone", "13900000003").get("team_role"));
    }

    @Test
    public void staffGoOnToJoinATeamOrEnterTheAppDirectly() throws Exception {
        // A registered user in no team signs in and chooses how to go on.
        post("user/send_sms", "phone", "13900000004", "type", "1");
        // Registering straight against the server with role 1 is what makes the sign-in below land
        // on the identity screen.
        post("user/register", "phone", "13900000004", "code", smsCode("13900000004"), "role", "1");
        signInOnScreen("13900000004");
        SelectIdentityActivity identity = next(SelectIdentityActivity.class);
        // With no identity tapped yet, the main button leads to AddTeamActivity, the join-a-team
        // path.
        tap(identity.findViewById(R.id.btn_login));
        next(AddTeamActivity.class);

        tap(identity.findViewById(R.id.rl_staff));
        tap(identity.findViewById(R.id.btn_into_app));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Entering directly as staff rewrites the user's role on the server from 1 to 2.
        assertEquals("2", server.store.one("user", "phone", "13900000004").get("role"));
    }

    /** Signs the registered phone in on LoginActivity with the SMS code the server sends. */
    private static void signInOnScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_agree));
        type(login, R.id.edt_phone, phone);
        tap(login.findViewById(R.id.tv_getCode));
        // Waits for the get-code label to leave its initial text, the sign that the code request
        // has been handled, before the code is read from the server.
        waitUntil(() -> !((TextView) login.findViewById(R.id.tv_getCode)).getText().toString().equals(login.getString(R.string.get_code)));
        type(login, R.id.edt_code, smsCode(phone));
        tap(login.findViewById(R.id.btn_login));
        waitUntil(() -> SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));
    }

    @Test
    public void theAgreementPageShowsTheServersArticle() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_user_aggrement));
        MyWebViewActivity page = next(MyWebViewActivity.class);
        // The article is loaded into the web view asynchronously, so the test polls until
        // loadDataWithBaseURL has been called.
        waitUntil(() -> shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains((String) server.store.one("article", "id", 17).get("content")));
    }

    @Test
    public void anExpiredTokenSignsTheUserOut() throws Exception {
        signIn("13900000005", null);
        post("user/send_sms", "phone", "13900000005", "type", "2");
        // A second login straight against the server leaves the sign saved on the device out of
        // date, which is what makes MainActivity sign the user out.
        post("user/login", "phone", "13900000005", "code", smsCode("13900000005"));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));

        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other screens may be started before LoginActivity, so the loop skips them; if none is
        // LoginActivity the next start is null and the test fails on getComponent.
        while (!LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }
}
