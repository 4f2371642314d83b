package com.velbeno.gifshow.v3.editor.audio;

/** Reads the recording panel's shared state. */
public final class AudioRecordUtils {

  private AudioRecordUtils() {
  }

  /** Whether the change carries the segment count: a segment ended (2), or the time ran out (3). */
  public static boolean isSegmentInfoUpdated(AudioRecordingState state) {
    return state.mRecordingState == 2 || state.mRecordingState == 3;
  }

  /** Whether there is a segment to delete: one recorded now, or one restored from the draft. */
  public static boolean isSegmentExists(AudioRecordingState state) {
    return state.mSegmentCount > 0 || state.mIsRestoreSegmentExist;
  }
}
