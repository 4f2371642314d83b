package com.velbeno.gifshow.v3.editor;

import java.io.Serializable;

/**
 * What the editor's music recommendation is asked with (the intent extra "MUSIC_RECO_PARAMS"):
 * the edit session the camera's frames went up in, the last magic face used, the video's length
 * and extra info (e.g. {"frameCount":12}).
 */
public class MusicRecommendParams implements Serializable {
  private static final long serialVersionUID = 1L;

  public String mEditSessionId;
  public String mEvdeLiaId;
  public String mExtraInfo;
  /** Milliseconds. */
  public long mPhotoDuration;

  @Override
  public String toString() {
    return "MusicRecommendParams{editSessionId=" + mEditSessionId + ", evdeLiaId=" + mEvdeLiaId
        + ", extraInfo=" + mExtraInfo + ", photoDuration=" + mPhotoDuration + "}";
  }
}
