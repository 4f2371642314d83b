package com.velbeno.gifshow.music.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.MusicClipUtils;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.utility.singleton.Singleton;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/**
 * Takes the picked part of a music file (from a start time, for a duration) as the result of the
 * picking screen: the result names the music's file, the part's start and length, and the music
 * itself. The part is cut where the music is used (the editor plays the range), so the clipped
 * path is the music's own file; a cloud music's file is its download, waited for. By default the result goes back to the screen's caller and the
 * screen closes; a music without a readable file is an error.
 */
public class ClipMusicRunner extends AsyncTask<Void, Void, Intent> {

  public final GifshowActivity mActivity;
  public final Music mMusic;
  public final MusicSource mMusicSource;
  /** The length to take; a negative length means up to the music's end. */
  public final long mDuration;
  public final long mStartTime;
  public final boolean mUseSnippet;
  public final boolean mAddToLocal;

  public ClipMusicRunner(GifshowActivity activity, Music music, MusicSource musicSource,
      long duration, long startTime, boolean useSnippet, boolean addToLocal) {
    mActivity = activity;
    mMusic = music;
    mMusicSource = musicSource;
    mDuration = duration;
    mStartTime = startTime;
    mUseSnippet = useSnippet;
    mAddToLocal = addToLocal;
  }

  @Override
  protected Intent doInBackground(Void... voids) {
    long begin = System.currentTimeMillis();
    String path = !TextUtils.isEmpty(mMusic.mPath) ? mMusic.mPath : mMusic.mUrl;
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    if (path.startsWith("file://")) {
      path = Uri.parse(path).getPath();
    }
    File file = new File(path);
    if (!file.isFile()) {
      // a cloud music: its file is the download's, awaited while it runs
      file = MusicURLUtils.getMusicCacheFile(mMusic);
      CountDownLatch latch = Singleton.get(CloudMusicDownloadManager.class).getCountDownLatch(file);
      try {
        if (latch != null) {
          latch.await();
        }
      } catch (InterruptedException e) {
        return null;
      }
      if (!file.isFile()) {
        return null;
      }
      onDownloadEndTimeCost(System.currentTimeMillis() - begin);
      begin = System.currentTimeMillis();
    }
    long musicLength = mMusic.mDuration;
    long start = Math.max(0L, mStartTime);
    long length = mDuration >= 0 ? mDuration : Math.max(0L, musicLength - start);
    if (musicLength > 0) {
      length = Math.min(length, Math.max(0L, musicLength - start));
    }
    Intent intent = new Intent();
    intent.setData(Uri.fromFile(file));
    intent.putExtra("music", mMusic);
    intent.putExtra("music_source", mMusicSource == null ? null : mMusicSource.name());
    MusicClipUtils.putMusicClipInfoToIntent(intent, file.getAbsolutePath(), musicLength,
        file.getAbsolutePath(), start, length);
    onClipSuccessTimeCost(System.currentTimeMillis() - begin);
    return intent;
  }

  @Override
  protected void onPostExecute(Intent intent) {
    if (isCancelled()) {
      return;
    }
    if (intent == null) {
      onError();
    } else {
      onClipFinished(intent);
    }
  }

  /** The result goes back to the screen's caller, and the screen closes. */
  public void onClipFinished(Intent intent) {
    mActivity.setResult(Activity.RESULT_OK, intent);
    mActivity.finish();
  }

  public void onError() {
  }

  /** How long the wait for the music's download took (called in the background). */
  public void onDownloadEndTimeCost(long timeCost) {
  }

  /** How long taking the part took (called in the background). */
  public void onClipSuccessTimeCost(long timeCost) {
  }

  @Override
  public void onCancelled() {
  }
}
