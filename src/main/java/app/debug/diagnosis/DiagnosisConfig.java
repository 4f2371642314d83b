/*
 * Gson-mapped diagnosis settings: the event debug log flag and the client log level, read from the
 * named JSON keys.
 */
package app.debug.diagnosis;

import com.kwai.framework.debuglog.DiagnosisClientLogLevel;

import com.google.gson.annotations.SerializedName;

public class DiagnosisConfig {
  @SerializedName("enableDebugLogOfEvent")
  public boolean mEnableDebugLogOfEvent;
  @SerializedName("diagnosis_client_log_level")
  public DiagnosisClientLogLevel mDiagnosisClientLogLevel;
}
