package com.selletec.xhhelper.utils;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String checks and small text helpers.
 */
public class TextUtil {

    /**
     * null, "" and blanks count as empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * The map's value as text; "" when the map, the key or the value is missing.
     */
    public static String getData(Map map, String key) {
        return CommonUtil.getData(map, key);
    }

    /**
     * Keeps the digits and the decimal point, e.g. "¥12.5" gives "12.5" and "5kg" gives "5".
     */
    public static String getNumber(String str) {
        return str == null ? "" : str.replaceAll("[^0-9.]", "");
    }

    /**
     * True when the text holds an emoji (a character outside the basic plane, or a symbol of
     * U+2600 to U+27BF).
     */
    public static boolean isEmoji(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Colours every occurrence of keyword in text.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        if (!isEmpty(keyword)) {
            Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
            while (m.find()) {
                s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /**
     * HTML markup (font colour, small) as styled text.
     */
    public static CharSequence getCharSequence(String html) {
        return Html.fromHtml(html);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as a chat time label (TimeUtils.getNewChatTime); other text is shown
     * as it is.
     */
    public static String StringToDate(String time) {
        try {
            return TimeUtils.getNewChatTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (Exception e) {
            return time;
        }
    }
}
