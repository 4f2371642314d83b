package app.debug.diagnosis;

import com.kwai.framework.debuglog.DiagnosisClientLogLevel;

import g.n.e.a.c_2;

public class DiagnosisConfig {
  @c_2("enableDebugLogOfEvent")
  public boolean mEnableDebugLogOfEvent;
  /**
   * A null level here clears the stored level rather than keeping the old one.
   */
  @c_2("diagnosis_client_log_level")
  public DiagnosisClientLogLevel mDiagnosisClientLogLevel;
}
