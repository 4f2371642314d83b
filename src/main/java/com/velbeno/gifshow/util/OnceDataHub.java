package com.velbeno.gifshow.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands an object from one screen to the next within the process: putData keeps it under a fresh
 * key (the key travels in the intent or arguments), getData reads it back by key and type,
 * removeData drops it once it has been taken.
 */
public class OnceDataHub {
  private static final OnceDataHub INSTANCE = new OnceDataHub();

  private final Map<String, Object> mData = new ConcurrentHashMap<>();

  public static OnceDataHub getInstance() {
    return INSTANCE;
  }

  /** Keeps data and returns its key; null data is not kept and gives a key that reads back null. */
  public String putData(Object data) {
    String key = UUID.randomUUID().toString();
    if (data != null) {
      mData.put(key, data);
    }
    return key;
  }

  /** The data under key when it is of the asked type, else null. */
  public <T> T getData(String key, Class<T> type) {
    if (key == null) {
      return null;
    }
    Object data = mData.get(key);
    return type.isInstance(data) ? type.cast(data) : null;
  }

  public void removeData(String key) {
    if (key != null) {
      mData.remove(key);
    }
  }
}
