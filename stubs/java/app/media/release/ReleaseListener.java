// Stands in for the video player SDK's release callback (a native player, not to be had here):
// told, with the play's quality report, once a player released asynchronously is gone.
package app.media.release;

import com.kwai.player.qos.KwaiPlayerResultQos;

public interface ReleaseListener {
  void onRelease(KwaiPlayerResultQos kwaiPlayerResultQos);
}
