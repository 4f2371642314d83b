package com.velbeno.gifshow.util;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.KwaiInfo;

/** Builds the app's KwaiInfo: the package, name and product are KwaiInfo's own; the version is the app's. */
public final class KwaiInfoExt {
  private KwaiInfoExt() {
  }

  public static KwaiInfo build() {
    KwaiInfo info = new KwaiInfo();
    info.VERSION = AppEnv.VERSION;
    return info;
  }
}
