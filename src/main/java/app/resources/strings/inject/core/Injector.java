package app.resources.strings.inject.core;

import java.util.Set;

/**
 * Copies the values a target's fields need out of a binding context (an AccessorWrapper), and
 * clears them again. One is generated per class with injected fields.
 */
public interface Injector<T> {

  /** The string keys this injector reads. */
  Set<String> allNames();

  /** The types this injector reads by class. */
  Set<Class> allTypes();

  void inject(T target, Object context);

  void reset(T target);
}
