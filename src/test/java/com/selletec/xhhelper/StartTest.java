/*
 * Checks how SplashActivity starts under Robolectric. On a first run it shows the privacy notice
 * and waits for a choice. Once the isAgree preference is set, it skips the notice and routes to
 * sign-in after a delay on the main looper.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.module.activity.LoginActivity;
import com.selletec.xhhelper.module.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's start: the privacy notice on the first run, then the routing. */
public class StartTest extends AppHarness {

    @Test
    public void firstRunShowsNoticeAndAgreeingOpensSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("用户协议与隐私政策", ((TextView) notice.findViewById(R.id.title)).getText().toString());

        tap(notice.findViewById(R.id.tv_sure));

        assertTrue(SPUtils.getInstance().getBoolean("isAgree"));
        assertTrue(splash.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void decliningClosesTheSplashAndSavesNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cancel button is looked up in the latest dialog, which here is the notice, since the
        // splash has shown nothing else.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));

        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isAgree"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void laterStartsRouteAfterThePauseWithoutNotice() {
        // Presets the flag the agree button writes, as on any run after the first.
        SPUtils.getInstance().put("isAgree", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Routing is posted with a delay, so the main looper's clock is moved on one second;
        // without it the splash would not yet be finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(splash.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void aLaunchThatBringsTheTaskToFrontFinishesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create() is run, so the finish seen here comes from onCreate itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).create();
        assertTrue(splash.get().isFinishing());
    }
}
