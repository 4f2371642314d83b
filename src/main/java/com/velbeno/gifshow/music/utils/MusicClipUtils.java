/*
 * Writes clip details into a result Intent as extras under fixed keys. The clipped length is
 * stored twice, as musicClippedLength and as result_duration, so readers of either key get the
 * same value.
 */
package com.velbeno.gifshow.music.utils;

import android.content.Intent;

public class MusicClipUtils {

  public static void putMusicClipInfoToIntent(Intent resultData, String musicOriginFile, long musicOriginLength, String musicClippedPath, long musicClippedStart, long musicClippedLength) {
    resultData.putExtra("musicOriginFile", musicOriginFile);
    resultData.putExtra("musicOriginLength", musicOriginLength);
    resultData.putExtra("musicClippedPath", musicClippedPath);
    resultData.putExtra("musicClippedStart", musicClippedStart);
    resultData.putExtra("musicClippedLength", musicClippedLength);
    resultData.putExtra("result_duration", musicClippedLength);
  }
}
