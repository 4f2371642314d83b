// Stands in for the crash SDK's uploader interface: what the SDK hands each stored report to, and
// where it logs its stats and sends its files.
package crash.handler.core;

import com.kwai.breakpad.message.ExceptionMessage;

import io.reactivex.Observable;

import java.io.File;

public interface DisplayUtils {

  void handleMessage(ExceptionMessage message);

  File getUploadDir();

  void logCustomStat(String key, String value);

  void logException(ExceptionMessage exception, int type);

  void logCustomEvent(String content, String eventType);

  Observable<Boolean> uploadFile(File file, String type);
}
