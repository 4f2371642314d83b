package com.velbeno.gifshow.util.unserializable;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects that can't travel in an Intent, kept by type under an id that can: a screen puts them
 * here and hands the id on, the next screen reads them back through UnserializableBundleFactory.
 */
public class UnserializableBundle {
  private final int mId;
  private final Map<Class<?>, Unserializable> mValues = new HashMap<>();

  UnserializableBundle(int id) {
    mId = id;
  }

  public int getId() {
    return mId;
  }

  public <T extends Unserializable> void put(Class<T> type, T value) {
    mValues.put(type, value);
  }

  @SuppressWarnings("unchecked")
  <T extends Unserializable> T get(Class<T> type) {
    return (T) mValues.get(type);
  }

  void release() {
    for (Unserializable value : mValues.values()) {
      value.release();
    }
    mValues.clear();
  }
}
