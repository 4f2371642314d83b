// Stands in for Flutter's message codec (how a channel's messages are encoded for Dart).
package io.flutter.plugin.common;

public interface MessageCodec<T> {
  /** The message as it would reach the other side (encoded and decoded again). */
  T copy(T message);
}
