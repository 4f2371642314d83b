package app.resources.strings.inject.core;

/**
 * A reference to one value of a binding context: presenters that are given the reference rather
 * than the value read it later, and may write it back.
 */
public interface ValueProvider<T> {

  T get();

  default void set(T value) {
  }
}
