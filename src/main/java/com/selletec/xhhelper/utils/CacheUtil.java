package com.selletec.xhhelper.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps a list of strings under a key as one "#"-joined preference. The stored text starts with
 * "#", so index 0 of getStrArray is always "" and entries start at index 1; a key never saved
 * gives an empty list.
 */
public class CacheUtil {

    private static final String SEPARATOR = "#";

    /**
     * Appends value; only the newest 100 entries are kept.
     */
    public static void save100(String value, String key) {
        List<String> list = getStrArray(key);
        if (list.isEmpty()) list.add("");
        list.add(value);
        while (list.size() > 101) {
            list.remove(1);
        }
        SPUtils.getInstance().put(key, TextUtils.join(SEPARATOR, list));
    }

    public static List<String> getStrArray(String key) {
        String text = SPUtils.getInstance().getString(key);
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(SEPARATOR, -1)));
    }

    public static void clear(String key) {
        SPUtils.getInstance().remove(key);
    }
}
