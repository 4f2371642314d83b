package app.resources.strings.inject.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the generated helpers of an object by tag: "injector" gives the Injector of its
 * fields, "provider" the AccessorProvider of the values it offers to others.
 */
public interface BindingCallback {

  /** Null for an object that hands out nothing under the tag. */
  default Object getObjectByTag(String tag) {
    return null;
  }

  /**
   * The helpers of the object's class and its superclasses, keyed by the class each serves. A
   * subclass adds its own to the map its superclass returns.
   */
  default Map<Class, Object> getObjectsByTag(String tag) {
    return new HashMap<>();
  }
}
