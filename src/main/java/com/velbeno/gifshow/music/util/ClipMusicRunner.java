package com.velbeno.gifshow.music.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.utils.MusicClipUtils;

import java.io.File;

/**
 * Takes the picked part of a music file (from a start time, for a duration) as the result of the
 * picking screen: the result names the music's file, the part's start and length, and the music
 * itself. The part is cut where the music is used (the editor plays the range), so the clipped
 * path is the music's own file. By default the result goes back to the screen's caller and the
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
    String path = !TextUtils.isEmpty(mMusic.mPath) ? mMusic.mPath : mMusic.mUrl;
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    if (path.startsWith("file://")) {
      path = Uri.parse(path).getPath();
    }
    File file = new File(path);
    if (!file.isFile()) {
      return null;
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

  @Override
  public void onCancelled() {
  }
}
