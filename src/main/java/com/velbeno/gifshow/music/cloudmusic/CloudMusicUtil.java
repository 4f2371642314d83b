package com.velbeno.gifshow.music.cloudmusic;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.utility.plugin.PluginManager;

/** Helpers of the cloud music lists' rows. */
public final class CloudMusicUtil {

  private CloudMusicUtil() {
  }

  /**
   * Starts the download of a cloud music that has no file yet, so that the clip that follows finds
   * it (ClipMusicRunner waits for it). The snippet is a range of the whole music's file, so the
   * whole file is fetched either way.
   */
  public static void downLoadMusicIfNeed(boolean useSnippet, Music music) {
    PluginManager.get(MusicPlugin.class).downloadMusicIfNeeded(0, music);
  }
}
