// Stands in for Flutter's basic message channel. The handler is kept on the messenger under the
// channel name, for a Dart side to send to; messages sent toward Dart are kept on the channel in
// order (no Dart runs here), and their replies stay unanswered.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BasicMessageChannel<T> {
  public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
  }

  public interface Reply<T> {
    void reply(T reply);
  }

  private static final Map<String, List<Object>> SENT = new ConcurrentHashMap<>();

  private final BinaryMessenger messenger;
  private final String name;
  private final MessageCodec<T> codec;

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public void setMessageHandler(MessageHandler<T> handler) {
    messenger.setMessageHandler(name, handler);
  }

  public void send(T message) {
    send(message, null);
  }

  public void send(T message, Reply<T> callback) {
    List<Object> sent = SENT.get(name);
    if (sent == null) {
      sent = new ArrayList<>();
      SENT.put(name, sent);
    }
    synchronized (sent) {
      sent.add(codec.copy(message));
    }
  }

  /** What the app has sent toward Dart on the channel of that name, oldest first. */
  public static List<Object> sentOn(String name) {
    List<Object> sent = SENT.get(name);
    if (sent == null) {
      return new ArrayList<>();
    }
    synchronized (sent) {
      return new ArrayList<>(sent);
    }
  }
}
