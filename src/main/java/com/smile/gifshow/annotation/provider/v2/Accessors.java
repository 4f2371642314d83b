package com.smile.gifshow.annotation.provider.v2;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.inject.core.BindingCallback;

import java.util.Map;

/**
 * Finds the AccessorProvider of an object: the providers its class hands out under the tag
 * "provider" (its own and its superclasses'); an object without any is offered as itself, under
 * its class.
 */
public final class Accessors {

  private static final Accessors INSTANCE = new Accessors();
  private static boolean sDebug;

  public static Accessors getInstance() {
    return INSTANCE;
  }

  public static Accessors b() {
    return INSTANCE;
  }

  /** The providers are found from the objects themselves, so nothing is loaded here. */
  public static void init(boolean debug) {
    sDebug = debug;
  }

  public static void setDebug(boolean debug) {
    sDebug = debug;
  }

  /** The object's own providers, or null when it has none. */
  public AccessorProvider a(Object owner) {
    if (!(owner instanceof BindingCallback)) {
      return null;
    }
    Map<Class, Object> providers = ((BindingCallback) owner).getObjectsByTag("provider");
    if (providers == null || providers.isEmpty()) {
      Object provider = ((BindingCallback) owner).getObjectByTag("provider");
      return provider instanceof AccessorProvider ? (AccessorProvider) provider : null;
    }
    return (wrapper, o) -> {
      for (Object provider : providers.values()) {
        if (provider instanceof AccessorProvider) {
          ((AccessorProvider) provider).addToWrapper(wrapper, o);
        }
      }
    };
  }

  /** Never null: without providers of its own the object is bound under its class. */
  public AccessorProvider getProvider(Object owner) {
    AccessorProvider provider = a(owner);
    return provider != null ? provider : Accessors::addSelf;
  }

  public AccessorProvider b(Object owner) {
    return getProvider(owner);
  }

  public AccessorProvider find(Object owner) {
    return getProvider(owner);
  }

  public AccessorProvider providerFor(Object owner) {
    return getProvider(owner);
  }

  public AccessorProvider accessorFor(Object owner) {
    return getProvider(owner);
  }

  private static void addSelf(AccessorWrapper wrapper, Object owner) {
    if (owner == null || wrapper.getAccessor(owner.getClass()) != null) {
      return;
    }
    wrapper.put(owner.getClass(), new Accessor<Object>() {
      @Override
      public Object get() {
        return owner;
      }
    });
  }
}
