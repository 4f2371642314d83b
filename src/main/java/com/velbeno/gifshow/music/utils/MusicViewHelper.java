package com.velbeno.gifshow.music.utils;

import com.velbeno.gifshow.util.CommonUtil;

import java.util.Locale;

/** How music rows show their figures. */
public final class MusicViewHelper {

  /** How far a row's content moves right while its music plays, in pixels. */
  public static final int MUSIC_ITEM_RIGHT_SHIFT_DISTANCE = CommonUtil.dip2px(16.0F);

  private MusicViewHelper() {
  }

  /** A time in milliseconds as minutes and seconds, "mm:ss" (e.g. 185000 -> "03:05"). */
  public static String formatTime(long timeMs) {
    long totalSeconds = Math.max(0L, timeMs) / 1000L;
    return String.format(Locale.US, "%02d:%02d", totalSeconds / 60L, totalSeconds % 60L);
  }
}
