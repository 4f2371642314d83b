package com.velbeno.gifshow.v3.editor.audio;

/**
 * The state of the voice-over recording panel that its parts share and publish on each change:
 * the panel's state (as its buttons set it: 1 recording started, 2 stopped or a segment selected
 * or deleted, 5 confirmed),
 * whether it records now, the recorded duration (ms) when this change updated it, how many segments
 * there are, whether the last one is selected (for deletion), whether the original sound is kept,
 * and whether segments were restored from the draft.
 */
public class AudioRecordingState {

  public int mRecordingState;
  public boolean mIsRecording;
  public long mRecordDuration;
  /** Whether the change being published set the duration. */
  public boolean mRecordDurationUpdated;
  public int mSegmentCount;
  public boolean mLastSegmentSelected;
  public boolean mIsOriginSoundUsed;
  public boolean mIsRestoreSegmentExist;

  /** A new state of the panel; the duration counts as updated only when set again after it. */
  public AudioRecordingState setRecordingState(int recordingState) {
    mRecordingState = recordingState;
    mRecordDurationUpdated = false;
    return this;
  }

  public AudioRecordingState setRecording(boolean recording) {
    mIsRecording = recording;
    return this;
  }

  public AudioRecordingState setRecordDuration(long recordDuration) {
    mRecordDuration = recordDuration;
    mRecordDurationUpdated = true;
    return this;
  }

  public AudioRecordingState setSegmentCount(int segmentCount) {
    mSegmentCount = segmentCount;
    return this;
  }

  public AudioRecordingState setLastSegmentSelected(boolean lastSegmentSelected) {
    mLastSegmentSelected = lastSegmentSelected;
    return this;
  }

  public AudioRecordingState setOriginSoundUsed(boolean originSoundUsed) {
    mIsOriginSoundUsed = originSoundUsed;
    return this;
  }
}
