package com.velbeno.utility.function;

/**
 * Gives a value each time it is asked, e.g. the passport service ID that is current at the call.
 */
public interface Supplier<T> {
  T get();
}
