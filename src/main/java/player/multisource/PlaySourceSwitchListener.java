/*
 * Callbacks for a source switch: started for a CDN index, finished with the new source, or failed
 * with an error code.
 */
package player.multisource;

import com.kwai.framework.player.multisource.PlaySourceSwitcher;

public interface PlaySourceSwitchListener {
  void onSwitched(PlaySourceSwitcher.PlaySource source);

  void onSwitching(int index);
  
  void onSwitchedFailed(int errorCode);
}
