// Stand-in for the video-view helpers of the PictureSelector fork (com.luck.picture.lib.widget.videoView, not served).
package com.luck.picture.lib.widget.videoView;

import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.PlayerFactory;

/** Holds the engine factory the video views are configured with; the system MediaPlayer until one is set. */
public final class Utils {
  private static volatile PlayerFactory currentPlayerFactory = AndroidMediaPlayerFactory.create();

  private Utils() {}

  public static PlayerFactory getCurrentPlayerFactory() {
    return currentPlayerFactory;
  }

  public static void setCurrentPlayerFactory(PlayerFactory factory) {
    if (factory != null) {
      currentPlayerFactory = factory;
    }
  }
}
