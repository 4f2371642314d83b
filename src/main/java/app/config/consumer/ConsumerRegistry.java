package app.config.consumer;

import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;
import com.velbeno.retrofit.consumer.ProxyJsonConsumer;

/**
 * The registry of the startup config's consumers: each registered consumer is added to one shared
 * ProxyJsonConsumer, which hands every config it receives on to all of them.
 */
public final class ConsumerRegistry {
  private static final ProxyJsonConsumer PROXY = new ProxyJsonConsumer();

  private ConsumerRegistry() {
  }

  public static void register(AutoParseJsonConsumer<?> consumer) {
    PROXY.addConsumer(consumer);
  }

  public static void addConsumer(AutoParseJsonConsumer<?> consumer) {
    register(consumer);
  }
}
