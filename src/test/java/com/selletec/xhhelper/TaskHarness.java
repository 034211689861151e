package com.selletec.xhhelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.UserRoutes.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapterTab;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.widget.TopBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;

/** What the task tests share: a signed-in home, tasks made at the server, and the device's parts. */
public abstract class TaskHarness extends AppHarness {

    /** Signs in as the boss of a new team holding the customer 华星纺织, on the 任务 tab. */
    static MainActivity home(String phone) throws Exception {
        signIn(phone, null);
        return open();
    }

    /** The home of the signed-in user, whose team holds the customer 华星纺织. */
    static MainActivity open() {
        Map<String, Object> me = server.store.one("user", "id", AppConst.getUserId());
        if (server.store.one("customer", "team_id", me.get("team_id"), "name", "华星纺织") == null) {
            server.store.add("customer", map("name", "华星纺织", "team_id", me.get("team_id"), "user_id", me.get("id"),
                    "duty_user", me.get("id"), "add_time", Store.now()));
        }
        MainActivity main;
        // The server answers once the screen shows, as it does on a device.
        synchronized (server.store) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // The server lists the modules 1-7 in order by default: tab i is module i + 1.
        waitUntil(() -> ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 7 && page(main, 5, R.id.recy_processing) != null);
        return main;
    }

    /** A task made at the server by the user: module path, then field/value pairs. */
    static String create(RegistBean user, String module, String... fields) throws Exception {
        String[] form = new String[fields.length + 6];
        System.arraycopy(new String[]{"user_id", user.user_id, "sign", user.sign, "customer", "华星纺织"}, 0, form, 0, 6);
        System.arraycopy(fields, 0, form, 6, fields.length);
        return post(module.replace("/", "/create_"), form).getAsJsonObject().get("task_id").getAsString();
    }

    static void act(RegistBean user, String path, String taskId) throws Exception {
        post(path, "user_id", user.user_id, "sign", user.sign, "task_id", taskId);
    }

    /** The text of each row of a list. */
    static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) text.append(name.getText()).append("\n");
        }
        return text.toString();
    }

    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** A view of the module's page. */
    @SuppressWarnings("unchecked")
    static <T extends View> T page(MainActivity main, int mod, int id) {
        ViewPager pager = main.findViewById(R.id.vp_view);
        View view = ((ViewPagerAdapterTab) pager.getAdapter()).getItem(mod - 1).getView();
        return view == null ? null : view.findViewById(id);
    }

    /** Opens the tab of the module. */
    static void tab(MainActivity main, int mod) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(mod - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the create screen's customer and item and saves: 建立. */
    static void fillAndSave(CreateModifyTaskActivity create, String name, String num) {
        type(create, R.id.et_customer, "华星纺织");
        type(create, R.id.et_sample_name, name);
        if (num != null) type(create, R.id.et_sample_num, num);
        tap(((TopBar) create.findViewById(R.id.topBar)).getRightView());
        waitUntil(create::isFinishing);
    }

    static List<Map<String, Object>> notes(Map<String, Object> task) {
        return server.store.where("chart", "task_id", task.get("id"), "info_type", 2);
    }

    /** Plays the device's picture app for a request the screen made: writes a picture where it asks. */
    static void answerPicture(Activity host, File picture) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Uri to = out != null ? out : Uri.fromFile(picture);
        // A content uri of the app's FileProvider names the file under files/ or external_files/.
        File file = !"content".equals(to.getScheme()) ? new File(to.getPath())
                : new File("files".equals(to.getPathSegments().get(0)) ? host.getFilesDir() : host.getExternalFilesDir(null), to.getLastPathSegment());
        file.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        Intent data = new Intent().setData(to);
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's gallery, as MediaStore answers: one picture. */
    public static class Gallery extends ContentProvider {
        static String latest;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{latest, System.currentTimeMillis() / 1000});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A finger pulling the refresh layout down (dy > 0, refresh) or up (load more). */
    static void pull(View refresh, int dy) {
        int from = dy > 0 ? 10 : 10 - dy;
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, from + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, from + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the confirm dialog showing the title. */
    static void confirm(String title, int button) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = dialog.findViewById(R.id.title);
            if (dialog.isShowing() && shown != null && title.equals(shown.getText().toString())) {
                tap(dialog.findViewById(button));
                return;
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    static int data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Picks a date in the open DateDialog. */
    static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.np_day)).setValue(day);
        tap(dialog.findViewById(R.id.tv_sure));
    }

    /** The message of a call the server refuses. */
    static String refusal(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.base + path).post(form.build()).build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(answer.toString(), answer.get("code").getAsInt() != 0);
            return answer.get("msg").getAsString();
        }
    }

    /** The view showing the text. */
    static View labelled(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into a row's field as a person does: focus first. */
    static void enter(RecyclerView list, int position, int id, String text) {
        TextView field = (TextView) row(list, position, id);
        field.requestFocus();
        field.setText(text);
    }

    /** Hands the result of the screen that was started for one back to the screen that asked. */
    static void returnTo(Activity asker, Activity answered) {
        ShadowActivity.IntentForResult request = shadowOf(asker).getNextStartedActivityForResult();
        while (request.intent.getComponent() == null || !request.intent.getComponent().getClassName().equals(answered.getClass().getName())) {
            request = shadowOf(asker).getNextStartedActivityForResult();
        }
        shadowOf(asker).receiveResult(request.intent, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
