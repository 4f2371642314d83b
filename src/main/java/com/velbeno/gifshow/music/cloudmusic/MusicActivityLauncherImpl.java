/*
 * Fills the launch parameters that BaseLauncher holds. init sets the context and a fresh intent
 * aimed at the library page, and each setter then adds one extra to that intent and returns this
 * for chaining. Setters write straight into mLaunchParam.mIntent, so init must have run first.
 * Calling a setter twice keeps only the last value, because Intent.putExtra replaces an existing
 * key.
 */
package com.velbeno.gifshow.music.cloudmusic;

import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.music.MusicConstant;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.page.router.launcher.BaseLauncher;

/**
 * Builds the music library page's intent, under MusicConstant's keys and "task_id",
 * "result_origin_and_ranges", "MUSIC_RECO_PARAMS" as the page's readers take them.
 */
public final class MusicActivityLauncherImpl extends BaseLauncher<MusicActivityLauncher>
    implements MusicActivityLauncher {

  @Override
  public final MusicActivityLauncher init(Context context, int enterType, int requestDuration) {
    mLaunchParam.mContext = context;
    // A new Intent on each init, so extras from an earlier chain on the same launcher do not carry
    // over.
    mLaunchParam.mIntent = new Intent();
    // The component takes its package from the context, so the page is looked for in the calling
    // app's own package.
    mLaunchParam.mIntent.setClassName(context, MusicConstant.MUSIC_ACTIVITY);
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_ENTER_TYPE, enterType);
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_DURATION, requestDuration);
    // doInit runs after both extras are written, so BaseLauncher's setup already sees the enter
    // type and the duration.
    doInit();
    return this;
  }

  @Override
  public final MusicActivityLauncher setBackground(String background) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_BACKGROUND, background);
    return this;
  }

  @Override
  public final MusicActivityLauncher setDefaultSelectedTab(int defaultSelectedTab) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_DEFAULT_SELECTED_TAB, defaultSelectedTab);
    return this;
  }

  @Override
  public final MusicActivityLauncher setDeliverVideoProjectKey(String deliverVideoProjectKey) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_DELIVER_VIDEO_PROJECT, deliverVideoProjectKey);
    return this;
  }

  @Override
  public final MusicActivityLauncher setEnableCropImage(boolean enableCropImage) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_CROP_COVER, enableCropImage);
    return this;
  }

  @Override
  public final MusicActivityLauncher setForceSelectTab(boolean forceSelectTab) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_FORCE_SELECT_TAB, forceSelectTab);
    return this;
  }

  @Override
  public final MusicActivityLauncher setMusicRecoParam(MusicRecommendParams musicRecoParam) {
    // Unlike its neighbours, this key is a literal rather than a MusicConstant, so a reader on the
    // page must use the same string.
    mLaunchParam.mIntent.putExtra("MUSIC_RECO_PARAMS", musicRecoParam);
    return this;
  }

  @Override
  public final MusicActivityLauncher setRecordSelectMusicData(RecordSelectMusicData recordSelectMusicData) {
    mLaunchParam.mIntent.putExtra(MusicConstant.RECORD_SELECT_MUSIC_DATA, recordSelectMusicData);
    return this;
  }

  @Override
  public final MusicActivityLauncher setRepeatIfNotEnough(boolean repeatIfNotEnough) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_REPEAT_IF_NOT_ENOUGH, repeatIfNotEnough);
    return this;
  }

  @Override
  public final MusicActivityLauncher setResultOriginAndRanges(boolean resultOriginAndRanges) {
    // Also a literal key; the clip page's launcher writes the same spelling.
    mLaunchParam.mIntent.putExtra("result_origin_and_ranges", resultOriginAndRanges);
    return this;
  }

  @Override
  public final MusicActivityLauncher setSkipClip(boolean skipClip) {
    mLaunchParam.mIntent.putExtra(MusicConstant.EXTRA_SKIP_CLIP, skipClip);
    return this;
  }

  @Override
  public final MusicActivityLauncher setTaskId(String taskId) {
    // Same literal key as the clip page's launcher uses for its task id.
    mLaunchParam.mIntent.putExtra("task_id", taskId);
    return this;
  }
}
