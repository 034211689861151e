/*
 * Drives the team screens end to end under Robolectric against the harness's replacement server
 * and checks both what the screens show and what the server's store holds afterwards. Each test
 * first builds the accounts it needs with signIn, lone or login, then opens a screen and taps and
 * types through it. Because screens load from the server asynchronously, each test polls with
 * waitUntil before it asserts. Where one screen starts another, the test builds the next activity
 * from the captured intent and hands its result back by hand. The static helpers at the end open
 * pages, read text and fetch store rows by phone.
 */
package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddAssistantActivity;
import com.selletec.xhhelper.module.activity.AddContactActivity;
import com.selletec.xhhelper.module.activity.AddTeamActivity;
import com.selletec.xhhelper.module.activity.EditNameActivity;
import com.selletec.xhhelper.module.activity.LoginActivity;
import com.selletec.xhhelper.module.activity.MemberInfoActivity;
import com.selletec.xhhelper.module.activity.RegiestInPutCodeActivity;
import com.selletec.xhhelper.module.activity.TeamActivity;
import com.selletec.xhhelper.module.activity.TeamDetailsActivity;
import com.selletec.xhhelper.module.bean.RegistBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The team page and the jobs started from it, through the server replacement. */
public class TeamTest extends AppHarness {

    @Test
    public void theTeamPageShowsMembersRolesAndTheApprovalBadge() throws Exception {
        // The boss has no boss phone; the second signIn names the boss's phone, and the later row
        // label shows that account as an ordinary member of the boss's team.
        signIn("13550000100", null);
        RegistBean member = signIn("13550000101", "13550000100");
        // The member submits one quick customer, which the boss's home page is then expected to
        // count as the single pending approval.
        post("customer/fast_customer_member", "user_id", member.user_id, "sign", member.sign, "customer_name", "团队页客户");
        login("13550000100");
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "regiest");
        MainActivity page = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The home page fills in from the server, so the test polls until the header label has
        // arrived before it reads anything.
        waitUntil(() -> page.findViewById(R.id.tv_member_identity) != null && "成员管理".equals(text(page, R.id.tv_member_identity)));

        assertEquals("审批", text(page, R.id.tv_approval));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_approval_num).getVisibility());
        // The badge reads 1, which matches the one customer posted above.
        assertEquals("1", text(page, R.id.tv_approval_num));
        // Row text is the phone followed by the role label in parentheses; the boss does not
        // appear as row 0 here.
        assertEquals("13550000101(一般成员)", rowText(page, 0));
    }

    @Test
    public void creatingAnEnterpriseSignsOutToLogin() throws Exception {
        lone("13550000110");
        TeamActivity page = openTeam();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_team).getVisibility());

        tap(page.findViewById(R.id.tv_create_team));
        // Creating goes through a confirm dialog; tv_sure is its accept button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> "创建企业成功".equals(toast()));

        assertEquals("1", user("13550000110").get("team_role"));
        // A successful create clears the saved login flag and leads to the login screen, so the
        // new boss has to sign in again.
        assertFalse(SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));
        next(LoginActivity.class);
    }

    @Test
    public void joiningByABossPhoneOpensTheHome() throws Exception {
        signIn("13550000120", null);
        lone("13550000121");
        AddTeamActivity add = Robolectric.buildActivity(AddTeamActivity.class).setup().get();
        type(add, R.id.edt_phone, "13550000120");
        tap(add.findViewById(R.id.btn_next));
        // peek leaves the started intent queued so that getNextStartedActivity below can still
        // take it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The locally saved role must agree with the joiner now sharing the boss's team_id in the
        // store.
        assertEquals("4", AppConst.getTeamRole());
        assertEquals(user("13550000120").get("team_id"), user("13550000121").get("team_id"));
    }

    @Test
    public void aSearchedUserIsAddedAsAMember() throws Exception {
        lone("13550000125");
        signIn("13550000124", null);
        TeamActivity page = openTeam();
        tap(page.findViewById(R.id.tv_add_member));
        AddContactActivity add = next(AddContactActivity.class);
        type(add, R.id.edit_search, "13550000125");
        tap(add.findViewById(R.id.tv_search));
        RecyclerView found = add.findViewById(R.id.recy_contact_list);
        // The search answer arrives from the server, so the test waits for exactly one result row
        // before it reads its button.
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("添加", text(row(found, 0), R.id.iv_add));

        // Tapping the row's add button turns its label to the added text once the server confirms.
        tap(row(found, 0).findViewById(R.id.iv_add));
        waitUntil(() -> "已添加".equals(text(row(found, 0), R.id.iv_add)));
        assertEquals("4", user("13550000125").get("team_role"));
        assertEquals(user("13550000124").get("team_id"), user("13550000125").get("team_id"));
    }

    @Test
    public void tickedMembersAreRemovedFromTheMoreMenu() throws Exception {
        // Two members join one boss; the boss signs in last so the team page opens as the boss.
        signIn("13550000130", null);
        signIn("13550000131", "13550000130");
        signIn("13550000132", "13550000130");
        login("13550000130");
        TeamActivity page = openTeam();

        tap(page.findViewById(R.id.iv_team_more));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's remove item only switches the page into selection mode; nothing is removed
        // yet.
        tap(more.getContentView().findViewById(R.id.tv_remove_member));
        // With nothing ticked, the bottom remove button shows a prompt toast instead of a confirm
        // dialog.
        tap(page.findViewById(R.id.tv_remove_member));
        assertEquals("请选择需要删除的成员", toast());
        // Row 0 is the first member, and ticking it moves the counter from its prompt text to one
        // selected.
        tap(row(page.findViewById(R.id.recy_member), 0));
        assertEquals("已选择1人", text(page, R.id.tv_select_num));
        tap(page.findViewById(R.id.tv_remove_member));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The list is reloaded after removal; one row left means only the ticked member went.
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.recy_member)).getAdapter().getItemCount() == 1);

        assertEquals("0", user("13550000131").get("team_role"));
        assertEquals("13550000132(一般成员)", rowText(page, 0));
        // The bottom bar hides again, so the page has left selection mode.
        assertEquals(View.GONE, page.findViewById(R.id.rl_bottom).getVisibility());
    }

    /** After a removal, removing again with nobody ticked asks for a pick and shows no confirm dialog. */
    @Test
    public void aSecondRemovalAfterOneAsksToTickMembersAgain() throws Exception {
        signIn("13550000137", null);
        signIn("13550000138", "13550000137");
        signIn("13550000139", "13550000137");
        login("13550000137");
        TeamActivity page = openTeam();
        tap(page.findViewById(R.id.iv_team_more));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_remove_member));
        tap(row(page.findViewById(R.id.recy_member), 0));
        tap(page.findViewById(R.id.tv_remove_member));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.recy_member)).getAdapter().getItemCount() == 1);

        // The page is back in normal mode, so the popup has to be opened again to re-enter
        // selection.
        tap(page.findViewById(R.id.iv_team_more));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_remove_member));
        tap(page.findViewById(R.id.tv_remove_member));
        assertEquals("请选择需要删除的成员", toast());
        // getLatestDialog still returns the earlier confirm dialog, now dismissed; it not showing
        // proves no new dialog opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The counter is reset from the earlier selection back to its prompt text.
        assertEquals("请选择", text(page, R.id.tv_select_num));
    }

    @Test
    public void aMemberIsRemovedFromTheirInfoPage() throws Exception {
        signIn("13550000135", null);
        signIn("13550000136", "13550000135");
        login("13550000135");
        TeamActivity page = openTeam();
        tap(row(page.findViewById(R.id.recy_member), 0));
        MemberInfoActivity info = next(MemberInfoActivity.class);
        // The info page loads the member from the server, so the test waits for the phone to
        // appear.
        waitUntil(() -> "13550000136".equals(text(info, R.id.tv_phone)));

        tap(info.findViewById(R.id.tv_delete_member));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Confirming removal finishes the info page once the server call succeeds.
        waitUntil(info::isFinishing);
        assertEquals("0", user("13550000136").get("team_role"));
    }

    @Test
    public void anAgentIsSetAfterAnSmsCodeAndDeleted() throws Exception {
        signIn("13550000140", null);
        signIn("13550000141", "13550000140");
        login("13550000140");
        TeamActivity page = openTeam();
        tap(page.findViewById(R.id.ll_agent));
        AddAssistantActivity add = next(AddAssistantActivity.class);
        type(add, R.id.edt_phone, "13550000141");
        // The latest SMS record for the boss's phone is taken before the tap, because setting an
        // agent sends a code to the boss, not to the agent.
        Map<String, Object> lastSms = server.store.one("sms", "phone", "13550000140");
        tap(add.findViewById(R.id.btn_next));

        // The code screen is not run automatically; it is built from the intent the add screen
        // started.
        Intent codeScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RegiestInPutCodeActivity input = Robolectric.buildActivity(RegiestInPutCodeActivity.class, codeScreen).setup().get();
        // The store returns a different record object once the new code is sent, so the reference
        // comparison detects the fresh SMS.
        waitUntil(() -> server.store.one("sms", "phone", "13550000140") != lastSms);
        type(input, R.id.edt_code, smsCode("13550000140"));
        // Entering the full code finishes the input screen with no confirm tap.
        assertTrue(input.isFinishing());
        // The input screen's result is delivered to the add screen as the answer to its request,
        // which lets it go on and set the agent.
        shadowOf(add).receiveResult(codeScreen, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        waitUntil(add::isFinishing);

        TeamActivity again = openTeam();
        assertEquals("13550000141", text(again, R.id.tv_agent_realname));
        tap(again.findViewById(R.id.ll_agent));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> text(again, R.id.tv_agent_realname).isEmpty());
        // Deleting the agent clears agent_id in the boss's team row in the store.
        assertNull(server.store.one("team", "id", user("13550000140").get("team_id")).get("agent_id"));
    }

    @Test
    public void anAssistantIsSetByPhoneAndDeleted() throws Exception {
        signIn("13550000145", null);
        signIn("13550000146", "13550000145");
        login("13550000145");
        TeamActivity page = openTeam();
        tap(page.findViewById(R.id.ll_assistant));
        AddAssistantActivity add = next(AddAssistantActivity.class);
        type(add, R.id.edt_phone, "13550000146");
        tap(add.findViewById(R.id.btn_next));
        // Unlike the agent, the assistant is set straight from the phone with no SMS step, so the
        // add screen finishes on its own.
        waitUntil(add::isFinishing);

        TeamActivity again = openTeam();
        assertEquals("13550000146", text(again, R.id.tv_assistant_name));
        tap(again.findViewById(R.id.ll_assistant));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> text(again, R.id.tv_assistant_name).isEmpty());
    }

    @Test
    public void memberInfoShowsTheMemberAndKeepsANoteName() throws Exception {
        signIn("13550000150", null);
        signIn("13550000151", "13550000150");
        RegistBean boss = login("13550000150");
        TeamActivity page = openTeam();
        tap(row(page.findViewById(R.id.recy_member), 0));
        MemberInfoActivity info = next(MemberInfoActivity.class);
        waitUntil(() -> "13550000151".equals(text(info, R.id.tv_phone)));

        tap(info.findViewById(R.id.tv_nickname));
        // Tapping the nickname starts the edit screen, which the test builds from the captured
        // intent as with the code screen above.
        Intent editScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, editScreen).setup().get();
        type(edit, R.id.edt_content, "小王");
        tap(edit.findViewById(R.id.tv_right));
        // Handing back the edit result makes the info page save the note name and show it with its
        // prefix.
        shadowOf(info).receiveResult(editScreen, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitUntil(() -> "昵称:小王".equals(text(info, R.id.tv_nickname)));

        // The note name is checked through a direct server call made as the boss, with member_id
        // taken from the member's store row.
        JsonObject stored = post("team/team_user_info", "user_id", boss.user_id, "sign", boss.sign,
                "member_id", String.valueOf(user("13550000151").get("id"))).getAsJsonObject();
        assertEquals("小王", stored.get("note_name").getAsString());
    }

    @Test
    public void clientAndFinanceRightsAreGrantedToTheTickedMembers() throws Exception {
        signIn("13550000160", null);
        signIn("13550000161", "13550000160");
        signIn("13550000162", "13550000160");
        login("13550000160");

        // Type 1 opens the rights screen that the test treats as client rights; saving with the
        // first row ticked sets only that member's role.
        TeamDetailsActivity clients = rights(1);
        tap(row(clients.findViewById(R.id.team_ry), 0));
        tap(clients.findViewById(R.id.tv_save));
        waitUntil(clients::isFinishing);
        assertEquals("3", user("13550000161").get("team_role"));
        // Worked result of the client save: the ticked member holds 3 and the unticked member
        // keeps 4.
        assertEquals("4", user("13550000162").get("team_role"));

        TeamDetailsActivity finance = rights(2);
        tap(row(finance.findViewById(R.id.team_ry), 0));
        // Both rows are tapped on the second screen.
        tap(row(finance.findViewById(R.id.team_ry), 1));
        tap(finance.findViewById(R.id.tv_save));
        waitUntil(finance::isFinishing);
        assertEquals("3", user("13550000161").get("team_role"));
        // Worked result of the finance save: the first member keeps 3 and the second moves from 4
        // to 2.
        assertEquals("2", user("13550000162").get("team_role"));
    }

    @Test
    public void aMemberLeavesFromTheMoreMenu() throws Exception {
        signIn("13550000170", null);
        signIn("13550000171", "13550000170");
        // There is no login call after the member's signIn, and the leave label below matches the
        // member rather than the boss.
        TeamActivity page = openTeam();
        tap(page.findViewById(R.id.iv_team_more));
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The same menu item reads leave for a member; the dismiss test below shows it reads
        // dismiss for the boss.
        assertEquals("离开企业", ((TextView) more.findViewById(R.id.tv_exit_team)).getText().toString());
        tap(more.findViewById(R.id.tv_exit_team));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        waitUntil(() -> page.findViewById(R.id.ll_no_team).getVisibility() == View.VISIBLE);
        assertEquals("0", user("13550000171").get("team_role"));
        // With no team left, the add button turns into the create action.
        assertEquals("创建企业", text(page, R.id.tv_add_member));
    }

    @Test
    public void theBossDismissesTheTeamAndIsSignedOut() throws Exception {
        signIn("13550000175", null);
        signIn("13550000176", "13550000175");
        login("13550000175");
        // The team id is read before dismissal so that the store can still be checked for the
        // deleted team row.
        Object teamId = user("13550000175").get("team_id");
        TeamActivity page = openTeam();
        tap(page.findViewById(R.id.iv_team_more));
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("解散企业", ((TextView) more.findViewById(R.id.tv_exit_team)).getText().toString());
        tap(more.findViewById(R.id.tv_exit_team));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        // Dismissal ends by clearing the login flag, so the test waits on that flag rather than on
        // a toast.
        waitUntil(() -> !SPUtils.getInstance().getBoolean(AppConst.IS_LOGIN));
        next(LoginActivity.class);
        assertEquals("0", user("13550000175").get("team_role"));
        assertEquals("0", user("13550000176").get("team_role"));
        // Both users fall back to role 0 and the team row itself is gone from the store.
        assertNull(server.store.one("team", "id", teamId));
    }

    @Test
    public void eachRoleGetsItsOwnLayout() throws Exception {
        lone("13550000180");
        TeamActivity none = openTeam();
        // A user in no team sees no member list, and the add button reads create.
        assertEquals(View.GONE, none.findViewById(R.id.smart_refresh_view).getVisibility());
        assertEquals("创建企业", text(none, R.id.tv_add_member));

        signIn("13550000181", null);
        signIn("13550000182", "13550000181");
        // signIn with a boss phone leaves the member as the session here, so the page opens with
        // the member's layout.
        TeamActivity member = openTeam();
        assertEquals("提交审批记录", text(member, R.id.tv_approval));
        assertEquals(View.GONE, member.findViewById(R.id.ll_agent).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.ll_assistant).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.tv_approval_num).getVisibility());
        assertEquals("13550000181(老板)", rowText(member, 0));
        tap(member.findViewById(R.id.iv_team_more));
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A member's popup hides the remove item.
        assertEquals(View.GONE, more.findViewById(R.id.tv_remove_member).getVisibility());
    }

    @Test
    public void theAssistantScreenChecksThePhoneAndJoiningNeedsAKnownBoss() throws Exception {
        signIn("13550000185", null);
        Bundle extras = new Bundle();
        // The screen is started with a type extra of "2" in its bundle.
        extras.putString("type", "2");
        AddAssistantActivity add = Robolectric.buildActivity(AddAssistantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAssistantActivity.class).putExtras(extras)).setup().get();
        tap(add.findViewById(R.id.btn_next));
        assertEquals("请输入手机号码", toast());
        // Empty and malformed phones are rejected locally, with their toasts asserted right away.
        type(add, R.id.edt_phone, "12345");
        tap(add.findViewById(R.id.btn_next));
        assertEquals("不是一个合法手机号", toast());
        type(add, R.id.edt_phone, "13550000189");
        tap(add.findViewById(R.id.btn_next));
        // Only the unregistered check needs the server, so it alone is polled, and the screen
        // stays open after the refusal.
        waitUntil(() -> "该手机号未注册".equals(toast()));
        assertFalse(add.isFinishing());

        lone("13550000186");
        AddTeamActivity join = Robolectric.buildActivity(AddTeamActivity.class).setup().get();
        type(join, R.id.edt_phone, "13550000189");
        tap(join.findViewById(R.id.btn_next));
        waitUntil(() -> "该手机号未加入任何企业".equals(toast()));
        // Joining under a phone that belongs to no team leaves the joiner's role at 0.
        assertEquals("0", user("13550000186").get("team_role"));
    }

    /** A registered user, signed in on the device, in no team. */
    static RegistBean lone(String phone) throws Exception {
        // Registration needs a fresh SMS code, read back from the replacement server by smsCode.
        post("user/send_sms", "phone", phone, "type", "1");
        post("user/register", "phone", phone, "code", smsCode(phone), "role", "2");
        // The result of login is returned, so callers get the account's credentials for later
        // posts.
        return login(phone);
    }

    /** The message of the server's refusal of the call. */
    static String refusal(String path, RegistBean user, String... keyValues) throws Exception {
        // Every call carries the user's id and sign first, followed by the caller's pairs.
        FormBody.Builder form = new FormBody.Builder().add("user_id", user.user_id).add("sign", user.sign);
        // keyValues is read as key, value pairs; an odd count fails on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url(server.base + path).post(form.build()).build();
        // try-with-resources closes the response after its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            // This helper requires the refusal code 1 and fails the test on any other code before
            // returning msg.
            assertEquals(1, answer.get("code").getAsInt());
            return answer.get("msg").getAsString();
        }
    }

    /**
     * The store row for the phone; tests read fields such as team_role and team_id from it and
     * compare them as strings.
     */
    static Map<String, Object> user(String phone) {
        return server.store.one("user", "phone", phone);
    }

    static TeamActivity openTeam() {
        TeamActivity page = Robolectric.buildActivity(TeamActivity.class).setup().get();
        // Polling on the header label lets callers read the page only after the server data has
        // filled it.
        waitUntil(() -> "成员管理".equals(text(page, R.id.tv_member_identity)));
        return page;
    }

    static TeamDetailsActivity rights(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamDetailsActivity.class).putExtra("type", type);
        TeamDetailsActivity page = Robolectric.buildActivity(TeamDetailsActivity.class, intent).setup().get();
        // Waits until the member list has at least one row, so callers can tap row 0 straight
        // away.
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.team_ry)).getAdapter().getItemCount() > 0);
        return page;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Pending main-looper work is run first, so a just-updated adapter has bound its rows
        // before the holder lookup.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A missing row fails with its position named rather than with a null pointer.
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    static String rowText(Activity page, int position) {
        // Reads the member list row's combined phone and role label, as in the asserted
        // "phone(role)" strings.
        return ((TextView) row(page.findViewById(R.id.recy_member), position).findViewById(R.id.tv_name_phone)).getText().toString();
    }
}
