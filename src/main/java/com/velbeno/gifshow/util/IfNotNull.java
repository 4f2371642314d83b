package com.velbeno.gifshow.util;

/** Runs an action on a value only when the value is there. */
public final class IfNotNull {

  public interface Action<T> {
    void run(T value);
  }

  private IfNotNull() {
  }

  public static <T> void then(T value, Action<? super T> action) {
    if (value != null) {
      action.run(value);
    }
  }
}
