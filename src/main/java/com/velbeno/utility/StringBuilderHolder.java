package com.velbeno.utility;

/**
 * One StringBuilder a thread, reused: get() hands it back emptied, so a caller must be done with
 * it before the same thread calls get() again.
 */
public class StringBuilderHolder {
  private final ThreadLocal<StringBuilder> mBuilder = new ThreadLocal<StringBuilder>() {
    @Override
    protected StringBuilder initialValue() {
      return new StringBuilder();
    }
  };

  public StringBuilder get() {
    StringBuilder builder = mBuilder.get();
    builder.setLength(0);
    return builder;
  }
}
