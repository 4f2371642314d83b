package common.json.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** The params of a log event: keys and values put in turn, shown as one JSON object. */
public class DeeplinkResponse {
  private static final Gson GSON = new Gson();
  private final JsonObject mParams = new JsonObject();

  /** A later value under the same key replaces the earlier one. */
  public DeeplinkResponse put(String key, Object value) {
    mParams.add(key, GSON.toJsonTree(value));
    return this;
  }

  @Override
  public String toString() {
    return mParams.toString();
  }
}
