/*
 * Fills BaseLauncher's launch parameters for the clip page. init sets the context and a new intent
 * holding the music, its source, the enter type and the duration; each setter then writes one more
 * field and returns this. Setters use mLaunchParam.mIntent directly, so init must run first, and
 * repeating a setter keeps only its last value.
 */
package com.velbeno.gifshow.music.lyric;

import android.content.Context;
import android.content.Intent;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.MusicConstant;
import com.velbeno.page.router.launcher.BaseLauncher;

/**
 * Builds the clip page's intent. The page is named by MusicConstant.MUSIC_CLIP_ACTIVITY; the keys
 * are MusicConstant's, and "music_volume", "source_photo", "result_origin_and_ranges", "task_id"
 * as MusicClipActivityArgsIntentFetcher and MusicActivityArgsIntentFetcher read them.
 */
public final class MusicClipActivityLauncherImpl
    extends BaseLauncher<MusicClipActivityLauncher>
    implements MusicClipActivityLauncher {

  @Override
  public final MusicClipActivityLauncher init(Context context, int enterType, Music music,
      MusicSource musicSource, int requestDuration) {
    mLaunchParam.mContext = context;
    // A fresh intent on each init, so nothing from an earlier chain on this launcher survives.
    mLaunchParam.mIntent = new Intent();
    // The component's package comes from the context, so the page is looked for in the caller's
    // own package.
    mLaunchParam.mIntent.setClassName(context, MusicConstant.MUSIC_CLIP_ACTIVITY);
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_ENTER_TYPE, enterType);
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_MUSIC, music);
    mLaunchParam.mIntent.putExtra(MusicConstant.MUSIC_SOURCE, musicSource);
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_DURATION, requestDuration);
    // doInit runs after the four extras are written, so BaseLauncher's setup already sees them.
    doInit();
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setAction(String action) {
    // The only setter that adds no extra: it sets the intent's action, and a later call replaces
    // it.
    mLaunchParam.mIntent.setAction(action);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setBackground(String background) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_BACKGROUND, background);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setCategoryId(Long categoryId) {
    // The boxed Long resolves to the Serializable overload of putExtra, so a null id is stored as
    // a null extra instead of failing on unboxing.
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_CATEGORY_ID, categoryId);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setClipFilePath(boolean clipFilePath) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_MUSIC_CLIPPED_FILEPATH, clipFilePath);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setDeliverVideoProjectKey(String deliverVideoProjectKey) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_DELIVER_VIDEO_PROJECT, deliverVideoProjectKey);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setEnableCropImage(boolean enableCropImage) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_CROP_COVER, enableCropImage);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setMusicStartMills(long musicStartMills) {
    // Stored as a long, so the page must read it back as a long.
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_START_TIME, musicStartMills);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setRepeatIfNotEnough(boolean repeatIfNotEnough) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_REPEAT_IF_NOT_ENOUGH, repeatIfNotEnough);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setResultOriginAndRanges(boolean resultOriginAndRanges) {
    mLaunchParam.mIntent.putExtra("result_origin_and_ranges", resultOriginAndRanges);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setSourcePhoto(BaseFeed sourcePhoto) {
    mLaunchParam.mIntent.putExtra("source_photo", sourcePhoto);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setTaskId(String taskId) {
    // Same literal key as the library page's launcher writes.
    mLaunchParam.mIntent.putExtra("task_id", taskId);
    return this;
  }

  @Override
  public final MusicClipActivityLauncher setVolume(float volume) {
    // Stored as a float extra; a reader that asks for another numeric type gets its default value
    // instead.
    mLaunchParam.mIntent.putExtra("music_volume", volume);
    return this;
  }
}
