package com.kwai.middleware.azeroth.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The middlewares' remote config: each middleware listens under its name and gets the config
 * text when one arrives for that name.
 */
public class AzerothConfigManager {

  public interface ConfigChangeListener {
    void onConfigChanged(String config);
  }

  private final Map<String, List<ConfigChangeListener>> mListeners = new ConcurrentHashMap<>();

  public synchronized void addConfigChangeListener(String name, ConfigChangeListener listener) {
    List<ConfigChangeListener> listeners = mListeners.get(name);
    if (listeners == null) {
      listeners = new CopyOnWriteArrayList<>();
      mListeners.put(name, listeners);
    }
    listeners.add(listener);
  }

  /** Hands a config that arrived for name to its listeners. */
  public void onConfigReceived(String name, String config) {
    List<ConfigChangeListener> listeners = mListeners.get(name);
    if (listeners != null) {
      for (ConfigChangeListener listener : listeners) {
        listener.onConfigChanged(config);
      }
    }
  }
}
