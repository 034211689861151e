package com.selletec.xhhelper.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class UnitUtil {
    /**检测日志打印**/
    private static Boolean isShowPrintMsg=false;
    /**
     * Logs nothing while isShowPrintMsg is false. Longer messages are split at 4000 characters; a
     * remainder of at most 4000 characters is logged as a second entry under the same tag.
     */
    public static void showPrintLog(String msg){
        if (isShowPrintMsg){
            if (msg.length()> 4000) {
                Log.e("hf", msg.substring(0, 4000));
                if (msg.length() - 4000 > 4000) {
                    msg.substring(4000, msg.length());
                } else {
                    String l = msg.substring(4000, msg.length());
                    Log.e("hf", l+"");

                }
            } else {
                Log.e("hf", msg);
            }
        }
    }
    /**
     * True only for a non-null list with at least one element.
     */
    public static boolean isListVlidate(List viewList){
        if(null !=viewList){
            if(viewList.size()>0){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }


    /**
     * Counts whole years from a "yyyy-MM-dd" birthday. A birthday later than now, or text in
     * another form, gives 0.
     */
    public static int getAgeByBirthday(String dateStr) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Date birthDay = null;
        try {
            birthDay = sdf.parse(dateStr);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) {
            return 0;
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH) + 1;  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH)+1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;  //计算整岁数
        // Example: born in month 6 on day 15, and today is month 6 day 10. The year difference is
        // cut by one because the birthday has not come yet this year; a later month or the same
        // day keeps it.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;//当前日期在生日之前，年龄减一
                }
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age;
    }
    /**
     * A null content throws on trim; the trimmed text is stored, then a short centered toast
     * confirms the copy.
     */
    public static void copy(String content, Context context) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content.trim());
        ToastUtils.make().setGravity(Gravity.CENTER,0,0);
        ToastUtils.showShort("已复制");
    }

    public static String paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
       // An empty or non-text clipboard yields "" instead of null.
       return  cm.getText() == null ? "" : cm.getText().toString().trim();
    }

    /**
     * Null and empty strings both count as length 0.
     */
    public static int getStringLen(String mess){
        int len = 0;
        if (TextUtils.isEmpty(mess)){
            len=0;
        }else {
            len = mess.length();
        }
        return len;
    }
    public static int getWidth(Context context){
        WindowManager wm= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int widthPixels = wm.getDefaultDisplay().getWidth();
        return widthPixels;
    }

    public static String getLabel(Context context) {
        // The date and time use the device locale with abbreviated month and weekday names.
        return DateUtils.formatDateTime(context
                , System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
    }

    /**
     * A null prefix becomes "mb_". The suffix has one-second resolution, so two calls in the same
     * second return the same name.
     */
    public static String randName(String pre) {
        if(pre==null){
            pre="mb_";
        }
        Date date = null;
        date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String re = format.format(date);
        return pre+re;
    }
    /**
     * Steps back the given number of days from now; 1 gives yesterday's MM-dd, and a negative
     * value moves forward.
     */
    public static String getDate(int date) {
        DateFormat fm = new SimpleDateFormat("MM-dd",Locale.CHINESE);

        Date d = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(d);
        cal.add(Calendar.DATE, -date);
        d = cal.getTime();
        String re = fm.format(d);
        return re;
    }

    public static int getDayOfMonth(){
        SimpleDateFormat fm = new SimpleDateFormat("dd",Locale.CHINESE);
        String re = fm.format(new Date());
        // The two-digit day text is parsed by toInt, so "07" becomes 7.
        return toInt(re);
    }

    /**
     * Yields a random value from 0 up to but not including 20 with at most two decimals. Example:
     * 7 plus 0.456 formats as "7.46", and trailing zeros are dropped.
     */
    public static String getPrice() {
        Random r = new Random();

        int rInt = r.nextInt(20);
        Double d = (double) (r.nextFloat() + rInt);
        DecimalFormat df = new DecimalFormat("##.##");
        String price = df.format(d);
        return price;
    }

    /**
     * nextInt gives 0 to 19 and the increment shifts it to 1 to 20.
     */
    public static String getIntPrice() {

        String price = "";
        Random r = new Random();

        int rInt = r.nextInt(20);
        rInt++;
        price = rInt + "";
        return price;
    }
    public static String getIntPrice(String price){
        DecimalFormat df = new DecimalFormat("###.##");
        if (price.contains("¥")){
            String p1=price.substring(0,price.indexOf("¥")+1);
            String p2=price.substring(price.indexOf("¥")+1,price.length());

            return p1+" "+df.format(UnitUtil.toDouble(p2));
        }else {
            return df.format(UnitUtil.toDouble(price));
        }
    }
    /**
     * Same split as getIntPrice(String) but keeps up to three decimals, so "¥1.2345" becomes "¥
     * 1.234".
     */
    public static String getIntPrice3(String price){
        DecimalFormat df = new DecimalFormat("###.###");
        if (price.contains("¥")){
            String p1=price.substring(0,price.indexOf("¥")+1);
            String p2=price.substring(price.indexOf("¥")+1,price.length());

            return p1+" "+df.format(UnitUtil.toDouble(p2));
        }else {
            return df.format(UnitUtil.toDouble(price));
        }
    }

    /**
     * Empty or unparsable text gives 0 rather than an exception.
     */
    public static float getCoursePrice(String mMaterial) {

        float re = 0;
        try {
            if (!TextUtils.isEmpty(mMaterial)) {
                re = Float.valueOf(mMaterial);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        return re;
    }
    public static String formatPrice(float number){

        DecimalFormat df=null;

        // Above 1 the integer part prints as usual, as in 12.5 to "12.50". Values of 1 or less use
        // the "0.00" pattern so a leading zero appears, as in 0.5 to "0.50".
        if(number>1){
            df= new DecimalFormat(".00");
        }else{
            df= new DecimalFormat("0.00");
        }


        return df.format(number);
    }
    public static String totalPrice(float number){

        // Drops trailing zeros: 3.10 becomes "3.1" and 4.00 becomes "4".
        DecimalFormat df= new DecimalFormat("##.##");

        return df.format(number);
    }
    /**
     * Any parse failure, including null, returns 0.
     */
    public static long toLong(String m) {
        long result = 0;
        try {
            result = Long.parseLong(m);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Null, empty and unparsable text all return -1, since the result starts at -1 and only a
     * successful parse replaces it.
     */
    public static int toInt(String m) {
        int result = -1;
        if (TextUtils.isEmpty(m)) {
            return result;
        }

        try {

            result = Integer.parseInt(m);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    public static String toStr(int m) {
        String result = "-1";
        // Negative input maps to "-1", so the result never carries another negative number.
        if (m<0) {
            return result;
        }

        try {

            result = String.valueOf(m);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean toBoolean(String m) {
        boolean result = false;

        try {
            // parseBoolean is true only for "true" in any letter case; null and every other text
            // give false.
            result = Boolean.parseBoolean(m);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static float toFloat(String m) {
        float result = 0;
        try {
            result = Float.parseFloat(m);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    public static int weiXinToInt(String m) {
        // The value is scaled by 1000, rounded, then integer-divided by 10, giving hundredths with
        // the last digit cut off. Example: "12.345" gives 12345 and then 1234.
        return (int) (Math.round(toFloat(m)*1000d)/10);
    }

    /**
     * Any parse failure, including null, returns 0.
     */
    public static Double toDouble(String m) {
        Double result = 0d;

        try {
            result = Double.parseDouble(m);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Thresholds are powers of 1024, shown with one decimal. Example: 1536 divided by 1024 gives
     * "1.5K", and 512 gives "512.0B".
     */
    public static String FileSize( long filesize) {
        if (filesize == 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("#.0");
        String  fileSizeString = "";
        if (filesize < 1024) {
            fileSizeString = df.format((double) filesize) + "B";
        } else if (filesize < 1048576) {
            fileSizeString = df.format((double) filesize / 1024) + "K";
        } else if (filesize < 1073741824) {
            fileSizeString = df.format((double) filesize / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) filesize / 1073741824) + "G";
        }
        return fileSizeString;

    }
    /**
     * Unparsable text becomes 0 through toLong and so yields "0B".
     */
    public static String FileSize(String fileSize) {
        return FileSize(toLong(fileSize));
    }
    public static String getPercen(long p,long total){

        // The float division keeps fractions; the pattern "00" then rounds half-even to at least
        // two digits, so 5 of 200 gives 2.5 and then "02%".
        float mProgress = ((float) p / total) * 100;

        String progressText="0.0%";

        try {
            progressText = new DecimalFormat("00").format(mProgress)+"%";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return progressText;
    }

    public static int getProgress(long p,long total){

        // Formatted the same way as getPercen and then parsed: 1 of 3 gives 33.33, then "33", then
        // 33. Formatted text that is not an integer leaves the result at 0.
        float mProgress = ((float) p / total) * 100;

        int progressText=0;

        try {
            progressText = Integer.valueOf(new DecimalFormat("00").format(mProgress));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return progressText;
    }


    public static double round(double value, int scale) {

        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below,
        // rounds to 2.67 at scale 2.
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }


    /**
     * The timestamp is read as a local date-time, so hours are dropped: 3,725,000 ms gives
     * "02:05".
     */
    public static String formatTime(long time) {

        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        String res = sdf.format(new Date(time));

        return res;
    }
    public static String formatDate(String dateStr) {

        // The string is taken as epoch milliseconds; unparsable text turns into 0 and formats as
        // the epoch in local time. The formatDate variants below follow the same path with other
        // patterns.
        long timeStamp =toLong(dateStr);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String res = sdf.format(new Date(timeStamp));


        return res;
    }
    public static String getCurr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String res = sdf.format(new Date());
        return res;
    }

    public static String formatDate1(String dateStr) {

        long timeStamp =toLong(dateStr);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String res = sdf.format(new Date(timeStamp));


        return res;
    }

    public static String formatDate11(String dateStr){
        long timeStamp =toLong(dateStr);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String res = sdf.format(new Date(timeStamp));

        return res;
    }

    public static String formatDate2(String dateStr) {

        long timeStamp =toLong(dateStr);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String res = sdf.format(new Date(timeStamp));


        return res;
    }
    public static String formatDate3(String dateStr) {

        long timeStamp =toLong(dateStr);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String res = sdf.format(new Date(timeStamp));


        return res;
    }

    public static String formatTimeFload(long time) {

        // Same as formatTime but with a dot between minutes and seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("mm.ss");

        String res = sdf.format(new Date(time));

        return res;

    }
    public static String getKey(String m) {

        try {
            if (!TextUtils.isEmpty(m)){
             // Returns the text after the first "-". Without a dash, indexOf gives -1, so the
             // whole string comes back; null and empty input are returned unchanged.
             m=m.substring(m.indexOf("-")+1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  m;
    }

    /***
     * 状态栏高度
     * **/
    public static int getStatusHeight(Activity activity) {
        int statusBarHeight = 0;
        Rect frame = new Rect();
        // The top of the visible frame is the status bar height once the window is laid out;
        // before that it is 0, which triggers the fallback below.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            try {
                // Fallback reads the platform's internal status_bar_height dimension by
                // reflection; if any lookup step fails, the height stays 0.
                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int dimenId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(dimenId);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
    //版本号
    public static String getVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Returned when the package lookup throws.
        String versionName = "1.0.0";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 去除所有空格
     */
    public static String clearnSpace(String s){
        // replaceAll treats " " as a regex matching only the plain space character, so tabs and
        // other whitespace remain; a null argument throws.
        return s.replaceAll(" ","");
    }

}
