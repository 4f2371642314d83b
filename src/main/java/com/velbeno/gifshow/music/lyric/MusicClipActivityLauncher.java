/*
 * Declares the chained builder for the music clip page; MusicPluginImpl.clipMusic uses it as init,
 * then withRequestCode, withCallback and launch.
 */
package com.velbeno.gifshow.music.lyric;

import android.content.Context;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.page.router.PageLauncher;

/**
 * Opens the music clip page. Call init first: it creates the intent that every setter below writes
 * its extra into, under the keys MusicClipActivityArgsIntentFetcher reads.
 */
public interface MusicClipActivityLauncher extends PageLauncher<MusicClipActivityLauncher> {

  /**
   * Fixes the music, its source, the enter type and the requested duration; MusicPluginImpl passes
   * the default enter type and PHOTO_REQUEST_DURATION. Calling init again replaces the whole
   * intent.
   */
  MusicClipActivityLauncher init(Context context, int enterType, Music music,
      MusicSource musicSource, int requestDuration);

  /**
   * Sets the intent's action rather than an extra.
   */
  MusicClipActivityLauncher setAction(String action);

  MusicClipActivityLauncher setBackground(String background);

  /**
   * Takes a boxed Long, so a null id is allowed.
   */
  MusicClipActivityLauncher setCategoryId(Long categoryId);

  MusicClipActivityLauncher setClipFilePath(boolean clipFilePath);

  MusicClipActivityLauncher setDeliverVideoProjectKey(String deliverVideoProjectKey);

  MusicClipActivityLauncher setEnableCropImage(boolean enableCropImage);

  MusicClipActivityLauncher setMusicStartMills(long musicStartMills);

  MusicClipActivityLauncher setRepeatIfNotEnough(boolean repeatIfNotEnough);

  MusicClipActivityLauncher setResultOriginAndRanges(boolean resultOriginAndRanges);

  MusicClipActivityLauncher setSourcePhoto(BaseFeed sourcePhoto);

  MusicClipActivityLauncher setTaskId(String taskId);

  MusicClipActivityLauncher setVolume(float volume);
}
