package com.velbeno.gifshow.v3.editor.sticker;

import android.graphics.Typeface;
import android.icu.util.ChineseCalendar;
import android.text.TextPaint;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the code-drawn watermark stickers write: parts of the current date and time, read from the
 * clock at each call, and the typefaces they write them in.
 */
public final class StickerUtils {
  private StickerUtils() {
  }

  private static String now(String pattern, Locale locale) {
    return new SimpleDateFormat(pattern, locale).format(new Date());
  }

  /**
   * The block (seconds) that ranges on the timeline snap to: whole seconds for a photo movie or a
   * single picture without transitions (one picture a block), none (0) otherwise.
   */
  public static int getBlockInterval(TimelineSavedData timelineSavedData) {
    return timelineSavedData.mTimelineConfig.mPhotoMovieOrSinglePicWithoutTransition ? 1 : 0;
  }

  /** The year, four digits ("2025"). */
  public static String getYear() {
    return now("yyyy", Locale.US);
  }

  /** The month, two digits ("08"). */
  public static String getMonth() {
    return now("MM", Locale.US);
  }

  /** The day of the month, two digits ("05"). */
  public static String getDay() {
    return now("dd", Locale.US);
  }

  /** The month's short English name in capitals ("AUG"). */
  public static String getMonthName() {
    return now("MMM", Locale.US).toUpperCase(Locale.US);
  }

  /** The day of the week in the device's language ("星期三", "Wednesday"). */
  public static String getWeek() {
    return now("EEEE", Locale.getDefault());
  }

  /** The time on the 24-hour clock ("21:45"). */
  public static String getTime() {
    return now("HH:mm", Locale.US);
  }

  /** The time on the 12-hour clock, two digits each ("09:45"); getAmpm says which half. */
  public static String getTime1() {
    return now("hh:mm", Locale.US);
  }

  /** "AM" or "PM", the half of the day getTime1 is in. */
  public static String getAmpm() {
    return now("a", Locale.US).toUpperCase(Locale.US);
  }

  /** The thin face of the system's sans-serif family. */
  public static Typeface getLightFont() {
    return Typeface.create("sans-serif-light", Typeface.NORMAL);
  }

  /** The narrow face of the system's sans-serif family, for the dashed clock. */
  public static Typeface getDashFont() {
    return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
  }

  /** The system's default bold face. */
  public static Typeface getBoldFont() {
    return Typeface.DEFAULT_BOLD;
  }

  /** The system's default face. */
  public static Typeface getSystemFont() {
    return Typeface.DEFAULT;
  }

  /**
   * The largest text size, at most maxSize, at which the text with characterMargin between its
   * characters fits in maxWidth (1 when none does).
   */
  public static int getTextMaxSize(String text, int maxWidth, int maxSize, int characterMargin,
      TextPaint paint) {
    float oldSize = paint.getTextSize();
    int size = maxSize;
    while (size > 1) {
      paint.setTextSize(size);
      float width = paint.measureText(text) + characterMargin * Math.max(0, text.length() - 1);
      if (width <= maxWidth) {
        break;
      }
      size--;
    }
    paint.setTextSize(oldSize);
    return size;
  }

  /**
   * Whether the text, at maxSize with characterMargin between its characters, is wider than
   * maxWidth, so that it would not fit on one line.
   */
  public static boolean hasLineBreak(String text, int maxSize, int maxWidth, int characterMargin,
      TextPaint paint) {
    float oldSize = paint.getTextSize();
    paint.setTextSize(maxSize);
    float width = paint.measureText(text) + characterMargin * Math.max(0, text.length() - 1);
    paint.setTextSize(oldSize);
    return width > maxWidth;
  }

  /**
   * The margin between characters that spreads the text, at maxSize, over maxWidth; never less
   * than minMargin.
   */
  public static int getMaxCharacterMargin(String text, int maxWidth, int maxSize, int minMargin,
      TextPaint paint) {
    if (text.length() < 2) {
      return minMargin;
    }
    float oldSize = paint.getTextSize();
    paint.setTextSize(maxSize);
    float width = 0;
    for (int i = 0; i < text.length(); i++) {
      // Whole pixels per character, as the stickers advance by them.
      width += (int) paint.measureText(text.substring(i, i + 1));
    }
    paint.setTextSize(oldSize);
    return Math.max(minMargin, (int) ((maxWidth - width) / (text.length() - 1)));
  }

  /**
   * The logged-in user's id for the ID stickers ("" when nobody is logged in): with preferKwaiId,
   * the id the user chose (kwai id) where there is one, else the account's id.
   */
  public static String getAuthorId(boolean preferKwaiId) {
    QCurrentUser me = QCurrentUser.me();
    String kwaiId = me.getKwaiId();
    if (preferKwaiId && kwaiId != null && !kwaiId.isEmpty()) {
      return kwaiId;
    }
    String id = me.getId();
    return id == null ? "" : id;
  }

  /**
   * The file of the sticker's downloaded resource (the first file in its folder, see
   * StickerDownloadHelper), or null while none is there.
   */
  public static String getStickerFilePathFromStickerDetailInfo(StickerDetailInfo info) {
    java.io.File[] files = StickerDownloadHelper.getInstance().getResourceDir(info).listFiles();
    if (files == null || files.length == 0) {
      return null;
    }
    java.util.Arrays.sort(files);
    return files[0].getAbsolutePath();
  }

  /** Whether today's date on the Chinese lunar calendar can be told (getLunarDate). */
  public static boolean canTransformToLunarDate() {
    try {
      return getLunarDate() != null;
    } catch (RuntimeException | LinkageError e) {
      return false;
    }
  }

  /** Today on the Chinese lunar calendar. */
  public static LunarDate getLunarDate() {
    ChineseCalendar calendar = new ChineseCalendar(new java.util.Date());
    int yearOfCycle = calendar.get(ChineseCalendar.YEAR);
    int month = calendar.get(ChineseCalendar.MONTH);
    boolean leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
    return new LunarDate(STEMS[(yearOfCycle - 1) % 10] + BRANCHES[(yearOfCycle - 1) % 12] + "年",
        (leap ? "闰" : "") + MONTHS[month] + "月", dayName(day));
  }

  private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
  private static final String[] BRANCHES =
      {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
  private static final String[] MONTHS =
      {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
  private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

  /** 初一 .. 初十, 十一 .. 十九, 二十, 廿一 .. 廿九, 三十: always two characters. */
  private static String dayName(int day) {
    if (day <= 10) {
      return "初" + DIGITS[day];
    }
    if (day < 20) {
      return "十" + DIGITS[day - 10];
    }
    if (day == 20) {
      return "二十";
    }
    if (day < 30) {
      return "廿" + DIGITS[day - 20];
    }
    return "三十";
  }

  /** A day of the Chinese lunar calendar: its year (乙巳年), month (六月, 闰六月) and day (初五). */
  public static class LunarDate {
    public final String mYear;
    public final String mMonth;
    public final String mDay;

    public LunarDate(String year, String month, String day) {
      mYear = year;
      mMonth = month;
      mDay = day;
    }

    /** The year and the month, as the sticker writes them under the day: 乙巳年六月. */
    @Override
    public String toString() {
      return mYear + mMonth;
    }
  }
}
