/*
 * Turns epoch-millisecond timestamps and millisecond durations into display strings: fixed-pattern
 * dates and clock times, elapsed-time clocks, and relative labels such as "just now" or "N hours"
 * chosen by size buckets. Formatting goes through shared static SimpleDateFormat instances, and
 * each use locks the formatter it touches, because those objects carry mutable state.
 * Chinese-language branches, picked by Utils.isZhLanguage, build their text from smaller helpers
 * here: date parts, the getAMPM period word and the clock formatters. The localized date patterns
 * are built lazily from app string resources. The relative methods that name "today" or
 * "yesterday" work out local midnight from the time zone's raw offset.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.R;
import com.velbeno.utility.Utils;

import common.utility.app.context.AppContextHolder;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Keep
public class DateUtils {
    /**
     * 2678400000 ms is exactly 31 days; the relative-time methods treat it as one month, so a
     * 62-day gap counts as 2 months.
     */
    public static final long MONTH_IN_MILLIS = 2678400000L;
    public static final long ONE_DAY = 86400000;
    public static final long ONE_HOUR = 3600000;
    public static final long ONE_MIN = 60000;
    public static final long ONE_WEEK = 604800000;
    public static final float SECOND_DECIMAL_IN_MILLIS = 1000.0f;
    /**
     * Shared by formatTime and parseTime, so a formatted value parses back to the same second in
     * the default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_DISPLAY_12_EN = new SimpleDateFormat("yyyy/MM/dd a h:mm", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_DISPLAY_24_EN = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_DISPLAY_NOYEAR_12_EN = new SimpleDateFormat("MM/dd a h:mm", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_DISPLAY_NOYEAR_24_EN = new SimpleDateFormat("MM/dd HH:mm", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_HMS = new SimpleDateFormat("HH:mm:ss", Locale.US);
    /**
     * Formats built without a locale take the device default locale when the class loads, so their
     * weekday names follow that locale, while the Locale.US ones always print English names and
     * AM/PM markers.
     */
    public static final SimpleDateFormat DATE_FORMAT_HM_12 = new SimpleDateFormat("h:mm");
    public static final SimpleDateFormat DATE_FORMAT_HM_24 = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_MMM = new SimpleDateFormat("MMM", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_MS = new SimpleDateFormat("mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_MS_SINGLE = new SimpleDateFormat("m:ss");
    public static final SimpleDateFormat DATE_FORMAT_Y = new SimpleDateFormat("yyyy ", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_HM_24_WITH_SPACES = new SimpleDateFormat("  HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_WEEK_TIME = new SimpleDateFormat("EEEE");
    public static final SimpleDateFormat DATE_FORMAT_WEEK_TIME_EN = new SimpleDateFormat("EEEE a h:mm", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_WEEK = new SimpleDateFormat("EEEE");
    public static final SimpleDateFormat DATE_FORMAT_YMD_EN = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_YMD_POINT = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
    /**
     * Stays null until getYMDDataFormat builds it from string resources; from then on it is
     * reused, and if that build failed it holds DATE_FORMAT_YMD_EN itself.
     */
    public static SimpleDateFormat DATE_FORMAT_YMD = null;
    public static SimpleDateFormat DATE_FORMAT_YM;
    public static final SimpleDateFormat DATE_FORMAT_MD_EN = new SimpleDateFormat("MM/dd", Locale.US);
    /**
     * Built lazily by getMDDataFormat in the same way, falling back to DATE_FORMAT_MD_EN.
     */
    public static SimpleDateFormat DATE_FORMAT_MD = null;
    public static final String DEFAULT_SEPARATOR = "/";
    public static final int HOURS_IN_ONE_DAY = 24;
    public static final String LINE_SEPARATOR = "-";
    /**
     * Used with Locale.CHINA in getMultiLanguageMonthSummary, where the one-based month number
     * fills %d, so March gives "3" followed by the suffix character.
     */
    public static final String MONTH_FORMAT = "%d月";
    public static final int MINUTE = 60;
    /**
     * Created on the first getDecimalSeconds call and reused afterwards.
     */
    public static NumberFormat sDecimalSecondFormat = null;
    public static final long UNIX_TIME_FACTOR = 1000;
    public static final SimpleDateFormat SAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * The lock matters because concurrent format calls on one SimpleDateFormat can garble each
     * other's output; every method here that touches a shared formatter follows the same rule.
     */
    public static String formatTime(long value) {
        String format;
        synchronized (DATE_FORMAT) {
            format = DATE_FORMAT.format(new Date(value));
        }
        return format;
    }

    /**
     * The Chinese branch joins the localized date, the getAMPM period word and the h:mm clock, and
     * those helpers take their own locks inside this one; the English branch gives for example
     * "2024/03/05 PM 3:07".
     */
    public static String formatTimeDisplay12(long value) {
        synchronized (DATE_FORMAT_DISPLAY_12_EN) {
            if (Utils.isZhLanguage()) {
                return formatTimeDisplayYMD(value) + " " + getAMPM(value) + " " + formatTimeToday12(value);
            }
            return DATE_FORMAT_DISPLAY_12_EN.format(new Date(value));
        }
    }

    public static String formatTimeDisplay24(long value) {
        synchronized (DATE_FORMAT_DISPLAY_24_EN) {
            if (Utils.isZhLanguage()) {
                return formatTimeDisplayYMD(value) + " " + formatTimeToday24(value);
            }
            return DATE_FORMAT_DISPLAY_24_EN.format(new Date(value));
        }
    }

    /**
     * Always uses the English pattern, then swaps each "/" for separator, so "-" gives "2024-03-05
     * 15:07"; replaceAll reads separator as a replacement string, so $ or a backslash in it act as
     * group references or escapes, and null keeps the slashes.
     */
    public static String formatTimeDisplay24En(long value, String separator) {
        synchronized (DATE_FORMAT_DISPLAY_24_EN) {
            String format = DATE_FORMAT_DISPLAY_24_EN.format(new Date(value));
            if (separator != null) {
                format = format.replaceAll(DEFAULT_SEPARATOR, separator);
            }
            return format;
        }
    }

    public static String formatTimeDisplayNoYear12(long value) {
        synchronized (DATE_FORMAT_DISPLAY_NOYEAR_12_EN) {
            if (Utils.isZhLanguage()) {
                return formatTimeMonthDay(value) + " " + getAMPM(value) + " " + formatTimeToday12(value);
            }
            return DATE_FORMAT_DISPLAY_NOYEAR_12_EN.format(new Date(value));
        }
    }

    /**
     * The Chinese branch joins month-day and HH:mm with no space between them, unlike the English
     * "MM/dd HH:mm" pattern.
     */
    public static String formatTimeDisplayNoYear24(long value) {
        synchronized (DATE_FORMAT_DISPLAY_NOYEAR_24_EN) {
            if (Utils.isZhLanguage()) {
                return formatTimeMonthDay(value) + formatTimeToday24(value);
            }
            return DATE_FORMAT_DISPLAY_NOYEAR_24_EN.format(new Date(value));
        }
    }

    /**
     * getYMDDataFormat takes this same lock and its formatter is then used while the lock is still
     * held; Java monitors are reentrant, so the nested lock does not block.
     */
    public static String formatTimeDisplayYMD(long value) {
        synchronized (DATE_FORMAT_YMD_EN) {
            if (Utils.isZhLanguage()) {
                Date date = new Date(value);
                return getYMDDataFormat().format(date);
            }
            return DATE_FORMAT_YMD_EN.format(new Date(value));
        }
    }

    public static String formatTimeMonthDay(long value) {
        synchronized (DATE_FORMAT_MD_EN) {
            if (Utils.isZhLanguage()) {
                return getMDDataFormat().format(new Date(value));
            }
            return DATE_FORMAT_MD_EN.format(new Date(value));
        }
    }

    /**
     * Same separator swap as formatTimeDisplay24En, so "." turns "03/05" into "03.05".
     */
    public static String formatTimeMonthDayEn(long value, String separator) {
        synchronized (DATE_FORMAT_MD_EN) {
            String format = DATE_FORMAT_MD_EN.format(new Date(value));
            if (separator != null) {
                format = format.replaceAll(DEFAULT_SEPARATOR, separator);
            }
            return format;
        }
    }

    public static String formatTimeToday12(long value) {
        String format;
        synchronized (DATE_FORMAT_HM_12) {
            format = DATE_FORMAT_HM_12.format(new Date(value));
        }
        return format;
    }

    public static String formatTimeToday24(long value) {
        String format;
        synchronized (DATE_FORMAT_HM_24) {
            format = DATE_FORMAT_HM_24.format(new Date(value));
        }
        return format;
    }

    /**
     * The Chinese branch gives the default-locale weekday name, the period word and h:mm; the
     * English branch gives for example "Tuesday PM 3:07".
     */
    public static String formatTimeWeek(long value) {
        synchronized (DATE_FORMAT_WEEK_TIME_EN) {
            if (Utils.isZhLanguage()) {
                Date date = new Date(value);
                return DATE_FORMAT_WEEK_TIME.format(date) + " " + getAMPM(value) + " " + formatTimeToday12(value);
            }
            return DATE_FORMAT_WEEK_TIME_EN.format(new Date(value));
        }
    }

    /**
     * Fields 9 and 10 are Calendar.AM_PM and Calendar.HOUR, where HOUR runs 0 to 11. Morning hours
     * 0 to 5, that is midnight to 5:59, map to before_dawn, hours 6 to 11 to forenoon, and any PM
     * time to afternoon. Strings come from the context held by AppContextHolder, so that must be
     * set up before the first call.
     */
    public static String getAMPM(long value) {
        String str2;
        Context appContext = AppContextHolder.get().getAppContext();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(value);
        int i = instance.get(9);
        int i2 = instance.get(10);
        if (i == 0) {
            Resources resources = appContext.getResources();
            if (i2 < 6) {
                str2 = resources.getString(R.string.before_dawn);
            } else {
                str2 = resources.getString(R.string.forenoon);
            }
            return str2;
        }
        return appContext.getResources().getString(R.string.afternoon);
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, set on today's date in the
     * default zone. A default Calendar is lenient, so out-of-range input rolls over: hh = 25 gives
     * 1:00 tomorrow.
     */
    public static long getCurrentDayAtTime(int hh, int mm, int ss, int SSS) {
        Calendar instance = Calendar.getInstance();
        instance.set(11, hh);
        instance.set(12, mm);
        instance.set(13, ss);
        instance.set(14, SSS);
        return instance.getTime().getTime();
    }

    /**
     * Gives 23:59:59.999 today in the default zone, the last millisecond that still counts as
     * today.
     */
    public static long getCurrentDayEndTime() {
        Calendar instance = Calendar.getInstance();
        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        instance.set(14, 999);
        return instance.getTime().getTime();
    }

    public static String getCurrentYearMonthDay() {
        String format;
        synchronized (DATE_FORMAT_YMD_POINT) {
            format = DATE_FORMAT_YMD_POINT.format(new Date(System.currentTimeMillis()));
        }
        return format;
    }

    /**
     * Divides by 1000 to get seconds, so 1500 becomes 1.5, which is formatted with the one-decimal
     * pattern "0.0" and then given an "s" suffix.
     */
    public static String getDecimalSeconds(long duration) {
        if (sDecimalSecondFormat == null) {
            sDecimalSecondFormat = LocaleUSUtil.newDecimalFormat("0.0");
        }
        return sDecimalSecondFormat.format(((float) duration) / 1000.0f) + "s";
    }

    /**
     * Fields 6 and 1 are DAY_OF_YEAR and YEAR. The count is of calendar-day boundaries, not
     * 24-hour spans, so 23:00 to 01:00 the next day gives 1. Across years it adds the length of
     * each year from fromYear up to but not including toYear, using the rule "divisible by 4 and
     * not by 100, or divisible by 400". For example, Dec 31 2023 (day 365) to Jan 1 2024 (day 1)
     * gives 365 + (1 − 365) = 1.
     */
    public static int getDetalDayCount(long from, long to) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(from);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(to);
        int fromDay = instance.get(6);
        int toDay = instance2.get(6);
        int fromYear = instance.get(1);
        int toYear = instance2.get(1);
        if (fromYear != toYear) {
            int days = 0;
            while (true) {
                for (int i = fromYear; i < toYear; i++) {
                    if (i % 4 == 0 && i % 100 != 0) {
                        days += 366;
                    } else if (i % 400 == 0) {
                        days += 366;
                    } else {
                        days += 365;
                    }
                }
                return days + (toDay - fromDay);
            }
        }
        return toDay - fromDay;
    }

    /**
     * Treats the duration as a moment after the epoch and formats it in GMT, so no local offset
     * shifts the clock: 3725000 gives "01:02:05". Under an hour it uses m:ss, so 65000 gives
     * "1:05". The zone is set inside the lock because the formatter is shared.
     */
    public static String getDuration(long duration) {
        if (duration >= 3600000) {
            synchronized (DATE_FORMAT_HMS) {
                DATE_FORMAT_HMS.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                return DATE_FORMAT_HMS.format(new Date(duration));
            }
        }
        synchronized (DATE_FORMAT_MS_SINGLE) {
            DATE_FORMAT_MS_SINGLE.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            return DATE_FORMAT_MS_SINGLE.format(new Date(duration));
        }
    }

    public static String getEngTimeDisplayWithTwoSpaces(long value) {
        synchronized (DATE_FORMAT_DISPLAY_NOYEAR_24_EN) {
            return DATE_FORMAT_DISPLAY_NOYEAR_24_EN.format(new Date(value));
        }
    }

    /**
     * Puts the time_month and time_day resource strings after MM and dd to form the pattern. Any
     * exception while building it stores DATE_FORMAT_MD_EN instead, and that value is kept, so the
     * resources are not read again.
     */
    public static SimpleDateFormat getMDDataFormat() {
        synchronized (DATE_FORMAT_MD_EN) {
            if (DATE_FORMAT_MD == null) {
                try {
                    DATE_FORMAT_MD = new SimpleDateFormat("MM" + AppContextHolder.get().getAppContext().getResources().getString(R.string.time_month) + "dd" + AppContextHolder.get().getAppContext().getResources().getString(R.string.time_day));
                } catch (Exception unused) {
                    DATE_FORMAT_MD = DATE_FORMAT_MD_EN;
                }
            }
        }
        return DATE_FORMAT_MD;
    }

    /**
     * Same as getDuration, except that under an hour the minutes have two digits: 65000 gives
     * "01:05".
     */
    public static String getMSDuration(long duration) {
        if (duration >= 3600000) {
            synchronized (DATE_FORMAT_HMS) {
                DATE_FORMAT_HMS.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                return DATE_FORMAT_HMS.format(new Date(duration));
            }
        }
        synchronized (DATE_FORMAT_MS) {
            DATE_FORMAT_MS.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            return DATE_FORMAT_MS.format(new Date(duration));
        }
    }

    /**
     * Field 2 is Calendar.MONTH, which is zero-based, hence the + 1. Other languages get the short
     * US month name from "MMM", for example "Mar".
     */
    public static String getMultiLanguageMonthSummary(long timestamp) {
        if (Utils.isZhLanguage()) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            return String.format(Locale.CHINA, MONTH_FORMAT, Integer.valueOf(cal.get(2) + 1));
        }
        return DATE_FORMAT_MMM.format(new Date(timestamp));
    }

    /**
     * The signed difference is tested first, so a future timestamp or one less than a minute old
     * gives just_now; after that the difference is positive and equals absTimeDiff. Each bucket
     * rounds down: 90 minutes gives 1 and the singular num_hour, and 45 days gives 45 / 31 = 1
     * month. From 31449600000 ms (364 days) on, years are counted in 364-day units.
     */
    public static String getPastTimeDuration(Context context, long timestamp) {
        String str;
        Resources r = context.getResources();
        long timeDiff = System.currentTimeMillis() - timestamp;
        long absTimeDiff = Math.abs(timeDiff);
        if (timeDiff < ONE_MIN) {
            return r.getString(R.string.just_now);
        }
        if (absTimeDiff < ONE_HOUR) {
            int minute = (int) (absTimeDiff / ONE_MIN);
            str = r.getString(minute == 1 ? R.string.num_minute : R.string.num_minutes, Integer.valueOf(minute));
        } else if (absTimeDiff < ONE_DAY) {
            int hour = (int) (absTimeDiff / ONE_HOUR);
            str = r.getString(hour == 1 ? R.string.num_hour : R.string.num_hours, Integer.valueOf(hour));
        } else if (absTimeDiff < MONTH_IN_MILLIS) {
            int day = (int) (absTimeDiff / ONE_DAY);
            str = r.getString(day == 1 ? R.string.num_day : R.string.num_days, Integer.valueOf(day));
        } else if (absTimeDiff < 31449600000L) {
            int month = (int) (absTimeDiff / MONTH_IN_MILLIS);
            str = r.getString(month == 1 ? R.string.num_month : R.string.num_months, Integer.valueOf(month));
        } else {
            int year = (int) (absTimeDiff / 31449600000L);
            str = r.getString(year == 1 ? R.string.num_year : R.string.num_years, Integer.valueOf(year));
        }
        return str;
    }

    /**
     * A negative timestamp returns an empty string. floorDay is today's local midnight taken from
     * the raw zone offset, so daylight saving is not counted: at local 10:30 the remainder is
     * 37800000 and floorDay is 10.5 hours earlier. The checks run from newest to oldest, so each
     * branch only sees timestamps older than the bounds tested before it.
     */
    public static String getPastTimeDurationInMessage(Context context, long timestamp) {
        if (timestamp < 0) {
            return "";
        }
        long today = System.currentTimeMillis();
        long floorDay = today - ((((long) Calendar.getInstance().getTimeZone().getRawOffset()) + today) % ONE_DAY);
        if (isInSameYear(today, timestamp)) {
            Resources r = context.getResources();
            long tomorrow = ONE_DAY + floorDay;
            long yestoday = floorDay - ONE_DAY;
            // This works out to six days before today's midnight, so weekday names cover
            // timestamps from 2 to 6 days before today, after the today and yesterday branches
            // have taken the newer ones.
            long lastWeek = tomorrow - ONE_WEEK;
            // A time after tomorrow's midnight is on a later day, so it gets month, day and time
            // rather than a relative word.
            if (timestamp > tomorrow) {
                return formatTimeDisplayNoYear12(timestamp);
            }
            if (timestamp > floorDay) {
                return getAMPM(timestamp) + " " + formatTimeToday12(timestamp);
            }
            if (timestamp > yestoday) {
                return r.getString(R.string.yestoday) + " " + getAMPM(timestamp) + " " + formatTimeToday12(timestamp);
            } else if (timestamp > lastWeek) {
                return formatTimeWeek(timestamp);
            } else {
                return formatTimeDisplayNoYear12(timestamp);
            }
        }
        // A timestamp in another year gets the full date with the year.
        return formatTimeDisplay12(timestamp);
    }

    /**
     * Uses the same buckets and rounding as getPastTimeDuration, but with the suffixed strings,
     * and a negative timestamp returns an empty string.
     */
    public static String getPastTimeDurationWithSuffix(Context context, long timestamp) {
        String str;
        if (timestamp < 0) {
            return "";
        }
        Resources r = context.getResources();
        long timeDiff = System.currentTimeMillis() - timestamp;
        long absTimeDiff = Math.abs(timeDiff);
        if (timeDiff < ONE_MIN) {
            return r.getString(R.string.just_now);
        }
        if (absTimeDiff < ONE_HOUR) {
            int minute = (int) (absTimeDiff / ONE_MIN);
            str = r.getString(minute == 1 ? R.string.num_minute_with_suffix : R.string.num_minutes_with_suffix, Integer.valueOf(minute));
        } else if (absTimeDiff < ONE_DAY) {
            int hour = (int) (absTimeDiff / ONE_HOUR);
            str = r.getString(hour == 1 ? R.string.num_hour_with_suffix : R.string.num_hours_with_suffix, Integer.valueOf(hour));
        } else if (absTimeDiff < MONTH_IN_MILLIS) {
            int day = (int) (absTimeDiff / ONE_DAY);
            str = r.getString(day == 1 ? R.string.num_day_with_suffix : R.string.num_days_with_suffix, Integer.valueOf(day));
        } else if (absTimeDiff < 31449600000L) {
            int month = (int) (absTimeDiff / MONTH_IN_MILLIS);
            str = r.getString(month == 1 ? R.string.num_month_with_suffix : R.string.num_months_with_suffix, Integer.valueOf(month));
        } else {
            int year = (int) (absTimeDiff / 31449600000L);
            str = r.getString(year == 1 ? R.string.num_year_with_suffix : R.string.num_years_with_suffix, Integer.valueOf(year));
        }
        return str;
    }

    /**
     * Uses one string per unit whatever the count, so no singular or plural string is chosen here.
     */
    public static String getPastTimeDurationWithSuffixAndSpace(Context context, long timestamp) {
        String str;
        if (timestamp < 0) {
            return "";
        }
        Resources r = context.getResources();
        long timeDiff = System.currentTimeMillis() - timestamp;
        long absTimeDiff = Math.abs(timeDiff);
        if (timeDiff < ONE_MIN) {
            return r.getString(R.string.just_now);
        }
        if (absTimeDiff < ONE_HOUR) {
            int minute = (int) (absTimeDiff / ONE_MIN);
            str = r.getString(R.string.slide_play_num_minute_with_suffix, Integer.valueOf(minute));
        } else if (absTimeDiff < ONE_DAY) {
            int hour = (int) (absTimeDiff / ONE_HOUR);
            str = r.getString(R.string.slide_play_num_hour_with_suffix, Integer.valueOf(hour));
        } else if (absTimeDiff < MONTH_IN_MILLIS) {
            int day = (int) (absTimeDiff / ONE_DAY);
            str = r.getString(R.string.slide_play_num_day_with_suffix, Integer.valueOf(day));
        } else if (absTimeDiff < 31449600000L) {
            int month = (int) (absTimeDiff / MONTH_IN_MILLIS);
            str = r.getString(R.string.slide_play_num_month_with_suffix, Integer.valueOf(month));
        } else {
            int year = (int) (absTimeDiff / 31449600000L);
            str = r.getString(R.string.slide_play_num_year_with_suffix, Integer.valueOf(year));
        }
        return str;
    }

    /**
     * The absolute difference is tested first, so a timestamp up to a minute in the future also
     * gives just_now. Beyond a day, any time after yesterday's local midnight is labelled
     * yesterday, a time in the same year gets month/day, and any other time gets year/month/day,
     * with separator "." giving "03.05" or "2023.03.05".
     */
    public static String getPastTimeDurationWithSuffixV2(Context context, long timestamp, String separator) {
        String result;
        if (timestamp < 0) {
            return "";
        }
        Resources r = context.getResources();
        long today = System.currentTimeMillis();
        long timeDiff = Math.abs(today - timestamp);
        long floorDay = today - ((((long) Calendar.getInstance().getTimeZone().getRawOffset()) + today) % ONE_DAY);
        long yesterDay = floorDay - ONE_DAY;
        if (timeDiff < ONE_MIN) {
            return r.getString(R.string.just_now);
        } else if (timeDiff < ONE_HOUR) {
            int minute = (int) (timeDiff / ONE_MIN);
            result = r.getString(minute == 1 ? R.string.num_minute_with_suffix : R.string.num_minutes_with_suffix, Integer.valueOf(minute));
        } else if (timeDiff < ONE_DAY) {
            int hour = (int) (timeDiff / ONE_HOUR);
            result = r.getString(hour == 1 ? R.string.num_hour_with_suffix : R.string.num_hours_with_suffix, Integer.valueOf(hour));
        } else if (timestamp > yesterDay) {
            result = r.getString(R.string.yestoday);
        } else if (isInSameYear(today, timestamp)) {
            result = formatTimeMonthDayEn(timestamp, separator);
        } else {
            result = formatTimeYearMonthDay(timestamp, separator);
        }
        return result;
    }

    /**
     * The pattern ends with a space, so 2024 comes out as "2024 ".
     */
    public static String formatTimeYear(long value) {
        String format;
        synchronized (DATE_FORMAT_Y) {
            format = DATE_FORMAT_Y.format(new Date(value));
        }
        return format;
    }

    public static String formatTimeYearMonthDay(long value, String separator) {
        String format;
        synchronized (DATE_FORMAT_YMD_EN) {
            format = DATE_FORMAT_YMD_EN.format(new Date(value));
            if (separator != null) {
                format = format.replaceAll(DEFAULT_SEPARATOR, separator);
            }
        }
        return format;
    }

    /**
     * Gives the date in the default zone as yyyy-MM-dd, for example "2024-03-05".
     */
    public static String getSatDate(long timestamp) {
        return SAT_DATE.format(new Date(timestamp));
    }

    /**
     * The Chinese branch puts two spaces before HH:mm after the month-day; the English branch uses
     * "MM/dd HH:mm" with a single space.
     */
    public static String getTimeDisplayWithTwoSpaces(long value) {
        synchronized (DATE_FORMAT_DISPLAY_NOYEAR_24_EN) {
            if (Utils.isZhLanguage()) {
                Date date = new Date(value);
                return formatTimeMonthDay(value) + DATE_FORMAT_HM_24_WITH_SPACES.format(date);
            }
            return DATE_FORMAT_DISPLAY_NOYEAR_24_EN.format(new Date(value));
        }
    }

    /**
     * Takes a span rather than a timestamp, and adds a seconds bucket below a minute: 59999 gives
     * 59 and the plural num_seconds; the larger buckets match getPastTimeDuration.
     */
    public static String getTimeDuration(Context context, long timeDiff) {
        String str;
        Resources r = context.getResources();
        if (timeDiff < ONE_MIN) {
            int second = (int) (timeDiff / 1000);
            str = r.getString(second == 1 ? R.string.num_second : R.string.num_seconds, Integer.valueOf(second));
        } else if (timeDiff < ONE_HOUR) {
            int minute = (int) (timeDiff / ONE_MIN);
            str = r.getString(minute == 1 ? R.string.num_minute : R.string.num_minutes, Integer.valueOf(minute));
        } else if (timeDiff < ONE_DAY) {
            int hour = (int) (timeDiff / ONE_HOUR);
            str = r.getString(hour == 1 ? R.string.num_hour : R.string.num_hours, Integer.valueOf(hour));
        } else if (timeDiff < MONTH_IN_MILLIS) {
            int day = (int) (timeDiff / ONE_DAY);
            str = r.getString(day == 1 ? R.string.num_day : R.string.num_days, Integer.valueOf(day));
        } else if (timeDiff < 31449600000L) {
            int month = (int) (timeDiff / MONTH_IN_MILLIS);
            str = r.getString(month == 1 ? R.string.num_month : R.string.num_months, Integer.valueOf(month));
        } else {
            int year = (int) (timeDiff / 31449600000L);
            str = r.getString(year == 1 ? R.string.num_year : R.string.num_years, Integer.valueOf(year));
        }
        return str;
    }

    /**
     * Within 24 hours either way it uses the relative minutes or hours text. Otherwise it fills
     * moment_month_day with the one-based month and field 5, DAY_OF_MONTH, both as strings.
     */
    public static String getTimeDurationForStory(Context context, long timestamp) {
        if (Math.abs(System.currentTimeMillis() - timestamp) < ONE_DAY) {
            return getTimeDurationInMomentForHM(context, timestamp);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int month = cal.get(2) + 1;
        return context.getResources().getString(R.string.moment_month_day, String.valueOf(month), String.valueOf(cal.get(5)));
    }

    /**
     * Once the gap is a day or more, a timestamp in another year gets the full 24-hour date. A
     * time between yesterday's local midnight and today's, both ends excluded, gets yesterday plus
     * HH:mm. Every other case gets month-day plus time.
     */
    public static String getTimeDurationInMoment(Context context, long timestamp) {
        String string;
        Resources r = context.getResources();
        long today = System.currentTimeMillis();
        long timeDiff = Math.abs(today - timestamp);
        if (timeDiff < ONE_MIN) {
            return r.getString(R.string.just_now);
        }
        if (timeDiff < ONE_HOUR) {
            int minute = (int) (timeDiff / ONE_MIN);
            string = r.getString(minute == 1 ? R.string.num_minute_with_suffix : R.string.num_minutes_with_suffix, Integer.valueOf(minute));
        } else if (timeDiff < ONE_DAY) {
            int hour = (int) (timeDiff / ONE_HOUR);
            string = r.getString(hour == 1 ? R.string.num_hour_with_suffix : R.string.num_hours_with_suffix, Integer.valueOf(hour));
        } else {
            long floorDay = today - ((((long) Calendar.getInstance().getTimeZone().getRawOffset()) + today) % ONE_DAY);
            if (!isInSameYear(today, timestamp)) {
                return formatTimeDisplay24(timestamp);
            } else if (timestamp > floorDay - ONE_DAY && timestamp < floorDay) {
                return r.getString(R.string.yestoday) + " " + formatTimeToday24(timestamp);
            } else {
                return formatTimeDisplayNoYear24(timestamp);
            }
        }
        return string;
    }

    /**
     * Past a day it returns only HH:mm; getTimeDurationForStory calls this only for gaps under a
     * day, so that branch is reached only from other callers.
     */
    public static String getTimeDurationInMomentForHM(Context context, long timestamp) {
        String string;
        Resources r = context.getResources();
        long timeDiff = Math.abs(System.currentTimeMillis() - timestamp);
        if (timeDiff < ONE_MIN) {
            return r.getString(R.string.just_now);
        }
        if (timeDiff < ONE_HOUR) {
            int minute = (int) (timeDiff / ONE_MIN);
            string = r.getString(minute == 1 ? R.string.num_minute_with_suffix : R.string.num_minutes_with_suffix, Integer.valueOf(minute));
        } else if (timeDiff < ONE_DAY) {
            int hour = (int) (timeDiff / ONE_HOUR);
            string = r.getString(hour == 1 ? R.string.num_hour_with_suffix : R.string.num_hours_with_suffix, Integer.valueOf(hour));
        } else {
            return formatTimeToday24(timestamp);
        }
        return string;
    }

    /**
     * Works like getMDDataFormat, with time_year, time_month and time_day placed after yyyy, MM
     * and dd, and it falls back to DATE_FORMAT_YMD_EN on any exception.
     */
    public static SimpleDateFormat getYMDDataFormat() {
        synchronized (DATE_FORMAT_YMD_EN) {
            if (DATE_FORMAT_YMD == null) {
                try {
                    DATE_FORMAT_YMD = new SimpleDateFormat("yyyy" + AppContextHolder.get().getAppContext().getResources().getString(R.string.time_year) + "MM" + AppContextHolder.get().getAppContext().getResources().getString(R.string.time_month) + "dd" + AppContextHolder.get().getAppContext().getResources().getString(R.string.time_day));
                } catch (Exception unused) {
                    DATE_FORMAT_YMD = DATE_FORMAT_YMD_EN;
                }
            }
        }
        return DATE_FORMAT_YMD;
    }

    /**
     * Fields 2 and 1 are MONTH and YEAR, so the same month in different years gives false.
     */
    public static boolean isInSameMonth(long timestampA, long timestampB) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampA);
        int monthA = cal.get(2);
        int yearA = cal.get(1);
        cal.setTimeInMillis(timestampB);
        return yearA == cal.get(1) && monthA == cal.get(2);
    }

    /**
     * The order of the arguments does not matter, since only the two YEAR values are compared.
     */
    public static boolean isInSameYear(long timestamp) {
        return isInSameYear(timestamp, System.currentTimeMillis());
    }

    /**
     * Compares yyyy.MM.dd strings in the default zone; the lock is released before
     * getCurrentYearMonthDay takes the same lock again.
     */
    public static boolean isSameDay(long timestamp) {
        String day;
        synchronized (DATE_FORMAT_YMD_POINT) {
            day = DATE_FORMAT_YMD_POINT.format(new Date(timestamp));
        }
        return day.equals(getCurrentYearMonthDay());
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default zone. Text that cannot be parsed returns one
     * second before now instead of throwing, so the caller cannot tell a failure from a real
     * recent time.
     */
    public static long parseTime(String value) {
        synchronized (DATE_FORMAT) {
            try {
                Date parse = DATE_FORMAT.parse(value);
                return parse.getTime();
            } catch (ParseException e) {
                return System.currentTimeMillis() - 1000;
            }
        }
    }

    public static boolean isInSameYear(long timestampA, long timestampB) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampA);
        int yearA = cal.get(1);
        cal.setTimeInMillis(timestampB);
        return yearA == cal.get(1);
    }

    /**
     * Both values are formatted under one lock and compared as yyyy.MM.dd strings, so they match
     * when they share a local calendar date.
     */
    public static boolean isSameDay(long timestampA, long timestampB) {
        synchronized (DATE_FORMAT_YMD_POINT) {
            return DATE_FORMAT_YMD_POINT.format(new Date(timestampA)).equals(DATE_FORMAT_YMD_POINT.format(new Date(timestampB)));
        }
    }

    /**
     * Counts the hours forward from currentHour to serverHour, wrapping past midnight: current 22
     * and server 3 give 3 − 22 + 24 = 5 hours, that is 18000000 ms, and equal hours give 0.
     */
    public static long getHourTimeDiff(int currentHour, int serverHour) {
        if (currentHour <= serverHour) {
            return ((long) (serverHour - currentHour)) * 3600000;
        }
        return ((long) ((serverHour - currentHour) + 24)) * 3600000;
    }
}
