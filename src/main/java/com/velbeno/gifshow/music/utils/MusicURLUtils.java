package com.velbeno.gifshow.music.utils;

import android.text.TextUtils;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.zensarel.hlg.MainAppLike;

import java.io.File;

/** Where a music downloaded for playing is kept: one file per music, named by its cache key. */
public final class MusicURLUtils {

  private MusicURLUtils() {
  }

  /** The key of the music's download (its first address), else one of its id and type. */
  public static String getMusicCacheKey(Music music) {
    String key = getCacheKeyFromUrls(music.mUrl, music.mUrls);
    return TextUtils.isEmpty(key) ? "music_" + music.getUniqueCode() : key;
  }

  /** The key of a download: the MD5 of the first address's path ("" without an address). */
  public static String getCacheKeyFromUrls(String url, CDNUrl[] cdnUrls) {
    String[] urls = CDNUtil.convertToUrls(cdnUrls, url);
    return getCacheKeyFromUrl(urls.length > 0 ? urls[0] : "");
  }

  public static String getCacheKeyFromUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return "";
    }
    return DigestUtils.md5Hex(SafetyUriCalls.parseUriFromString(url).getPath());
  }

  /** Where the music's lyrics are (or will be) cached, keyed by the lyrics' address. */
  public static File getLyricsCacheFile(Music music) {
    return getCacheFileOrNull(getCacheKeyFromUrls(music.mLrcUrl, music.mLrcUrls));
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

  /** The file a music's snippet is (or will be) cached in, or null when it has no snippet address. */
  public static File getSnippetMusicCacheFile(Music music) {
    return getCacheFileOrNull(getCacheKeyFromUrls(null, music.mSnippetUrls));
  }

  /** The cache file of the key (there or still to download), or null for an empty key. */
  public static File getCacheFileOrNull(String cacheKey) {
    if (TextUtils.isEmpty(cacheKey)) {
      return null;
    }
    return new File(cacheDir(), cacheKey);
  }
}
