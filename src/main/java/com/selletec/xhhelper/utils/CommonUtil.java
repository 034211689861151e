/*
 * Static helpers for an Android app: a click throttle, Gson-based JSON output, string lookup in a
 * map, launching the system camera to write a photo to a fixed file on external storage, Base64
 * encoding of files, showing and hiding the soft keyboard, and manufacturer checks. The throttle
 * keeps one static timestamp shared by every caller in the process. The two camera launchers
 * differ only in the request code, so the calling activity's onActivityResult can tell them apart,
 * yet both write to the same temp.jpg and a later capture replaces an earlier one.
 */
package com.selletec.xhhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Map;

public class CommonUtil {
    /**
     * Request code that startSystemCamera passes to startActivityForResult; PHOTO_PZ2 is the one
     * used by startSystemCamera2.
     */
    public final static int PHOTO_PZ = 1;
    public final static int PHOTO_PZ2 = 10;

    /**
     * Time in milliseconds of the last accepted click, static so one tap anywhere blocks the next
     * for every caller.
     */
    private static long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * 校验view是否处于可以点击的状态
     *
     * @return
     */
    public static boolean throttleFirst() {
        boolean flag = false;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: with lastClickTime 1000, a call at 1400 gives 400, not above 500, so it returns
        // false and leaves the timestamp; a call at 1501 returns true and moves lastClickTime to
        // 1501. A gap of exactly 500 is rejected.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            flag = true;
        }
        return flag;
    }

    /**
     * 对象转json 对象属性下划线
     *
     * @param obj t对象
     */
    public static String toJson(Object obj) {
        // LOWER_CASE_WITH_DASHES writes a field named userName as user-name, so the output keys
        // differ from those of beanToJSONString.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES).create();        //	大写32-->小写加-
        String json = gson.toJson(obj);
        return json;
    }
    public static String beanToJSONString(Object ob) {
        Gson gson = new Gson();
        String json = gson.toJson(ob);
        return json;
    }
    public static String getData(Map map, String key) {
        String expandNums = "";
        if (map != null && map.containsKey(key)) {
            // Concatenating with "" turns a null value into the text "null", which the next check
            // maps back to ""; a stored string "null" becomes "" as well, and a missing key or
            // null map also yields "".
            expandNums = "" + map.get(key);
            if (expandNums != null && expandNums.equals("null")) {
                expandNums = "";
            }
        }
        return expandNums;
    }

    public static Uri startSystemCamera(Activity activity) {
        Uri imageUri = null;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    new File(Environment.getExternalStorageDirectory(), "temp.jpg"));// 通过FileProvider创建一个content类型的Uri进行封装
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {// 7.0以下
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "temp.jpg")));
        }
        activity.startActivityForResult(cameraIntent, PHOTO_PZ);
        // Below API 24 the else branch never assigns imageUri, so callers get null there and must
        // locate the photo from temp.jpg themselves.
        return imageUri;
    }
    public static Uri startSystemCamera2(Activity activity) {
        Uri imageUri = null;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    new File(Environment.getExternalStorageDirectory(), "temp.jpg"));// 通过FileProvider创建一个content类型的Uri进行封装
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {// 7.0以下
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "temp.jpg")));
        }
        activity.startActivityForResult(cameraIntent, PHOTO_PZ2);
        return imageUri;
    }
    /**
     * ：把图片转字符串
     */
    public static String encodeBase64File(File file) throws Exception {
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from file.length() cast to int and filled by one read; the stream is
        // closed in finally, and any exception reaches the caller.
        byte[] buffer = new byte[(int) file.length()];
        try {
            inputFile.read(buffer);
        } finally {
            inputFile.close();
        }
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }
    //把文件转base64
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // available() supplies the buffer size, and only the length the read reports is
            // encoded; on a missing file or read error the trace is printed and null is returned.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    /**
     * 关闭软键盘
     */
    public static void closeSoftInputMethod(Activity activity) {
        // Every exception is swallowed, including the NullPointerException thrown when
        // getCurrentFocus() returns null because no view holds focus.
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示软键盘
     *
     * @param context
     */
    public static void showSoftInputMethod(Context context, View view) {
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard without forcing it; a null view skips the
                // call entirely.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 是否是MIUI
     * @return
     */
    public static boolean isMIUI() {
        // Matches Build.MANUFACTURER case-insensitively, as do the three checks below, so it
        // reflects the device maker rather than the installed system.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
    public static boolean isHuaWei(){
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
    public static boolean isViVo(){
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
    public static boolean isOPPO(){
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
