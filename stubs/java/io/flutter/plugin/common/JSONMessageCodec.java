// Stands in for Flutter's JSON message codec: messages cross the channel as JSON, so a map sent
// arrives as a JSONObject and a list as a JSONArray.
package io.flutter.plugin.common;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONMessageCodec implements MessageCodec<Object> {
  public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();

  private JSONMessageCodec() {
  }

  @Override
  public Object copy(Object message) {
    if (message instanceof Map) {
      return new JSONObject((Map<?, ?>) message);
    }
    if (message instanceof Collection) {
      return new JSONArray((Collection<?>) message);
    }
    return message;
  }
}
