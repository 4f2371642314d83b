/*
 * Collects a source factory, CDN log describer and switch mode, then creates a MultiSourcePlayer
 * from them. startIndex has no setter, defaults to 0 and seeds the player's switch count.
 */
package player.multisource.impl;

import cdn.logging.CdnLogCallbackFactory;
import player.multisource.PlaySourceFactory;
import switchconfig.SwitchConfigManager;

public class PlayerBuilder {
  public PlaySourceFactory sourceFactory;
  public CdnLogCallbackFactory describer;
  public int startIndex = 0;
  public int mode = 0;

  public PlayerBuilder setSourceFactory(PlaySourceFactory factory) {
    sourceFactory = factory;
    return this;
  }

  public PlayerBuilder setDescriber(CdnLogCallbackFactory describer) {
    this.describer = describer;
    return this;
  }

  /**
   * When the enableRetryByPlayerError switch is on, the requested mode is replaced by 0, so player
   * errors rather than download errors drive switching.
   */
  public PlayerBuilder setMode(int mode) {
    this.mode = mode;
    if (SwitchConfigManager.getInstance().getBoolean("enableRetryByPlayerError", false)) {
      this.mode = 0;
    }
    return this;
  }

  /**
   * The result still needs init before use.
   */
  public MultiSourcePlayer build() {
    return new MultiSourcePlayer(sourceFactory, describer, mode, startIndex);
  }
}
