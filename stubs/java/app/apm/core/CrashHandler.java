// Stands in for the perf monitor SDK's crash handler under its shortened package (the SDK is not
// served): only its logger base, which sends each logged key and value as an "apm" stat event
// through Azeroth's logger and leaves writing crash messages to its subclasses.
package app.apm.core;

import android.util.Log;

import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.logger.IKwaiLogger;

import java.io.File;

import kit.perf.log.DisplayUtils;

public final class CrashHandler {

  private CrashHandler() {
  }

  public abstract static class LoggerBase implements DisplayUtils {

    public abstract void write(ExceptionMessage message);

    public abstract File getLogFile();

    @Override
    public void log(String key, String value) {
      IKwaiLogger logger = null;
      try {
        logger = Azeroth.get().getLogger();
      } catch (RuntimeException e) {
        // Azeroth is not set up yet
      }
      if (logger == null) {
        Log.d("CrashHandler", key + ": " + value);
        return;
      }
      logger.addCustomStatEvent("apm", key, value);
    }
  }
}
