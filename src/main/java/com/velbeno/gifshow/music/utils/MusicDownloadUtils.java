package com.velbeno.gifshow.music.utils;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.KwaiFileUtil;
import com.velbeno.utility.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Looks up what a music's download left in the music cache, and fetches its lyrics. */
public final class MusicDownloadUtils {

  private static OkHttpClient sClient;

  private MusicDownloadUtils() {
  }

  /**
   * Whether the file of the music at these addresses is already in the cache. Its key is the MD5
   * of the first address's path, so the same file from other hosts counts too.
   */
  public static boolean hasDownloadedFile(String url, CDNUrl[] cdnUrls) {
    File file = MusicURLUtils.getCacheFileOrNull(MusicURLUtils.getCacheKeyFromUrls(url, cdnUrls));
    return file != null && file.isFile() && file.length() > 0;
  }

  /**
   * Downloads the music's lyrics from the addresses, from index on (the next one when one fails),
   * into its lyrics cache file, and reads them into the music. Blocking: run off the main thread.
   */
  public static void downloadLyricFromUrls(int index, String[] urls, Music music) {
    File file = MusicURLUtils.getLyricsCacheFile(music);
    for (int i = index; urls != null && file != null && i < urls.length; i++) {
      try (Response response = client().newCall(new Request.Builder().url(urls[i]).build()).execute()) {
        if (!response.isSuccessful() || response.body() == null) {
          continue;
        }
        byte[] bytes = response.body().bytes();
        try (OutputStream out = new FileOutputStream(file)) {
          out.write(bytes);
        }
        music.mLyrics = KwaiFileUtil.readLyricFile(file);
        return;
      } catch (IOException | IllegalArgumentException e) {
        Log.e("MusicDownloadUtils", "lyrics " + urls[i], e);
      }
    }
  }

  private static synchronized OkHttpClient client() {
    if (sClient == null) {
      sClient = new OkHttpClient();
    }
    return sClient;
  }
}
