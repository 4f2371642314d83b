// Stands in for the video player SDK's end-of-play quality report (a native player, not to be had
// here): the statistics of the play as JSON text.
package com.kwai.player.qos;

public class KwaiPlayerResultQos {
  public String videoStatJson;
}
