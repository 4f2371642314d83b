// Stands in for Firebase Messaging's RemoteMessage (firebase-messaging, not served on Maven Central): a push
// message's data, the string extras of the intent that carried it.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  private final Map<String, String> data = new HashMap<>();

  public RemoteMessage(Bundle extras) {
    if (extras != null) {
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        if (value instanceof String) {
          data.put(key, (String) value);
        }
      }
    }
  }

  public Map<String, String> getData() {
    return data;
  }

  @Override
  public String toString() {
    return "RemoteMessage" + data;
  }
}
