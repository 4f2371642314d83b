/*
 * Declares the chained builder that opens the music library page for a result; every method
 * returns the launcher, so the setters chain into the PageLauncher calls that start the page.
 */
package com.velbeno.gifshow.music.cloudmusic;

import android.content.Context;

import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.page.router.PageLauncher;

/**
 * Opens the music library page (MusicConstant.MUSIC_ACTIVITY). Call init first: it creates the
 * intent that every setter below writes its extra into.
 */
public interface MusicActivityLauncher extends PageLauncher<MusicActivityLauncher> {

  /**
   * The first call of a chain: enterType and requestDuration become the page's enter-type and
   * duration extras, and a second init starts a fresh intent that drops what earlier setters
   * wrote.
   */
  MusicActivityLauncher init(Context context, int enterType, int requestDuration);

  MusicActivityLauncher setBackground(String background);

  MusicActivityLauncher setDefaultSelectedTab(int defaultSelectedTab);

  MusicActivityLauncher setDeliverVideoProjectKey(String deliverVideoProjectKey);

  MusicActivityLauncher setEnableCropImage(boolean enableCropImage);

  MusicActivityLauncher setForceSelectTab(boolean forceSelectTab);

  MusicActivityLauncher setMusicRecoParam(MusicRecommendParams musicRecoParam);

  MusicActivityLauncher setRecordSelectMusicData(RecordSelectMusicData recordSelectMusicData);

  MusicActivityLauncher setRepeatIfNotEnough(boolean repeatIfNotEnough);

  MusicActivityLauncher setResultOriginAndRanges(boolean resultOriginAndRanges);

  MusicActivityLauncher setSkipClip(boolean skipClip);

  MusicActivityLauncher setTaskId(String taskId);
}
