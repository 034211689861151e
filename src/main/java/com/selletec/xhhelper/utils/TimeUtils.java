/*
 * Formats and parses dates with the device's default calendar, locale and time zone. Each method
 * builds its own Calendar or SimpleDateFormat, so no formatter is shared between callers.
 * getNewChatTime chooses a chat-list label by comparing a timestamp with the current date. It
 * gives the time alone for today, a yesterday prefix, a weekday name within the same week,
 * month-day within the same year, and full year-month-day otherwise. getHourAndMin, getTime and
 * getYearTime do its formatting.
 */
package com.selletec.xhhelper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Indexed by DAY_OF_WEEK minus 1: Calendar numbers Sunday as 1, so index 0 holds Sunday's
     * name.
     */
    static String[] dayNames={"周日","周一","周二","周三","周四","周五","周六"};

    public static int getYear(){
        Calendar c = Calendar.getInstance();
        int year=c.get(Calendar.YEAR);
        return year;
    }

    public static int getMonth(){
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH)+1;//0-11表示1-12月
        return month;
    }

    public static String getTime(Date date){//可根据需要自行截取数据显示
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public static String getDayTime(){
        Calendar calendar = Calendar.getInstance();
        // Fields are not zero padded, so the fifth of March renders as year-3-5 rather than
        // year-03-05.
        return calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * The text is read as local midnight of that day; text not starting with a yyyy-MM-dd date
     * throws ParseException to the caller.
     */
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;//ms
    }

    public static String getTime(long time,String pattern){
        SimpleDateFormat format=new SimpleDateFormat(pattern);
        Date date=new Date(time);
        String res=format.format(date);
        return res;
    }

    public static String getHourAndMin(long time){
        SimpleDateFormat format=new SimpleDateFormat("HH:mm");
        Date date=new Date(time);
        String res=format.format(date);
        return res;
    }

    public static String getYearTime(long time,String pattern){
        SimpleDateFormat format=new SimpleDateFormat(pattern);
        Date date=new Date(time);
        String res=format.format(date);
        return res;
    }

    /**
     * The year is checked first and the month next, so the day difference below is only compared
     * within one calendar month; a message from the last day of the previous month therefore gets
     * month-day, not the yesterday label.
     */
    public static String getNewChatTime(long timesamp) {
        String result ;
        Calendar todayCalendar = Calendar.getInstance();
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTimeInMillis(timesamp);
        int hour=otherCalendar.get(Calendar.HOUR_OF_DAY);
        boolean isSameYear =todayCalendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR);

        if (isSameYear){
            boolean isSameMonth = isSameYear
                    && todayCalendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH);
            if (isSameMonth){
                // Positive means the timestamp lies that many days earlier this month; a negative
                // value (a later day this month) drops to the default month-day label.
                int temp = todayCalendar.get(Calendar.DAY_OF_MONTH)
                        - otherCalendar.get(Calendar.DAY_OF_MONTH);
                switch (temp) {
                    case 0:
                        result=getHourAndMin(timesamp);
                        break;
                    case 1:
                        result = "昨天 "+getHourAndMin(timesamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // WEEK_OF_MONTH follows the calendar's locale-dependent first day of week.
                        // Example: today is Thursday the 10th and the message is from Tuesday the
                        // 8th; temp is 2, both fall in the same week row, and the weekday name
                        // plus HH:mm is shown.
                        if (otherCalendar.get(Calendar.WEEK_OF_MONTH) == todayCalendar
                                .get(Calendar.WEEK_OF_MONTH)) {
                            // DAY_OF_WEEK 1 is Sunday, so a Sunday timestamp gets month-day even
                            // inside the same week.
                            if (otherCalendar.get(Calendar.DAY_OF_WEEK)!=1){
                                result =dayNames[otherCalendar.get(Calendar.DAY_OF_WEEK)-1]+getHourAndMin(timesamp);
                                break;
                            }else {
                                result = getTime(timesamp,"M-d ");
                                break;
                            }
                        }else {
                            result = getTime(timesamp,"M-d ");
                            break;
                        }
                    default:
                        result = getTime(timesamp,"M-d ");
                        break;
                }
            }else {
                result=getTime(timesamp,"M-d ");
            }
        }
        else {
            // Reached for any other year, earlier or later, and is the only branch that shows the
            // year.
            result = getYearTime(timesamp, "yyyy-M-d");
        }
        return  result;
    }

}
