// Stand-in for the DKVideoPlayer SDK (com.dueeeke.videoplayer, not served): the kind of engine a video view plays with.
package com.dueeeke.videoplayer.player;

/** Names one playback engine; the video view asks the configured factory which engine to use. */
public abstract class PlayerFactory {
  /** A short name of the engine, for logs. */
  public abstract String engineName();
}
