package com.kwai.framework.debuglog;

/** How much the diagnosis log records, as the server sets it for a device: nothing, errors, or all. */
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

  /** The level stored as value; NONE for a value no level has. */
  public static DiagnosisClientLogLevel valueOfInt(int value) {
    for (DiagnosisClientLogLevel level : values()) {
      if (level.mValue == value) {
        return level;
      }
    }
    return NONE;
  }
}
