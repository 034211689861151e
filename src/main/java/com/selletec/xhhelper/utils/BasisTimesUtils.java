package com.selletec.xhhelper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the pickers and lists use them: months as "yyyy-MM", days as "yyyy-MM-dd".
 */
public class BasisTimesUtils {

    /**
     * A photo newer than this many milliseconds counts as just taken.
     */
    private static final long RECENT_MILLIS = 10 * 60 * 1000;

    /**
     * 设备当前年月，如 2024-05
     */
    public static String getDeviceTimeOfYM() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /**
     * Local midnight of a "yyyy-MM-dd" day in milliseconds; 0 when the text is not such a day.
     */
    public static long getLongTimeOfYMD(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * month is 0-based as DatePicker gives it; e.g. (2024, 4, 3) gives "2024-05-03".
     */
    public static String yearAndMonthAndDay(int year, int month, int day) {
        return String.format("%d-%02d-%02d", year, month + 1, day);
    }

    /**
     * True when time (milliseconds) lies more than ten minutes back, so the photo is too old to
     * offer.
     */
    public static boolean compareTime(long time) {
        return System.currentTimeMillis() - time > RECENT_MILLIS;
    }
}
