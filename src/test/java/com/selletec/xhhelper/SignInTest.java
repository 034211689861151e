package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Sign-in through the server replacement. */
public class SignInTest extends AppHarness {

    @Test
    public void signInWithAnSmsCodeOpensTheHome() throws Exception {
        signIn("13900000001", null);
        SPUtils.getInstance().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_agree));
        type(login, R.id.edt_phone, "13900000001");
        tap(login.findViewById(R.id.tv_getCode));
        waitUntil(() -> !((TextView) login.findViewById(R.id.tv_getCode)).getText().toString().equals(login.getString(R.string.get_code)));
        type(login, R.id.edt_code, smsCode("13900000001"));
        tap(login.findViewById(R.id.btn_login));
        waitUntil(() -> SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));

        assertEquals("13900000001", AppConst.getPhone());
        assertEquals("1", SPUtils.getInstance().getString("team_role"));
        next(MainActivity.class);
    }

    @Test
    public void signInChecksItsFieldsBeforeSending() throws Exception {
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
        assertTrue(server.store.where("sms", "phone", "13900000002").isEmpty());

        signIn("13900000002", null);
        SPUtils.getInstance().clear();
        type(login, R.id.edt_code, "000000".equals(smsCode("13900000002")) ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_login));
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
