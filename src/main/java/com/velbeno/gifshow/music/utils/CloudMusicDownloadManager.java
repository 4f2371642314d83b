/*
 * Contract for fetching a music's audio file and lyrics and for checking downloads in progress.
 * Results arrive through DownLoadListener, which reports a finished file, a failure, byte progress
 * and, optionally, the proxy URL used.
 */
package com.velbeno.gifshow.music.utils;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public interface CloudMusicDownloadManager {

  public static interface DownLoadListener {
    void onCompleted(File file);

    void onFailed(Throwable throwable);

    void onProgress(long current, long total);

    /**
     * Has an empty default, so implementations may ignore it.
     */
    default void onProxyUrlBuilt(String url) {
    }
  }

  Music downLoadLyricIfNeed(Music music);

  void downLoadMusicViaDownloadTask(Music music, String url, CDNUrl[] cdnUrls, DownLoadListener downLoadListener);

  void downLoadMusicViaDownloadTask(Music music, String url, CDNUrl[] cdnUrls, DownLoadListener downLoadListener, boolean checkExt);

  void downloadMusic(Music music, String url, CDNUrl[] cdnUrls, DownLoadListener downLoadListener);

  CountDownLatch getCountDownLatch(File file);

  boolean isDownloading(Music music, String url, CDNUrl[] cdnUrls);
}
