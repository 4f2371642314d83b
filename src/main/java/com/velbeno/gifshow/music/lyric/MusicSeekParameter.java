/*
 * Immutable seek request: a start time and whether it came from player preparation.
 */
package com.velbeno.gifshow.music.lyric;

public class MusicSeekParameter {
  public final boolean mFromPrepared;
  public final long mSeekStartTime;
  public MusicSeekParameter(long seekStartTime, boolean fromPrepared) {
    this.mFromPrepared = fromPrepared;
    this.mSeekStartTime = seekStartTime;
  }
}
