// Stands in for the A/B test SDK's config entry (com.velbeno.experiment): one experiment key and its value as the AB server gave it (JSON).
package com.velbeno.experiment;

import com.google.gson.JsonElement;

public class ABConfig {
  private final String mKey;
  private final JsonElement mValue;

  public ABConfig(String key, JsonElement value) {
    mKey = key;
    mValue = value;
  }

  public String getKey() {
    return mKey;
  }

  public JsonElement getValue() {
    return mValue;
  }
}
