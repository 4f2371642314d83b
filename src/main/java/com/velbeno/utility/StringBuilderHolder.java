package com.velbeno.utility;

/** One StringBuilder per thread, handed out empty each time, so log lines are built without garbage. */
public class StringBuilderHolder {

  private final ThreadLocal<StringBuilder> mBuilders = new ThreadLocal<StringBuilder>() {
    @Override
    protected StringBuilder initialValue() {
      return new StringBuilder(256);
    }
  };

  public StringBuilder get() {
    StringBuilder builder = mBuilders.get();
    builder.setLength(0);
    return builder;
  }
}
