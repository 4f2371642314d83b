package app.network.keyconfig;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig;

import app.platform.network.config.key.manager.ApiDegradeManager;
import app.platform.network.config.key.manager.HighPriorityConfigManager;

import io.reactivex.Observable;

/**
 * The key config of the app, as Singleton hands it out: the one held now, and a fetch of a newer
 * one from the server.
 */
public interface KeyConfigHolder {
  int getVersion();

  HighPriorityConfigManager getHighPriorityConfigManager();

  KeyConfig getKeyConfig();

  /** Fetches the key config and waits for it; null when none could be had. */
  KeyConfig blockingGetNetworkKeyConfig();

  Observable<KeyConfig> requestKeyConfig(RequestTiming requestTiming);

  boolean isKeyConfigUpdated();

  long getServerTimestamp();

  ApiDegradeManager getApiDegradeManager();

  boolean isBusyTime();

  int getDnsTimeoutMs();
}
