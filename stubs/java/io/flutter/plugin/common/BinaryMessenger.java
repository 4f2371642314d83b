package io.flutter.plugin.common;

/**
 * Stands in for the Flutter engine's messenger between the app and Dart. No Dart runs here:
 * it keeps the handler each channel name has, so a caller can play the Dart side.
 */
public interface BinaryMessenger {
  void setMessageHandler(String channel, Object handler);

  Object getMessageHandler(String channel);
}
