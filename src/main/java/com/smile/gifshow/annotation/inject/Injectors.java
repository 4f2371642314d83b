package com.smile.gifshow.annotation.inject;

import app.provider.inject.CompositeInjector;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.Injector;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Finds the injectors of an object: the ones its class hands out under the tag "injector", its own
 * and its superclasses'.
 */
public final class Injectors {

  private static final Injectors INSTANCE = new Injectors();
  private static boolean sDebug;

  public static Injectors a() {
    return INSTANCE;
  }

  /** The injectors are found from the objects themselves, so nothing is loaded here. */
  public static void init(boolean debug) {
    sDebug = debug;
  }

  public static void setDebug(boolean debug) {
    sDebug = debug;
  }

  /** One injector running all of the target's, in the order its class lists them. */
  public Injector a(Object target) {
    return new CompositeInjector(ImmutableList.copyOf(b(target)));
  }

  public List<Injector> b(Object target) {
    List<Injector> injectors = new ArrayList<>();
    if (target instanceof BindingCallback) {
      Map<Class, Object> map = ((BindingCallback) target).getObjectsByTag("injector");
      if (map != null) {
        for (Object injector : map.values()) {
          if (injector instanceof Injector) {
            injectors.add((Injector) injector);
          }
        }
      }
    }
    return injectors;
  }
}
