/*
 * Parses a DiagnosisConfig with the shared Gson instance. On each accepted config it stores the
 * log level (null clears it) and the event debug log flag in DebugPrefs. register adds one
 * instance to ConsumerRegistry.
 */
package app.debug.diagnosis;

import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;

import app.config.consumer.ConsumerRegistry;
import app.debug.prefs.DebugPrefs;
import app.gson.config.GsonHolder;

public class DiagnosisConfigConsumer extends AutoParseJsonConsumer<DiagnosisConfig> {
  public DiagnosisConfigConsumer() {
    super(() -> GsonHolder.GSON);
  }

  public static void register() {
    ConsumerRegistry.addConsumer(new DiagnosisConfigConsumer());
  }

  @Override
  public void doAccept(DiagnosisConfig config) {
    DiagnosisLogLevelHelper.setLogLevel(config.mDiagnosisClientLogLevel);
    DebugPrefs.setEventDebugLogEnabled(config);
  }
}
