package com.velbeno.gifshow.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Server config of long videos: how long a video the user may upload, in minutes (0: off). */
public class LongVideoEditConfig implements Serializable {
  @SerializedName("maxMinutes")
  public int mMaxMinutes;
}
