/*
 * Builds the player for a chosen play source, given the switch number and start position carried
 * in SwitchInfo.
 */
package player.multisource;

import com.kwai.framework.player.multisource.PlaySourceSwitcher;

import app.player.wrapper.PlayerApi;

public interface PlaySourceFactory {
  PlayerApi build(SwitchInfo info, PlaySourceSwitcher.PlaySource source);
}
