package com.velbeno.gifshow.music;

import android.content.Intent;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.model.MusicSource;

/**
 * Reads the arguments the music clip page was opened with from its intent, under the keys of
 * MusicConstant (and "music_volume", "source_photo", "result_origin_and_ranges", "task_id").
 */
public final class MusicClipActivityArgsIntentFetcher {

  public Intent mIntent;

  public MusicClipActivityArgsIntentFetcher(Intent intent) {
    mIntent = intent;
  }

  public final String getBackground() {
    return mIntent.getStringExtra(MusicConstant.EXTRA_BACKGROUND);
  }

  public final String getDeliverVideoProjectKey() {
    return mIntent.getStringExtra(MusicConstant.EXTRA_DELIVER_VIDEO_PROJECT);
  }

  public final int getEnterType() {
    return mIntent.getIntExtra(MusicConstant.EXTRA_ENTER_TYPE, MusicConstant.ENTER_TYPE_DEFAULT);
  }

  public final MusicSource getMusicSource() {
    return (MusicSource) mIntent.getSerializableExtra(MusicConstant.MUSIC_SOURCE);
  }

  /** In percent; 100 when the caller gave none. */
  public final float getMusicVolume() {
    return mIntent.getFloatExtra("music_volume", 100f);
  }

  /** -1 when the caller asked for no length. */
  public final int getRequestDuration() {
    return mIntent.getIntExtra(MusicConstant.EXTRA_DURATION, -1);
  }

  public final boolean getResultOriginAndRanges() {
    return mIntent.getBooleanExtra("result_origin_and_ranges", false);
  }

  public final BaseFeed getSourcePhoto() {
    return (BaseFeed) mIntent.getSerializableExtra("source_photo");
  }
}
