/*
 * Exercises MainActivity's home screen under Robolectric against the stub server: the four bottom
 * tabs and their lazily added fragments, the cached team list, arranging task and management
 * modules through TabManagerActivity, leaving by pressing back twice, the push token report, and
 * the "from" extra that opens the management team page. Fragments are found by tag, which is the
 * bottom tab's index. Module arrangement is driven by tapping the move icons of
 * TabManagerActivity's two grids after laying them out at a fixed size. Server effects are checked
 * in server.store, and local ones in shared preferences and SPUtils.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.TabManagerActivity;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.bean.TokenBean;
import com.selletec.xhhelper.module.fragment.DataFragment;
import com.selletec.xhhelper.module.fragment.ManagerFragment;
import com.selletec.xhhelper.module.fragment.MineFragment;
import com.selletec.xhhelper.module.fragment.TaskMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The home screen: its four tabs, the module tabs, leaving it and the push token. */
public class HomeTest extends AppHarness {

    /**
     * The task modules in the order the tab layout shows them by default.
     */
    private static final List<String> TASK_MODULES = Arrays.asList("样品", "打版", "开发", "客诉", "订单", "拜访", "收款");

    @Test
    public void homeShowsFourTabsAddsEachOnFirstVisitAndKeepsTheTeam() throws Exception {
        signIn("13500000001", null);
        signIn("13500000002", "13500000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) labels.add(text(bar.getChildAt(i)));
        assertEquals(Arrays.asList("任务", "管理", "数据分析", "我的"), labels);
        assertTrue(tab(main, 0) instanceof TaskMainFragment);
        // Only the first tab's fragment exists until another tab is tapped.
        assertNull(tab(main, 1));

        Class<?>[] kinds = {TaskMainFragment.class, ManagerFragment.class, DataFragment.class, MineFragment.class};
        // Each tap adds the next tab's fragment, shows it and hides the one before.
        for (int i = 1; i < 4; i++) {
            tap(bar.getChildAt(i));
            assertTrue(kinds[i].isInstance(tab(main, i)));
            assertFalse(tab(main, i).isHidden());
            assertTrue(tab(main, i - 1).isHidden());
        }
        Fragment tasks = tab(main, 0);
        tap(bar.getChildAt(0));
        // Going back to the first tab reuses its fragment instead of adding a new one.
        assertSame(tasks, tab(main, 0));
        assertFalse(tasks.isHidden());
        assertTrue(tab(main, 3).isHidden());

        waitUntil(() -> teamData() != null);
        // teamData holds the team as a JSON list of RoleBean, boss first and member second.
        List<RoleBean> roles = new Gson().fromJson(teamData(), new TypeToken<List<RoleBean>>() {
        }.getType());
        List<String> phones = new ArrayList<>();
        for (RoleBean role : roles) phones.add(role.getPhone());
        assertEquals(Arrays.asList("13500000001", "13500000002"), phones);
        assertEquals(Integer.valueOf(AppConst.getUserId()), roles.get(1).getDuty_user());
    }

    @Test
    public void arrangedTaskModulesRebuildTheTabsAndStayAfterARestart() throws Exception {
        signIn("13500000003", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The module tabs arrive from the server, so the test waits for them.
        waitUntil(() -> tabs(tabs).equals(TASK_MODULES));

        tap(main.findViewById(R.id.iv_add_icon));
        TabManagerActivity arrange = next(TabManagerActivity.class);
        assertEquals(TASK_MODULES, names(arrange, R.id.recy_task));
        tap(arrange.findViewById(R.id.tv_add_task));
        assertEquals("完成", text(arrange.findViewById(R.id.tv_add_task)));
        // Tapping cell 0 moves the first module out; the rest shift left, so cell 1 is then the
        // third module, leaving these two in the added grid.
        tap(cell(arrange, R.id.recy_task, 0));
        tap(cell(arrange, R.id.recy_task, 1));
        assertEquals(Arrays.asList("样品", "开发"), names(arrange, R.id.recy_task_add));
        // Moving the first module back puts it at the end of the current grid.
        tap(cell(arrange, R.id.recy_task_add, 0));
        tap(arrange.findViewById(R.id.tv_add_task));
        waitUntil(() -> "编辑".equals(text(arrange.findViewById(R.id.tv_add_task))));

        List<String> arranged = Arrays.asList("打版", "客诉", "订单", "拜访", "收款", "样品");
        assertEquals(arranged, names(arrange, R.id.recy_task));
        assertEquals(arranged, tabs(tabs));
        // A new MainActivity shows the same order, so it is kept past a restart.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout again = restarted.findViewById(R.id.tabLayout);
        waitUntil(() -> tabs(again).equals(arranged));
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() throws Exception {
        signIn("13500000004", null);
        // A phone's screen is in touch mode: no view holds the focus that would take the key.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        back(main);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.double_click)));
        // 3000 ms later the second press counts as a first press again: it only toasts and leaves
        // nothing started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        back(main);
        assertNull(shadowOf(main).getNextStartedActivity());
        // This press is 2900 ms after the last one, inside the window, so the app goes to the
        // launcher.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        back(main);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aNewPushTokenIsReportedOnceAndSaved() throws Exception {
        RegistBean user = signIn("13500000005", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> record = server.store.one("user", "id", user.user_id);
        // The first token is sent with the device maker and then saved under push_token.
        main.updateToken(new TokenBean("token-1"));
        waitUntil(() -> "token-1".equals(SPUtils.getInstance().getString("push_token")));
        assertEquals("token-1", record.get("push_token"));
        assertEquals(android.os.Build.MANUFACTURER, record.get("device"));

        // The server's copy is altered so that any second report would overwrite it and show.
        record.put("push_token", "changed at the server");
        main.updateToken(new TokenBean("token-1"));
        // The pause and idle give a second report time to run before the server copy is checked.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals("changed at the server", record.get("push_token"));
    }

    // The rules the jobs rest on.

    @Test
    public void fromOpensTheTeamPageOfManagementAndNotificationsOffOfferTheSettings() throws Exception {
        signIn("13500000006", null);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        // The extra's value is used as written.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "regiest");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertTrue(tab(main, 1) instanceof ManagerFragment);
        assertFalse(tab(main, 1).isHidden());
        assertTrue(tab(main, 0).isHidden());
        ViewPager pages = tab(main, 1).getView().findViewById(R.id.vp_view);
        TabLayout tabs = tab(main, 1).getView().findViewById(R.id.tabLayout);
        // The management page has five tabs and opens on index 2, checked to be the team tab.
        waitUntil(() -> tabs(tabs).size() == 5 && pages.getCurrentItem() == 2);
        assertEquals("团队", tabs.getTabAt(2).getText().toString());

        // With notifications off, a reminder is shown; its positive button opens the app's
        // notification settings.
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(reminder.isShowing());
        tap(reminder.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void managementModulesRebuildOnlyTheManagementTabsAndNoneShowsTheAddView() throws Exception {
        signIn("13500000007", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        View manager = tab(main, 1).getView();
        TabLayout tabs = manager.findViewById(R.id.tabLayout);
        waitUntil(() -> tabs(tabs).size() == 5);
        TabLayout taskTabs = tab(main, 0).getView().findViewById(R.id.tabLayout);
        waitUntil(() -> tabs(taskTabs).equals(TASK_MODULES));

        tap(manager.findViewById(R.id.iv_add_icon));
        TabManagerActivity arrange = next(TabManagerActivity.class);
        assertEquals("当前管理模块", text(arrange.findViewById(R.id.tv_task_title)));
        // Entering and leaving edit mode with no change saves nothing, so the user has no modules1
        // yet.
        tap(arrange.findViewById(R.id.tv_add_task));
        tap(arrange.findViewById(R.id.tv_add_task));
        assertEquals("编辑", text(arrange.findViewById(R.id.tv_add_task)));
        assertNull(server.store.one("user", "id", AppConst.getUserId()).get("modules1"));
        tap(arrange.findViewById(R.id.tv_add_task));
        // Each tap on cell 0 moves one management module out, and the next shifts into cell 0, so
        // five taps empty the grid.
        for (int i = 0; i < 5; i++) tap(cell(arrange, R.id.recy_task, 0));
        tap(arrange.findViewById(R.id.tv_add_task));
        // With no management tabs the pager is gone and the add-module view shows, while the task
        // tabs keep their modules and the server stores an empty list.
        waitUntil(() -> tabs(tabs).isEmpty());
        assertEquals(View.GONE, manager.findViewById(R.id.vp_view).getVisibility());
        assertTrue(manager.findViewById(R.id.iv_add_module).isShown());
        assertEquals(TASK_MODULES, tabs(taskTabs));
        assertEquals(new ArrayList<>(), server.store.one("user", "id", AppConst.getUserId()).get("modules1"));
    }

    private static void back(MainActivity main) {
        // Both down and up are sent, then the main looper is idled so toasts and started
        // activities can be seen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Fragment tab(MainActivity main, int index) {
        // Null until that tab has been opened once.
        return main.getSupportFragmentManager().findFragmentByTag("" + index);
    }

    private static String teamData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("team", Context.MODE_PRIVATE).getString("teamData", null);
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        return names;
    }

    /** The grid laid out, as the screen shows it. */
    private static RecyclerView grid(TabManagerActivity screen, int id) {
        RecyclerView grid = screen.findViewById(id);
        // A fixed 1080 × 1920 layout; names() counts laid-out children, so only cells that fit in
        // it are read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static List<String> names(TabManagerActivity screen, int id) {
        RecyclerView grid = grid(screen, id);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) names.add(text(grid.getChildAt(i).findViewById(R.id.tv_name)));
        return names;
    }

    /** The move icon of the grid's cell at the position. */
    private static View cell(TabManagerActivity screen, int id, int position) {
        return grid(screen, id).getChildAt(position).findViewById(R.id.iv_edit);
    }

    /**
     * Depth-first search that returns the first TextView's text, or null when none is found.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String found = text(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
