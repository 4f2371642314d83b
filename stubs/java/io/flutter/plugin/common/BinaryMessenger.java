package io.flutter.plugin.common;

/**
 * Stands in for the Flutter engine's messenger between the app and Dart. No Dart runs here:
 * it keeps the handler each channel name has, and its other side keeps the handlers set there,
 * so a caller can play the Dart side; a message sent from one side goes to the other side's handler.
 */
public interface BinaryMessenger {
  void setMessageHandler(String channel, Object handler);

  Object getMessageHandler(String channel);

  /** The messenger's other side: Dart's, seen from the app, and the app's, seen from Dart. */
  BinaryMessenger getOtherSide();
}
