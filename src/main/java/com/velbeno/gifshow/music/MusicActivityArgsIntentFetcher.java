package com.velbeno.gifshow.music;

import android.content.Intent;

/**
 * Reads the arguments the music library page was opened with from its intent; they are handed on
 * to the clip page and to the music logs.
 */
public final class MusicActivityArgsIntentFetcher {

  public Intent mIntent;

  public MusicActivityArgsIntentFetcher(Intent intent) {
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

  /** -1 when the caller asked for no length. */
  public final int getRequestDuration() {
    return mIntent.getIntExtra(MusicConstant.EXTRA_DURATION, -1);
  }

  public final boolean getResultOriginAndRanges() {
    return mIntent.getBooleanExtra("result_origin_and_ranges", false);
  }

  public final String getTaskId() {
    return mIntent.getStringExtra("task_id");
  }
}
