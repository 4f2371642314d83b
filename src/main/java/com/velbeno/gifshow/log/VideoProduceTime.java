package com.velbeno.gifshow.log;

import java.io.Serializable;

/**
 * How long a video took to make, carried to the editor (the intent extra "video_produce_time"):
 * the foreground time spent picking the media, joining the clips and recording, in milliseconds.
 */
public class VideoProduceTime implements Serializable {
  private static final long serialVersionUID = 1L;

  public long mPickTime;
  public long mJoinTime;
  public long mRecordTime;
}
