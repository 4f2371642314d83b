/*
 * Persists the diagnosis log level as its int value in DebugPrefs and converts it back on read.
 * Setting null removes the stored value, so later reads convert the default 0.
 */
package app.debug.diagnosis;

import com.kwai.framework.debuglog.DiagnosisClientLogLevel;

import app.debug.prefs.DebugPrefs;

public class DiagnosisLogLevelHelper {
  public static DiagnosisClientLogLevel getLogLevel() {
    int logLevel = DebugPrefs.getDiagnosisLogLevel();
    return DiagnosisClientLogLevel.valueOfInt(logLevel);
  }

  public static void setLogLevel(DiagnosisClientLogLevel logLevel) {
    if (logLevel == null) {
      DebugPrefs.clearDiagnosisLogLevel();
    } else {
      DebugPrefs.setDiagnosisLogLevel(logLevel.getValue());
    }
  }
}
