package com.kwai.framework.debuglog;

/**
 * How much the diagnosis log keeps, as the server's diagnosis config sets it and the debug prefs
 * store it (by its value); 0, or a value no level has, is NONE.
 */
public enum DiagnosisClientLogLevel {
  NONE(0),
  ERROR(1),
  ALL(2);

  private final int mValue;

  DiagnosisClientLogLevel(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static DiagnosisClientLogLevel valueOfInt(int value) {
    for (DiagnosisClientLogLevel level : values()) {
      if (level.mValue == value) {
        return level;
      }
    }
    return NONE;
  }
}
