package com.velbeno.gifshow.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** When the album's "new video" bubble shows: both values in seconds. */
public class ImportAlbumReminder implements Serializable {
  /** How old a new video may be and still be offered. */
  @SerializedName("remindPast")
  public long mRemindPast;

  /** The least time between two bubbles. */
  @SerializedName("remindInterval")
  public long mRemindInterval;
}
