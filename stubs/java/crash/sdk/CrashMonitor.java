// Stands in for the crash SDK's monitor: the listener the app gives it for crash, native crash
// and ANR messages.
package crash.sdk;

import com.kwai.breakpad.message.ExceptionMessage;

public final class CrashMonitor {

  private CrashMonitor() {
  }

  public interface MessageListener {
    void onAnrMessage(ExceptionMessage message);

    void onNativeCrashMessage(ExceptionMessage message);

    void onCrashMessage(ExceptionMessage message);
  }
}
