package com.velbeno.gifshow.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Server config of the launcher camera shortcut and the dialog that offers it. */
public class CameraShortcutConfig implements Serializable {
  /** Shortcut label on the launcher. */
  @SerializedName("shortcutName")
  public String mShortcutName;

  @SerializedName("iconUrl")
  public String mIconUrl;

  /** How often the offer dialog may show in all. */
  @SerializedName("maxShowTimes")
  public int mMaxShowTimes;

  /** Camera entries within the window that make the dialog due. */
  @SerializedName("maxOpenCameraTimes")
  public int mMaxOpenCameraTimes;

  /** The window, in hours. */
  @SerializedName("resetInterval")
  public long mResetInterval;
}
