package com.velbeno.gifshow.util;

import com.google.gson.annotations.SerializedName;

/** The Yoda entry lists' switch values: host -> list of Switch (YodaMigrateHelper). */
public final class YodaSwitchHelper {
  private YodaSwitchHelper() {}

  /** One entry of a host's list: the url path it covers ("*" all, else a prefix). */
  public static class Switch {
    @SerializedName("path")
    public String mPath;
  }
}
