package com.velbeno.gifshow.music.util;

import java.io.File;

/** Checks of the music module. */
public final class MusicModuleUtils {

  private MusicModuleUtils() {
  }

  /** A music file is usable when it is a file with content. */
  public static boolean checkMusicFile(File file) {
    return file != null && file.isFile() && file.length() > 0;
  }
}
