// Stand-in for the DKVideoPlayer SDK (com.dueeeke.videoplayer, not served): the system MediaPlayer engine.
package com.dueeeke.videoplayer.player;

public class AndroidMediaPlayerFactory extends PlayerFactory {
  public static AndroidMediaPlayerFactory create() {
    return new AndroidMediaPlayerFactory();
  }

  @Override
  public String engineName() {
    return "MediaPlayer";
  }
}
