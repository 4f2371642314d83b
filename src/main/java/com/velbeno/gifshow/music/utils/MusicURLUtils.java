package com.velbeno.gifshow.music.utils;

import android.text.TextUtils;

import com.kuaishou.android.model.music.Music;
import com.zensarel.hlg.MainAppLike;

import java.io.File;

/** Where a music downloaded for playing is kept: one file per music, named by its cache key. */
public final class MusicURLUtils {

  private MusicURLUtils() {
  }

  public static String getMusicCacheKey(Music music) {
    return "music_" + music.getUniqueCode();
  }

  private static File cacheDir() {
    File dir = new File(MainAppLike.Companion.getAppContext().getCacheDir(), "music");
    if (!dir.isDirectory()) {
      dir.mkdirs();
    }
    return dir;
  }

  /** The file a music is (or will be) cached in. */
  public static File getMusicCacheFile(Music music) {
    return new File(cacheDir(), getMusicCacheKey(music));
  }

  /** The cached file of the key, or null when none is there. */
  public static File getCacheFileOrNull(String cacheKey) {
    if (TextUtils.isEmpty(cacheKey)) {
      return null;
    }
    File file = new File(cacheDir(), cacheKey);
    return file.isFile() ? file : null;
  }
}
