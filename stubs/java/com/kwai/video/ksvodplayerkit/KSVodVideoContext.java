// Stands in for the video player SDK's play context (a native player, not to be had here): where a
// play was started from and when, carried with the player for its reports.
package com.kwai.video.ksvodplayerkit;

public class KSVodVideoContext {
  public String mEnterAction;
  public long mClickTime;
}
