// Stands in for the crash SDK's host callback: the app fills each report message and adds its
// screenshot, logs and extras to a report's folder.
package crash.handler.core;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

public interface ActionHost {

  ExceptionMessage buildExceptionMessage(Throwable t, ExceptionMessage message);

  void attachLogs(File file);

  void captureScreenshot(File file);

  void attachExtras(File file);

  void attachDiagnostics(File file);
}
