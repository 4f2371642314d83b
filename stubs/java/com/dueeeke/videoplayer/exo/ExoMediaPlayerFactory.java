// Stand-in for the DKVideoPlayer SDK's ExoPlayer module (com.dueeeke.videoplayer.exo, not served): the ExoPlayer engine.
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {
  public static ExoMediaPlayerFactory create() {
    return new ExoMediaPlayerFactory();
  }

  @Override
  public String engineName() {
    return "ExoPlayer";
  }
}
