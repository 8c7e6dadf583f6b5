package com.zendara.android.commonlib.utils;

import android.text.TextUtils;

import com.zendara.android.commonlib.bean.DayBean;
import com.zendara.android.commonlib.bean.TimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers: timestamps (ms) to text, text to timestamps, and the lists of the
 * date/time picker wheels.
 */
public class DateUtil {

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static long parseLong(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Text in the given pattern to a timestamp; 0 when it does not parse, null included.
     */
    public static long getStringToDate(String dateString, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString);
            return date == null ? 0 : date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getTimeStampToStr(long time, String pattern) {
        return format(time, pattern);
    }

    public static String getTimeStampToString(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getTimeLineFormat(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * A timestamp given as text; empty text gives "".
     */
    public static String getTimeLineFormat(String time) {
        long value = parseLong(time);
        return value == 0 ? "" : getTimeLineFormat(value);
    }

    public static String getLineTimeStr(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * A timestamp given as text; empty text gives "".
     */
    public static String getLineTimeStr(String time) {
        long value = parseLong(time);
        return value == 0 ? "" : getLineTimeStr(value);
    }

    public static String getDotTimeStr(long time) {
        return format(time, "yyyy.MM.dd HH:mm:ss");
    }

    public static String getDotTimeStr2(long time) {
        return format(time, "yyyy.MM.dd HH:mm");
    }

    public static String getDotTimeStr3(long time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String getTimeLoanResultStrAll(long time) {
        return format(time, "yyyy/MM/dd HH:mm");
    }

    public static String formatDate(long time) {
        return format(time, "yyyy/MM/dd");
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDateTime(long time) {
        return format(time, "yyyy/MM/dd HH:mm");
    }

    public static String formatTime(long time) {
        return format(time, "HH:mm");
    }

    /**
     * A timestamp given as text, shown in the pattern; empty text gives "".
     */
    public static String parseStringFormat(String time, String pattern) {
        long value = parseLong(time);
        return value == 0 ? "" : format(value, pattern);
    }

    /**
     * "今天" and "昨天" for the last two days, otherwise the date.
     */
    public static String descriptiveData(long time) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        if (today.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
            int diff = today.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR);
            if (diff == 0) {
                return "今天";
            } else if (diff == 1) {
                return "昨天";
            }
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (today.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        return format(time, "yyyy/MM/dd");
    }

    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), "yyyyMMdd");
    }

    public static String getCurrentDateTime(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static long getTodayStartTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The last millisecond of the seventh day from today.
     */
    public static long getSevenDaysEndTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayStartTimestamp());
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Now as {yyyy, "MM/dd", "HH:mm"}.
     */
    public static String[] getTodayTime() {
        return getTodayTime(System.currentTimeMillis());
    }

    /**
     * A timestamp given as text as {yyyy, "MM/dd", "HH:mm"}; empty text means now.
     */
    public static String[] getTodayTime(String time) {
        long value = parseLong(time);
        return getTodayTime(value == 0 ? System.currentTimeMillis() : value);
    }

    private static String[] getTodayTime(long time) {
        return new String[]{format(time, "yyyy"), format(time, "MM/dd"), format(time, "HH:mm")};
    }

    private static ArrayList<TimeBean> numbers(int from, int to, boolean twoDigits) {
        ArrayList<TimeBean> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(new TimeBean(twoDigits && i < 10 ? "0" + i : String.valueOf(i)));
        }
        return list;
    }

    /**
     * Ten years back to this year; this year is item 10.
     */
    public static ArrayList<TimeBean> getAllYear() {
        int year = getCurrentYear();
        return numbers(year - 10, year, false);
    }

    /**
     * This year and the ten after it.
     */
    public static ArrayList<TimeBean> getAllYearTwo() {
        int year = getCurrentYear();
        return numbers(year, year + 10, false);
    }

    public static ArrayList<TimeBean> getAllMonth() {
        return numbers(1, 12, true);
    }

    /**
     * The days of a month (1 to 12) of a year.
     */
    public static ArrayList<TimeBean> getAllDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), true);
    }

    public static ArrayList<TimeBean> getAllHour() {
        return numbers(0, 23, true);
    }

    public static ArrayList<TimeBean> getAllMinute() {
        return numbers(0, 59, true);
    }

    /**
     * Hours from 00 up to the hour in the array of getTodayTime.
     */
    public static ArrayList<TimeBean> getMaxHour(String[] timeArr) {
        return numbers(0, Integer.parseInt(timeArr[2].substring(0, 2)), true);
    }

    /**
     * Minutes from 00 up to the minute in the array of getTodayTime.
     */
    public static ArrayList<TimeBean> getMaxMinute(String[] timeArr) {
        return numbers(0, Integer.parseInt(timeArr[2].substring(3)), true);
    }

    /**
     * The 60 days up to the day in the array of getTodayTime, oldest first; day text is "MM月dd日".
     */
    public static ArrayList<DayBean> getMaxDate(String[] timeArr) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStringToDate(timeArr[0] + "/" + timeArr[1], "yyyy/MM/dd"));
        calendar.add(Calendar.DAY_OF_MONTH, -59);
        ArrayList<DayBean> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            long time = calendar.getTimeInMillis();
            list.add(new DayBean(format(time, "yyyy"), format(time, "MM"), format(time, "MM月dd日")));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
