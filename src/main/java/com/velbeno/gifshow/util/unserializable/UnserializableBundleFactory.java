package com.velbeno.gifshow.util.unserializable;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;

/** Hands out UnserializableBundles by id; a bundle lives as long as the screen that made it. */
public final class UnserializableBundleFactory {
  private static final Map<Integer, UnserializableBundle> sBundles = new HashMap<>();
  private static int sNextId = 1;

  private UnserializableBundleFactory() {}

  /** A new bundle for the screen, released when it is destroyed; null when it already is. */
  public static synchronized UnserializableBundle create(FragmentActivity activity) {
    if (activity == null
        || activity.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
      return null;
    }
    final UnserializableBundle bundle = new UnserializableBundle(sNextId++);
    sBundles.put(bundle.getId(), bundle);
    activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        synchronized (UnserializableBundleFactory.class) {
          sBundles.remove(bundle.getId());
        }
        bundle.release();
      }
    });
    return bundle;
  }

  /** The object of that type in the bundle with that id; null when either is gone. */
  public static synchronized <T extends Unserializable> T getFromBundle(int id, Class<T> type) {
    UnserializableBundle bundle = sBundles.get(id);
    return bundle == null ? null : bundle.get(type);
  }
}
