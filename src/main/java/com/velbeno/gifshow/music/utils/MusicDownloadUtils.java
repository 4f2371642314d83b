package com.velbeno.gifshow.music.utils;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.SafetyUriCalls;

/** Looks up what a music's download left in the music cache. */
public final class MusicDownloadUtils {

  private MusicDownloadUtils() {
  }

  /**
   * Whether the file of the music at these addresses is already in the cache. Its key is the MD5
   * of the first address's path, so the same file from other hosts counts too.
   */
  public static boolean hasDownloadedFile(String url, CDNUrl[] cdnUrls) {
    String[] urls = CDNUtil.convertToUrls(cdnUrls, url);
    if (urls.length == 0 || urls[0] == null) {
      return false;
    }
    String key = DigestUtils.md5Hex(SafetyUriCalls.parseUriFromString(urls[0]).getPath());
    return MusicURLUtils.getCacheFileOrNull(key) != null;
  }
}
