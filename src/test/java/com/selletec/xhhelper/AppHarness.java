package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selletec.xhhelper.common.ApiConstant;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.common.HttpClientManager;
import com.selletec.xhhelper.module.bean.RegistBean;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/** Runs the app under Robolectric against the server replacement, started once on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) server = StubServer.start(0);
        ApiConstant.API_BASE_URL = server.base;
        // utilcode keeps its SharedPreferences across tests: each test starts from a new install.
        SPUtils.getInstance().clear();
        // A debounced click re-enables them after a delay on a looper that each test starts anew.
        ReflectionHelpers.setStaticField(ClickUtils.OnDebouncingClickListener.class, "mEnabled", true);
        // Screens of earlier tests stay subscribed to the default EventBus: each test gets a new one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // FileProvider keeps the folders of the install it first saw; each test has its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Lets the requests still running end and their answers reach the screens, so that none of
     * them runs into the next test (where a stale layout pass finds no application).
     */
    @After
    public void finishPendingWork() throws InterruptedException {
        Dispatcher calls = HttpClientManager.getInstance().getOkHttpClient().dispatcher();
        for (int quiet = 0, i = 0; quiet < 3 && i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (requests run on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.nanoTime() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A tap as a person makes it: the app drops taps less than half a second apart. */
    protected static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // what came back meanwhile reaches the screen before the finger does
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The activity that the app started last, created as the system would. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen built from the intent as the system would, once loaded, recreated as a turn of the device does. */
    protected static <T extends FragmentActivity> T recreated(Class<T> type, Intent intent, Predicate<T> loaded) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        waitUntil(() -> loaded.test(screen.get()));
        return screen.recreate().get();
    }

    /** The view of the first page of the type that the system brought back into the recreated screen. */
    protected static View restored(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getView() != null) return page.getView();
        }
        throw new AssertionError("no " + type.getSimpleName() + " came back");
    }

    /** Calls the server as the app does (a form post) and returns the envelope's data. */
    protected static JsonElement post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url(server.base + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer.get("data");
        }
    }

    /**
     * Registers the phone at the server, puts it in a team (its own new one, or the team of
     * bossPhone's user as a member) and signs it in on this device as LoginActivity does.
     */
    protected static RegistBean signIn(String phone, String bossPhone) throws Exception {
        post("user/send_sms", "phone", phone, "type", "1");
        RegistBean user = new Gson().fromJson(post("user/register", "phone", phone, "code", smsCode(phone), "role", "2"), RegistBean.class);
        if (bossPhone == null) {
            post("team/create_team", "user_id", user.user_id, "sign", user.sign);
        } else {
            post("team/join_team", "user_id", user.user_id, "sign", user.sign, "phone", bossPhone);
        }
        return login(phone);
    }

    /** Signs the phone's user in on the device again (a new sign). */
    static RegistBean login(String phone) throws Exception {
        post("user/send_sms", "phone", phone, "type", "2");
        RegistBean user = new Gson().fromJson(post("user/login", "phone", phone, "code", smsCode(phone)), RegistBean.class);
        AppConst.saveUser(user);
        return user;
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The SMS code the server last sent to the phone (it prints it to its log). */
    protected static String smsCode(String phone) {
        return (String) server.store.one("sms", "phone", phone).get("code");
    }
}
