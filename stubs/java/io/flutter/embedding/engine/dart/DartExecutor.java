package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the engine's Dart executor; as a messenger it keeps each channel's handler, and
 * its other side keeps the handlers the Dart side sets.
 */
public class DartExecutor implements BinaryMessenger {
  private final Map<String, Object> handlers = new ConcurrentHashMap<>();
  private final DartExecutor otherSide;

  public DartExecutor() {
    otherSide = new DartExecutor(this);
  }

  private DartExecutor(DartExecutor otherSide) {
    this.otherSide = otherSide;
  }

  @Override
  public void setMessageHandler(String channel, Object handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  @Override
  public Object getMessageHandler(String channel) {
    return handlers.get(channel);
  }

  @Override
  public BinaryMessenger getOtherSide() {
    return otherSide;
  }
}
