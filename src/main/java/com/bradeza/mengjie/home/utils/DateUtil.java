/*
 * Static helpers that parse and format dates with SimpleDateFormat and turn epoch-millisecond
 * strings into text. They also derive an age in whole years, a zodiac label, day differences, and
 * relative labels such as minutes or days ago. Each method builds its own SimpleDateFormat, so no
 * formatter instance is shared between calls. format picks a relative unit from thresholds on
 * elapsed milliseconds and the chained to* conversions, while friendlyDate and collectDate rely on
 * daysOfTwo.
 */
package com.bradeza.mengjie.home.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * The pattern strings are public and not final, so assigning one changes every method that
     * reads it.
     */
    public static String datetime_pattern="yyyy-MM-dd HH:mm:ss.SSS";
    public static String datetime_pattern_2="yyyy-MM-dd";
    public static String datetime_pattern_3="yyyy年MM月dd日";
    public static String datetime_pattern_5="yyyy-MM-dd HH:mm";
    public static String datetime_pattern_6="yyyy/MM/dd HH:mm";
    public static String datetime_pattern_7="yyyy/MM/dd";
    public static String datetime_pattern_8="MM月dd日 HH:mm";
    public static String valid_time="MM.dd";

    /**
     * Returns null for null or blank input, but a parse failure yields the current time rather
     * than null.
     */
    public static Date string2Date( String datetime,String format){
        Date date = null;

        if( datetime!=null && datetime.trim().length()>0){
            try {
                SimpleDateFormat simp=new SimpleDateFormat(format);
                date = simp.parse(datetime);
            } catch (ParseException e) {
                e.printStackTrace();
                date = new Date();
            }

        }
        return date;
    }

    public static String date2String(Date date,String format){
        SimpleDateFormat simp=new SimpleDateFormat(format);
        return simp.format(date);

    }
    /**
     * month is 1 to 12, and arr[month - 1] is the first day of the later sign in that month. The
     * index is therefore month on or after that day and month - 1 before it. Example: month 1 day
     * 19 gives index 0, day 20 gives index 1, and month 12 day 22 gives index 12, which is why the
     * list ends with its first entry again.
     */
    public static String  getAstro(int month, int day) {

        String[] astro = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座",
                "摩羯座"};
        // 每月星座分界日
        int[] arr = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        return astro[month - (day < arr[month - 1] ? 1 : 0)];
    }

    /**
     * Reparses datetime with pattern and reformats it with pattern_new; the result is null on
     * blank input or on a parse failure.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMyFormatTime( String datetime,String pattern,String pattern_new){
        String executeTime = null;
        Date date;
        if( datetime!=null && datetime.trim().length()>0){
            try {
                SimpleDateFormat simp=new SimpleDateFormat(pattern);
                date= simp.parse(datetime);
                SimpleDateFormat dateFormat= new SimpleDateFormat(pattern_new);
                executeTime = dateFormat.format(date);

            } catch (ParseException e) {
                e.printStackTrace();

            }

        }
        return executeTime;
    }


    /**
     * 时间戳转换成日期格式字符串
     */

    public static String getMyFormatTime( String datetime,String pattern_new){
        String executeTime = null;
        Date mdate;
        if( datetime!=null && datetime.trim().length()>0){
            // datetime must be decimal epoch milliseconds, and other text throws
            // NumberFormatException; the result uses the default time zone.
            mdate= new Date(Long.parseLong(datetime));
            SimpleDateFormat dateFormat= new SimpleDateFormat(pattern_new);
            executeTime = dateFormat.format(mdate);

        }
        return executeTime;
    }

    /**
     * 根据日期，计算出相差多少天，周岁
     * @param startTime  2015-12-02格式
     */
    @SuppressLint({ "SimpleDateFormat", "UseValueOf" })
    public static String calculateDatePoor(String startTime) {
        String poor="0";
        try {
            if(TextUtils.isEmpty(startTime)){
                return poor;
            }
            // Today is formatted and reparsed with the same pattern, so endDate is midnight and
            // the time of day never adds to the count; a start after today returns "0".
            SimpleDateFormat sdf = new SimpleDateFormat(datetime_pattern_2);
            Date startDate=sdf.parse(startTime);
            String endDateStr=sdf.format(new java.util.Date());
            Date endDate=sdf.parse(endDateStr);
            if(startDate.getTime()>endDate.getTime()){
                return poor;
            }

            long dateChickPoor=endDate.getTime()-startDate.getTime();
            // Years are 365 days, ignoring leap days.
            long chickDay=dateChickPoor/(1000*24*60*60);
            float chickYear=(float)chickDay/365;

            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            // Two decimals are kept by truncation, not rounding: chickDay 364 gives 0.9973,
            // formatted "0.99", so 0.
            String resup1=df.format(chickYear);
            if(TextUtils.isEmpty(resup1))
                return poor;
            // The truncated text is parsed back and cut to an int, e.g. 800 days gives 2.1917,
            // then "2.19", then 2.
            poor=(new Double (resup1).intValue())+"";
        } catch (ParseException e1) {
            // An unparsable startTime also yields "0".
            e1.printStackTrace();
            return poor;
        }
        return poor;
    }

    /**
     * dateStr is epoch milliseconds. dayDiff is positive when the date lies before today, so 1
     * maps to yesterday and -1 to tomorrow; any other difference falls back to a month-day label.
     */
    public static String friendlyDate(String dateStr) {
        Date compareDate = new Date(Long.parseLong(dateStr));
        Date nowDate = new Date();
        int dayDiff = daysOfTwo(nowDate, compareDate);
        if (dayDiff == 0) {
            return "今天";
        } else if (dayDiff == 1) {
            return "昨天";
        } else if (dayDiff == -1) {
            return "明天";
        } else {
            return new SimpleDateFormat("MM月dd日").format(compareDate);
        }
    }
    /**
     * Returns the same day difference without a label, positive for past dates.
     */
    public static int collectDate(String dateStr) {
        Date compareDate = new Date(Long.parseLong( dateStr));
        Date nowDate = new Date();
        int dayDiff = daysOfTwo(nowDate, compareDate);
        return dayDiff;
    }
    /**
     * Only the DAY_OF_YEAR fields of the default calendar are subtracted, and the year is not
     * read; e.g. Feb 14 (45) against Feb 9 (40) gives 5.
     */
    public static int  daysOfTwo(Date originalDate,Date compareDateDate) {
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(originalDate);
        int originalDay = aCalendar.get(Calendar.DAY_OF_YEAR);
        aCalendar.setTime(compareDateDate);
        int compareDay = aCalendar.get(Calendar.DAY_OF_YEAR);

        return originalDay - compareDay;

    }

    /**
     * Converts epoch-millisecond text to yyyy-MM-dd HH:mm. Unlike getMyFormatTime, blank input
     * gives an empty string, not null.
     */
    public static String getShortTime( String time){
        String result = "";
        Date now;
        if( time!=null && time.trim().length()>0){
            now= new Date(Long.parseLong(time));
            SimpleDateFormat format= new SimpleDateFormat(datetime_pattern_5);
            result = format.format(now);

        }
        return result;
    }

    public static String getProgressTime( String time){
        String result = "";
        Date now;
        if( time!=null && time.trim().length()>0){
            now= new Date(Long.parseLong(time));
            SimpleDateFormat format= new SimpleDateFormat(datetime_pattern_8);
            result = format.format(now);

        }
        return result;
    }
    public static Date getToday(){
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }
    /**
     * Adds space days to now and keeps the time of day; a negative space moves back.
     */
    public static Date getFuturaTime(int space){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR ,space);
        return cal.getTime();
    }
    public static Date getFuturaTime(Date date,int space){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_YEAR ,space);
        return cal.getTime();
    }

    /**
     * Formats the short weekday name in the default locale and maps only the seven listed strings
     * to shorter forms. Any other output, such as from another locale, is returned unchanged.
     */
    public static String getWeekday(Date date){
        SimpleDateFormat format = new SimpleDateFormat("E");
        String date_str = format.format(date);
        switch (date_str) {
            case "星期一":
                date_str="周一";
                break;
            case "星期二":
                date_str="周二";
                break;
            case "星期三":
                date_str="周三";
                break;
            case "星期四":
                date_str="周四";
                break;
            case "星期五":
                date_str="周五";
                break;
            case "星期六":
                date_str="周六";
                break;
            case "星期日":
                date_str="周日";
                break;
        }
        return date_str;
    }
    /**
     * users is divided down as milliseconds, and the first unit whose count is from 1 up to its
     * limit wins; e.g. 90000 gives 90 seconds, which is too many, so 1 minute. Under one second
     * the result is null, and five or more days formats time, as epoch milliseconds, to yy/MM/dd.
     * Unlike the rest, this is an instance method.
     */
    public String  setEnshrinedTime( Long users, String time){
        String num=null;
        long seconds = users/1000 ;//秒
        long minutes =users/1000 /60;//分钟
        long hours=users/1000 /60/60;//小时
        long days=users/1000 /60/60/24;//天

        if(seconds>0&&seconds<60){
             num =seconds+ONE_SECOND_AGO;
        }else if(minutes>0&&minutes<60){
             num =minutes+ONE_MINUTE_AGO;
        }else if(hours>0&&hours<24){
             num =hours+ONE_HOUR_AGO;
        }else if(days>0&&days<5){
             num =days+ONE_DAY_AGO;
        }else if(days>=5){
             num = getMyFormatTime(time,"yy/MM/dd");
        }

        return  num;
    }
    /**
     * Unit lengths in milliseconds for format; ONE_WEEK only sets the month limit of 12 * 4 weeks,
     * which is 336 days.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 3600 * 1000L;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final long ONE_WEEK = 7 * ONE_DAY;

    private static final String ONE_YEAR_AGO = "年前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_SECOND_AGO = "秒前";

    /**
     * Picks a unit from the milliseconds elapsed since date and clamps a zero count to 1. For
     * example, 500 ms gives 1 second, and 50 minutes passes the 45-minute limit but is 0 hours, so
     * it shows as 1 hour. Anything from 24 to 48 hours is yesterday. A future date has a negative
     * delta, lands in the first branch and shows as 1 second.
     */
    public static String format(final Date date) {
        long delta = new Date().getTime() - date.getTime();
        if (delta < ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        }
        if (delta < 45 * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }
        if (delta < ONE_DAY) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }
        if (delta < 48 * ONE_HOUR) {
            return "昨天";
        }
        if (delta < 30 * ONE_DAY) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        }
        // Between 30 and 336 days, months are days / 30. Past 336 days, years are days / 30 / 12,
        // so 340 days gives 0 and is shown as 1 year.
        if (delta < 12 * 4 * ONE_WEEK) {
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        } else {
            long years = toYears(delta);
            return (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
        }
    }

    /**
     * Each step applies integer division to the result of the step before, so every unit is
     * truncated, not rounded.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 12L;
    }
}
