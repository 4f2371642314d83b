// Stands in for the video player SDK's error helpers (a native player, not to be had here): an
// error is an HTTP "forbidden" one when its code (extra) carries the status 403, either sign.
package com.kwai.video.player.kwai_player;

public final class Util {

  private Util() {
  }

  public static boolean isHttpForbiddenErrorInMediaPlayer(int what, int extra) {
    return Math.abs(extra) == 403;
  }
}
